/*
 * Builds a form for editing one store offer. Labelled rows are stacked in one vertical box, which
 * getContent returns. Each editable widget gets a handler created with this panel and a distinct
 * code, so edits reach the panel through those handler objects. The constructor ends by passing
 * every widget and the three special-ID lists to bindOfferFields. addSpecialIdRow appends one row
 * per platform and keeps removeRows, removeKeys and removeInputs aligned by index.
 */
package unnamed;

public final class PurchaseFormPanel extends OfferEditor {
    public static final Defaults2 DEFAULTS = new Defaults2((byte) 24);
    /** The same key under the name that ComponentFactory code 27 returns. */
    public static final Defaults2 ROW_STYLE = DEFAULTS;
    public TaggedTask formState;
    public SkuItem selectedType;
    /**
     * The root vertical box, spaced by 16. Rows appear in the order the constructor adds them.
     */
    public final BoxLayoutPanel rows = AppHelpers.createVerticalBoxSpaced(16);
    public final TextWidget2 titleLabel;
    public final PressableButton typeSelector;
    public final BoxLayoutView sizeSelector;
    public final GameDisplayOptionsPanel sizeRow;
    public final SelectBox costSelector;
    public final SelectBox dealSelector;
    public final MultiplayerSetupScreen nameInput;
    public final MultiplayerSetupScreen infoInput;
    public final ConfigPanel2 pictureInput;
    public final WidgetBinder binder;
    public final TextBuffer linkInput;
    public final TextBuffer billInput;
    public final TextBuffer miniBillInput;
    public final TextBuffer idInput;
    /**
     * Holds only the per-platform rows that addSpecialIdRow appends, separate from the add button
     * row.
     */
    public final BoxLayoutPanel specialIdRows;
    /**
     * removeRows, removeKeys and removeInputs are parallel lists: index i holds a row's panel, its
     * StorePlatform and its text input.
     */
    public final ObjectArrayList removeRows;
    public final ObjectList removeKeys;
    public final ObjectArrayList removeInputs;
    public final TextWidget2 timeLabel;

    @Override
    public final Content getContent() {
        // Returns the same box on each call, so callers get the live widget tree.
        return this.rows;
    }

