/*
 * A single shared play form that prints as its class name.
 */
package unnamed;

public final class ThirdPlayForm extends PlayForm {
    public static final ThirdPlayForm INSTANCE = new ThirdPlayForm();

    /**
     * Private, so INSTANCE is the only instance.
     */
    private ThirdPlayForm() {
    }

    @Override
    public String toString() {
        return "ThirdPlayForm";
    }
}
