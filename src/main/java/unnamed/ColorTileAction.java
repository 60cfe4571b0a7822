package unnamed;

/**
 * Step that stores its value into the attackSlot of the nation matching tile; all of its work
 * happens in preProcess.
 */
public final class ColorTileAction extends ProcessingStep {
  public static final TaggedSerializer CODEC = new TaggedSerializer((byte) 13);

  public UnsignedByte tile;
  public ProgressStep color;

  @Override
  public final void postProcess(GameWorld world) {
  }

  @Override
  public final void preProcess(GameWorld world) {
    PlayerState nation = world.findNationById(tile);
    nation.attackSlot = color;
    nation.moraleBonus = nation.attackSlot;
  }

  @Override
  public final int getPriority() {
    return 301;
  }
}
