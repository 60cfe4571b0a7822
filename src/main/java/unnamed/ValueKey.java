/*
 * Abstract key whose equality is decided by overridable hooks: another ValueKey matches through
 * matchesSubtype (by default only a DupeMarker), a KeyBase through matchesOther (by default only a
 * SourceWrapper), and anything else never. hashCode is getBaseHash, so subclasses that widen
 * equality must keep the hash consistent with it.
 */
package unnamed;

public abstract class ValueKey {
    public static final TypedCodec2 TYPE = new TypedCodec2((byte) 20);
    public static final TypedCodec2 READER = TYPE;

    public boolean matchesSubtype(final ValueKey other) {
        return other instanceof DupeMarker;
    }

    public boolean matchesOther(final KeyBase other) {
        return other instanceof SourceWrapper;
    }

    public int getBaseHash() {
        return 0;
    }

    @Override
    public final boolean equals(final Object other) {
        if (other != null) {
            // ValueKey is tested first, so an object that is both a ValueKey and a KeyBase goes to
            // matchesSubtype.
            if (other instanceof ValueKey) {
                return this.matchesSubtype((ValueKey) other);
            }
            if (other instanceof KeyBase) {
                return this.matchesOther((KeyBase) other);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is the base hash, 0 unless overridden, since equality does not depend on the
        // key.
        return this.getBaseHash();
    }

    public StorePlatform key = null;
}
