package unnamed;

/**
 * Plain mutable holder of layout fields; nothing is checked, and Region anchors may be null.
 */
public final class SettingsData
{
  public byte borderStyle;
  public byte fontStyle;
  public Region leftAnchor;
  public Region rightAnchor;
  public Region topAnchor;
  public Region bottomAnchor;
  public boolean visible;

  public byte borderLeft;
  public byte borderRight;
  public byte borderTop;
  public byte borderBottom;
  public byte alignHorizontal;
  public byte alignVertical;


  public short lineSpacing;
  public short zOrder;

  public int startOffset;
  public int endOffset;

}
