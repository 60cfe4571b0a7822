/*
 * Hides the first panel transition, expands the second, then sets the session's showOffsets flag:
 * mode 0 turns it off, and any other mode turns it on. The two branches differ only in the flag
 * value they store.
 */
package unnamed;

public final class ToggleSettingTask extends BaseAction
{
    public final byte mode;
    public final PanelTransition first;
    public final PanelTransition second;
    
    public ToggleSettingTask(final TurnInfoPanel panel, final PanelTransition primary, final PanelTransition secondary, final byte b) {
        super();
        this.mode = b;
        this.first = primary;
        this.second = secondary;
    }
    
    @Override
    public final void apply() {
        final byte mode = this.mode;
        final PanelTransition second = this.second;
        final PanelTransition first = this.first;
        switch (mode) {
            case 0: {
                first.hide();
                second.expand();
                final GameSettings client = NavigationController.getSession();
                // The settings are saved only when the flag actually changes, so repeating the
                // same toggle writes nothing.
                if (client.showOffsets) {
                    client.showOffsets = false;
                    client.save();
                    break;
                }
                break;
            }
            default: {
                first.hide();
                second.expand();
                final GameSettings client = NavigationController.getSession();
                // Any mode other than 0 lands here, so modes 1, 2 and upward all switch offsets
                // on.
                if (true != client.showOffsets) {
                    client.showOffsets = true;
                    client.save();
                    break;
                }
                break;
            }
        }
    }
}
