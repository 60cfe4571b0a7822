/*
 * Wraps a Comparable delegate as a sort key; DEFAULT_ORDER and INSTANCE share one codec built with
 * byte 2.
 */
package unnamed;

public final class SortKey extends ComparableHolder2 {

    public SortKey(Comparable delegate) {
        super(delegate);
    }

    public static final TypedCodec3 DEFAULT_ORDER = new TypedCodec3((byte) 2);
    public static final TypedCodec3 INSTANCE = DEFAULT_ORDER;

}
