package unnamed;

/** The name some callers use for TradeRoute, its only implementation; it declares that class's public methods. */
public interface RouteChecker {
    boolean knows(PlayerState nation);
    boolean connects(PlayerState nation);
    boolean reaches(PlayerState nation);
    boolean canTradeWith(PlayerState nation);
    boolean canReach(GameWorld world, Province province);
    boolean knowsProvince(GameWorld world, Province province);
    boolean sees(GameWorld world, Province province);
    boolean allows(GameWorld world, Province province);
    boolean canApply(GameWorld world, Effect piece);
    boolean contains(PlayerState nation);
}
