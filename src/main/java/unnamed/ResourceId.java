/*
 * Identifies a resource by its key string alone: equals, hashCode and toString all use key, so the
 * two flags play no part in equality. A null key makes equals and hashCode throw.
 */
package unnamed;

public final class ResourceId {
    public String key;
    public boolean flagB;
    public boolean flagC;

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof ResourceId) {
            return this.key.equals(((ResourceId) obj).key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return this.key;
    }
}
