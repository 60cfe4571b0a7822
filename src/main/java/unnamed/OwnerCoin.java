package unnamed;

/**
 * The token a piece's owner plays with (PiecePlacement.getCoin): the owner's profile, whose level
 * the level-gated place order compares with its front's minimum level (ConditionalEffectRule);
 * without a profile the gate does not apply. Nothing sets the profile yet.
 */
public final class OwnerCoin {
    public CoinProfile profile;

    /** Whether the owner has a profile to check the level of. */
    public final boolean hasProfile() {
        return profile != null;
    }
}
