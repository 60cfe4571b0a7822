package unnamed;

/**
 * Plain holder giving one option panel a separate reference.
 */
public final class PanelHolder {
    public final OptionPanel panel;
    /** The progress label shown while the holder's request runs; a failed request hides it (CallbackHandler). */
    public TextLabel label;
    
    public PanelHolder(OptionPanel panel) {
        this.panel = panel;
    }

    /** Closes the held panel. */
    public final void close() {
        this.panel.close();
    }
}
