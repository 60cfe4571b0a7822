package unnamed;

/**
 * The navigation bar of the province panel (NationPanel), made with the panel and a kind.
 */
public final class NavBar {

    public final NationPanel owner;
    public final byte kind;

    public NavBar(NationPanel owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * Returns the bar to its blank state with the panel (NationPanel.resetControls); the bar keeps
     * nothing but its panel and kind, so there is nothing to clear.
     */
    public final void reset() {
    }
}
