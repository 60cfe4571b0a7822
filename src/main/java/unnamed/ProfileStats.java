package unnamed;

/** The stats of an owner's profile (CoinProfile.stats): the level that ConditionalEffectRule compares with ConditionRule.minLevel. */
public final class ProfileStats {
    public int level;
}
