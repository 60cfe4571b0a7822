package unnamed;

/**
 * Plain mutable holder of layout fields; nothing is checked, and the image anchors may be null.
 */
public final class SettingsData
{
  public byte borderStyle;
  public byte fontStyle;
  public ImageResource leftAnchor;
  public ImageResource rightAnchor;
  public ImageResource topAnchor;
  public ImageResource bottomAnchor;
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
