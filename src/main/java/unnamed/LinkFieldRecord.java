/*
 * A processing step at priority 300. Before processing, it sets both hpSlot and defenseBonus of
 * the nation with id target to the step in value.
 */
package unnamed;

public final class LinkFieldRecord extends ProcessingStep {
  public final static TaggedSerializer TYPE_INFO = new TaggedSerializer((byte) 15);

  public UnsignedByte target;
  public ProgressStep value;

  @Override
  public final void postProcess(GameWorld world) {
  }

  @Override
  public final void preProcess(GameWorld world) {
    PlayerState nation = world.findNationById(target);
    nation.hpSlot = value;
    nation.defenseBonus = nation.hpSlot;
  }

  @Override
  public final int getPriority() {
    return 300;
  }
}
