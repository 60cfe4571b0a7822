package unnamed;

/** The time of the user's last name change (UserNameRecord.lastNameChange), in milliseconds. */
public final class NameChangeTime {
	/** No value shown: 0 (the epoch), which grants no free change. */
	public long time;
}
