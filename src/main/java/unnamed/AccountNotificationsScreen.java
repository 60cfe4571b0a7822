/*
 * Builds a settings page with an email entry row and an explanatory note, followed by six labelled
 * toggle rows: hide online status, clan accepting members, mark messages as read, game invites,
 * clan invites and in-game news. The constructor assembles the whole tree once into one vertical
 * box, and getContent and createView both return that box. The email field's listener is an
 * ActionHandler4 of kind 11 bound to this screen, and each toggle's listener is its own
 * ResetAction bound to this screen. pageState and settingsSource are public and are never assigned
 * in this class.
 */
package unnamed;

public final class AccountNotificationsScreen extends BaseScreen2 {

   /**
    * Screen key made from StageFactory2 kind 14. KEY is assigned in the static block and refers to
    * this same object.
    */
   public static final StageFactory2 CONFIG_KEY;
   public static final StageFactory2 KEY;
   /**
    * Vertical box with spacing 16 whose children stay in the order they were added: the email
    * section first, then the six toggle rows from hide-online down to news.
    */
   public final BoxLayoutPanel rootContainer;
   /**
    * Inner vertical box with spacing 8 that holds the email row, the note row and a spacer of
    * height 10. The spacer therefore sits between the note and the first toggle row.
    */
   public final BoxLayoutPanel emailSection;
   /**
    * Text entry for the address. It is created with empty text, and the constructor then gives it
    * its hint, direction and listener.
    */
   public final TextBuffer emailField;
   public final PressableButton hideOnlineToggle;
   /**
    * The padded row around the hide-online label and toggle. The clan-accept, mark-read and
    * clan-invites rows are kept in fields the same way, but the game-invites and news rows are
    * added to rootContainer without a field.
    */
   public final ComponentHandle hideOnlineRow;
   public final PressableButton clanAcceptToggle;
   public final ComponentHandle clanAcceptRow;
   public final PressableButton markReadToggle;
   public final ComponentHandle markReadRow;
   public final PressableButton gameInvitesToggle;
   public final PressableButton clanInvitesToggle;
   public final ComponentHandle clanInvitesRow;
   public final PressableButton newsToggle;
   public ActionDispatcher5 pageState;
   public SessionContext settingsSource;


   static {
      CONFIG_KEY = new StageFactory2((byte)14);
      KEY = CONFIG_KEY;
   }

