/*
 * A processing step with priority 303: preProcess finds the nation for tile and sets both its
 * moveSlot and its militaryRation to owner, and postProcess does nothing.
 */
package unnamed;

public final class OwnerAction extends ProcessingStep {
   public static final TaggedSerializer TYPE = new TaggedSerializer((byte)5);
   public UnsignedByte tile;
   public ProgressStep owner;

   @Override
   public final int getPriority() {
      return 303;
   }

   @Override
   public final void postProcess(GameWorld world) {
   }

   @Override
   public final void preProcess(GameWorld world) {
      PlayerState terrain = world.findNationById(this.tile);
      terrain.moveSlot = this.owner;
      terrain.militaryRation = this.owner;
   }
}
