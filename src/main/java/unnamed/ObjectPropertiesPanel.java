/*
 * Builds a trophy property form as a vertical box of labelled rows for type, kind, name,
 * description, icon, tint, link, gain and id. Each row pairs a caption with a control placed in a
 * box 360 pixels wide. Controls report edits back to this panel through RefreshListener objects,
 * or through DelayedAction objects tagged 0 for name, 1 for description and 2 for link. The
 * constructor ends by handing every control to bindTrophyFields, and getContent returns the
 * finished box.
 */
package unnamed;

public final class ObjectPropertiesPanel extends TrophyEditor {
   public final TextWidget2 typeLabel;
   public final DelayPicker kindSelector;
   public final MultiplayerSetupScreen nameField;
   public final MultiplayerSetupScreen descriptionField;
   public final ConfigPanel2 iconView;
   public final WidgetBinder tintPicker;
   public final TextBuffer linkField;
   public final BoxLayoutView gainSpinner;
   public final TextBuffer idField;
   public FriendEntry editor;
   public DispatchTask4 selection;
   public static final ByteEnumType codec = new ByteEnumType((byte)26);
   /**
    * A field initializer runs before the constructor body, so the box exists when rows are added
    * to it; 16 is the spacing passed to createVerticalBoxSpaced.
    */
   public final BoxLayoutPanel formPanel = AppHelpers.createVerticalBoxSpaced(16);

