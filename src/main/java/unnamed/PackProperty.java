/*
 * Maps a pack id to and from text of the form "pack:#" followed by a time-based uuid.
 */
package unnamed;

public final class PackProperty extends ComparableProperty implements Key2, SourceKey {
	public static final TypedCodec2 CODEC = new TypedCodec2((byte) 10);

	public static PackProperty parse(String id) {
		try {
			// Null or text without the prefix yields null; a uuid parse failure is logged and also
			// yields null.
			if(id != null && id.startsWith("pack:#"))
				return new PackProperty(new TimeUuid(id.substring(6)));
		} catch(Exception e) {
			UiFactory.logFailure("Error parsing prop for pack: " + id, e);
		}
		return null;
	}

	public PackProperty(Comparable value) {
		super(value);
	}

	@Override public final String serialize() {
		return "pack:#" + toString();
	}
}
