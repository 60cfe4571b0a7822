package unnamed;

/**
 * The key of a selectable content entry (Item2.key): the translation submit collects the keys of
 * the enabled entries that are required or chosen into the id buffer it fetches with
 * (TaggedErrorCallback kind 3), so it is an id box.
 */
public class ContentKey<T extends Comparable> extends ComparableValueBox<T> {
    public ContentKey(T value) {
        super(value);
    }
}
