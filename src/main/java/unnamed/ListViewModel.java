package unnamed;

/**
 * The model side of a row list (ItemListView.model): it refers back to the list, which the nations
 * tab updates once it is built.
 */
public final class ListViewModel {
    /** The list whose rows this model holds. */
    public final ItemListView content;

    public ListViewModel(ItemListView content) {
        this.content = content;
    }

    /** The rows, in the list's order. */
    public final ObjectList rows() {
        return this.content.rows;
    }
}
