package unnamed;

/**
 * The turn times that a game offers, in milliseconds: times below min or above max are left out,
 * and preferred is selected when no turn time is given. A null bound or preferred time means none.
 */
public final class TurnTimeRange {
	public Long min;
	public Long max;
	public Long preferred;
}
