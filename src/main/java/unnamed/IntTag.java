/*
 * Wraps an int as a value: two tags are equal when their values match, and the hash is the value
 * itself.
 */
package unnamed;

public final class IntTag {
    public final int value;

    public IntTag(int i) {
        this.value = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        return (obj instanceof IntTag) && this.value == ((IntTag) obj).value;
    }

    @Override
    public final int hashCode() {
        return value;
    }
}
