package unnamed;

/**
 * A panel that covers the window with one ARGB colour and shows its content on it, as the crash
 * report does on top of everything else.
 */
public final class PopupLayer extends ModalPanel {
   public final int color;
   public final Content content;

   public PopupLayer(int color, Content content) {
      super(new RootScreen(AppContext.colors));
      this.color = color;
      this.content = content;
   }

   @Override
   public Content createContent() {
      return new BackgroundBox(this.color, this.content);
   }
}
