package unnamed;

/**
 * A one-line text field of the editor forms: the text as a string (null while empty), set under
 * setText.
 */
public class TextBox extends TextBuffer {

    public TextBox() {
        super();
    }

    public TextBox(LabelPanel font, int rows) {
        super(font, rows);
    }

    /** A field in the given text field style, as the product editor's form builds its text rows. */
    public TextBox(LabelPanel font) {
        super(font);
    }

    /** The text as a string, or null while the field is empty. */
    @Override
    public String getText() {
        CharSequence text = super.getText();
        return text == null ? null : text.toString();
    }
}
