package unnamed;

/**
 * A marker type that adds nothing to BaseEntry.
 */
public interface ExtendedEntry extends BaseEntry
{
}
