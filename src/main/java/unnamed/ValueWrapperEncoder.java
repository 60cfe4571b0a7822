/*
 * Encodes cache metrics through the shared INSTANCE: both field descriptors are built once when
 * the class loads, and accept writes the two long values through the given writer.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

/**
 * Writes a ValueWrapper as storage metrics: its current cache size under tag 1 and its maximum cache
 * size under tag 2.
 */
public final class ValueWrapperEncoder implements FieldEncoder {
  public static final ValueWrapperEncoder INSTANCE = new ValueWrapperEncoder();
  public static final FieldDescriptor CURRENT_CACHE_SIZE_BYTES = descriptor("currentCacheSizeBytes", 1);
  public static final FieldDescriptor MAX_CACHE_SIZE_BYTES = descriptor("maxCacheSizeBytes", 2);

  /**
   * Each descriptor carries its field tag as a ProtoField annotation, kept in an unmodifiable copy
   * of the map.
   */
  private static FieldDescriptor descriptor(String name, int tag) {
      HashMap map = new HashMap<>();
      map.put(ProtoField.class, new ProtobufAnnotationImpl(tag));
      return new FieldDescriptor(name, Collections.unmodifiableMap(new HashMap<>(map)));
  }

  /**
   * value must be a ValueWrapper and context a ValueWriter2; any other type throws
   * ClassCastException before anything is written.
   */
  public final void accept(Object value, Object context) throws IOException {
    ValueWrapper metrics = (ValueWrapper) value;
    ValueWriter2 writer = (ValueWriter2) context;
    writer.writeLong(CURRENT_CACHE_SIZE_BYTES, metrics.currentCacheSizeBytes);
    writer.writeLong(MAX_CACHE_SIZE_BYTES, metrics.maxCacheSizeBytes);
  }
}
