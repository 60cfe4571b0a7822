package unnamed;

/**
 * A stored list of strings, such as a user's aliases; serialized as its count, then each item.
 */
public final class ListRecord {
	public ObjectList<String> items;
}
