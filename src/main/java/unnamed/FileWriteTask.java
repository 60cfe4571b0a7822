/*
 * When the task finishes, it crops a pixel region from the current platform that starts at the
 * origin and matches the source capture area's width and height. It wraps that region together
 * with this task in a pending action and posts it to the game context with the standard screen
 * provider. A failure only logs a write-permission error.
 */
package unnamed;

public final class FileWriteTask extends LoadScreen {
   public final CaptureArea source;
   public final int firstValue;
   public final int secondValue;
   public final FileNode file;

   public FileWriteTask(CaptureArea source, int firstValue, int secondValue, FileNode file) {
      this.source = source;
      this.firstValue = firstValue;
      this.secondValue = secondValue;
      this.file = file;
   }

   @Override
   public final void finish() {
      PlatformBase current = AppContext.current();
      CaptureArea source = this.source;
      PixelBuffer cropped = AppUtils.crop(current, 0, 0, source.getWidth(), source.getHeight());
      PendingAction action = new PendingAction((byte)22, this, cropped, false);
      GameContext.getInstance().post(action, ScreenProvider.STD);
   }

   @Override
   public final void fail(Exception e) {
      UiFactory.logError("No permission to write.", e);
   }
}
