package unnamed;

/**
 * The select box of the diplomacy message panel, made with room for a given number of items.
 */
public class SelectBoxField extends SelectBox {

	public SelectBoxField(int capacity) {
		super(capacity);
	}
}
