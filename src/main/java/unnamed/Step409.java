package unnamed;

/**
 * Step that links the order piece first to the line piece second, as OrderLink does when it
 * applies.
 */
public final class Step409 extends ProcessingStep {
  public static final TaggedSerializer SERIALIZER = new TaggedSerializer((byte) 29);

  public UnsignedByte first;
  public UnsignedByte second;

  @Override
  public final void postProcess(GameWorld world) {
  }

  @Override
  public final void preProcess(GameWorld world) {
    Effect order = world.findPieceById(first);
    Effect line = world.findPieceById(second);
    order.links.add(line);
  }

  @Override
  public final int getPriority() {
    return 409;
  }
}
