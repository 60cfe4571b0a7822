package unnamed;

/**
 * The framed panel of the diplomacy event screen (DiplomacyEventScreen): the screen's title,
 * message and amount rows sit in its body, drawn over the frame it is made with.
 */
public final class EventScreenView extends LayoutComponent {
   public final DiplomacyEventScreen screen;

   public EventScreenView(DiplomacyEventScreen screen, ResourceHolder frame) {
      super(frame, (byte) 0);
      this.screen = screen;
   }

   /** The content shown inside the frame. */
   public final void setBody(Content body) {
      this.setContent(body);
   }
}
