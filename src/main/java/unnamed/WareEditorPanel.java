/*
 * Builds the ware editor layout once in the constructor and returns it from createContentOnce. A
 * header row holds a framed icon, a title, a user tile, a value label and a mode selector. Below
 * the header come four caption rows for ware, ware mode, room and form. Each row has a tinted
 * caption and a tinted text widget, and the last three also have an extra label sized from the
 * selector's width. The constructor gives the text widgets no text and does not set handler.
 */
package unnamed;

public final class WareEditorPanel extends CoinsScreenBase {
   public WareEditorPanel(IconLinkResolver resolver, TileLayout tiles) {
      super(resolver, (byte)9);
      this.root = AppHelpers.createVerticalBoxSpaced(8);
      this.canvas = new IconWidget();
      EmptyLayout flip = AppContext.theme.newFlipEffect();
      SizedContainer iconBox = AppHelpers.createFilledBox(this.canvas, 40, 40);
      BorderedElement icon = new BorderedElement(flip, iconBox, 2, 10, 0, 0, (byte)1);
      SelectionPanel layer = AppContext.theme.newGradientLayer();
      this.titleLabel = new TextWidget2(layer);
      layer = AppContext.theme.newGradientLayer();
      this.valueLabel = new TextWidget2(layer);
      // The mode selector comes from the resolver's cached RotatingButtonScreen in edit style. Its
      // payload, a DispatchTask4 of kind 2 bound to this panel, is set before the selector joins
      // the header.
      this.modeSelector = new ConfigPanel2((RotatingButtonScreen)resolver.getCachedFont(RotatingButtonScreen.FACTORY), ButtonStyle.EDIT);
      this.modeSelector.payload = new DispatchTask4(this, (byte)2);
      // The title label is passed twice to createRow. The value label sits in a 110-wide
      // left-middle box between spacers of 3 and 5.
      Content[] headerRow = new Content[]{AppHelpers.createLeftMiddleBox(icon), UiUtils.createRow(this.titleLabel, this.titleLabel), AppHelpers.createHorizontalSpacer(10), GameUtils2.wrapCallback(tiles.userTile), AppHelpers.createHorizontalSpacer(3), AppHelpers.createFixedWidthBox(110, AppHelpers.createLeftMiddleBox(this.valueLabel)), AppHelpers.createHorizontalSpacer(5), this.modeSelector};
      // The pattern has eight characters for the eight header cells. Every pattern in this panel
      // matches its row's cell count this way.
      this.root.addChild(new GameDisplayOptionsPanel(".-......", headerRow, (byte)1), false);
      layer = AppContext.theme.newGradientLayer();
      this.wareText = new TextWidget2(layer);
      layer = AppContext.theme.newGradientLayer();
      this.formText = new TextWidget2(layer);
      layer = AppContext.theme.newGradientLayer();
      this.roomText = new TextWidget2(layer);
      layer = AppContext.theme.newGradientLayer();
      this.wareModeText = new TextWidget2(layer);
      layer = AppContext.theme.newGradientLayer();
      this.wareModeExtra = new TextWidget2(layer);
      layer = AppContext.theme.newGradientLayer();
      this.roomExtra = new TextWidget2(layer);
      layer = AppContext.theme.newGradientLayer();
      this.formExtra = new TextWidget2(layer);
      // Each caption row starts with its own new 52-wide spacer instead of sharing one.
      RadialProgressView indent = AppHelpers.createHorizontalSpacer(52);
      layer = AppContext.theme.newGradientLayer();
      StringBuilder builder = new StringBuilder();
      String caption = Formatter.formatLabel(LogSettings.logger, "Ware[i18n]: Ware", builder, ": ");
      Content[] row = new Content[]{indent, AppHelpers.createColorBox(-2130706433, new TextWidget2(layer, caption)), GameUtils2.wrapWithDuration(this.wareText, this.wareText, -2130706433)};
      GameDisplayOptionsPanel wareRow = new GameDisplayOptionsPanel("..-", row, (byte)1);
      indent = AppHelpers.createHorizontalSpacer(52);
      layer = AppContext.theme.newGradientLayer();
      builder = new StringBuilder();
      caption = Formatter.formatLabel(LogSettings.logger, "WareMode[i18n]: Ware Mode", builder, ": ");
      ColorBox captionBox = AppHelpers.createColorBox(-2130706433, new TextWidget2(layer, caption));
      ColorBox textBox = GameUtils2.wrapWithDuration(this.wareModeText, this.wareModeText, -2130706433);
      SizeLimitedWrapper extraBox = AppHelpers.createMarginBox(this.wareModeExtra.getCount(), this.wareModeExtra);
      // The extra column's width follows the selector. For example, a selector that prefers 60
      // gives a width of 175.
      row = new Content[]{indent, captionBox, textBox, AppHelpers.createFixedWidthBox(this.modeSelector.getPreferredWidth() + 115, extraBox)};
      GameDisplayOptionsPanel wareModeRow = new GameDisplayOptionsPanel("..-.", row, (byte)1);
      indent = AppHelpers.createHorizontalSpacer(52);
      layer = AppContext.theme.newGradientLayer();
      builder = new StringBuilder();
      caption = Formatter.formatLabel(LogSettings.logger, "Room[i18n]: Room", builder, ": ");
      captionBox = AppHelpers.createColorBox(-2130706433, new TextWidget2(layer, caption));
      textBox = GameUtils2.wrapWithDuration(this.roomText, this.roomText, -2130706433);
      extraBox = AppHelpers.createMarginBox(this.roomExtra.getCount(), this.roomExtra);
      row = new Content[]{indent, captionBox, textBox, AppHelpers.createFixedWidthBox(this.modeSelector.getPreferredWidth() + 115, extraBox)};
      GameDisplayOptionsPanel roomRow = new GameDisplayOptionsPanel("..-.", row, (byte)1);
      indent = AppHelpers.createHorizontalSpacer(52);
      layer = AppContext.theme.newGradientLayer();
      builder = new StringBuilder();
      caption = Formatter.formatLabel(LogSettings.logger, "Form[i18n]: Form", builder, ": ");
      captionBox = AppHelpers.createColorBox(-2130706433, new TextWidget2(layer, caption));
      textBox = GameUtils2.wrapWithDuration(this.formText, this.formText, -2130706433);
      extraBox = AppHelpers.createMarginBox(this.formExtra.getCount(), this.formExtra);
      row = new Content[]{indent, captionBox, textBox, AppHelpers.createFixedWidthBox(this.modeSelector.getPreferredWidth() + 115, extraBox)};
      // The fifth entry is an 8-high spacer below the form row.
      Content[] rows = new Content[]{wareRow, wareModeRow, roomRow, new GameDisplayOptionsPanel("..-.", row, (byte)1), AppHelpers.createVerticalSpacer(8)};
      // The rows are stacked with byte 2 instead of the 1 used for single rows. The block is then
      // wrapped by createRightPaddingBoxAt with -8.
      this.root.addChild(AppHelpers.createRightPaddingBoxAt(-8, new GameDisplayOptionsPanel(".....", rows, (byte)2)), false);
   }
   public DispatchTask4 handler;
   public final BoxLayoutPanel root;
   public final IconWidget canvas;
   public final TextWidget2 titleLabel;
   public final TextWidget2 valueLabel;
   public final ConfigPanel2 modeSelector;
   public final TextWidget2 wareText;
   public final TextWidget2 formText;
   public final TextWidget2 roomText;
   public final TextWidget2 wareModeText;
   public final TextWidget2 wareModeExtra;
   public final TextWidget2 roomExtra;
   public final TextWidget2 formExtra;
   @Override
   public final Content createContentOnce() {
      // Returns the root built in the constructor; nothing is rebuilt on each call.
      return this.root;
   }
   public static final ByteEnumType defaults = new ByteEnumType((byte)8);
}
