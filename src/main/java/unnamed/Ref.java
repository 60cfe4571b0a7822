package unnamed;

/**
 * A reference to a stored object by its id, as the prop and trophy editors show it: the id (a
 * TimeUuid) is the value. Pack and idol references are refs of this kind.
 */
public class Ref extends ComparableHolder2 {

    public Ref(Comparable id) {
        super(id);
    }
}
