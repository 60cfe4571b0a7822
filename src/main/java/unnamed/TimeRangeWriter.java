/*
 * Encodes a TimeRange as two numeric fields: startMs with protobuf tag 1 and endMs with tag 2. The
 * shared INSTANCE and both descriptors are built once in the static block.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class TimeRangeWriter implements ValueEncoder
{
	public static final TimeRangeWriter INSTANCE;
	public static final FieldDescriptor START_MS;
	public static final FieldDescriptor END_MS;

	static
	{
		INSTANCE = new TimeRangeWriter();
		ProtobufAnnotationImpl startTag = new ProtobufAnnotationImpl(1);
		HashMap startProperties = new HashMap<>();
		startProperties.put(ProtoField.class, startTag);
		// Each descriptor stores an unmodifiable copy of its map from ProtoField to tag
		// annotation, so the map cannot be changed later.
		START_MS = new FieldDescriptor("startMs", Collections.unmodifiableMap(new HashMap<>(startProperties)));
		ProtobufAnnotationImpl endTag = new ProtobufAnnotationImpl(2);
		HashMap endProperties = new HashMap<>();
		endProperties.put(ProtoField.class, endTag);
		END_MS = new FieldDescriptor("endMs", Collections.unmodifiableMap(new HashMap<>(endProperties)));
	}

	@Override
	public final void accept(Object o, Object o1)
		throws IOException
	{
		// The arguments must be a TimeRange and a ValueWriter2; start is written before end.
		TimeRange positions = (TimeRange) o;
		ValueWriter2 positionWriter = (ValueWriter2) o1;
		positionWriter.writeNumber(START_MS, positions.start);
		positionWriter.writeNumber(END_MS, positions.end);
	}
}
