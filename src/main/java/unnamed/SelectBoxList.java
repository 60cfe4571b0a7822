package unnamed;

/**
 * The select box that picks which data a nations tab shows, made with room for a given number of
 * items.
 */
public class SelectBoxList extends SelectBox {

	public SelectBoxList(int capacity) {
		super(capacity);
	}
}
