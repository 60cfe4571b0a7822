/*
 * A named document command that sets one boolean on a comic balloon or a movie layer when applied.
 * type selects the flag: 0 shadow, 1 tail, 2 dashed, 3 bubble font, 4 visible, and any other value
 * sets the layer's autoRefresh. The first constructor stores the balloon as its child index; the
 * second always uses type 5.
 */
package unnamed;

public final class LayerToggleCommand extends FormattedMessage {
   public final byte type;
   public final int targetId;
   public final boolean enabled;

   @Override
   public final void apply(CanvasDocument document, Consumer2 handle) {
      switch(this.type) {
      case 1: {
         BalloonPopup balloon = document.comicSource.getBalloon(this.targetId);
         balloon.hasTail = this.enabled;
         if(handle != null) {
            // The handle, when given, is pointed at the changed balloon.
            handle.setTool(balloon);
         }
         break;
      }
      case 2: {
         BalloonPopup balloon = document.comicSource.getBalloon(this.targetId);
         // The cached drawing is cleared only when the flag actually changes, so applying the same
         // value twice costs nothing.
         if(this.enabled != balloon.dashed) {
            balloon.dashed = this.enabled;
            balloon.clearCache();
         }
         if(handle != null) {
            handle.setTool(balloon);
         }
         break;
      }
      case 3: {
         BalloonPopup balloon = document.comicSource.getBalloon(this.targetId);
         if(this.enabled != balloon.useBubbleFont) {
            balloon.useBubbleFont = this.enabled;
            balloon.clearCache();
         }
         // Re-layout runs even when the flag is unchanged, since the font choice affects the
         // balloon's size.
         BalloonCommand.layoutBalloon(balloon);
         if(handle != null) {
            handle.setTool(balloon);
         }
         break;
      }
      case 4: {
         BalloonPopup balloon = document.comicSource.getBalloon(this.targetId);
         balloon.visible = this.enabled;
         if(handle != null) {
            handle.setTool(balloon);
         }
         break;
      }
      default: {
         InnerRecord track = document.movieSource.metadata.getLayer(this.targetId);
         track.autoRefresh = this.enabled;
         // The backing frame is resynced so the change in auto-refresh shows immediately.
         track.timeline.document.syncBackingFrame();
         break;
      }
      // As the last case it ends the switch without a break.
      case 0: {
         BalloonPopup balloon = document.comicSource.getBalloon(this.targetId);
         balloon.shadow = this.enabled;
         if(handle != null) {
            handle.setTool(balloon);
         }
      }
      }

   }

   public LayerToggleCommand(SceneGroup group, BalloonPopup balloon, boolean enabled, byte type) {
      // Label by type: 1 Crop, 2 Dashed, 3 Font, 4 Slide, and 0 or any other value Bold.
      super(type == 1?"Crop[i18n]: Crop":(type == 2?"Dashed[i18n]: Dashed":(type == 3?"Font[i18n]: Font":(type == 4?"Slide[i18n]: Slide":"Bold[i18n]: Bold"))));
      this.type = type;
      this.targetId = group.indexOfChild(balloon);
      this.enabled = enabled;
   }

   public LayerToggleCommand(InnerRecord track, boolean enabled) {
      super("Layer[i18n]: Layer");
      this.type = 5;
      // The layer is later found by this value through getLayer(targetId).
      this.targetId = track.getFrameCount();
      this.enabled = enabled;
   }
}
