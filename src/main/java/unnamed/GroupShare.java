package unnamed;

/**
 * The share of a nation group (KeyedEntry.eventId): the percent of a member's combined income that
 * goes to the group's leading nation (CostBreakdown.computeGroupShare). Nothing sets it yet.
 */
public final class GroupShare {
    public int percent;
}
