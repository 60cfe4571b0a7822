package unnamed;

/**
 * The local player's standing in a tournament group (GameGroup.self): the round marker at which the
 * player was eliminated, or null while still in. The stale indicator (ViewBinder) shows for a
 * bounded-round format only while the player was eliminated by the format's last round.
 */
public final class GroupStanding {
	/** The round the player went out in; null while the player is still in the group. */
	public TurnMarker eliminatedAt;
}
