package unnamed;

/**
 * What the user session knows of the logged-in user's name (Listener.user): when it was last
 * changed, which the rename question compares with the free-change interval (TaggedCallback3).
 * No code shows where that time comes from, so it stays at the epoch: no change falls within the
 * interval, and a rename that costs coins asks for them (no free change).
 */
public final class UserNameRecord {
	public final NameChangeTime lastNameChange = new NameChangeTime();
}
