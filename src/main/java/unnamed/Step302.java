package unnamed;

/**
 * Step that stores its value into the defenseSlot of the nation matching target; all of its work
 * happens in preProcess.
 */
public final class Step302 extends ProcessingStep {
  public static final TaggedSerializer SERIALIZER = new TaggedSerializer((byte) 3);

  public UnsignedByte target;
  public ProgressStep value;

  @Override
  public final void postProcess(GameWorld world) {
  }

  @Override
  public final void preProcess(GameWorld world) {
    PlayerState nation = world.findNationById(target);
    nation.defenseSlot = value;
  }

  @Override
  public final int getPriority() {
    return 302;
  }
}
