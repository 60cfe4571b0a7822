package unnamed;

/**
 * View delegate that also carries a listener and settings for its target.
 */
public final class ModelHolder extends DelegatingView2
{
    public ListEntry2 listener;
    public MultiActionCallback settings;

    public ModelHolder(final CoinsScreenBase target)
    {
        super(target);
    }
}
