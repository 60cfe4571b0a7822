package unnamed;

/**
 * The number field type of a form (FormSpec.addField); there is one.
 */
public final class NumberFieldType {
    public static final NumberFieldType INSTANCE = new NumberFieldType();

    private NumberFieldType() {
    }
}
