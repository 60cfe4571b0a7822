package unnamed;

/**
 * Orders two contents of a list against each other, as a list container sorts its items: the
 * content comparator under the name that the mode dispatcher implements (kind 25 orders list item
 * panels by their index).
 */
public interface ContentOrder extends ContentComparator {
}
