package unnamed;

public final class EntryList {

	public static final PayloadCodec DEFAULT_COMPARATOR = new PayloadCodec((byte)17);

	public ObjectList list;

	public final ChessMove getEntry(int index) {
		return (ChessMove) list.get(index);
	}

	@Override
	public final String toString() {
		String str = "";
		// Items are joined with ", " and the list must be non-null.
		for (int i = 0; i < list.size; i++) {
			if (i > 0) str += ", ";
			str += list.get(i);
		}
		return str;
	}

}
