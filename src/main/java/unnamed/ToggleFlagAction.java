package unnamed;

/**
 * Step that sets the closed flag of the resource pool entry target of the nation source, and
 * clears the pool's cached selection; all of its work happens in preProcess.
 */
public final class ToggleFlagAction extends ProcessingStep {
  public static final RecordCodec2 CODEC = new RecordCodec2((byte) 8);

  public UnsignedByte target;
  public UnsignedByte source;
  public boolean enabled;

  @Override
  public final void postProcess(GameWorld world) {
  }

  @Override
  public final void preProcess(GameWorld world) {
    PlayerState player = world.findNationById(this.source);
    KeyedRecord entry = player.resourcePool.get(this.target);
    entry.closed = this.enabled;
    player.resourcePool.visibleCount = -1;
  }

  @Override
  public final int getPriority() {
    return 506;
  }
}
