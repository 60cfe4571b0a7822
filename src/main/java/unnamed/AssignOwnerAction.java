/*
 * A processing step at priority 307 that, in postProcess, sets the effect list of the nation found
 * by targetId to the deal entry keyed by ownerId, or to null when ownerId is null.
 */
package unnamed;

public final class AssignOwnerAction extends ProcessingStep {

  public static final TaggedSerializer FACTORY
          = new TaggedSerializer((byte) 7);
  public UnsignedByte targetId,
          ownerId;

  @Override
  public final void preProcess(final GameWorld world) {

  }

  @Override
  public final void postProcess(final GameWorld world) {
    PlayerState nation = world.findNationById(this.targetId);

    KeyedEntry entry = null;
    if (this.ownerId != null) {
      entry =
              (KeyedEntry) ((ProbingObjectMap) world.deals.map).get(this.ownerId);
    }

    KeyedEntry previous;
    // The old entry is detached only when its parent is this nation, so entries whose parent is
    // another nation keep it.
    if ((previous = nation.effectList) != null
            && nation.equals(previous.parent)) {
      previous.parent = null;
    }
    nation.effectList = entry;
  }

  @Override
  public final int getPriority() {
    return 307;
  }
}
