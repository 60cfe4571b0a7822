/*
 * Read-only indexed list: a size and positional access to Entry2 items.
 */
package unnamed;

public interface ItemList2 {

    int size();

    Entry2 get(int index);
}
