package unnamed;

/**
 * A prop's reference to the idol it belongs to, by the idol's TimeUuid: the prop editor builds it
 * from the idol field and shows its value in text form again.
 */
public final class PropRef extends Ref {

    public PropRef(Comparable id) {
        super(id);
    }
}
