/*
 * Builds a screen whose content is one table with three scrollable lists: last logins, matching
 * IDs (same device) and matching IPs (similar network). The last-logins box is added first, and a
 * two-column layout of the IDs and IPs boxes follows. Each list has its own vertical panel, label
 * model and text field, and the text fields start with the localized n/a text. getContent and
 * createView both return the same table.
 */
package unnamed;

public final class LoginMatchPanel extends BaseScreen2 {
   public static final ScreenFactory FACTORY = new ScreenFactory((byte)0);
   /**
    * TYPE and FACTORY refer to the same ScreenFactory instance.
    */
   public static final ScreenFactory TYPE = FACTORY;
   
   public ModeratorTask loader;
   
   public Session owner;

   /** The session that the restore popup opens the panel for (PopupScreen.showRestore); its requests go through it. */
   public NetworkComponentsProvider session;
   
   public final FlexContainer loginTable;
   public final BoxLayoutPanel lastLoginsPanel;
   public final TextLabel4 lastLoginsModel;
   public final TextAreaField lastLoginsText;
   public final BoxLayoutPanel matchingIpsPanel;
   public final TextLabel4 matchingIpsModel;
   public final TextAreaField matchingIpsText;
   public final BoxLayoutPanel matchingIdsPanel;
   public final TextLabel4 matchingIdsModel;
   public final TextAreaField matchingIdsText;
   
   public LoginMatchPanel(Context4 context) {
      super(context, (byte)9);
      // The table is created before any list, because each setChildFlags call below adds to it in
      // order.
      loginTable = new FlexContainer(BrushFactory.createGrid(ActionHandler.theme, ActionHandler.theme), 4, new MinYCondition(600));
      // last logins
      lastLoginsPanel = UiFactory.createVerticalBoxSpaced(64);
      lastLoginsModel = new TextLabel4(BrushFactory.createSpacer(ActionHandler.theme, ActionHandler.theme));
      // Each of the three text fields starts with the localized n/a text and uses the font cached
      // under MessageView.KEY.
      lastLoginsText = new MultiplayerSetupScreen((MessageView)context.getCachedFont(MessageView.KEY), Localizer.logger.get("na[i18n]: n/a"));
      // Only the vertical panel is placed into the table, inside a scroll bar and a titled border.
      // The model and text field are just kept in fields.
      loginTable.setChildFlags(new TextWidget(ActionHandler.theme.newBorderLayer(), Localizer.logger.get("LastLogins[i18n]: Last Logins"), new ScrollBar(Builder.createLayout(ActionHandler.theme, ActionHandler.theme), lastLoginsPanel)), false, true, true);
      // matching IPs
      matchingIpsPanel = UiFactory.createVerticalBoxSpaced(64);
      matchingIpsModel = new TextLabel4(BrushFactory.createSpacer(ActionHandler.theme, ActionHandler.theme));
      matchingIpsText = new MultiplayerSetupScreen((MessageView)context.getCachedFont(MessageView.KEY), Localizer.logger.get("na[i18n]: n/a"));
      // matching IDs
      matchingIdsPanel = UiFactory.createVerticalBoxSpaced(64);
      matchingIdsModel = new TextLabel4(BrushFactory.createSpacer(ActionHandler.theme, ActionHandler.theme));
      matchingIdsText = new MultiplayerSetupScreen((MessageView)context.getCachedFont(MessageView.KEY), Localizer.logger.get("na[i18n]: n/a"));
      // The matching-IDs box is listed before the matching-IPs box, so it comes first in the
      // column layout.
      Element2[] children = {
            new TextWidget(ActionHandler.theme.newBorderLayer(), Localizer.logger.get("Matching IDs (same device)"), new ScrollBar(Builder.createLayout(ActionHandler.theme, ActionHandler.theme), matchingIdsPanel)),
            new TextWidget(ActionHandler.theme.newBorderLayer(), Localizer.logger.get("Matching IPs (similar network)"), new ScrollBar(Builder.createLayout(ActionHandler.theme, ActionHandler.theme), matchingIpsPanel))
      };
      // The pattern "--" has one character per child, matching the two boxes. This second child is
      // added with all three flags true, while the last-logins box used false for the first flag.
      loginTable.setChildFlags(new ColumnLayout("--", children, (byte)2), true, true, true);
   }
   
   @Override
   public Content getContent() {
      return loginTable;
   }

   /** A side-panel screen shows its content; this screen's is the one getContent gives. */
   @Override
   public final Content createView() {
      // Returns the same table as getContent, so both ways of showing the screen display one
      // shared instance.
      return this.loginTable;
   }
}
