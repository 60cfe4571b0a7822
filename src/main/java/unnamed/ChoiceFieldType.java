package unnamed;

/**
 * The choice field type of a form (FormSpec.addField); there is one.
 */
public final class ChoiceFieldType {
    public static final ChoiceFieldType INSTANCE = new ChoiceFieldType();

    private ChoiceFieldType() {
    }
}
