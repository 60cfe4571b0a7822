/*
 * Pairs two object lists, ids and names, both created by the constructor with the same arguments.
 */
package unnamed;

public final class ListPair {
	public ListPair() {
		this.ids=new ObjectList(8, 0);
		this.names=new ObjectList(8, 0);
	}

	public final ObjectArrayList ids;
	public final ObjectArrayList names;
}
