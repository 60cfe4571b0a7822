package unnamed;

/**
 * The on/off field type of a form (FormSpec.addField); there is one.
 */
public final class ToggleFieldType {
    public static final ToggleFieldType INSTANCE = new ToggleFieldType();

    private ToggleFieldType() {
    }
}
