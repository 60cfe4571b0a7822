package unnamed;

/**
 * The happiness rules of a world: each declaration of war on a nation costs warPenalty percent of
 * happiness, and the total penalty is capped at warPenalty + maxExtraPenalty.
 */
public final class HappinessRules {
    public int warPenalty;
    public int maxExtraPenalty;
}
