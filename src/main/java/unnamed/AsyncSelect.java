package unnamed;

/**
 * The selection step of a content pane, kind-switched; target is what the kind acts on. Kind 14
 * takes the identity that the pane's map controller (ChoiceController.controller) picks, with
 * the pane as target; kind 12 is the click of the pane's channel toggle (VRendEnum kind 22), with
 * the settings page around the channel panel as target.
 */
public final class AsyncSelect implements ValueListener2 {

    public final Object target;
    public final byte kind;

    public AsyncSelect(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * What the pane does with a picked identity (kind 14) or on a toggle click (kind 12) is not
     * shown by any code: no class takes a selection from a ContentPane or acts on its ChannelPanel
     * toggle. Until it is written the call only logs it.
     */
    @Override
    public final void accept(MapTexture q) {
        AppHelpers.logWarning("Selection not written: AsyncSelect kind " + this.kind);
    }
}
