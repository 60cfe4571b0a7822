package unnamed;

import java.util.ArrayList;

/**
 * Name of a server service ("user", "cash", "lang"...). Each name has one key; keys are registered
 * as they are made, and of finds a key again by its name.
 */
public final class TypeKey {
    private static final ArrayList<TypeKey> REGISTERED = new ArrayList<TypeKey>();

    public final String name;
    public final String label;

    public TypeKey(String name) {
        this.name = name;
        this.label = name;
        synchronized (REGISTERED) {
            REGISTERED.add(this);
        }
    }

    /** The key registered under name, or a new key for it. */
    public static TypeKey of(String name) {
        synchronized (REGISTERED) {
            for (int i = 0; i < REGISTERED.size(); i++) {
                TypeKey key = REGISTERED.get(i);
                if (key.name.equals(name)) {
                    return key;
                }
            }
        }
        return new TypeKey(name);
    }

    public static TypeKey[] all() {
        synchronized (REGISTERED) {
            return REGISTERED.toArray(new TypeKey[REGISTERED.size()]);
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TypeKey && this.name.equals(((TypeKey) other).name);
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public String toString() {
        return this.name;
    }
}
