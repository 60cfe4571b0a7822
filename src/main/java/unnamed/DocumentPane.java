package unnamed;

/**
 * The pane of a document window (ImageDocumentView.panel): it keeps the content that the window is
 * given (setContent) and hands it to the window when the window opens (createContent). The pane is
 * never shown itself, so its own host is a plain root host and not the window's style.
 */
public final class DocumentPane extends ModalPanel {
   /** The content of the window, or null while it has none. */
   public Content body;

   public DocumentPane(ImageDocumentView window) {
      super(new RootScreen(AppContext.colors));
      this.owner = window;
   }

   /** Keeps the window's content; the pane's own layout stays as it is. */
   @Override
   public void setContent(Content content) {
      this.body = content;
   }

   @Override
   public Content createContent() {
      return this.body;
   }
}
