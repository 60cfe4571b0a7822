package unnamed;

/**
 * The contact page: a column of sections (contact the moderators, frequent questions, community)
 * that its factory fills in.
 */
public final class ContactScreen extends CoinsScreenBase {
   /** The screen type; its settings are the factory that builds this page. */
   public static final ComponentFactory3 TYPE = new ComponentFactory3((byte) 2);
   public BoxLayoutPanel panel;
   /** The app session that the contact button connects through before it opens the contact step. */
   public NetworkComponentsProvider dispatcher;

   public ContactScreen(Context4 registry, byte kind) {
      super(registry, kind);
      this.dispatcher = ClientState.session;
   }

   @Override
   public Content getContent() {
      return this.panel;
   }
}
