package unnamed;

/**
 * Settings screen whose content is a view binder bound back to this panel.
 */
public final class SettingsPanel extends CoinsScreenBase {
   public static final ScreenFactory DEFAULT_STYLE = new ScreenFactory((byte) 25);
   public final MultiplayerSetupScreen hintLabel;
   public NetworkComponentsProvider page;
   public final ViewBinder contentView;
   public ActionTask5 selection;
   public MapTexture locale;
   /** The feed whose items the content view lists; with none set the list stays as it is. */
   public PlayKey trackKey;
   /** The user whose notifications the screen shows, as the notifications screen hands it on. */
   public MapTexture reader;
   /** The app session as the notifications screen hands it on; the feed list adopts it as page. */
   public NetworkComponentsProvider view;
   /** The editor listener that a level's info panel reaches through this panel (ActionAdapter opens the level select with it). */
   public ActionHandler11 handler;
   /** The ban that the ban editor opens with, read through the editor listener's settings panel. */
   public BanEntry connection;

   public SettingsPanel(IconLinkResolver resolver) {
      super(resolver, (byte) 9);
      this.hintLabel = new MultiplayerSetupScreen((MessageView) resolver.getCachedFont(MessageView.KEY), LogSettings.logger.format("none[i18n]: none"));
      this.contentView = new ViewBinder(this, (byte) 12);
   }

   @Override
   public final Content getContent() {
      return this.contentView;
   }
}
