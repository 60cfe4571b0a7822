/*
 * Processing step with priority 308. Before processing, it resolves lengthSpec to a player state
 * in the world and hands both to layouter; after processing it does nothing.
 */
package unnamed;

public final class ColumnRule extends ProcessingStep {
   public static final TaggedSerializer PAD_RULE = new TaggedSerializer((byte)8);
   public UnsignedByte lengthSpec;
   public EnumTypeA layouter;

   @Override
   public final int getPriority() {
      return 308;
   }

   @Override
   public final void preProcess(GameWorld world) {
      PlayerState source = world.resolveNode(this.lengthSpec);
      this.layouter.apply(world, source);
   }

   @Override
   public final void postProcess(GameWorld worldProxy) {
   }
}
