package unnamed;

/**
 * Work that a schedule cursor (ReactiveCursor) holds back for a later pass. The cursor only ever
 * drops it (reset clears it with the buffered entries), so it carries nothing of its own.
 */
public final class PendingEntry {
}
