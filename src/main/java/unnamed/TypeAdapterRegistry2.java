/*
 * Keeps two maps keyed by Class: typeAdapters for adapters added by register, and
 * typeAdapterBuilders for the String, Boolean and Date writers the constructor adds. Each put is
 * paired with a remove from the other map, so through these methods a class sits in only one.
 * register returns this for chaining, and registering a class again replaces its adapter.
 */
package unnamed;

import java.util.Date;
import java.util.HashMap;

public final class TypeAdapterRegistry2 implements TypeRegistry {
    public static final MapEntryEncoder OBJECT_POLICY = new MapEntryEncoder((byte) 0);
    public static final PrimitiveWriter STRING_ADAPTER = new PrimitiveWriter((byte) 0);
    public static final PrimitiveWriter BOOLEAN_ADAPTER = new PrimitiveWriter((byte) 1);
    public static final DateWriter DATE_ADAPTER = new DateWriter();
    public final HashMap typeAdapters = new HashMap<>();
    public final HashMap typeAdapterBuilders = new HashMap<>();
    public final MapEntryEncoder defaultFactory = OBJECT_POLICY;
    public boolean serializeNulls = false;

    public TypeAdapterRegistry2() {
        this.typeAdapterBuilders.put(String.class, STRING_ADAPTER);
        this.typeAdapters.remove(String.class);
        this.typeAdapterBuilders.put(Boolean.class, BOOLEAN_ADAPTER);
        this.typeAdapters.remove(Boolean.class);
        this.typeAdapterBuilders.put(Date.class, DATE_ADAPTER);
        this.typeAdapters.remove(Date.class);
    }

    public final TypeRegistry register(Class type, Marker3 adapter) {
        this.typeAdapters.put(type, adapter);
        this.typeAdapterBuilders.remove(type);
        return this;
    }
}
