package unnamed;

/**
 * Label that takes its style from the shared context cache.
 */
public final class TextLabel6 extends TextFieldHolder {

  /**
   * small selects fontMono, otherwise fontSmall.
   */
  public TextLabel6(int limit, CharSequence text, boolean small) {
    super((LabelFieldView) MarkupText.dictionary.getCachedFont(LabelFieldView.TYPE));
    setContent(text);
    setLimit(limit);
    setTarget(small ? ModMusicAssets.fontMono : ModMusicAssets.fontSmall);
  }

  public TextLabel6(Object ignored) {
    this(-3092272, null, false);
  }

  public TextLabel6() {
    this(-3092272, null, false);
  }

  public TextLabel6(int limit) {
    this(limit, null, false);
  }

  public TextLabel6(CharSequence text) {
    this(-3092272, text, false);
  }

  public TextLabel6(String text, boolean small) {
    this(-3092272, text, small);
  }

  /**
   * Unlike the other String constructor, this one uses a different default limit value.
   */
  /** A label in the given colour, in the small font (the income panel's ruler names). */
  public TextLabel6(CharSequence text, int color) {
    this(color, text, false);
  }

  public TextLabel6(String text) {
    this(-6776680, text, false);
  }

  /** The same as setContent, under the name that the message rows use. */
  public final void setCaption(String text) {
    setContent(text);
  }
}
