/*
 * Key type that holds one Comparable item, with a shared serializer tagged by byte 22.
 */
package unnamed;

public final class ComparableKey8 extends ComparableHolder2 {

	public static final TaggedValueCodec SERIALIZER = new TaggedValueCodec((byte)22);

	public ComparableKey8(Comparable item0) {
		super(item0);
	}
}
