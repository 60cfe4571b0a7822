/*
 * Sets up a file list panel: installs a TaskDispatcher with tag 27 as its directory watcher,
 * resets and then reapplies its current directory, and turns on its showAll and dropEmpty flags.
 */
package unnamed;

public final class ComponentInitializer extends DelegatingView2 {
   public ActionHandler7 handler;
   public FileNode current;
   public final ObjectList pending;
   public boolean includeSelection;
   public boolean includeCurrent;
   /** The browsed panel and the chosen files, under the names the file dialogs read them by. */
   public final FileListPanel panel;
   public final ObjectList selection;

   public ComponentInitializer(FileListPanel panel) {
      super(panel);
      panel.dirWatcher = new TaskDispatcher(this, (byte)27);
      this.current = null;
      panel.setDirectory((FileNode)null);
      panel.hideFiles = false;
      panel.setDirectory(panel.currentDir);
      this.pending = new ObjectList(256, 0);
      // selection and pending are the same list object, so an add through either is seen through
      // both.
      this.selection = this.pending;
      this.panel = panel;
      this.includeSelection = true;
      panel.showAll = true;
      this.includeCurrent = false;
      panel.dropEmpty = true;
   }
}
