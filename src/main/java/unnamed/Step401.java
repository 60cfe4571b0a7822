package unnamed;

/**
 * Step of the group order effect (OrderActionEvent) for the piece target and the provinces
 * targets. Like that effect, it is not implemented yet.
 */
public final class Step401 extends ProcessingStep {
  public static final TaggedSerializer SERIALIZER = new TaggedSerializer((byte) 25);

  public UnsignedByte target;
  public UnsignedByte[] targets;

  @Override
  public final void preProcess(GameWorld world) {
    world.findPieceById(this.target);
    throw new BitmapRuntimeException("Needs implementation!");
  }

  @Override
  public final int getPriority() {
    return 401;
  }
}
