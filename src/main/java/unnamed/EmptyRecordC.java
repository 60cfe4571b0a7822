package unnamed;

/**
 * A record type with no fields of its own; it adds nothing beyond Progress.
 */
public final class EmptyRecordC extends Progress
{
}
