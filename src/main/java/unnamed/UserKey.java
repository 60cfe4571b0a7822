/*
 * Key for a purchase record that is equal and hashed only by its Purchase2 key, whose exchange and
 * exchangeCode form the id.
 */
package unnamed;

final public class UserKey implements Identifiable {

	public static final ActionType tag = new ActionType ((byte) 13);
	public static final ActionType BUFFER_FORMAT = tag;
	public static final ActionType CODEC = tag;

	/**
	 * profile, session, timestamp and productId are mutable but play no part in equals or
	 * hashCode, so changing them keeps a key in the same hash bucket.
	 */
	public final Purchase2 key;

	public MapTexture profile;
	public TimeUnitValue session;
	public long timestamp;
	/** The bought product's id, as the purchase list looks the product record up by it (ServiceRegistry.findProduct). */
	public TimeUnitValue productId;

	public UserKey (Purchase2 key) {

		this.key = key;

	}

	@Override
	public boolean equals (Object other) {

		if (other == null) return false;
		if (! (other instanceof UserKey)) return false;

		final UserKey user = (UserKey) other;

		return this.key.equals(user.key);

	}

	@Override
	public int hashCode () {
		return this.key.hashCode();
	}

	@Override
	public ComparableValueBox id () {

		return new ChatSessionConnection (this.key.exchange, this.key.exchangeCode);

	}

	@Override
	public String toString () {
		return this.key.toString();

	}

}
