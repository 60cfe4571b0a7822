package unnamed;

public final class ListPair {
	public ListPair() {
		// Both lists start with capacity 8; presumably ids and names are kept index-aligned.
		this.ids=new ObjectArrayList(8, 0);
		this.names=new ObjectArrayList(8, 0);
	}

	public final ObjectArrayList ids;
	public final ObjectArrayList names;
}
