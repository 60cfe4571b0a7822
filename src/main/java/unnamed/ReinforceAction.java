/*
 * Game step that reinforces a nation's settlements: preProcess resolves the nation from unitType
 * and passes it, with unitIds, to reinforceUnits. reinforceUnits charges gold equal to computeCost
 * over the same tiles and records the current turn. It then raises the troops of each enabled,
 * focusable tile the nation owns by 20 percent, at least 1; a null id list means every piece in
 * the world.
 */
package unnamed;

public final class ReinforceAction extends ProcessingStep {
  public UnsignedByte  unitType       ;
  public ObjectList unitIds  ;

  public static final TaggedSerializer  TYPE=new TaggedSerializer((byte) 0x0B);

  @Override
  public final void postProcess(GameWorld gameState) {
  }

  @Override
  public final void preProcess (GameWorld gameState)
  { reinforceUnits(gameState,gameState.findNationById(this.unitType),
                                         this.    unitIds);
  }

  @Override
  public final          int    getPriority(){return                 0x137;}


  public static void  reinforceUnits(final GameWorld gameState,final PlayerState unitType,
    final ObjectList x)
  { Effect tile;

    if (gameState.settings.costsEnabled) {
      // The fixed 50 comes off pending gold only when costs are enabled, while the computed cost
      // always comes off gold.
      unitType.pendingGold -= 50;
    }
    // The cost is taken before any troops change, so upkeep is read from the counts before
    // reinforcement.
    unitType.setGoldRaw(unitType.gold - computeCost(gameState, unitType, x));
    unitType.lastActionTurn = gameState.turnInfo.turn;
    unitType.lastCheckTime = unitType.lastActionTurn;
    ProvinceState titleState;
    if (x != null) {
      for (int x1= 0; x1<x.size; x1++) {
        tile = gameState.findPieceById((UnsignedByte)x.get(x1));
        if (tile != null &&
            tile.titleEnabled &&
            tile.focusable &&
            unitType.equals(tile.focusState.getOwner())) {
          titleState = tile.titleState;
          int troops = titleState.troopCount;
          // Integer percent rounds down: 25 troops gain 5, 7 gain 1, and 3 gain 0, which is raised
          // to the minimum of 1.
          int extra = troops * 20 / 100;
          if (extra <= 0)
            extra = 1;
          titleState.setTroops(null, troops + extra);
        }
      }
    } else    {
      int x1  = 0;
      while (x1 < gameState.getPieceCount()) {
        tile  = gameState.getPiece(x1);
        if (tile != null &&
            tile.titleEnabled &&
            tile.focusable &&
            unitType.equals(tile.focusState.getOwner())) {
          titleState = tile.titleState;
          int troopCount = titleState.troopCount;
          int extra = troopCount * 20 / 100;
          if (extra <= 0)
            extra = 1;
          titleState.setTroops(null, troopCount + extra);
        }
        ++x1;
      }
    }
    // Both cached values are set to -1 after the troop counts have changed.
    unitType.cachedOutput
                     = -1;
    gameState.regions
                     .cachedIndex   = -1;
  }

  public static int computeCost(final GameWorld gameState, final PlayerState nation, final ObjectList ids) {
    int i = 0;
    int total;
    if (ids != null) {
      total = 0;
      for (; i < ids.size; i++) {
        Effect tile = gameState.findPieceById((UnsignedByte) ids.get(i));
        // As in reinforceUnits, tiles that are not found are skipped.
        if (tile != null && tile.focusable && tile.titleEnabled && tile.focusState.isOwnedBy(nation)) {
          int upkeep = tile.titleState.getUpkeep(gameState, null);
          if (upkeep < 1) upkeep = 1;
          total += upkeep;
        }
      }
    } else {
      total = 0;
      for (; i < gameState.getPieceCount(); i++) {
        Effect tile = gameState.getPiece(i);
        if (tile.focusable && tile.titleEnabled && tile.focusState.isOwnedBy(nation)) {
          int upkeep = tile.titleState.getUpkeep(gameState, null);
          if (upkeep < 1) upkeep = 1;
          total += upkeep;
        }
      }
    }
    // Each tile costs its upkeep with a floor of 1, and the total is scaled to 72 percent and
    // truncated: upkeeps 3, 0 and 5 give 9, then 9*72/100 = 6.
    return total * 72 / 100;
  }

  public ReinforceAction() {}
}
