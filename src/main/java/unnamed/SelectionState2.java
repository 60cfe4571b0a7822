package unnamed;

/**
 * Read-only queries on a selection plus reset.
 */
public interface SelectionState2 extends ContentHandler {

	int getSize();

	boolean isDirty();

	int getIndex();

	boolean containsPoint(int x, int y);

	int getCapacity();

	int getOffset();

	void reset();

}
