/*
 * Writes a LabeledGroup as two annotated fields to a ValueWriter2: its label as logSource with
 * protobuf tag 1, then its items as logEventDropped with tag 2. Both descriptors are built once
 * when the class loads and are shared through the stateless INSTANCE.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class LogEventEncoder implements Marker3 {
	public static final  LogEventEncoder				   INSTANCE	  = new  LogEventEncoder();
	public static final FieldDescriptor SOURCE_FIELD;
	public static final FieldDescriptor DROPPED_FIELD;

	static {
		// Each descriptor gets a one-entry property map, from ProtoField to its tag, that is
		// copied and wrapped as unmodifiable so the shared descriptors cannot be changed
		// afterwards.
		ProtobufAnnotationImpl sourceTag = new ProtobufAnnotationImpl(1);
		HashMap sourceProperties = new HashMap<>();
		sourceProperties.put(ProtoField.class, sourceTag);
		SOURCE_FIELD = new FieldDescriptor("logSource", Collections.unmodifiableMap(new HashMap<>(sourceProperties)));
		ProtobufAnnotationImpl droppedTag = new ProtobufAnnotationImpl(2);
		HashMap droppedProperties = new HashMap<>();
		droppedProperties.put(ProtoField.class, droppedTag);
		DROPPED_FIELD = new FieldDescriptor("logEventDropped", Collections.unmodifiableMap(new HashMap<>(droppedProperties)));
	}

	@Override
	public final void accept(Object _message, Object _output) throws IOException {
		// Both casts throw ClassCastException if the arguments are not a LabeledGroup and a
		// ValueWriter2.
		LabeledGroup metrics = (LabeledGroup) _message;
		ValueWriter2 writer = (ValueWriter2) _output;
		writer.writeObject(SOURCE_FIELD, metrics.label);
		writer.writeObject(DROPPED_FIELD, metrics.items);
	}
}
