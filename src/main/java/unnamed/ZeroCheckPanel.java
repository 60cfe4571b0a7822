/*
 * Commits the overlay on each tick whose gesture event has no pointers, ignoring the tick's other
 * arguments.
 */
package unnamed;

public final class ZeroCheckPanel extends ImageDocumentView {
   public ZeroCheckPanel(RenderState state,Element2 element) {
      super(state,element);
   }

   @Override
   public final void onTick(int value, boolean flag, float amount, int x, int y, GestureTracker event) {
      if(event.pointerCount == 0) {
         this.commitOverlay();
      }
   }
}
