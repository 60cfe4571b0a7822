/*
 * Holds an Overlay to release. dispose releases it and clears the field, so a second call, or a
 * call with no overlay set, does nothing.
 */
package unnamed;

public final class DisposableHolder implements DisposableResource {
   @Override
   public final ModeDispatcher2 getType() {
      return TYPE;
   }
   public Overlay holder;
   @Override
   public final void dispose() {
      if(this.holder != null) {
         this.holder.release();
         this.holder = null;
      }

   }
   public static final ModeDispatcher2 TYPE = new ModeDispatcher2((byte)4);
}
