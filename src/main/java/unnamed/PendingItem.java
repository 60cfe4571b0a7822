package unnamed;

/** The pending item an identified item holds (IdentifiedItem2.pending); no code reads any member of it. */
public final class PendingItem {
}
