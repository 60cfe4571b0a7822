/*
 * Writes a BoardSnapshot as a two-field protobuf-style record: its key as eventsDroppedCount with
 * field tag 1, and its entry as reason with tag 3. The static block builds each field descriptor
 * once, pairing the field name with a read-only map from ProtoField to the annotation that holds
 * its tag. accept then writes both fields through those shared descriptors, and the class keeps no
 * other state.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class EventDropSerializer implements ValueEncoder {
   public static final EventDropSerializer INSTANCE = new EventDropSerializer();
   public static final FieldDescriptor EVENTS_DROPPED_COUNT;
   public static final FieldDescriptor REASON;

   static {
      ProtobufAnnotationImpl countTag = new ProtobufAnnotationImpl(1);
      HashMap countProperties = new HashMap<>();
      countProperties.put(ProtoField.class, countTag);
      // The map is copied before being wrapped, so later changes to countProperties do not reach
      // the descriptor.
      EVENTS_DROPPED_COUNT = new FieldDescriptor("eventsDroppedCount", Collections.unmodifiableMap(new HashMap<>(countProperties)));
      ProtobufAnnotationImpl reasonTag = new ProtobufAnnotationImpl(3);
      HashMap reasonProperties = new HashMap<>();
      reasonProperties.put(ProtoField.class, reasonTag);
      REASON = new FieldDescriptor("reason", Collections.unmodifiableMap(new HashMap<>(reasonProperties)));
   }

   @Override
   public final void accept(Object value, Object output) throws IOException {
      // Any value other than a BoardSnapshot, or any output other than a ValueWriter2, fails here
      // with ClassCastException.
      BoardSnapshot snapshot = (BoardSnapshot) value;
      ValueWriter2 writer = (ValueWriter2) output;
      writer.writeLong(EVENTS_DROPPED_COUNT, snapshot.key);
      writer.writeObject(REASON, snapshot.entry);
   }
}
