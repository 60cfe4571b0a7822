package unnamed;

/**
 * Stands in for an effect of a type this version does not know. It has no fields and does
 * nothing; its type -1 matches no known effect, so it is written back as a placeholder again.
 */
public final class PlaceholderEffect extends TimedEffect2 {

    public PlaceholderEffect(long duration) {
        super(duration);
    }

    @Override
    public final int getPriority() {
        return -1;
    }
}
