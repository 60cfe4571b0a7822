package unnamed;

/**
 * What one nation knows of the world: the nations it has met (pending), the provinces it has
 * reached and the provinces it sees now, both as bits indexed by the province's position in the
 * world's province list.
 */
public final class TradeRoute implements RouteChecker {
    public static final RecordCodec CODEC = new RecordCodec((byte) 28);

    public PlayerState owner;
    public DualIndexSet pending;
    /**
     * The nations met (pending) under the name a declaration of war adds the attacker to the
     * defender's by (WarDeclarationStep); set with pending.
     */
    public DualIndexSet enemies;
    public BitVector reached;
    public BitVector visible;

    /** True when the owner has met the nation; a null nation is never known. */
    public final boolean knows(PlayerState nation) {
        return nation != null && this.pending.indexSet.contains(nation);
    }

    public final boolean connects(PlayerState nation) {
        return knows(nation);
    }

    public final boolean reaches(PlayerState nation) {
        return knows(nation);
    }

    public final boolean canTradeWith(PlayerState nation) {
        return knows(nation);
    }

    /** True when the owner has reached the province at some time. */
    public final boolean canReach(GameWorld world, Province province) {
        return this.reached.get(world.regions.countOf(province));
    }

    public final boolean knowsProvince(GameWorld world, Province province) {
        return canReach(world, province);
    }

    /** Whether the owner has reached the province, as canReach: the map shows a settlement's name and info then (MapRenderer2). */
    public final boolean reaches(GameWorld world, Province province) {
        return canReach(world, province);
    }

    /** True when the owner sees the province now. */
    public final boolean sees(GameWorld world, Province province) {
        return this.visible.get(world.regions.countOf(province));
    }

    public final boolean allows(GameWorld world, Province province) {
        return sees(world, province);
    }

    /** True when the owner sees the province the piece stands on. */
    public final boolean canApply(GameWorld world, Effect piece) {
        Province province = piece.owner.getProvince();
        return province != null && sees(world, province);
    }

    public final boolean contains(PlayerState nation) {
        return knows(nation);
    }
}
