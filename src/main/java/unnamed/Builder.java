package unnamed;

/**
 * The text and layout helpers (localized appends, grouped labels, wrapped callbacks) under the
 * name that screens and codecs use; the helpers themselves are those of GameUtils2.
 */
public abstract class Builder extends GameUtils2 {

  /**
   * A form's label cell: the value label boxed to the key label's size and right-aligned in its
   * column, as createIdentity builds it. The forms pass one label as both.
   */
  public static AlignedLayout pair(TextWidget2 key, TextWidget2 value) {
    return createIdentity(key, value);
  }

  /** The layout of a text label in the layer's style, as Styles makes it. */
  public static TextLabelLayout createLabelStyle(ThemeFactory theme, ThemeFactory layer) {
    return Styles.labelStyle(theme, layer);
  }

  /** The divider line that the screens put between their sections, as BrushFactory makes it. */
  public static Label createScroll(ThemeFactory theme, ThemeFactory layer) {
    return BrushFactory.createScroll(theme, layer);
  }

  /**
   * Sets the text this builder shows: a dialog's header is held as a Builder (AlterDialog.header,
   * which UiActionTask kind 11 titles "Choose a name for the ..."). No Builder is made yet, so the
   * text's holder is up to the class that will be one.
   */
  public abstract void setText(String text);
}
