/*
 * Pairs a field name with a property map and compares by value: two descriptors are equal when
 * both their names and their maps are equal.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * The descriptor for a single field.
 */
public final class FieldDescriptor {

    public final String name;
    public final Map properties;

    public FieldDescriptor(final String name, final Map properties) {
        this.name = name;
        this.properties = properties;
    }

    /**
     * Uses the shared empty map, so of("x") equals a descriptor named "x" with any other empty
     * map.
     */
    public static FieldDescriptor of(final String name) {
        return new FieldDescriptor(name, Collections.EMPTY_MAP);
    }
    
    @Override
    public boolean equals(final Object base) {
        if (this == base) return true;
        if (base instanceof FieldDescriptor) {
            FieldDescriptor other = (FieldDescriptor)base;
            if (this.name.equals(other.name)) {
                if (this.properties.equals(other.properties)) {
                    return true;
                }
            }
        }
        
        return false;
    }
    
    @Override
    public int hashCode() {
        // Hashes the same two parts that equals compares, so equal descriptors hash alike; name
        // and properties must be non-null.
        return (31 * this.name.hashCode()) + this.properties.hashCode();
    }
    
    @Override
    public String toString() {
        // Prints only the map's values, not its keys.
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }
}
