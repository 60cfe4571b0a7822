/*
 * Screen action whose content is a text editor with a blinking caret taken from the app theme; the
 * editor is built once in the constructor and returned by every getContent call.
 */
package unnamed;

public final class StartScreen extends BaseAction {
  public static final ElementFactory5 SCREEN_FLAG = new ElementFactory5((byte) 14);
  public ActionHandler6 listener;
  public final TextEditor mainPanel;

  public StartScreen() {
    super(MarkupText.dictionary, (byte) 9);
    ThemeFactory theme = AppContext.theme;
    BlinkingCaretRenderer caret = new BlinkingCaretRenderer(theme);
    this.mainPanel = new TextEditor(caret, 100);
  }

  @Override
  public final Content getContent() {
    return this.mainPanel;
  }
}
