/*
 * Holds an IdWrapper key, returned as its id, and mutable StarRating details.
 */
package unnamed;

public final class IdentifiedHolder implements Identifiable {
	public final IdWrapper key;
	public StarRating details;
	
	@Override
	public final ComparableValueBox id() {
		return key;
	}
	
	public IdentifiedHolder(IdWrapper id) {
		super();
		key = id;
	}
}
