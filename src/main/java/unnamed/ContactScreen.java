package unnamed;

/**
 * The contact page: a column of sections (contact the moderators, frequent questions, community)
 * that its factory fills in.
 */
public final class ContactScreen extends SupportState {
   /** The screen type; its settings are the factory that builds this page. */
   public static final ComponentFactory3 TYPE = new ComponentFactory3((byte) 2);
   public BoxLayoutPanel panel;

   public ContactScreen(Context4 registry, byte kind) {
      super(registry, kind);
   }

   @Override
   public Content getContent() {
      return this.panel;
   }
}
