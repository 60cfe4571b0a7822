package unnamed;

/**
 * View delegate that also carries a listener and settings for its target.
 */
public final class ModelHolder extends DelegatingView2
{
    public ListEntry2 listener;
    public MultiActionCallback settings;
    /** The row's screen (the owner), under the name the ranking handler reads it by. */
    public final CoinsScreenBase view = this.owner;

    public ModelHolder(final CoinsScreenBase target)
    {
        super(target);
    }
}
