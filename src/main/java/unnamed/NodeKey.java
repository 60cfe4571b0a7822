/*
 * Lists, as abstract methods, the public operations callers reach through this name: yes-or-no
 * flags, amounts read and written by StateKey, and counts and totals worked out against a
 * GameWorld. The interface holds no fields, so every world-based query must be handed its world.
 * One static method, canView, needs no instance and forwards to PlayerState.
 */
package unnamed;

/** The name some callers use for PlayerState, its only implementation; it declares that class's public methods. */
public interface NodeKey {
    UnsignedByte getKey();
    boolean isHuman();
    boolean isTaken();
    boolean isPlayer();
    boolean isExcluded();
    boolean isEmpty();
    boolean isAvailable(GameWorld t);
    void claimTile(Cap region);
    /**
     * Gold and score come as get/set pairs; setGoldRaw and setScore take no StateKey.
     */
    int getGold(StateKey f);
    int stock(StateKey resource);
    void setGold(StateKey f, int amount);
    void setGoldRaw(int amount);
    int getSilver(StateKey f);
    void setObserver(ListEntry entry);
    void copyFrom(TurnMarker marker);
    void setOrigin(TurnMarker marker);
    void setTemplate(TranslationEntry g);
    int getScore(StateKey f);
    void setScore(int score);
    void setKey(MapTexture b, GameWorld t);
    void setUser(MapTexture b, GameWorld t);
    boolean isReady(GameWorld t);
    boolean isTimerReady(GameWorld t);
    String describe(ViewHost host);
    Object getId();
    MapTexture getContent();
    boolean canClaim(Cap i);
    boolean containsAll(Cap[] iter);
    boolean hasTradeBlock(GameWorld t);
    void applyBonus(GameWorld t, int influence, ObjectList pieceIds);
    void apply(GameWorld t, int influence, ObjectList pieceIds);
    void applyAmount(GameWorld t, int influence, ObjectList pieceIds);
    int getRank(GameWorld t);
    void updateWeight(GameWorld t);
    void resetCache();
    long sumUnitCount(GameWorld t);
    long getStrength(GameWorld t);
    int countUnits(GameWorld t);
    GameState getStatus();
    int provinceCount(GameWorld t);
    MapTexture getUserId();
    void refresh();
    int countControlled(GameWorld t);
    int cityCount(GameWorld t);
    int countBuildings(GameWorld t);
    int computeUpkeep(GameWorld t);
    int sumOutput(GameWorld t);
    /**
     * In each setter the StateKey comes first and the new amount second.
     */
    int getAmount(StateKey resource);
    void setAmount(StateKey resource, int amount);
    int getResource(StateKey resource);
    void setResource(StateKey resource, int amount);
    int getStock(StateKey resource);
    String getDisplayName(ViewHost host);
    void update(GameWorld t);
    /**
     * refresh is overloaded: this one takes a world and the one above takes none.
     */
    void refresh(GameWorld t);
    void recompute(GameWorld t);
    int countOf(StateKey resource);


    /**
     * This only passes both arguments to PlayerState.canView and returns its answer, so a change
     * to the rule belongs there.
     */
    static boolean canView(GameWorld t, boolean add) {
        return PlayerState.canView(t, add);
    }
}
