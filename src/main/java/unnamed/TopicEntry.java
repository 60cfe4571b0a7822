package unnamed;

/**
 * A group discussion as its subscriber keeps it: its visibility and muted state, which each of its
 * items takes, and its members by key (TopicKey values) (TaskRunner2 kind 4).
 */
public final class TopicEntry {
    public Visibility visibility;
    public boolean muted;
    public KeyedSortedCollection members;
}
