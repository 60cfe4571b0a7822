package unnamed;

/**
 * A player's rating record as the profile's rating view shows it (GameOptionsPanel.showRating):
 * history is the rating table by month segment (the LookupTable that TypeCodec3 kind 16 reads),
 * which the view charts over the last months.
 */
public final class Credential {
	public LookupTable history;
}