    public PurchaseFormPanel() {
        super(MarkupText.dictionary, (byte) 9);
        this.titleLabel = new TextWidget2(Themes.theme.newGradientLayer());
        TextWidget2 typeLabel = new TextWidget2(AppContext.theme.newGradientLayer(), Formatter.translateWithSuffix(LogSettings.logger, "Type[i18n]: Type", new StringBuilder(), ": "));
        // The type is shown as a read-only label, not an input. titleLabel starts empty here.
        this.rows.addChild(new GameDisplayOptionsPanel("-.", new Content[]{Graphical.createIdentity(typeLabel, typeLabel), AppHelpers.createColorBox(-2130706433, AppHelpers.createFilledBox(AppHelpers.createLeftPaddingBox(16, AppHelpers.createLeftMiddleBox(this.titleLabel)), 390, 30))}, (byte) 1), false);
        this.typeSelector = new PressableButton(ThemeSupport.buttonLayer(Themes.theme, Themes.theme));
        // Presses on the Live toggle go to ActionHandler6 with code 0.
        this.typeSelector.listener = new ActionHandler6(this, (byte) 0);
        TextWidget2 liveLabel = new TextWidget2(AppContext.theme.newGradientLayer(), Formatter.translateWithSuffix(LogSettings.logger, "Live[i18n]: Live", new StringBuilder(), ": "));
        this.rows.addChild(new GameDisplayOptionsPanel("-.", new Content[]{Graphical.createIdentity(liveLabel, liveLabel), AppHelpers.createFixedWidthBox(390, AppHelpers.createLeftMiddleBox(this.typeSelector))}, (byte) 1), false);
        this.sizeSelector = new BoxLayoutView(new ChartLayout(AppContext.theme));
        this.sizeSelector.setAlign(1);
        // Size starts at 1000000. No step is set, unlike the promo panel's amount selector.
        // Changes go to RadioStateHandler code 0.
        this.sizeSelector.setValue(1000000);
        this.sizeSelector.insertItemBefore(-1, "<");
        this.sizeSelector.insertItemBefore(-10, "<<");
        this.sizeSelector.insertItemBefore(-100, "<<<");
        this.sizeSelector.insertItemAfter(1, ">");
        this.sizeSelector.insertItemAfter(10, ">>");
        this.sizeSelector.insertItemAfter(100, ">>>");
        this.sizeSelector.listener = new RadioStateHandler(this, (byte) 0);
        TextWidget2 sizeLabel = new TextWidget2(AppContext.theme.newGradientLayer(), Formatter.translateWithSuffix(LogSettings.logger, "Size[i18n]: Size", new StringBuilder(), ": "));
        // sizeRow is kept in a field, not only added, so the row itself stays reachable and can be
        // passed to bindOfferFields.
        this.sizeRow = new GameDisplayOptionsPanel("-.", new Content[]{Graphical.createIdentity(sizeLabel, sizeLabel), AppHelpers.createFixedWidthBox(390, this.sizeSelector)}, (byte) 1);
        this.rows.addChild(this.sizeRow, false);
        this.costSelector = new SelectBox(Themes.theme.newBoxLayer());
        this.costSelector.setDefaultPlaceholder();
        // There is one cost item per entry of SkuItem.TIMESTAMPS, in array order and labelled by
        // formatTime, so item order follows array order.
        TimeStamp[] timestamps = SkuItem.TIMESTAMPS;

        for (int i = 0; i < timestamps.length; ++i) {
            this.costSelector.addItemWithActions(timestamps[i].formatTime(), null, null);
        }

        this.costSelector.popupController = new RadioStateHandler(this, (byte) 1);
        TextWidget2 costLabel = new TextWidget2(AppContext.theme.newGradientLayer(), Formatter.translateWithSuffix(LogSettings.logger, "Cost[i18n]: Cost", new StringBuilder(), ": "));
        this.rows.addChild(new GameDisplayOptionsPanel("-.", new Content[]{Graphical.createIdentity(costLabel, costLabel), AppHelpers.createFixedWidthBox(390, AppHelpers.createLeftMiddleBox(AppHelpers.createFixedWidthBox(195, this.costSelector)))}, (byte) 1), false);
        this.dealSelector = new SelectBox(Themes.theme.newBoxLayer());
        this.dealSelector.setDefaultPlaceholder();
        // The deal list holds 101 entries: "no deal", then 1% OFF to 99% OFF from the loop, then
        // FREE. Entry k from 1 to 99 reads k% OFF, so "no deal" and FREE sit at the 0 and 100
        // ends.
        this.dealSelector.addItemWithActions("no deal", null, null);

        for (int percent = 1; percent <= 99; ++percent) {
            this.dealSelector.addItemWithActions(percent + "% OFF", null, null);
        }

        this.dealSelector.addItemWithActions("FREE", null, null);
        this.dealSelector.popupController = new RadioStateHandler(this, (byte) 2);
        TextWidget2 dealLabel = new TextWidget2(AppContext.theme.newGradientLayer(), Formatter.translateWithSuffix(LogSettings.logger, "Deal[i18n]: Deal", new StringBuilder(), ": "));
        this.rows.addChild(new GameDisplayOptionsPanel("-.", new Content[]{Graphical.createIdentity(dealLabel, dealLabel), AppHelpers.createFixedWidthBox(390, AppHelpers.createLeftMiddleBox(AppHelpers.createFixedWidthBox(195, this.dealSelector)))}, (byte) 1), false);
        // The name and info inputs take the engine's cached style for ChartPanel2.DEFAULT_STYLE.
        // The cast of context to Engine requires this panel to live in an Engine.
        this.nameInput = new MultiplayerSetupScreen((ChartPanel2) ((Engine) this.context).getCachedFont(ChartPanel2.DEFAULT_STYLE));
        this.nameInput.setDescriptionHandler(new MenuActionTask(this, (byte) 4));
        TextWidget2 nameLabel = new TextWidget2(AppContext.theme.newGradientLayer(), Formatter.translateWithSuffix(LogSettings.logger, "Name[i18n]: Name", new StringBuilder(), ": "));
        this.rows.addChild(new GameDisplayOptionsPanel("-.", new Content[]{Graphical.createIdentity(nameLabel, nameLabel), AppHelpers.createFixedWidthBox(390, this.nameInput)}, (byte) 1), false);
        this.infoInput = new MultiplayerSetupScreen((ChartPanel2) ((Engine) this.context).getCachedFont(ChartPanel2.DEFAULT_STYLE), null);
        this.infoInput.setDescriptionHandler(new MenuActionTask(this, (byte) 5));
        TextWidget2 infoLabel = new TextWidget2(AppContext.theme.newGradientLayer(), Formatter.translateWithSuffix(LogSettings.logger, "Info[i18n]: Info", new StringBuilder(), ": "));
        this.rows.addChild(new GameDisplayOptionsPanel("-.", new Content[]{Graphical.createIdentity(infoLabel, infoLabel), AppHelpers.createFilledBox(this.infoInput, 390, 70)}, (byte) 1), false);
        // The picture input is built from a PanelState with four values of 80. The size limit
        // 19200 and a 256-count enabled cache are set on it before ConfigPanel2 receives it.
        MapScreen2 pictureStyle = (MapScreen2) ((Engine) this.context).getCachedFont(MapScreen2.FACTORY);
        PanelState borders = PanelState.of(80, 80, 80, 80);
        borders.sizeLimit = 19200L;
        CacheEntry2 cache = borders.cache;
        cache.count = 256;
        cache.enabled = true;
        this.pictureInput = new ConfigPanel2(pictureStyle, borders, true);
        // Pictures come from the "pict" path resolved from the session's storage paths. The cast
        // requires the session's screen factory to be a GameSettings.
        this.pictureInput.setSource(((GameSettings) ClientState.session.screenFactory).storagePaths.resolve("pict"));
        this.pictureInput.payload = new RadioStateHandler(this, (byte) 3);
        TextWidget2 pictLabel = new TextWidget2(AppContext.theme.newGradientLayer(), Formatter.translateWithSuffix(LogSettings.logger, "Pict[i18n]: Pict", new StringBuilder(), ": "));
        this.rows.addChild(new GameDisplayOptionsPanel("-.", new Content[]{Graphical.createIdentity(pictLabel, pictLabel), AppHelpers.createFixedWidthBox(390, AppHelpers.createLeftMiddleBox(this.pictureInput))}, (byte) 1), false);
        // The tint picker's changes go to RadioStateHandler code 4. The picture picker uses code
        // 3, cost uses 1 and deal uses 2.
        this.binder = new WidgetBinder((MapScreen) ((Engine) this.context).getCachedFont(MapScreen.FACTORY), 0);
        this.binder.target = new RadioStateHandler(this, (byte) 4);
        TextWidget2 tintLabel = new TextWidget2(AppContext.theme.newGradientLayer(), Formatter.translateWithSuffix(LogSettings.logger, "Tint[i18n]: Tint", new StringBuilder(), ": "));
        this.rows.addChild(new GameDisplayOptionsPanel("-.", new Content[]{Graphical.createIdentity(tintLabel, tintLabel), AppHelpers.createFixedWidthBox(390, AppHelpers.createLeftMiddleBox(this.binder))}, (byte) 1), false);
        this.linkInput = new TextBuffer(Themes.theme.newInputLayer());
        this.linkInput.setHint("e.g. \"http://www." + "site" + ".com\" (optional)");
        this.linkInput.listener = new MenuActionTask(this, (byte) 6);
        TextWidget2 linkLabel = new TextWidget2(AppContext.theme.newGradientLayer(), Formatter.translateWithSuffix(LogSettings.logger, "Link[i18n]: Link", new StringBuilder(), ": "));
        this.rows.addChild(new GameDisplayOptionsPanel("-.", new Content[]{Graphical.createIdentity(linkLabel, linkLabel), AppHelpers.createFixedWidthBox(390, this.linkInput)}, (byte) 1), false);
        this.billInput = new TextBuffer(Themes.theme.newInputLayer());
        // Bill and ID start disabled, but their listeners (MenuActionTask codes 0 and 2) are still
        // attached.
        this.billInput.setEnabledState(Enabled.DISABLED);
        this.billInput.listener = new MenuActionTask(this, (byte) 0);
        this.rows.addChild(new GameDisplayOptionsPanel("-.", new Content[]{AppHelpers.createRightMiddleBox(new TextWidget2(Themes.theme.newGradientLayer(), "Bill: ")), AppHelpers.createFixedWidthBox(390, this.billInput)}, (byte) 1), false);
        this.miniBillInput = new TextBuffer(Themes.theme.newInputLayer());
        // The hint asks for fewer than 15 characters. The mini bill listener is MenuActionTask
        // code 1.
        this.miniBillInput.setHint("e.g. \"AOC 100 COINS\" (less than 15 characters)");
        this.miniBillInput.listener = new MenuActionTask(this, (byte) 1);
        TextWidget2 miniBillLabel = new TextWidget2(Themes.theme.newGradientLayer(), "Mini Bill: ");
        this.rows.addChild(new GameDisplayOptionsPanel("-.", new Content[]{Graphical.createIdentity(miniBillLabel, miniBillLabel), AppHelpers.createFixedWidthBox(390, this.miniBillInput)}, (byte) 1), false);
        this.idInput = new TextBuffer(Themes.theme.newInputLayer());
        this.idInput.setEnabledState(Enabled.DISABLED);
        this.idInput.listener = new MenuActionTask(this, (byte) 2);
        TextWidget2 idLabel = new TextWidget2(AppContext.theme.newGradientLayer(), Formatter.translateWithSuffix(LogSettings.logger, "ID[i18n]: ID", new StringBuilder(), ": "));
        this.rows.addChild(new GameDisplayOptionsPanel("-.", new Content[]{Graphical.createIdentity(idLabel, idLabel), AppHelpers.createFixedWidthBox(390, this.idInput)}, (byte) 1), false);
        this.specialIdRows = AppHelpers.createVerticalBoxSpaced(16);
        this.removeRows = new ObjectList(16, 0);
        this.removeKeys = new ObjectList(16, 0);
        this.removeInputs = new ObjectList(16, 0);
        // The add button (ButtonStyle.MAKE) gets DeferredAction7 code 1 with the button itself as
        // its argument. The remove buttons in addSpecialIdRow get code 2 with a platform instead.
        ConfigPanel2 rowPanelPtr = new ConfigPanel2((RotatingButtonScreen) ((Engine) this.context).getCachedFont(RotatingButtonScreen.FACTORY), ButtonStyle.MAKE);
        rowPanelPtr.payload = new DeferredAction7((byte) 1, this, rowPanelPtr, false);
        RadialProgressView spacerToAdd = AppHelpers.createEmptySpacer();
        OrientedPanel panel = new OrientedPanel(Orientation.HORIZONTAL);
        RadialProgressView spacerToRemove = AppHelpers.createEmptySpacer();
        GameDisplayOptionsPanel typePanel = new GameDisplayOptionsPanel("-..", new Content[]{spacerToRemove, AppHelpers.createColorBox(-2130706433, AppHelpers.createLeftMiddleBox(new TextWidget2(Themes.theme.newGradientLayer(), "Special ID: "))), rowPanelPtr}, (byte) 1);
        OrientedPanel panel2 = new OrientedPanel(Orientation.HORIZONTAL);
        // specialIdRows comes first in this block, so rows appended by addSpecialIdRow are placed
        // before the add button row.
        GameDisplayOptionsPanel typePanel2 = new GameDisplayOptionsPanel("....", new Content[]{this.specialIdRows, panel, typePanel, panel2}, (byte) 2);

        this.rows.addChild(new GameDisplayOptionsPanel("-.", new Content[]{spacerToAdd, AppHelpers.createFixedWidthBox(390, typePanel2)}, (byte) 1), false);
        // timeLabel is a read-only display that starts empty, like titleLabel.
        this.timeLabel = new TextWidget2(Themes.theme.newGradientLayer());
        TextWidget2 timeTitle = new TextWidget2(AppContext.theme.newGradientLayer(), Formatter.translateWithSuffix(LogSettings.logger, "Time[i18n]: Time", new StringBuilder(), ": "));
        this.rows.addChild(new GameDisplayOptionsPanel("-.", new Content[]{Graphical.createIdentity(timeTitle, timeTitle), AppHelpers.createColorBox(-2130706433, AppHelpers.createFilledBox(AppHelpers.createLeftPaddingBox(16, AppHelpers.createLeftMiddleBox(this.timeLabel)), 390, 30))}, (byte) 1), false);
        // The store-item page (SettingsPage readOffer/writeOffer) reads and fills these widgets under its own names.
        bindOfferFields(this.titleLabel, this.typeSelector, this.sizeSelector, this.sizeRow, this.costSelector, this.dealSelector, this.nameInput, this.infoInput, this.pictureInput, this.binder, this.linkInput, this.billInput, this.miniBillInput, this.idInput, this.specialIdRows, (ObjectList) this.removeRows, this.removeKeys, (ObjectList) this.removeInputs, this.timeLabel);
    }

