/*
 * Plain holder of a text, a sorted collection and a string list, plus one shared serializer
 * constant.
 */
package unnamed;

public final class CacheEntry3 {
	public String text;
	public KeyedSortedCollection source;
	public ObjectList<String> buffer;

	public static final TypedRecordSerializer DEFAULT_PAGE = new TypedRecordSerializer((byte)19);
}
