package unnamed;

/**
 * Single-line input of the prompt panels and the editor forms: a text buffer whose value is read
 * as "input", where an empty or blank field counts as no input (null), so a form can tell a
 * missing required value ("{0} cannot be empty") from a typed one.
 */
public class InputField extends TextBuffer {

    /**
     * The style is the theme's text buffer layout (ThemeFactory.createTextBuffer); a null text
     * starts the field empty.
     */
    public InputField(LabelPanel style, CharSequence text) {
        super(style, text != null ? text : "", Integer.MAX_VALUE);
    }

    /** The typed text without surrounding blanks, or null when nothing but blanks was typed. */
    public final String getInput() {
        CharSequence text = this.getText();
        if (text == null) {
            return null;
        }
        String input = text.toString().trim();
        return input.isEmpty() ? null : input;
    }

    /** Shows the given value for editing; null empties the field. */
    public final void setInput(String input) {
        this.setText(input != null ? input : "");
    }

    /**
     * Ends the editing before the value is read: the field lets go of the focus, which closes an
     * open suggestion popup, so the text read next is the one the user sees.
     */
    public final void commit() {
        this.setFocused(false);
    }
}
