package unnamed;

/**
 * The view of a console icon button (SetupScreen.ConsoleIconButton, the forwarding view built
 * around it): an icon picker view whose button shows the console icon, and which also carries the
 * action the button's view installs to run when the button is pressed (ButtonAction kind 28).
 */
public abstract class Integrator extends IconPickerView {
    /** The press action that the console icon button installs; null until it is built. */
    public Callback5 listener;

    public Integrator(Object context, byte kind, Button button) {
        super(context, kind, button);
    }
}
