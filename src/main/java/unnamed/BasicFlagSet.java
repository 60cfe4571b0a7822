package unnamed;

/**
 * Flag set over the given bit settings, adding nothing to FlagSet.
 */
public final class BasicFlagSet extends FlagSet {

    public BasicFlagSet(final BitFlagSpec... settings) {
        super(settings);
    }
}
