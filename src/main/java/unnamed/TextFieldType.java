package unnamed;

/**
 * The text field type of a form (FormSpec.addField); there is one.
 */
public final class TextFieldType {
    public static final TextFieldType INSTANCE = new TextFieldType();

    private TextFieldType() {
    }
}
