/*
 * A processing step at priority 504 whose pre-phase marks one event-queue entry of a nation in the
 * transaction log; its post-phase does nothing.
 */
package unnamed;

public final class ScriptVarRecord extends ProcessingStep {
  public final static RecordCodec2 NONE_INFO = new RecordCodec2((byte) 10);

  public UnsignedByte target;
  public UnsignedByte source;
  public boolean flag;

  @Override
  public final void postProcess(GameWorld world) {
  }

  @Override
  public final void preProcess(GameWorld world) {
    // source picks the nation, target picks the entry in its event queue, and flag is passed on
    // unchanged.
    final ResourceKey var =
        world.findNationById(source).eventQueue.lookup(this.target);
    TransactionLog.markEntry(world.findNationById(this.source),
        var, this.flag);
  }

  @Override
  public final int getPriority() {
    return 504;
  }
}
