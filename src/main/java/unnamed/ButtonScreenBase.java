package unnamed;

/**
 * The screen that holds a history's image button (MessageDeleteScreen: the history screen its
 * ConfigPanel2 mode 20 is built on). The config panel registers its listener here, so building a
 * second panel on the same screen replaces the listener set before.
 */
public abstract class ButtonScreenBase extends CoinsScreenBase {
    /** The listener of the history (MultiListener2 kind 1 over the config panel). */
    public MultiListener2 listener;

    public ButtonScreenBase(Object context, byte kind) {
        super(context, kind);
    }
}
