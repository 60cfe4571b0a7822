/*
 * Makes a button's enabled state follow another option in its OptimizeOptionsPanel on each input.
 * Kind 0 follows the colors option. Any other kind follows the optimize option, and while that
 * option is off it is disabled and its own toggle is cleared.
 */
package unnamed;

public final class SwitchOption extends PressableButton {
    public final OptimizeOptionsPanel owner;
    public final byte kind;

    public SwitchOption(OptimizeOptionsPanel owner, SceneContext context, byte kind) {
        super(context);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onInput(Canvas event) {
        byte mode = kind;
        OptimizeOptionsPanel panel = owner;

        switch (mode) {
            case (byte) 1:
                if (panel.optimizeOption.toggled) {
                    setEnabledState(Enabled.ENABLED);
                } else {
                    setEnabledState(Enabled.DISABLED);
                    // Clearing toggled keeps a disabled dependent switch from staying on while the
                    // optimize option is off.
                    toggled = false;
                }

                return;
            case (byte) 0:
                // Unlike the other kinds, kind 0 keeps its toggled value when it is disabled.
                setEnabledState(panel.colorsOption.toggled ? Enabled.ENABLED : Enabled.DISABLED);

                return;
            default:
                if (panel.optimizeOption.toggled) {
                    setEnabledState(Enabled.ENABLED);
                } else {
                    setEnabledState(Enabled.DISABLED);
                    toggled = false;
                }

                return;
        }
    }
}
