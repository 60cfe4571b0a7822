/*
 * Wraps one string: equality, hash code and string form all come from text, so two items with
 * equal text are equal. A null text makes equals and hashCode throw.
 */
package unnamed;

public final class PlayerItem {
	@Override
	public final boolean equals(final Object other) {
		if (other instanceof PlayerItem) {
			final PlayerItem item=(PlayerItem)other;
			return this.text.equals(item.text);
		} else {
			return false;
		}
	}
	
	@Override
	public final int hashCode() {
		return this.text.hashCode();
	}
	
	@Override
	public final String toString() {
		return this.text;
	}

	public String text;
}
