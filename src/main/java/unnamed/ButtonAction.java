package unnamed;

/**
 * The press action of a console icon button (SetupScreen.ConsoleIconButton, kind 28), kept as the
 * listener of the button's view (Integrator.listener). As with the other button actions
 * (ChatButtonAction), a reset to the normal look does nothing and a release acts.
 * What kind 28 does on a press is not shown by any code yet; like the other kind-switched
 * classes, a kind without a case fails loudly.
 */
public final class ButtonAction implements Callback5 {
    public final SetupScreen.ConsoleIconButton button;
    public final byte kind;

    public ButtonAction(SetupScreen.ConsoleIconButton button, byte kind) {
        this.button = button;
        this.kind = kind;
    }

    @Override
    public final void update() {
        // A reset to the normal look runs no action.
    }

    @Override
    public final void setState(boolean pressed, boolean animate) {
        if (!pressed) {
            switch (this.kind) {
            default:
                ThrowHelper.throwWithPrefix(this.kind, "Not implemented: ");
            }
        }
    }
}
