/*
 * Tab button for a log screen: kind 1 gets the System label and icon 15, any other kind the
 * History label and icon 14. Activating it forwards a new MenuScreen to the owner's parent.
 */
package unnamed;

final public class LogTabButton extends TabButton {

    public LogTabButton(MenuScreen owner, byte kind) {
        super(kind == 1 ? "System[i18n]: System" : "History[i18n]: History", -16728090, false, kind == 1 ? 15 : 14);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void activate() {
        switch (this.kind) {
            case 0: {
                owner.forwardToParent(new MenuScreen("History[i18n]: History", owner, 0, (byte) 1));
                break;
            }
            // Every kind other than 0 opens the System screen in mode 2.
            default: {
                owner.forwardToParent(new MenuScreen("System[i18n]: System", owner, 0, (byte) 2));
                break;
            }
        }
    }

    final public MenuScreen owner;

    final public byte kind;
}
