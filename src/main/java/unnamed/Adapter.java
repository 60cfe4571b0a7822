package unnamed;

/**
 * The forwarding view under the name its subclasses and holders use: every member forwards to the
 * owner's current content, as in DelegatingView2.
 */
public abstract class Adapter extends DelegatingView2 {
    public Adapter(CoinsScreenBase owner) {
        super(owner);
    }
}
