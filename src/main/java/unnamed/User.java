package unnamed;

/**
 * A user account as a reply of ActionRecorder's user request carries it to its UserInfoLoader
 * (read with User.READER), as ResultDispatcher kind 17 drafts a new entry for it (SortedHolder.user)
 * and as ActionHandler11 binds a bot's account into its dialog. No codec in the code reads this
 * value: READER stays null until one is set, as RoomTemplate's, and no more of the value is shown.
 */
public final class User {
	/** The codec a user reply is read with; null while none is set. */
	public static Codec READER;
}
