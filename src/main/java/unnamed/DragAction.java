/*
 * A named edit that moves one balloon of the comic by an offset while keeping its size. getOrAdd
 * lets a drag in progress keep adjusting one action instead of adding one per move, and apply
 * replays the stored offsets on a document.
 */
package unnamed;

public final class DragAction extends FormattedMessage {
   public final int layerId;
   public int offsetY;
   public int offsetX;

   public DragAction(SceneGroup map, BalloonPopup balloon) {
      super("Drag[i18n]: Drag");
      // The balloon is remembered by its position in the scene group, and apply looks it up again
      // by that position.
      this.layerId = map.indexOf(balloon);
      this.offsetX = 0;
      this.offsetY = 0;
   }

   // Reuses the last drag on the host when it moves the same balloon.
   public static DragAction getOrAdd(MapHost host, BalloonPopup balloon) {
      // Reused only when the last action is a drag of the balloon at the same index; otherwise a
      // new drag with zero offsets is performed.
      if (host.getLastAction() instanceof DragAction) {
         DragAction action = (DragAction)host.getLastAction();
         if (action.layerId == host.getDocument().comicSource.indexOf(balloon)) {
            return action;
         }
      }

      DragAction action;
      action = new DragAction(host.getDocument().comicSource, balloon);
      host.perform(action);
      return action;
   }

   @Override
   public void apply(CanvasDocument context, Consumer2 handle) {
      BalloonPopup balloon = this.applyOffset(context, this.offsetX, this.offsetY);
      if (handle != null) {
         handle.setTool(balloon);
      }

   }

   public BalloonPopup applyOffset(CanvasDocument context, int dx, int dy) {
      BalloonPopup balloon = context.comicSource.getChild(this.layerId);
      Region region = balloon.layout;
      Point2i origin = region.origin;
      // Offsets add to the balloon's current origin: origin (10, 20) with offset (5, -3) ends at
      // (15, 17).
      int x = origin.x + dx;
      int y = origin.y + dy;
      IntSize size = region.size;
      balloon.setBounds(x, y, size.width, size.height);
      return balloon;
   }
}
