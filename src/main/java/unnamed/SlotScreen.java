package unnamed;

/**
 * The screen of a slot group's editor: its pane lists the slots, and the entry selected there
 * (the pane content's selection) is taken out of its group once the removal has been confirmed
 * (TaskCallbackImpl kind 18); then the window closes.
 */
public final class SlotScreen {
    public final BaseContainerView pane;
    public final OptionPanel window;

    public SlotScreen(BaseContainerView pane, OptionPanel window) {
        this.pane = pane;
        this.window = window;
    }
}
