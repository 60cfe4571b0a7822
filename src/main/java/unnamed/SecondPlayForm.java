/*
 * A PlayForm kept as one shared instance, INSTANCE, whose toString returns its class name.
 */
package unnamed;

public final class SecondPlayForm extends PlayForm {
    public static final SecondPlayForm INSTANCE = new SecondPlayForm();

    private SecondPlayForm() {
    }

    @Override
    public String toString() {
        return "SecondPlayForm";
    }
}
