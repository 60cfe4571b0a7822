/*
 * Forwards clear and update events to target, cast according to kind: 0 means a ScrollHost and any
 * other value a ScrollableController. Kind 0 passes each event to the host's scroller and then to
 * the host. Other kinds record the drag in the controller and pass it to the host panel when that
 * panel is visible.
 */
package unnamed;

public final class ModeCallback implements StateListener3 {

   public final TextLayout2 target;
   public final byte kind;

   public ModeCallback(TextLayout2 target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClear() {
      byte kind = this.kind;
      TextLayout2 target = this.target;
      switch(kind) {
      case 0:
         ScrollHost host = (ScrollHost)target;
         host.scroller.onClear();
         host.resetState();
         return;
      default:
         ScrollableController controller = (ScrollableController)target;
         GestureTracker tracker = controller.dragPoint;
         tracker.onClear();
         // Clearing resets the drag fields to -1, false and 0. The panel is cleared only when it
         // is visible and the tracker is enabled.
         controller.dragX = -1;
         controller.dragY = -1;
         controller.dragId = -1;
         controller.active = false;
         controller.scale = 0.0F;
         TakeButtonPanel binding = controller.host;
         if (binding.panel.isVisible()) {
            if (RecentFlags.isEnabled(tracker)) {
               binding.panel.onClear();
            }
         }
         return;
      }
   }

   @Override
   public final void onUpdate(int id, boolean active, float scale, int x, int y) {
      byte kind = this.kind;
      TextLayout2 target = this.target;
      switch(kind) {
      case 0:
         ScrollHost host = (ScrollHost)target;
         // y is shifted by the host offset before the scroller or the host sees it.
         host.scroller.onUpdate(id, active, scale, x, y - host.getOffset());
         host.notifyUpdate(id, active, scale, x, y - host.getOffset(), host.scroller);
         return;
      default:
         ScrollableController controller = (ScrollableController)target;
         controller.dragPoint.onUpdate(id, active, scale, x, y);
         controller.dragX = x;
         controller.dragY = y;
         controller.dragId = id;
         controller.active = active;
         controller.scale = scale;
         TakeButtonPanel binding = controller.host;
         if (binding.panel.isVisible()) {
            if (RecentFlags.isEnabled(controller.dragPoint)) {
               // The panel is cleared when a Button has focus or the tracker is not enabled.
               // Otherwise the point is made relative to the panel: x 120 with the panel at
               // absolute x 100 gives localX 20.
               if (UiFactory.app.focused instanceof Button) {
                  binding.panel.onClear();
               } else {
                  int localX = x - binding.panel.getAbsoluteX();
                  int localY = y - binding.panel.getAbsoluteY();
                  binding.panel.onScroll(id, active, scale, localX, localY, controller.dragPoint);
               }
            } else {
               binding.panel.onClear();
            }
         }
         return;
      }
   }
}
