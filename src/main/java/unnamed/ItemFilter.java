package unnamed;

/**
 * This is an interface for item filtering operations.
 */
public interface ItemFilter
{
	/**
	 * Implementors should return true if the item matches the search criteria or false otherwise.
	 *
	 * @param item
	 * 		The item to be tested.
	 *
	 * @return true if {@code item} matches the search criteria or false otherwise.
	 */
	boolean test(FlexContainer item);
}
