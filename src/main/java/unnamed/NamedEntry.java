/*
 * A mutable entry whose text form is just its name; ENCODER is a kind 1 serializer.
 */
package unnamed;

public final class NamedEntry {
	public String name, summary, description;
	public ChatSender type;
	public DateTime value;
	public RouteGroup icon;

	public static final TypedRecordSerializer ENCODER = new TypedRecordSerializer((byte) 1);


	@Override
	public final String toString() {
		return name;
	}
}
