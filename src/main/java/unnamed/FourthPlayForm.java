/*
 * A stateless PlayForm whose private constructor leaves INSTANCE the only instance.
 */
package unnamed;

public final class FourthPlayForm extends PlayForm {
    public static final FourthPlayForm INSTANCE = new FourthPlayForm();

    private FourthPlayForm() {
    }

    @Override
    public String toString() {
        return "FourthPlayForm";
    }
}
