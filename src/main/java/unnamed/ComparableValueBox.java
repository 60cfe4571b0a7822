package unnamed;

/**
 * Box around one comparable value; equality, hashing and ordering follow the wrapped
 * value.
 */
public class ComparableValueBox<T extends Comparable> implements Comparable<ComparableValueBox>, ChatRoom<T> {
    /** Not final: a world without an identity gets a fresh id before it is shared (AccountSet). */
    public T value;

    /**
     * The same value, under the name the key writers read it by (the TimeUuid of an id); one who
     * sets value later sets this too.
     */
    public T id;

    public ComparableValueBox(T value) {
        this.value = value;
        this.id = value;
    }

    /**
     * For a user id: the variant byte of its TimeUuid indexes UserType, as MapTexture.create sets
     * it.
     */
    public UserType getKind() {
        return UserType.VALUES[((TimeUuid) this.value).extractVariant().value];
    }

    @Override
    public int compareTo(ComparableValueBox other) {
        // A null value sorts before any present value.
        if (this.value == null) {
            return other.value == null ? 0 : -1;
        }
        if (other.value == null) {
            return 1;
        }
        return this.value.compareTo(other.value);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Ids are compared by their value alone, so a MapTexture equals the AiReader of the same
        // user.
        if (!(obj instanceof ComparableValueBox)) {
            return false;
        }
        Comparable other = ((ComparableValueBox) obj).value;
        return this.value == null ? other == null : this.value.equals(other);
    }

    @Override
    public int hashCode() {
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
