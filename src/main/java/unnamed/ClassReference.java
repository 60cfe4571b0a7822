/*
 * Wraps a Class as a TypeProvider3. Equality compares the wrapped classes through
 * AppContext.areEqual, the hash is the class's own, and toString appends a fixed note.
 */
package unnamed;

public final class ClassReference implements TypeProvider3 {
    public final Class type;

    @Override
    public final Class getType() {
        return this.type;
    }

    @Override
    public final boolean equals(final Object other) {
        return other instanceof ClassReference && AppContext.areEqual(this.type, ((ClassReference) other).type);
    }

    @Override
    public final int hashCode() {
        return this.type.hashCode();
    }

    @Override
    public final String toString() {
        return this.type + " (Kotlin reflection is not available)";
    }

    public ClassReference(final Class type) {
        // getClass throws NullPointerException on a null type, so type is never null afterwards
        // and hashCode can rely on that.
        type.getClass();
        this.type = type;
    }
}
