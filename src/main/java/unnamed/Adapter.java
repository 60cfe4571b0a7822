package unnamed;

/**
 * The forwarding view under the name its subclasses and holders use: every member forwards to the
 * owner's current content, as in DelegatingView2. Subclasses and their callers read the owner
 * under the names screen, view, content, action, roster and panel; each holds the same owner.
 */
public abstract class Adapter extends DelegatingView2 {
    public final CoinsScreenBase screen;
    public final CoinsScreenBase view;
    public final CoinsScreenBase content;
    public final CoinsScreenBase action;
    public final CoinsScreenBase roster;
    public final CoinsScreenBase panel;

    public Adapter(CoinsScreenBase owner) {
        super(owner);
        this.screen = owner;
        this.view = owner;
        this.content = owner;
        this.action = owner;
        this.roster = owner;
        this.panel = owner;
    }
}