    /**
     * Appends one special-ID row for platform kr. When value is given, it becomes the input text.
     * When value is null, EPIC_GAMES gets the template "<Offer ID>:<Audience Item ID>" and any
     * other platform gets an empty string. Nothing checks for a platform that already has a row,
     * so a second call with the same kr adds a second row.
     */
    public final void addSpecialIdRow(StorePlatform kr, String value) {
        Engine engine = (Engine) this.context;
        TextBuffer input = new TextBuffer(Themes.theme.newInputLayer());
        if (value != null) {
            input.setText(value);
        } else if (kr == StorePlatform.EPIC_GAMES) {
            input.setText("<Offer ID>:<Audience Item ID>");
        } else {
            input.setText("");
        }

        // Every row's input shares MenuActionTask code 3, made with only this panel, so the
        // handler itself carries nothing that tells rows apart.
        input.listener = new MenuActionTask(this, (byte) 3);
        ConfigPanel2 cp = new ConfigPanel2((RotatingButtonScreen) engine.getCachedFont(RotatingButtonScreen.FACTORY), ButtonStyle.KILL);
        // The remove button carries the platform kr, not the row or an index.
        cp.payload = new DeferredAction7((byte) 2, this, kr, false);
        Orientation ort = Orientation.HORIZONTAL;
        OrientedPanel panel = new OrientedPanel(ort);
        // The row label is "Special ID: " followed by kr's string form.
        ColorBox box = AppHelpers.createColorBox(-2130706433, AppHelpers.createLeftMiddleBox(AppHelpers.createLeftPaddingBox(16, new TextWidget2(Themes.theme.newGradientLayer(), "Special ID: " + kr))));
        RadialProgressView spacer = AppHelpers.createEmptySpacer();
        TextWidget2 title = new TextWidget2(AppContext.theme.newGradientLayer(), Formatter.translateWithSuffix(LogSettings.logger, "Remove[i18n]: Remove", new StringBuilder(), ": "));
        GameDisplayOptionsPanel panel1 = new GameDisplayOptionsPanel(".-..", new Content[]{box, spacer, AppHelpers.createColorBox(-2130706433, AppHelpers.createLeftMiddleBox(title)), cp}, (byte) 1);

        GameDisplayOptionsPanel panel2 = new GameDisplayOptionsPanel("...", new Content[]{panel, panel1, AppHelpers.createFixedWidthBox(390, input)}, (byte) 2);
        // These four appends must happen together so the three lists stay aligned with each other.
        // For example, the third row added ends up at index 2 in removeRows, removeKeys and
        // removeInputs.
        this.specialIdRows.addChild(panel2, false);
        this.removeRows.add(panel2);
        this.removeKeys.add(kr);
        this.removeInputs.add(input);
    }
}
