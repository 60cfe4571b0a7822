package unnamed;

/**
 * Plain holder giving one option panel a separate reference.
 */
public final class PanelHolder {
    public final OptionPanel panel;
    /** The progress label shown while the holder's request runs; a failed request hides it (CallbackHandler). */
    public TextLabel label;
    /** The panel whose content is the slot view with the pending refresh (ControllerCallback). */
    public BaseContainerView slot;
    /** The reference to the view behind the panel, whose holder's controller an accepted event goes to (ModeratorTask.accept). */
    public ViewRef holder;
    
    public PanelHolder(OptionPanel panel) {
        this.panel = panel;
    }

    /** Closes the held panel. */
    public final void close() {
        this.panel.close();
    }
}
