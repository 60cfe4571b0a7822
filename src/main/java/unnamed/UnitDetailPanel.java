package unnamed;

/**
 * The crew section of the province panel (ProvinceDetailPanel): a label that shows the crew the
 * panel binds to it. The section is shown only while the piece has a crew (Effect.hasCrew).
 */
public final class UnitDetailPanel extends ComponentHandle {
    /** The game of the panel that this section belongs to. */
    public final ViewHost host;
    /** The crew last bound, or null. */
    public Object crew;
    public final TextLabel6 label;

    public UnitDetailPanel(ViewHost host) {
        this.host = host;
        this.label = new TextLabel6();
        setContent(this.label);
    }

    /** Shows the given crew as the label's text (none: empty). plainest. */
    public final void bind(Object crew) {
        this.crew = crew;
        this.label.setText(crew == null ? null : String.valueOf(crew));
    }
}
