/*
 * The one shared instance of this PlayForm kind, whose string form is its class name.
 */
package unnamed;

public final class FirstPlayForm extends PlayForm {
    public static final FirstPlayForm INSTANCE = new FirstPlayForm();

    private FirstPlayForm() {
    }

    @Override
    public String toString() {
        return "FirstPlayForm";
    }
}
