package unnamed;

/**
 * A multi-line text input (the game's description box): it holds at most maxLength characters and,
 * unlike the single-line TextBuffer, takes Enter, tab and carriage return as text. It uses the
 * theme's text-buffer style.
 */
public class TextArea extends AbstractTextEditor {

    public TextArea(int maxLength) {
        super(AppContext.THEME.createTextBuffer(), "", maxLength);
    }

    @Override
    public final void rebind(ThemeFactory mp) {
        replaceLayoutRoot(mp.createTextBuffer());
    }

    @Override
    public final boolean isMultiLine() {
        return true;
    }

    @Override
    public final TextEditBase getOwner() {
        return (LabelPanel) (TextEditBase) this.layoutRoot;
    }

    /**
     * Draws the text in this colour in every state (normal, hovered, pressed, focused and
     * disabled): the style keeps one text colour per state.
     */
    public final void setColor(int color) {
        java.util.Arrays.fill(getOwner().padding, color);
    }
}
