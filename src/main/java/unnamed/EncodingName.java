/*
 * Wraps an encoding name, which must not be null, with equality on the name text and a quoted
 * toString.
 */
package unnamed;

public final class EncodingName {

    public final String name;

    public EncodingName(String name) {
        // Rejecting null here lets equals, hashCode and toString use name without checks.
        if (name == null) {
            ThrowHelper.throwNull("name is null");
            throw null;
        }

        this.name = name;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof EncodingName)) return false;

        String other = ((EncodingName) o).name;
        return this.name.equals(other);
    }

    @Override
    public final int hashCode() {
        // XOR with a constant keeps the hash a pure function of the name, so equal names hash
        // equally.
        return this.name.hashCode() ^ 0xF4243;
    }

    @Override
    public final String toString() {
        final StringBuilder builder
                = new StringBuilder("Encoding{name=\"");

        return Formatter.appendAndBuild(this.name,
                "\"}", builder);
    }
}
