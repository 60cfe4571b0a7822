/*
 * Encoder that writes a ResourceHolder4's source under the "storageMetrics" field descriptor,
 * which carries a ProtoField annotation built with 1.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class StorageMetricsEncoder implements FieldEncoder {
  public static final StorageMetricsEncoder INSTANCE = new StorageMetricsEncoder();
  public static final FieldDescriptor STORAGE_METRICS;

  /**
   * value must be a ResourceHolder4 and context a ValueWriter2, or the casts throw
   * ClassCastException.
   */
  public final void accept(Object value, Object context) throws IOException {
    ResourceHolder4 holder = (ResourceHolder4) value;
    ValueWriter2 writer = (ValueWriter2) context;
    writer.writeObject(STORAGE_METRICS, holder.source);
  }

  static {
      ProtobufAnnotationImpl annotation = new ProtobufAnnotationImpl(1);
      HashMap map = new HashMap<>();
      map.put(ProtoField.class, annotation);
      // The annotation map is copied and wrapped unmodifiable, so the descriptor's map cannot
      // change afterwards.
      STORAGE_METRICS = new FieldDescriptor("storageMetrics", Collections.unmodifiableMap(new HashMap<>(map)));
  }
}
