/*
 * Task that opens the map editor screen once the TileSet resource is in DisposableCache and can
 * then load a file into it. Without that resource it shows a message saying the editor needs a
 * desktop installation.
 */
package unnamed;

public final class MapEditorLauncher extends ThreadedUpdateTask {
   public final MapStateEditor screen;
   public final FileNode onLoaded;

   public MapEditorLauncher(MapStateEditor screen, FileNode onLoaded) {
      this.screen = screen;
      this.onLoaded = onLoaded;
   }

   @Override
   public final void doUpdate() {
      ModeDispatcher2 type = TileSet.TYPE;
      boolean available;
      // The presence check holds the DisposableCache class lock, but the value is fetched again
      // outside the lock when it is used.
      synchronized(DisposableCache.class) {
         available = DisposableCache.get(type) != null;
      }

      if(available) {
         this.screen.context = DisposableCache.get(type);
         MapStateEditor editor = this.screen;
         NavigationController application = ClientState.application;
         // With no application the screen is not pushed, but the file is still loaded.
         if(application != null) {
            application.currentScreen().pushState(editor);
         }

         if(this.onLoaded != null) {
            StringBuilder builder = new StringBuilder();
            // The callback carries the translated text "loading..." and tag 19, and Workspace.load
            // receives it along with the file.
            SwitchCallback callback = new SwitchCallback(this, Formatter.format(LogSettings.logger, "loading[i18n]: loading", builder, "...", false), (byte)19);
            FileNode file = this.onLoaded;
            Workspace.load(callback, file);
         }
      } else {
         GdxUtils.showMessage(MessageType.DEFAULT, LogSettings.logger.translate("MapEditor[i18n]: Editor"), LogSettings.logger.translate("MapEditorOnlyForDesktopInstallsETC[i18n]: The map editor is currently only available for desktop installations (Windows, Mac OS X, Linux). It requires proper file system access, a large screen, large amount of memory and partly a computer mouse to properly function. Sorry for the inconvenience."));
      }

   }
}