   public AccountNotificationsScreen(Context4 context) {
      super(context, (byte)9);
      this.rootContainer = UiFactory.createVerticalBoxSpaced(16);
      this.emailField = new TextBuffer(ActionHandler.colors.textFieldStyle(), "", 40);
      LayoutHelper.setHint(Localizer.instance, "EnterEmail[i18n]: Enter email", new StringBuilder(), "...", this.emailField);
      this.emailField.setDirection(Justification.POPULAR);
      // The field's listener calls go to an ActionHandler4 built with this screen and kind 11.
      this.emailField.listener = new ActionHandler4(this, (byte)11);
      this.emailSection = UiFactory.createVerticalBoxSpaced(8);
      LabelStyle emailStyle = ActionHandler.colors.labelStyle();
      String emailText = Formatter.translateWithSuffix(Localizer.logger, "EmailAddress[i18n]: Email Address", new StringBuilder(), ":");
      // Builds two cells. The first is the translated "Email Address:" label, inset by 8 and
      // placed on the tinted colour box. The second is the field in a box 270 wide. The note and
      // every toggle row use the same 270 width for their second cell, which keeps that column
      // lined up.
      Element2[] emailRow = {UiFactory.createLeftMiddleBox(UiFactory.createInsetBox(UiFactory.createColorBox(-2130706433, new Label(emailStyle, emailText)), 8, 0, 0, 0)), UiFactory.createMiddleBox(UiFactory.createFixedWidthBox(270, this.emailField))};
      // Every row on this page uses the same "-." layout string and kind 1.
      this.emailSection.addChild(new ColumnLayout("-.", emailRow, (byte)1), false);
      // An empty first cell takes the label column's place, so the note appears under the field
      // rather than under the label.
      Spacer noteSpacer = UiFactory.createEmptySpacer();
      SettingsView noteStyle = ActionHandler.colors.noteStyle();
      String noteText = Localizer.instance.translate("EmailUsedByPasswordRecoveryETC[i18n]: Email used by password recovery.");
      // The note is a shadowed label with 10 of left padding, placed in the same 270-wide box as
      // the field above it.
      Element2[] noteRow = {noteSpacer, UiFactory.createFixedWidthBox(270, UiFactory.createLeftPaddingBox(10, UiFactory.createColorBox(-2130706433, new ShadowLabel(noteStyle, noteText, (byte)0))))};
      this.emailSection.addChild(new ColumnLayout("-.", noteRow, (byte)1), false);
      this.emailSection.addChild(UiFactory.createVerticalSpacer(10), false);
      this.rootContainer.addChild(this.emailSection, false);
      ThemeFactory hideColors = ActionHandler.colors;
      // Each toggle builds its own scene from the shared colour theme, which is passed as both
      // arguments. No two buttons share a scene.
      SceneContext hideScene = BrushFactory.createBox(hideColors, hideColors);
      // Each toggle gets its own ResetAction mode, 0 to 5 from top to bottom; reordering rows
      // without renumbering changes which setting a press affects.
      this.hideOnlineToggle = new PressableButton(hideScene);
      this.hideOnlineToggle.listener = new ResetAction(this, (byte)0);
      LabelStyle hideStyle = ActionHandler.colors.labelStyle();
      String hideText = Formatter.translateWithSuffix(Localizer.logger, "HideONLINEStatus[i18n]: Hide ONLINE Status", new StringBuilder(), ":");
      Element2[] hideRow = {UiFactory.createLeftMiddleBox(UiFactory.createInsetBox(UiFactory.createColorBox(-2130706433, new Label(hideStyle, hideText)), 8, 0, 0, 0)), UiFactory.createFixedWidthBox(270, UiFactory.createLeftMiddleBox(this.hideOnlineToggle))};
      // Each toggle row gets 5 of bottom padding. This padded wrapper is what hideOnlineRow stores
      // and what is added to rootContainer.
      this.hideOnlineRow = UiFactory.createBottomPaddingBox(5, new ColumnLayout("-.", hideRow, (byte)1));
      this.rootContainer.addChild(this.hideOnlineRow, false);
      ThemeFactory clanAcceptColors = ActionHandler.colors;
      SceneContext clanAcceptScene = BrushFactory.createBox(clanAcceptColors, clanAcceptColors);
      this.clanAcceptToggle = new PressableButton(clanAcceptScene);
      this.clanAcceptToggle.listener = new ResetAction(this, (byte)1);
      LabelStyle clanAcceptStyle = ActionHandler.colors.labelStyle();
      String clanAcceptText = Formatter.translateWithSuffix(Localizer.logger, "ClanAcceptingMembers[i18n]: Clan Accepting Members", new StringBuilder(), ":");
      Element2[] clanAcceptItems = {UiFactory.createLeftMiddleBox(UiFactory.createInsetBox(UiFactory.createColorBox(-2130706433, new Label(clanAcceptStyle, clanAcceptText)), 8, 0, 0, 0)), UiFactory.createFixedWidthBox(270, UiFactory.createLeftMiddleBox(this.clanAcceptToggle))};
      this.clanAcceptRow = UiFactory.createBottomPaddingBox(5, new ColumnLayout("-.", clanAcceptItems, (byte)1));
      this.rootContainer.addChild(this.clanAcceptRow, false);
      ThemeFactory markReadColors = ActionHandler.colors;
      SceneContext markReadScene = BrushFactory.createBox(markReadColors, markReadColors);
      this.markReadToggle = new PressableButton(markReadScene);
      this.markReadToggle.listener = new ResetAction(this, (byte)2);
      LabelStyle markReadStyle = ActionHandler.colors.labelStyle();
      // Unlike the other labels, this one goes through formatLabel, with the check mark character
      // as the {0} argument and ":" as the suffix.
      String markReadText = LayoutHelper.formatLabel("MarkMessageAsReadViaX[i18n]: Mark Messages as Read via [{0}]-Button", new Object[]{String.valueOf('\u2713')}, new StringBuilder(), ":");
      Element2[] markReadItems = {UiFactory.createLeftMiddleBox(UiFactory.createInsetBox(UiFactory.createColorBox(-2130706433, new Label(markReadStyle, markReadText)), 8, 0, 0, 0)), UiFactory.createFixedWidthBox(270, UiFactory.createLeftMiddleBox(this.markReadToggle))};
      this.markReadRow = UiFactory.createBottomPaddingBox(5, new ColumnLayout("-.", markReadItems, (byte)1));
      this.rootContainer.addChild(this.markReadRow, false);
      ThemeFactory gameInvitesColors = ActionHandler.colors;
      SceneContext gameInvitesScene = BrushFactory.createBox(gameInvitesColors, gameInvitesColors);
      this.gameInvitesToggle = new PressableButton(gameInvitesScene);
      this.gameInvitesToggle.listener = new ResetAction(this, (byte)3);
      LabelStyle gameInvitesStyle = ActionHandler.colors.labelStyle();
      String gameInvitesText = Formatter.translateWithSuffix(Localizer.logger, "ReceiveGameInvites[i18n]: Receive Game Invites", new StringBuilder(), ":");
      Element2[] gameInvitesItems = {UiFactory.createLeftMiddleBox(UiFactory.createInsetBox(UiFactory.createColorBox(-2130706433, new Label(gameInvitesStyle, gameInvitesText)), 8, 0, 0, 0)), UiFactory.createFixedWidthBox(270, UiFactory.createLeftMiddleBox(this.gameInvitesToggle))};
      // This row is added straight to rootContainer with no field keeping it. Only the toggle
      // itself can be reached afterwards.
      this.rootContainer.addChild(UiFactory.createBottomPaddingBox(5, new ColumnLayout("-.", gameInvitesItems, (byte)1)), false);
      ThemeFactory clanInvitesColors = ActionHandler.colors;
      SceneContext clanInvitesScene = BrushFactory.createBox(clanInvitesColors, clanInvitesColors);
      this.clanInvitesToggle = new PressableButton(clanInvitesScene);
      this.clanInvitesToggle.listener = new ResetAction(this, (byte)4);
      LabelStyle clanInvitesStyle = ActionHandler.colors.labelStyle();
      String clanInvitesText = Formatter.translateWithSuffix(Localizer.logger, "ReceiveClanInvites[i18n]: Receive Clan Invites", new StringBuilder(), ":");
      Element2[] clanInvitesItems = {UiFactory.createLeftMiddleBox(UiFactory.createInsetBox(UiFactory.createColorBox(-2130706433, new Label(clanInvitesStyle, clanInvitesText)), 8, 0, 0, 0)), UiFactory.createFixedWidthBox(270, UiFactory.createLeftMiddleBox(this.clanInvitesToggle))};
      this.clanInvitesRow = UiFactory.createBottomPaddingBox(5, new ColumnLayout("-.", clanInvitesItems, (byte)1));
      this.rootContainer.addChild(this.clanInvitesRow, false);
      ThemeFactory newsColors = ActionHandler.colors;
      SceneContext newsScene = BrushFactory.createBox(newsColors, newsColors);
      this.newsToggle = new PressableButton(newsScene);
      this.newsToggle.listener = new ResetAction(this, (byte)5);
      LabelStyle newsStyle = ActionHandler.colors.labelStyle();
      String newsText = Formatter.translateWithSuffix(Localizer.logger, "InGameNewsAndEvents[i18n]: In-Game News & Events", new StringBuilder(), ":");
      Element2[] newsItems = {UiFactory.createLeftMiddleBox(UiFactory.createInsetBox(UiFactory.createColorBox(-2130706433, new Label(newsStyle, newsText)), 8, 0, 0, 0)), UiFactory.createFixedWidthBox(270, UiFactory.createLeftMiddleBox(this.newsToggle))};
      // The news row is the last child of rootContainer.
      this.rootContainer.addChild(UiFactory.createBottomPaddingBox(5, new ColumnLayout("-.", newsItems, (byte)1)), false);
   }

   @Override
   public final Content getContent() {
      // Returns the same box on every call; the screen's tree is not rebuilt.
      return this.rootContainer;
   }

   /** A side-panel screen shows its content; this screen's is the one getContent gives. */
   @Override
   public final Content createView() {
      return this.rootContainer;
   }
}
