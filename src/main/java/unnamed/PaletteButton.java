/*
 * Button for a palette editor that, on each input, is enabled only while the editor has a selected
 * source. Variant 0 uses the highlighted enabled state; every other variant uses the plain one.
 */
package unnamed;

public final class PaletteButton extends Button
{
  public final byte variant;
  public final ColorPaletteEditor editor;

  public PaletteButton(ColorPaletteEditor editor, Resources style, String text, byte variant)
  {
    super(style, text, null, null);
    this.variant = variant;
    this.editor = editor;
  }

  public PaletteButton(ColorPaletteEditor editor, IconLabelView label, String text, byte variant)
  {
    super(label, text, null, null);
    this.variant = variant;
    this.editor = editor;
  }

  @Override
  public final void onInput(Canvas event)
  {
    switch (variant)
    {
      default:
        setEnabledState(editor.selectedSource != null ? Enabled.ENABLED : Enabled.DISABLED);
        break;

      case 0:
        setEnabledState(editor.selectedSource != null ? Enabled.ENABLED_HIGHLIGHTED : Enabled.DISABLED);
        break;

    }
  }
}
