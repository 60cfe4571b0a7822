/*
 * Shows a game's details as six labelled rows in a vertical box with spacing 16: an editable name,
 * then pack, game, size, turn and time values. The constructor builds the rows in that order. It
 * then hands the name source and the five value labels to bindWareFields. Description changes from
 * the name source go to an ActionHandler4 of kind 3 bound to this screen. infoPresenter and
 * infoController are public and are not set here.
 */
package unnamed;

public final class GameInfoScreen extends WareEditor {

   public static final ByteEnumType infoStyle;
   public final BoxLayoutPanel infoContainer;
   /**
    * The name editor, built from the context's cached font for ChartPanel2.DEFAULT_STYLE. It sits
    * in a cell 330 wide.
    */
   public final MultiplayerSetupScreen nameSource;
   /**
    * Value labels for pack, game, size, turn and time. Each is created without text and passed to
    * bindWareFields at the end of the constructor.
    */
   public final Label packValue;
   public final Label gameValue;
   public final Label sizeValue;
   public final Label turnValue;
   public final Label timeValue;
   public DispatchTask4 infoPresenter;
   /** The back-link to the page that edits this screen, as the template editor sets it. */
   public DispatchTask4 listener;
   public Ware infoController;


   static {
      infoStyle = new ByteEnumType((byte)13);
   }

   public GameInfoScreen(Context4 context) {
      super(context, (byte)9);
      this.infoContainer = UiFactory.createVerticalBoxSpaced(16);
      // The cast expects getCachedFont to return a ChartPanel2 for this style; any other type
      // throws ClassCastException.
      this.nameSource = new MultiplayerSetupScreen((ChartPanel2)context.getCachedFont(ChartPanel2.DEFAULT_STYLE));
      this.nameSource.setDescriptionHandler(new ActionHandler4(this, (byte)3));
      LabelStyle nameStyle = ActionHandler.colors.labelStyle();
      String nameText = Formatter.translateWithSuffix(Localizer.logger, "Name[i18n]: Name", new StringBuilder(), ": ");
      Label nameLabel = new Label(nameStyle, nameText);
      // The same label is passed twice to wrapLabel. The name cell is 330 wide to match the value
      // boxes below it.
      Element2[] nameRow = {LayoutHelper.wrapLabel(nameLabel, nameLabel), UiFactory.createFixedWidthBox(330, this.nameSource)};
      this.infoContainer.addChild(new ColumnLayout("-.", nameRow, (byte)1), false);
      this.packValue = new Label(ActionHandler.colors.labelStyle());
      LabelStyle packStyle = ActionHandler.colors.labelStyle();
      String packText = Formatter.translateWithSuffix(Localizer.logger, "Pack[i18n]: Pack", new StringBuilder(), ": ");
      Label packLabel = new Label(packStyle, packText);
      // Each value sits in a filled box 330 by 30, with 16 of left padding, on the tinted colour
      // box. All value cells therefore share the name editor's width.
      Element2[] packRow = {LayoutHelper.wrapLabel(packLabel, packLabel), UiFactory.createColorBox(-2130706433, UiFactory.createFilledBox(UiFactory.createLeftPaddingBox(16, UiFactory.createLeftMiddleBox(this.packValue)), 330, 30))};
      this.infoContainer.addChild(new ColumnLayout("-.", packRow, (byte)1), false);
      this.gameValue = new Label(ActionHandler.colors.labelStyle());
      LabelStyle gameStyle = ActionHandler.colors.labelStyle();
      String gameText = Formatter.translateWithSuffix(Localizer.logger, "Game[i18n]: Game", new StringBuilder(), ": ");
      Label gameLabel = new Label(gameStyle, gameText);
      Element2[] gameRow = {LayoutHelper.wrapLabel(gameLabel, gameLabel), UiFactory.createColorBox(-2130706433, UiFactory.createFilledBox(UiFactory.createLeftPaddingBox(16, UiFactory.createLeftMiddleBox(this.gameValue)), 330, 30))};
      this.infoContainer.addChild(new ColumnLayout("-.", gameRow, (byte)1), false);
      this.sizeValue = new Label(ActionHandler.colors.labelStyle());
      LabelStyle sizeStyle = ActionHandler.colors.labelStyle();
      String sizeText = Formatter.translateWithSuffix(Localizer.logger, "Size[i18n]: Size", new StringBuilder(), ": ");
      Label sizeLabel = new Label(sizeStyle, sizeText);
      Element2[] sizeRow = {LayoutHelper.wrapLabel(sizeLabel, sizeLabel), UiFactory.createColorBox(-2130706433, UiFactory.createFilledBox(UiFactory.createLeftPaddingBox(16, UiFactory.createLeftMiddleBox(this.sizeValue)), 330, 30))};
      this.infoContainer.addChild(new ColumnLayout("-.", sizeRow, (byte)1), false);
      this.turnValue = new Label(ActionHandler.colors.labelStyle());
      LabelStyle turnStyle = ActionHandler.colors.labelStyle();
      String turnText = Formatter.translateWithSuffix(Localizer.logger, "Turn[i18n]: Turn", new StringBuilder(), ": ");
      Label turnLabel = new Label(turnStyle, turnText);
      Element2[] turnRow = {LayoutHelper.wrapLabel(turnLabel, turnLabel), UiFactory.createColorBox(-2130706433, UiFactory.createFilledBox(UiFactory.createLeftPaddingBox(16, UiFactory.createLeftMiddleBox(this.turnValue)), 330, 30))};
      this.infoContainer.addChild(new ColumnLayout("-.", turnRow, (byte)1), false);
      this.timeValue = new Label(ActionHandler.colors.labelStyle());
      LabelStyle timeStyle = ActionHandler.colors.labelStyle();
      String timeText = Formatter.translateWithSuffix(Localizer.logger, "Time[i18n]: Time", new StringBuilder(), ": ");
      Label timeLabel = new Label(timeStyle, timeText);
      Element2[] timeRow = {LayoutHelper.wrapLabel(timeLabel, timeLabel), UiFactory.createColorBox(-2130706433, UiFactory.createFilledBox(UiFactory.createLeftPaddingBox(16, UiFactory.createLeftMiddleBox(this.timeValue)), 330, 30))};
      this.infoContainer.addChild(new ColumnLayout("-.", timeRow, (byte)1), false);
      // This call must run after all six fields are assigned. Moved earlier, it would pass null
      // for any label not yet built.
      bindWareFields(this.nameSource, this.packValue, this.gameValue, this.sizeValue, this.turnValue, this.timeValue);
   }

   @Override
   public final Content getContent() {
      return this.infoContainer;
   }
}