   public ObjectPropertiesPanel() {
      super(MarkupText.dictionary, (byte)9);
      // All control styles come from MarkupText.dictionary, the same context handed to the
      // superclass.
      Context4 resolver = MarkupText.dictionary;

      // typeLabel is plain text with no listener, so the type is shown here but cannot be edited.
      this.typeLabel = new TextWidget2(AppContext.INSTANCE.newStyleSheet());
      TextWidget2 typeCaption = new TextWidget2(AppContext.INSTANCE.newStyleSheet(), Formatter.formatLabel(LogSettings.logger, "Type[i18n]: Type", new StringBuilder(), ": "));
      // The type value sits in a filled 360 by 30 box with 5 pixels of left padding and a
      // background colour, unlike the other rows, which use a plain fixed-width box.
      Content[] typeRow = {GameUtils2.createIdentity(typeCaption, typeCaption), AppHelpers.createColorBox(-2130706433, AppHelpers.createFilledBox(AppHelpers.createLeftPaddingBox(5, AppHelpers.createLeftMiddleBox(this.typeLabel)), 360, 30))};
      // Every row is the same kind of GameDisplayOptionsPanel over a caption and a control, and
      // each is added with false.
      this.formPanel.addChild(new GameDisplayOptionsPanel("-.", typeRow, (byte)1), false);

      NodeView kindStyle = (NodeView)resolver.resolve(NodeView.TYPE);
      // The kind options are taken from CategoryRegistry.categories.
      this.kindSelector = new DelayPicker(kindStyle, CategoryRegistry.categories);
      this.kindSelector.optionList = new RefreshListener(this);
      TextWidget2 kindCaption = new TextWidget2(AppContext.INSTANCE.newStyleSheet(), Formatter.formatLabel(LogSettings.logger, "Kind[i18n]: Kind", new StringBuilder(), ": "));
      Content[] kindRow = {GameUtils2.createIdentity(kindCaption, kindCaption), AppHelpers.createFixedWidthBox(360, this.kindSelector)};
      this.formPanel.addChild(new GameDisplayOptionsPanel("-.", kindRow, (byte)1), false);

      ChartPanel2 nameStyle = (ChartPanel2)resolver.resolve(ChartPanel2.DEFAULT_STYLE);
      this.nameField = new MultiplayerSetupScreen(nameStyle);
      this.nameField.setDescription("Enter name...");
      this.nameField.setDescriptionHandler(new DelayedAction(this, (byte)0));
      TextWidget2 nameCaption = new TextWidget2(AppContext.INSTANCE.newStyleSheet(), Formatter.formatLabel(LogSettings.logger, "Name[i18n]: Name", new StringBuilder(), ": "));
      Content[] nameRow = {GameUtils2.createIdentity(nameCaption, nameCaption), AppHelpers.createFixedWidthBox(360, this.nameField)};
      this.formPanel.addChild(new GameDisplayOptionsPanel("-.", nameRow, (byte)1), false);

      ChartPanel2 descriptionStyle = (ChartPanel2)resolver.resolve(ChartPanel2.DEFAULT_STYLE);
      // Unlike the name field, the description field is built with an extra null argument.
      this.descriptionField = new MultiplayerSetupScreen(descriptionStyle, (Object)null);
      this.descriptionField.setDescription("Enter description...");
      this.descriptionField.setDescriptionHandler(new DelayedAction(this, (byte)1));
      TextWidget2 infoCaption = new TextWidget2(AppContext.INSTANCE.newStyleSheet(), Formatter.formatLabel(LogSettings.logger, "Info[i18n]: Info", new StringBuilder(), ": "));
      // Only the description row wraps its control in a padding box, given 0 and 110.
      Content[] infoRow = {GameUtils2.createIdentity(infoCaption, infoCaption), AppHelpers.createPaddingBox(AppHelpers.createFixedWidthBox(360, this.descriptionField), 0, 110)};
      this.formPanel.addChild(new GameDisplayOptionsPanel("-.", infoRow, (byte)1), false);

      MapScreen2 iconStyle = (MapScreen2)resolver.resolve(MapScreen2.FACTORY);
      PanelState iconOptions = PanelState.of(40, 40, 40, 40);
      // Icon options start from PanelState.of(40, 40, 40, 40), with a 4800 ms timeout and an
      // enabled cache of 256 entries.
      iconOptions.timeoutMillis = 4800L;
      iconOptions.cache.count = 256;
      iconOptions.cache.enabled = true;
      this.iconView = new ConfigPanel2(iconStyle, iconOptions, true);
      // Icons are read from the pict child of the storage paths, which requires
      // session.screenFactory to be a GameSettings, or the cast throws.
      this.iconView.setSource(((GameSettings)ClientState.session.screenFactory).storagePaths.child("pict"));
      this.iconView.payload = new RefreshListener(this);
      TextWidget2 iconCaption = new TextWidget2(AppContext.INSTANCE.newStyleSheet(), Formatter.formatLabel(LogSettings.logger, "Icon[i18n]: Icon", new StringBuilder(), ": "));
      Content[] iconRow = {GameUtils2.createIdentity(iconCaption, iconCaption), AppHelpers.createFixedWidthBox(360, AppHelpers.createLeftMiddleBox(this.iconView))};
      this.formPanel.addChild(new GameDisplayOptionsPanel("-.", iconRow, (byte)1), false);

      MapScreen tintStyle = (MapScreen)resolver.resolve(MapScreen.FACTORY);
      // The tint picker starts from 0.
      this.tintPicker = new WidgetBinder(tintStyle, 0);
      this.tintPicker.target = new RefreshListener(this);
      TextWidget2 tintCaption = new TextWidget2(AppContext.INSTANCE.newStyleSheet(), Formatter.formatLabel(LogSettings.logger, "Tint[i18n]: Tint", new StringBuilder(), ": "));
      Content[] tintRow = {GameUtils2.createIdentity(tintCaption, tintCaption), AppHelpers.createFixedWidthBox(360, AppHelpers.createLeftMiddleBox(this.tintPicker))};
      this.formPanel.addChild(new GameDisplayOptionsPanel("-.", tintRow, (byte)1), false);

      LabelPanel linkPanel = AppContext.INSTANCE.newLabelPanel();
      this.linkField = new TextBuffer(linkPanel);
      this.linkField.setHint("e.g. \"http://www.site.com\" (optional)");
      // Link edits go to a DelayedAction tagged 2, while kind, icon, tint and gain use
      // RefreshListener.
      this.linkField.listener = new DelayedAction(this, (byte)2);
      TextWidget2 linkCaption = new TextWidget2(AppContext.INSTANCE.newStyleSheet(), Formatter.formatLabel(LogSettings.logger, "Link[i18n]: Link", new StringBuilder(), ": "));
      Content[] linkRow = {GameUtils2.createIdentity(linkCaption, linkCaption), AppHelpers.createFixedWidthBox(360, this.linkField)};
      this.formPanel.addChild(new GameDisplayOptionsPanel("-.", linkRow, (byte)1), false);

      ChartLayout gainLayout = new ChartLayout(AppContext.INSTANCE);
      this.gainSpinner = new BoxLayoutView(gainLayout);
      this.gainSpinner.setAlign(0);
      // The gain starts at 1000000 with step 0. The items added before the value change it by -1
      // and -10, and the items added after it change it by +1 and +10.
      this.gainSpinner.setValue(1000000);
      this.gainSpinner.setStep(0);
      this.gainSpinner.insertItemBefore(-1, "<");
      this.gainSpinner.insertItemBefore(-10, "<<");
      this.gainSpinner.insertItemAfter(1, ">");
      this.gainSpinner.insertItemAfter(10, ">>");
      this.gainSpinner.listener = new RefreshListener(this);
      TextWidget2 gainCaption = new TextWidget2(AppContext.INSTANCE.newStyleSheet(), Formatter.formatLabel(LogSettings.logger, "Gain[i18n]: Gain", new StringBuilder(), ": "));
      Content[] gainRow = {GameUtils2.createIdentity(gainCaption, gainCaption), AppHelpers.createFixedWidthBox(360, this.gainSpinner)};
      this.formPanel.addChild(new GameDisplayOptionsPanel("-.", gainRow, (byte)1), false);

      LabelPanel idPanel = AppContext.INSTANCE.newLabelPanel();
      this.idField = new TextBuffer(idPanel);
      // The id is shown in a disabled field with no listener, so it is read-only here.
      this.idField.setEnabledState(Enabled.DISABLED);
      TextWidget2 idCaption = new TextWidget2(AppContext.INSTANCE.newStyleSheet(), Formatter.formatLabel(LogSettings.logger, "ID[i18n]: ID", new StringBuilder(), ": "));
      Content[] idRow = {GameUtils2.createIdentity(idCaption, idCaption), AppHelpers.createFixedWidthBox(360, this.idField)};
      this.formPanel.addChild(new GameDisplayOptionsPanel("-.", idRow, (byte)1), false);
      // Hands all nine controls, in row order, to bindTrophyFields once every row exists.
      bindTrophyFields(this.typeLabel, this.kindSelector, this.nameField, this.descriptionField, this.iconView, this.tintPicker, this.linkField, this.gainSpinner, this.idField);
   }

   @Override
   public final Content getContent() {
      // Returns the same box on every call.
      return this.formPanel;
   }
}
