package unnamed;

/** The profile of a piece's owner (OwnerCoin.profile): its stats hold the level the place order checks. */
public final class CoinProfile {
    public ProfileStats stats;
}
