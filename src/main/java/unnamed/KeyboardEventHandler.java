package unnamed;

/**
 * Result handler of a dialog, by kind. Kind 13 is the IP &amp; ID ban editor's (ComponentFactory7
 * kind 23): its target is the BanEditorScreen, whose picker builds the ban entry
 * (ConfigPanel2.buildBanEntry); Apply is button 0 and Delete button 1.
 */
public final class KeyboardEventHandler implements ValueListener3 {
    public final Object target;
    public final byte kind;

    public KeyboardEventHandler(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onIndex(int index) {
        // The ban apply and delete requests (kind 13) are not in the code.
    }

    @Override
    public void refresh() {
        // The dialog has no state that follows its target while it is open.
    }
}
