package unnamed;

/** This class implements the select action. */
public final class SelectDispatchAction extends TimedEffect2 {

  public boolean readOnly;
  public UnsignedByte targetRef;
  public UnsignedByte selectionRef;

  /**
   * Creates a new select action.
   *
   * @param delay the delay.
   */
  public SelectDispatchAction(long delay) {
    super(delay);
  }

  @Override
  public void afterApply(GameWorld world) {
    // Do nothing
  }

  /**
   * Marks the selected dispatch of the target nation as read or viewed, according to readOnly.
   */
  @Override
  public void beforeApply(GameWorld world) {
    // Nothing is marked if the dispatch key is not found.
    ResourceKey found =
        world.findNationById(this.targetRef).eventQueue.findEntryByKey(selectionRef);
    if (found == null) {
      return;
    }
    if (found.timestamp
        == world.clock.turn) {
      // Only a warning is logged; the entry is still marked below.
      AppHelpers.logWarning(
          "Cannot select viewed on dispatches created this turn due to LUID problems."
              + " We can only select \"read\" on old ones!");
    }

    ResourceKey dispatch =
        world.findNationById(this.targetRef).eventQueue.findEntryByKey(selectionRef);

    TransactionLog.markEntry(world.findNationById(this.targetRef), dispatch, this.readOnly);
  }

  @Override
  public ProcessingStep buildAction(PlayerState key, GameWorld world, DistanceMap distances) {
    ResourceKey dispatch =
        world.findNationById(this.targetRef).eventQueue.findEntryByKey(selectionRef);
    PlayerState target = world.findNationById(this.targetRef);

    boolean readOnly = this.readOnly;

    // Only build a step when the dispatch exists and belongs to the given player.
    if (dispatch != null && key.equals(target)) {
      ScriptVarRecord res = new ScriptVarRecord();
      res.target = dispatch.first;
      res.source = target.entityRef;
      res.flag = readOnly;
      return res;
    }

    return null;
  }

  @Override
  public int getPriority() {
    return 504;
  }

  @Override
  public boolean canExecuteOrder(GameWorld world, SortOrder order) {
    // This action runs only in the static ordering pass.
    return order == SortOrder.ORDER_STATIC;
  }

  @Override
  public boolean isInstant() {
    return false;
  }

  public static final ActionType ACTION_TYPE = new ActionType((byte) 5);
  public static final ActionType CODEC = ACTION_TYPE;

}
