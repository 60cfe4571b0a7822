/*
 * A row widget with an 80 by 80 image, an info block and an 80 by 80 column holding the unlock
 * button and an "available" marker, with a horizontal separator below. The constructor builds the
 * whole tree once from theme styles and translated captions and keeps the widgets that change as
 * final fields. getContent returns the finished root. The unlock button's action is a Listener2 of
 * kind 9 bound to this panel.
 */
package unnamed;

public final class UnlockPanel extends CoinsScreenBase {
   /**
    * TYPE refers to the same TaskFactory instance as LAYOUT.
    */
   public static final TaskFactory LAYOUT = new TaskFactory((byte)19);
   public static final TaskFactory TYPE = LAYOUT;
   public final TextWidget2 availabilityLabel;
   public final AlignedLayout availableRow;
   public final TextWidget2 combinationsLabel;
   public final PlayerSetupScreen combinationsCount;
   public final GameDisplayOptionsPanel rootPanel;
   public ActionHandler7 pendingAction;
   public final DefaultView image;
   public final TextWidget2 partsLabel;
   public final TextWidget2 partsCountLabel;
   public final Button unlockButton;

   public UnlockPanel(IconLinkResolver resolver, ActionHandler icons) {
      super(resolver, (byte)9);
      SliderRenderer imageStyle = AppContext.theme.imageStyle();
      this.image = new DefaultView(imageStyle, (Drawable)null);
      SelectionPanel partsStyle = AppContext.theme.labelStyle();
      this.partsLabel = new TextWidget2(partsStyle);
      SelectionPanel availabilityStyle = AppContext.theme.labelStyle();
      this.availabilityLabel = new TextWidget2(availabilityStyle);
      SelectionPanel partsCountStyle = AppContext.theme.labelStyle();
      this.partsCountLabel = new TextWidget2(partsCountStyle);
      SelectionPanel combinationsStyle = AppContext.theme.labelStyle();
      this.combinationsLabel = new TextWidget2(combinationsStyle);
      // Built from the ParentDirectoryItem that the resolver returns for ParentDirectoryItem.TYPE,
      // and placed at the end of the combinations row.
      this.combinationsCount = new PlayerSetupScreen((ParentDirectoryItem)resolver.get(ParentDirectoryItem.TYPE), (byte)0);
      IconLabelView buttonStyle = AppContext.theme.buttonStyle();
      this.unlockButton = new Button(buttonStyle, (String)null, (Drawable)null, (ScaledImageDrawable)null);
      this.unlockButton.action = new Listener2(this, (byte)9);
      // Both button states use an icon inset by 14 with the unlock caption at the bottom centre.
      // The NORM state uses icons.fourth and the default content uses icons.second, each with its
      // own caption colour.
      MarginWrapper normalIcon = GameUtils.inset((Drawable)icons.fourth, 14);
      MarginWrapper defaultIcon = GameUtils.inset((Drawable)icons.second, 14);
      TextMeasurer normalFont = AppContext.theme.captionStyle();
      StringBuilder normalText = new StringBuilder();
      // The same translation is built twice, once for each TextLabel3, because each label is
      // created with its own colour.
      String normalCaption = Formatter.translateWith(LogSettings.logger, "unlock[i18n]: unlock", normalText, "...");
      TextLabel3 normalLabel = new TextLabel3(normalFont, normalCaption, -8355712);
      TextMeasurer defaultFont = AppContext.theme.captionStyle();
      StringBuilder defaultText = new StringBuilder();
      String defaultCaption = Formatter.translateWith(LogSettings.logger, "unlock[i18n]: unlock", defaultText, "...");
      TextLabel3 defaultLabel = new TextLabel3(defaultFont, defaultCaption, -6250336);
      CellLayout defaultCell = GameUtils.cell(defaultIcon);
      Alignment2 center = Alignment2.CENTER;
      VerticalAlign bottom = VerticalAlign.BOTTOM;
      this.unlockButton.setDefaultContent(GameUtils.stack(defaultCell, new CellLayout(defaultLabel, center, bottom)));
      this.unlockButton.setStateContent(MoveMode3.NORM, GameUtils.stack(GameUtils.cell(normalIcon), new CellLayout(normalLabel, center, bottom)));
      // The available marker is a 24 by 24 check glyph, a gap of 5, then the tinted shadow label.
      // It shares the button column with unlockButton.
      AbstractLayoutSpec checkShape = AppHelpers.glyph('\u2713', 24.0F, 24.0F);
      ScaledImageDrawable check = new ScaledImageDrawable(checkShape, -1325400065);
      AlignedLayout checkmark = AppHelpers.aligned(new ImageContent(check));
      RadialProgressView checkGap = AppHelpers.space(5);
      ShadowLabelStyle shadowStyle = AppContext.theme.shadowStyle();
      String availableText = LogSettings.logger.translate("available[i18n]: available");
      Content[] availableContents = new Content[]{checkmark, checkGap, AppHelpers.tint(-2130706433, AppHelpers.aligned(new ShadowLabel(shadowStyle, availableText, (byte)0)))};
      this.availableRow = AppHelpers.alignedGroup(new GameDisplayOptionsPanel("...", availableContents, (byte)2));
      PaddedContent imageCell = AppHelpers.pad(AppHelpers.centered(AppHelpers.sized(this.image, 80, 80)), 0, 0, 1, 1);
      // The title row places partsLabel, aligned to its style's baseline, and availabilityLabel on
      // either side of a flexible space.
      Content[] titleContents = new Content[]{AppHelpers.baselined(this.partsLabel.getStyle(), this.partsLabel), AppHelpers.flexSpace(), this.availabilityLabel};
      GameDisplayOptionsPanel titleRow = new GameDisplayOptionsPanel(".-.", titleContents, (byte)1);
      RadialProgressView titleGap = AppHelpers.flexSpace();
      SelectionPanel partsCaptionStyle = AppContext.theme.labelStyle();
      StringBuilder partsText = new StringBuilder();
      String partsCaption = Formatter.translateWith(LogSettings.logger, "NumberOfParts[i18n]: Number of Parts", partsText, ": ");
      Content[] partsContents = new Content[]{AppHelpers.tint(-2130706433, new TextWidget2(partsCaptionStyle, partsCaption)), this.partsCountLabel, AppHelpers.flexSpace()};
      GameDisplayOptionsPanel partsRow = new GameDisplayOptionsPanel("..-", partsContents, (byte)1);
      SelectionPanel combinationsCaptionStyle = AppContext.theme.labelStyle();
      StringBuilder combinationsText = new StringBuilder();
      String combinationsCaption = Formatter.translateWith(LogSettings.logger, "Combinations[i18n]: Combinations", combinationsText, ": ");
      Content[] combinationsContents = new Content[]{AppHelpers.tint(-2130706433, new TextWidget2(combinationsCaptionStyle, combinationsCaption)), this.combinationsLabel, AppHelpers.flexSpace(), this.combinationsCount};
      Content[] infoContents = new Content[]{titleRow, titleGap, partsRow, new GameDisplayOptionsPanel("..-.", combinationsContents, (byte)1)};
      // The info block stacks the title row, a flexible gap, the parts row and the combinations
      // row, padded by 8, 8, 6 and 6.
      PaddedContent infoCell = AppHelpers.pad(new GameDisplayOptionsPanel(".-..", infoContents, (byte)2), 8, 8, 6, 6);
      Content[] buttonContents = new Content[]{this.unlockButton, this.availableRow};
      // The outer row holds the image, the info block and the anchored 80 by 80 button column.
      // rootPanel then adds the separator beneath it.
      Content[] rowContents = new Content[]{imageCell, infoCell, AppHelpers.anchored(AppHelpers.sized(new GameDisplayOptionsPanel("--", buttonContents, (byte)2), 80, 80))};
      GameDisplayOptionsPanel row = new GameDisplayOptionsPanel(".-.", rowContents, (byte)1);
      ThemeFactory theme = AppContext.theme;
      Label separatorStyle = UiUtils.separatorStyle(theme, theme);
      Orientation horizontal = Orientation.HORIZONTAL;
      Content[] rootContents = new Content[]{row, new OrientedPanel(separatorStyle, horizontal)};
      this.rootPanel = new GameDisplayOptionsPanel("..", rootContents, (byte)2);
   }

   @Override
   public final Content getContent() {
      // Returns the root built in the constructor on every call, so the content is never rebuilt.
      return this.rootPanel;
   }
}
