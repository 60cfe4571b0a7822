package unnamed;

/**
 * A record type with no fields of its own; it adds nothing beyond RecordBase.
 */
public final class EmptyRecordC extends RecordBase
{
}
