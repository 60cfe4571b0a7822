package unnamed;

/** A record that has a key value (TextKey2 gives its key). */
public interface Keyed {
    Object value();
}
