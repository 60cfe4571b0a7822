package unnamed;

/** A form whose input takes the picked value as text (SwitchTask code 9). */
public final class InputForm {
    public final Input input;

    public InputForm(Input input) {
        this.input = input;
    }

    /** The form's input: editor() is the text editor that shows its text. */
    public interface Input {
        TextInput editor();
    }
}
