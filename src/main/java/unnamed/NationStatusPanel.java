/*
 * Builds and refreshes a status panel for the session's selected player state: its banner and
 * name, a summary line, the main resource amount, one value slot per resource (plus an
 * action-point slot when that setting is on), a mood readout and a row of nine dismissable alert
 * indicators. The constructor fixes the slot count and styles from the world. createView lays out
 * the frame and fixed widgets in the shared absolute-position layout. onInit then fills the slots
 * through addRow and the indicators through addNotification, and needs the arrays and indicator
 * row that createView creates. updateState is called repeatedly to refresh the text, make changed
 * values blink through updateValue, and show or hide alerts; needsAttention reports whether any
 * shown alert's condition still holds.
 */
package unnamed;

public final class NationStatusPanel extends BaseScreen2 {

    /**
     * Main resource amount last written to moodLabel; it starts at Integer.MIN_VALUE as a
     * sentinel, so the first amount read normally counts as a change.
     */
    public long lastValue;
    public TextWidget2 stateLabel;
    /**
     * Clock time until which moodLabel blinks; -1 means no blink has been scheduled yet.
     */
    public double pendingTime;
    /**
     * Whether the last main-amount change was an increase; picks the blink color.
     */
    public boolean wasRising;
    /**
     * The slot arrays below are parallel and indexed by slot, each slotCount long; slot 0 is the
     * action-point slot when that setting is on.
     */
    public IconView[] slotPanels;
    public TextWidget2[] slotLabels;
    public long[] slotLastValues;
    public MoneyFormatter[] slotFormats;
    public double[] slotTimers;
    public boolean[] increasingFlags;
    /**
     * Horizontal row for alert indicators; it holds a trailing spacer, and addNotification inserts
     * each alert just before it.
     */
    public BoxLayoutPanel indicatorPanel;
    /**
     * Used only when non-null; updateState recolors it and restarts it when the same state's
     * happiness changes.
     */
    public ParticleEmitter selectionRing;
    /**
     * Nation menu button whose icon layer receives the banner image and whose overlay layer takes
     * the banner color in updateState.
     */
    public MenuEntry rootFrame;
    public TextWidget2 ratioLabel;
    public ObjectList pendingIndicators;
    /**
     * State last shown, compared by reference to detect a change of selection.
     */
    public PlayerState selectedCity;
    /**
     * Nine indicators; the alert at index i uses icon cell i of the alert icon sheet.
     */
    public AutoTranslatorLabel[] alerts;
    public String selectedName;
    public Content gameOptionsRow;
    public TextWidget2 moodLabel;
    /**
     * lastTurn and lastAlertKey together decide when every alert is shown again.
     */
    public long lastTurn;
    public DynamicLabel moodDisplay;
    public UnsignedByte lastAlertKey;
    public int lastMinHappiness;
    public final ScreenController owner;
    public final EntityId headerStyle;
    public final EntityId bodyStyle;
    public final EntityId footerStyle;
    public final String title;
    public final ImageResource nationColor;
    public final int panelWidth;
    /**
     * Resource count plus one when action points are enabled; it sets the length of every slot
     * array.
     */
    public final int slotCount;
    /**
     * Base text color for each slot, restored once its blink ends.
     */
    public final int[] slotValues;
    public final KeyCode theme;
    /**
     * Absolute-position container; every widget is added at pixel coordinates.
     */
    public final ChildContainer layout;
    public final ScreenController uiWidget;
    public int lastHappiness;

    public NationStatusPanel(ViewHost session, ScreenController owner) {
        super();
        boolean hasActionPoints = ((GameWorld) session.getWorld()).settings.actionPointsEnabled.booleanValue();
        int rows = ((GameWorld) session.getWorld()).getResourceCount();

        this.owner = owner;
        this.headerStyle = Tags.HEADER;
        this.bodyStyle = Tags.BODY;
        this.footerStyle = Tags.FOOTER;
        this.title = ((GameWorld) session.getWorld()).getMainResource().toString();
        this.nationColor = session.getIconCache().getResourceIcon(((GameWorld) session.getWorld()).getMainResource()).image;
        this.panelWidth = ((GameWorld) session.getWorld()).getMainResource().color;
        // Example: three resources with action points enabled give four slots, with slot 0 for
        // action points and the resources in slots 1 to 3.
        this.slotCount = rows + (hasActionPoints ? 1 : 0);
        this.slotValues = new int[slotCount];
        // No key is shown for the panel (nothing reads theme): no value shown: plainest.
        this.theme = KeyCode.UNKNOWN;
        // All fixed widgets, slots and the mood readout are added to this container, so its
        // contents are complete only after both createView and onInit.
        this.layout = new ChildContainer(32);
        this.uiWidget = owner;
    }

    @Override
    public final Content createView() {
        int slotCount = this.slotCount;
        // At least four cells of 110 pixels; three slots give 440 and six give 660. Right-hand
        // widgets are placed relative to this width.
        int slotWidth = (slotCount >= 4 ? slotCount : 4) * 110;
        Texture sheet = ((SessionResources) this.game.resources).frameSheet;

        Insets2 insetD = Insets2.of(0, 0, 0, 0);
        // Measured size is the slot width plus 174 wide and 103 tall; 440 gives 614 by 103.
        Dimension measureBox = Dimension.of(slotWidth + 174, 103);
        SplitLayout backdropFrame = new SplitLayout(sheet, 0, 100, 152, 378, 0, 91, true, (byte) 0);
        Drawable backdrop = new MarginWrapper(backdropFrame, 0, 65, 0, 60);
        NoOpListener3 empty = NoOpListener3.EMPTY;
        Drawable slotFrame;
        // A slot frame is drawn only when slots exist; with none the empty drawable stands in.
        if (slotCount != 0) {
            SplitLayout frame = new SplitLayout(sheet, 190, 234, 288, 357, 93, 138, true, (byte) 0);
            // The left margin moves the frame by 98 pixels for each slot fewer than four: four
            // slots give 75 and two give 271.
            slotFrame = new MarginWrapper(frame, (4 - slotCount) * 98 + 75, 86, 58, 48);
        } else {
            slotFrame = empty;
        }
        Drawable[] children = {backdrop, slotFrame};
        ExtendedFsView row0 = new ExtendedFsView(new ExtendedSelectionStyle(insetD, measureBox, new CompositeAction(children)));
        DecoratedContainer row1 = new VisibilityUpdater(this, row0);

        Texture buttons = ((SessionResources) this.game.resources).buttonSheet;
        // The button sheet is split into five equal cells; the seven state pairs below use cells
        // 0, 0, 1, 1, 2, 2 and 3, and pairs five and six are shifted one pixel down.
        int cellPixels = ((RefCountedBitmap) buttons).width / 5;
        int height = ((RefCountedBitmap) buttons).height;

        Insets2 insetLabel = Insets2.of(0, 0, 0, 0);
        Dimension labelBox = Dimension.of(0, 0);
        IntOption layoutMode = IntOption.of(0);
        SoundPlayer theme = AppContext.current.buttonTheme();
        TextMeasurer overlay = AppContext.current.smallFont();
        TextMeasurer base = AppContext.current.smallFont();
        LabelPosition side = LabelPosition.TEXT_R_VIEW_L;
        Dimension m0a = Dimension.shift(0, 0);
        ImageDrawable m0b = new ImageDrawable(0, 0, cellPixels, height, buttons);
        Dimension m1a = Dimension.shift(0, 0);
        ImageDrawable m1b = new ImageDrawable(0, 0, cellPixels, height, buttons);
        Dimension m2a = Dimension.shift(0, 0);
        ImageDrawable m2b = new ImageDrawable(cellPixels, 0, cellPixels, height, buttons);
        Dimension m3a = Dimension.shift(0, 0);
        ImageDrawable m3b = new ImageDrawable(cellPixels, 0, cellPixels, height, buttons);
        Dimension m4a = Dimension.shift(0, 1);
        ImageDrawable m4b = new ImageDrawable(cellPixels << 1, 0, cellPixels, height, buttons);
        Dimension m5a = Dimension.shift(0, 1);
        ImageDrawable m5b = new ImageDrawable(cellPixels << 1, 0, cellPixels, height, buttons);
        Dimension m6a = Dimension.shift(0, 0);
        ImageDrawable m6b = new ImageDrawable(cellPixels * 3, 0, cellPixels, height, buttons);
        LabelLayout label = new LabelLayout(insetLabel, labelBox, layoutMode, theme, overlay, base, side,
            0xFF000000, m0a, m0b, 0xFF000000, m1a, m1b, 0xFF000000, m2a, m2b,
            0xFF000000, m3a, m3b, 0xFF000000, m4a, m4b, 0xFF000000, m5a, m5b,
            0xFF000000, m6a, m6b);
        MenuEntry menu = new MenuEntry(new IconLabelView(label), null, null, null);
        MarginWrapper flagLayer = new MarginWrapper(null, 15, 16, 15, 16);
        menu.iconLayer = flagLayer;
        RefCountedBitmap bitmap = (RefCountedBitmap) buttons;
        int overlayCell = bitmap.width / 5;
        int overlayHeight = bitmap.height;
        // Cell 4 is drawn as a tinted overlay; its color starts at -1 and updateState replaces it
        // with the banner color.
        OffsetWrapper colorLayer = new OffsetWrapper(new ImageDrawable(overlayCell << 2, 0, overlayCell, overlayHeight, buttons), -1);
        menu.overlayLayer = colorLayer;
        Drawable[] layerParts = {flagLayer, colorLayer};
        CompositeAction layers = new CompositeAction(layerParts);
        // The same composite of banner and tint is used as both the normal and the pressed
        // background.
        menu.setBackground(layers);
        menu.setPressedBackground(layers);
        this.rootFrame = menu;
        menu.action = new ActionRunner(this, (byte) 0);

        Content row3 = AppContext.withTag(Tags.NATION_MENU, menu);
        ChildContainer panel = this.layout;
        // The nation menu sits at the panel's top-left corner, at (8, 9).
        panel.addAt(row3, 8, 9);

        Insets2 pad = Insets2.of(0, 0, 0, 0);
        TextMeasurer tm0 = AppContext.current.normalFont();
        TextStyle cs = TextStyle.create();
        cs.setShadow(false);
        CachedTextLayout cd = CachedTextLayout.of(tm0, cs);
        FitMode hj = FitMode.POPULAR;
        TextStyleLoader st = new TextStyleLoader(pad, cd, 0xFFFFFFFF, hj, hj, false);
        SelectionPanel row4 = new SelectionPanel(st);
        this.stateLabel = new TextWidget2(row4);
        // The state name label occupies 205 by 20 pixels at (123, 16), and the ratio label below
        // it is placed at (123, 36).
        panel.addBounds(UiFactory.wrapSized(this.stateLabel.getLayout(), this.stateLabel), 123, 16, 205, 20);

        float slotHeight = 10.0F;
        TextMeasurer tm1 = AppContext.current.smallFont();
        TextStyle cs1 = TextStyle.create();
        cs1.setShadow(false);
        CachedTextLayout cd2 = CachedTextLayout.of(tm1, cs1);
        // The scale factor brings the small font to 10 units; a font of size 20 is scaled by 0.5.
        ScaledFont scaled = ScaledFont.scale(cd2, slotHeight / ((TextMeasurer) cd2.font).getSize());
        Insets2 pad2 = Insets2.of(0, 0, 0, 0);
        TextStyleLoader st2 = new TextStyleLoader(pad2, scaled, -3092272, hj, hj, false);
        SelectionPanel row7 = new SelectionPanel(st2);
        this.ratioLabel = new TextWidget2(row7);
        panel.addBounds(UiFactory.wrapSized(this.ratioLabel.getLayout(), this.ratioLabel), 123, 36, 205, 20);

        ImageDrawable idleSprite = new ImageDrawable(378, 0, 81, 91, sheet);
        ViewHost game = (ViewHost) super.getSession();
        NetworkComponentsProvider placement = ClientState.session;
        ColumnLayout row9 = new ColumnLayout();
        PopupScreen menuPopup = new PopupScreen(game, placement, row9);
        // The popup is built here but shown only through the menu button's action below.
        menuPopup.callback = new ReleaseTask(this, (byte) 9);

        Texture icons = ((SessionResources) this.game.resources).iconSheet;
        Button menuButton = new MenuEventListener(this, icons, idleSprite);
        menuButton.action = new ActionCommand(this, menuPopup, (byte) 1);
        this.gameOptionsRow = AppContext.withBadge(Tags.OPTIONS_BUTTON, new HoverTextNode(menuButton,
            Localizer.instance.translate("GameOptionsPanel[i18n]: Game options panel.")), CompassDirection.SOUTH, 0, 0);
        // The options button follows the slot area; four slots place it at x = 538.
        panel.addAt(this.gameOptionsRow, slotWidth + 98, 10);

        Insets2 insetIcon = Insets2.of(0, 0, 0, 0);
        Dimension iconBox = Dimension.of(47, 47);
        IntOption colSpan = IntOption.of(0);
        SoundPlayer theme2 = AppContext.current.buttonTheme();
        TextMeasurer overlay2 = AppContext.current.labelFont();
        TextMeasurer base2 = AppContext.current.labelFont();
        LabelPosition side2 = LabelPosition.TEXT_C_VIEW_L;
        Dimension n0a = Dimension.shift(0, 0);
        // Center-button states come from 47 by 47 cells in row y = 91 of the frame sheet; pairs
        // five and six use the third cell, shifted two pixels down, and the last state draws
        // nothing.
        ImageDrawable n0b = new ImageDrawable(0, 91, 47, 47, sheet);
        Dimension n1a = Dimension.shift(0, 0);
        ImageDrawable n1b = new ImageDrawable(0, 91, 47, 47, sheet);
        Dimension n2a = Dimension.shift(0, 0);
        ImageDrawable n2b = new ImageDrawable(47, 91, 47, 47, sheet);
        Dimension n3a = Dimension.shift(0, 0);
        ImageDrawable n3b = new ImageDrawable(47, 91, 47, 47, sheet);
        Dimension n4a = Dimension.shift(0, 2);
        ImageDrawable n4b = new ImageDrawable(94, 91, 47, 47, sheet);
        Dimension n5a = Dimension.shift(0, 2);
        ImageDrawable n5b = new ImageDrawable(94, 91, 47, 47, sheet);
        Dimension n6a = Dimension.shift(0, 0);
        LabelLayout iconLabel = new LabelLayout(insetIcon, iconBox, colSpan, theme2, overlay2, base2, side2,
            0xFF000000, n0a, n0b, 0xFF000000, n1a, n1b, 0xFF000000, n2a, n2b,
            0xFF000000, n3a, n3b, 0xFF000000, n4a, n4b, 0xFF000000, n5a, n5b,
            0xFF000000, n6a, empty);

        Button centerBtn = new Button(new IconLabelView(iconLabel), null, null, null);
        centerBtn.action = new ActionRunner(this, (byte) 1);
        panel.addBounds(AppContext.withBadge(Tags.CENTER_BUTTON, new HoverTextNode(centerBtn,
            Localizer.instance.translate("CenterScreenNationSelectionETC[i18n]: Center the screen around your nation or selected unit or tile.")),
            CompassDirection.EAST, 0, 0), 76, 11, 47, 47);

        // With pendingTime at -1, which is not 0, each update resets moodLabel to its base color
        // until a blink is scheduled.
        this.lastValue = -2147483648L;
        this.pendingTime = -1.0;
        this.wasRising = false;
        ScaledFont scaled2 = ScaledFont.of(ModMusicAssets.TITLE_FONT, 20.0F);
        TextStyle cs3 = TextStyle.create();
        cs3.setOutlineColor(0xFF000000);
        CachedTextLayout cd4 = CachedTextLayout.of(scaled2, cs3);
        Insets2 pad3 = Insets2.of(0, 0, 0, 0);
        FitMode rj = FitMode.POPULAR_OPPOSITE;
        TextStyleLoader st3 = new TextStyleLoader(pad3, cd4, 0xFFFFFFFF, rj, hj, false);
        SelectionPanel moodStyle = new SelectionPanel(st3);
        this.moodLabel = new TextWidget2(moodStyle);
        // The amount label and the resource icon both use the main resource name as their tooltip
        // and sit two pixels apart near the slot area's right edge.
        panel.addBounds(new HoverTextNode(this.moodLabel,
            this.title), slotWidth - 105, 25, 190, 35);
        panel.addAt(AppContext.withBadge(Tags.MAIN_RESOURCE, new HoverTextNode(new IconView(this.nationColor),
            this.title), CompassDirection.WEST, 0, 0), slotWidth - 103, 25);

        this.slotPanels = new IconView[slotCount];
        this.slotLabels = new TextWidget2[slotCount];
        this.slotLastValues = new long[slotCount];
        this.slotFormats = new MoneyFormatter[slotCount];
        this.slotTimers = new double[slotCount];
        this.increasingFlags = new boolean[slotCount];

        // Each slot panel combines a 42 by 42 background cell with a 5-pixel margin wrapper that
        // holds an empty drawable; addRow later replaces that content (child 1) with the slot's
        // icon.
        for (int slot = 0; slot < slotCount; slot++) {
            IconView[] panels = this.slotPanels;
            Drawable[] slotChildren = {new ImageDrawable(376, 92, 42, 42, sheet), new MarginWrapper(empty, 5, 5, 5, 5)};
            panels[slot] = new IconView(new CompositeAction(slotChildren));
        }

        // Capacity 32; every alert made by addNotification is appended here.
        this.pendingIndicators = new ObjectList(32, 0);
        this.indicatorPanel = UiFactory.createRow(0x20);
        // The spacer is added first so that inserting at size - 1 always places new alerts before
        // it, keeping them in creation order.
        this.indicatorPanel.add(UiFactory.spacer(), true);

        // Indicator placement depends on the slot count: at most two slots use a scaled, taller
        // area; exactly three start at x = 208; four or more start at x = 108.
        if (slotCount <= 2) {
            panel.addBounds(UiFactory.scaled(30, this.indicatorPanel), 97, 65, 500, 86);
        } else if (slotCount == 3) {
            panel.addBounds(this.indicatorPanel, 208, 95, 400, 56);
        } else {
            panel.addBounds(this.indicatorPanel, 108, 95, 500, 56);
        }

        row1.setChild(panel);
        OffsetCalculator row11 = new OffsetCalculator(row1, (byte) 3);
        Content[] outerChildren = {new PlaceholderElement(row11), UiFactory.offsetX(-82, row1)};
        // The content row appears twice: behind a placeholder computed from it, and shifted 82
        // pixels left.
        ColumnLayout outer = new ColumnLayout("..", outerChildren, (byte) 1);
        return outer;
    }

    @Override
    public final void onInit() {
        // Relies on slotPanels, layout and indicatorPanel already created by createView.
        GameWorld world = (GameWorld) ((ViewHost) super.getSession()).getWorld();
        boolean hasActionPoints = world.settings.actionPointsEnabled.booleanValue();
        // Offset of the first resource slot: 1 when slot 0 holds action points, otherwise 0.
        int row = hasActionPoints ? 1 : 0;

        if (hasActionPoints) {
            this.addRow(0, Tags.ACTION_POINTS, Localizer.instance.translate("ActionPoints[i18n]: Action Points"),
                ModMusicAssets.ACTION_POINTS_ICON, 0xFFD8D8D8, MoneyFormatter.ACTION_POINTS);
        }

        for (int i = 0; i < world.getResourceCount(); i++) {
            StateKey ruler = world.getResource(i);
            // Resource i goes to slot i + row, using its name as tooltip and its color as the
            // slot's base text color.
            this.addRow(i + row, null, ruler.toString(),
                ((ViewHost) super.getSession()).getIconCache().getResourceIcon(ruler).image,
                ruler.color, MoneyFormatter.RESOURCE);
        }

        FitMode rj = FitMode.POPULAR_OPPOSITE;
        FitMode hj = FitMode.POPULAR;
        TextWidget2 moodTitle = new TextWidget2(new SelectionPanel(new TextStyleLoader(Insets2.of(0, 0, 0, 0), ModMusicAssets.SMALL_FONT, 0xFF807D73, hj, hj, false)));
        moodTitle.setText(Localizer.instance.translate("Mood[i18n]: Mood") + ":");

        this.moodDisplay = new DynamicLabel(this, new SelectionPanel(new TextStyleLoader(Insets2.of(0, 0, 0, 0), ModMusicAssets.SMALL_FONT, 0xFFFFFFFF, rj, hj, false)), (byte) 0);

        // Same width formula as in createView, so the mood readout lines up with the right-hand
        // widgets; four slots give 440.
        int cellCount = this.slotCount < 4 ? 4 : this.slotCount;
        int contentWidth = 110 * cellCount;
        AlignedLayout moodLabel = UiFactory.alignRight(UiFactory.withMinWidth(100, UiFactory.wrapSized(moodTitle.getLayout(), moodTitle)));
        // Title and value share the same 161 by 25 box at x = contentWidth - 81; the title is
        // right-aligned within at least 100 pixels, and the value uses opposite justification.
        this.layout.addBounds(moodLabel, (contentWidth - 81), 5, 161, 25);
        this.layout.addBounds(new HoverTextNode(this.moodDisplay, Localizer.instance.translate("TooltipAverageAndMaxHappinessETC[i18n]: The nation-wide average happiness, plus the minimum happiness in parentheses if different from the average.")),
            (contentWidth - 81), 5, 161, 25);

        // Integer.MIN_VALUE makes the first comparison in updateState count as a change and as
        // rising.
        this.lastHappiness = Integer.MIN_VALUE;
        this.alerts = new AutoTranslatorLabel[9];
        // Clearing the key and turn makes the next updateState with a selected state show every
        // alert.
        this.lastAlertKey = null;
        this.lastTurn = -1L;
        // The array position, the icon cell index and the checks in updateState and needsAttention
        // all rely on this order; tints are shared by alerts 0–1, 2–3, 4–5 and 6–8.
        this.alerts[0] = this.addNotification(new ReleaseTask(this, (byte) 1), 0, 0xF0F8941D, Localizer.instance.translate("TooltipNotifyGrandRulerETC[i18n]: You can call for an election!\n\nNote: right-click (mouse) or long-press (touch) to dismiss this indicator."));
        this.alerts[1] = this.addNotification(new ReleaseTask(this, (byte) 2), 1, 0xF0F8941D, Localizer.instance.translate("TooltipNotifyGrandRulerVotingETC[i18n]: An election has been called!\n\nNote: right-click (mouse) or long-press (touch) to dismiss this indicator."));
        this.alerts[2] = this.addNotification(new ReleaseTask(this, (byte) 3), 2, 0xF000AEEF, Localizer.instance.translate("TooltipNotifyDispatchETC[i18n]: You have unread messages waiting!\n\nNote: right-click (mouse) or long-press (touch) to dismiss this indicator."));
        this.alerts[3] = this.addNotification(new ReleaseTask(this, (byte) 4), 3, 0xF000AEEF, Localizer.instance.translate("TooltipNotifyInquiryETC[i18n]: You have unread inquiries waiting!\n\nNote: right-click (mouse) or long-press (touch) to dismiss this indicator."));
        this.alerts[4] = this.addNotification(new ReleaseTask(this, (byte) 5), 4, 0xF0FFED00, Localizer.instance.translate("TooltipNotifyTaxSeasonETC[i18n]: Next turn is tax season!\n\nNote: right-click (mouse) or long-press (touch) to dismiss this indicator."));
        this.alerts[5] = this.addNotification(new ReleaseTask(this, (byte) 6), 5, 0xF0FFED00, Localizer.instance.translate("TooltipNotifyTaxIncomeETC[i18n]: You have received tax income!\n\nNote: right-click (mouse) or long-press (touch) to dismiss this indicator."));
        this.alerts[6] = this.addNotification(new ReleaseTask(this, (byte) 7), 6, 0xF0FF0000, Localizer.instance.translate("TooltipNotifyNoResearchETC[i18n]: You have no research selected!\n\nNote: right-click (mouse) or long-press (touch) to dismiss this indicator."));
        this.alerts[7] = this.addNotification(new ReleaseTask(this, (byte) 8), 7, 0xF0FF0000, Localizer.instance.translate("TooltipNotifyNotEnoughFoodETC[i18n]: You don't have enough food!\n\nNote: right-click (mouse) or long-press (touch) to dismiss this indicator."));
        this.alerts[8] = this.addNotification(new ReleaseTask(this, (byte) 0), 8, 0xF0FF0000, Localizer.instance.translate("TooltipNotifyHappinessLowETC[i18n]: Your happiness is very low!\n\nNote: right-click (mouse) or long-press (touch) to dismiss this indicator."));
    }

    /**
     * Expects slot to be below slotCount and createView to have run; it resets the slot's change
     * tracking so the first updateValue call writes the text.
     */
    public final void addRow(int slot, IntTag tag, String tooltip, Drawable icon, int repaint, MoneyFormatter format) {
        ((MarginWrapper) ((CompositeAction) this.slotPanels[slot].content).get(1)).setContent(icon);
        this.slotLastValues[slot] = -2147483648L;
        this.slotFormats[slot] = format;
        // -1 is not 0, so updateValue resets the base color until the first blink is scheduled.
        this.slotTimers[slot] = -1.0;
        this.increasingFlags[slot] = false;
        Insets2 margin = Insets2.of(0, -20, 0, 0);
        TextMeasurer valueFont = AppContext.current.normalFont();
        TextStyle valueStyle = TextStyle.create();
        valueStyle.setOutlineColor(0xFF000000);
        CachedTextLayout valueLayout = CachedTextLayout.of(valueFont, valueStyle);
        // The negative right inset lets the value text extend 20 pixels past its box.
        this.slotLabels[slot] = new TextWidget2(new SelectionPanel(new TextStyleLoader(margin, valueLayout, 0xFFFFFFFF, Justification.POPULAR, Justification.POPULAR, false)));
        HoverTextNode withTip = new HoverTextNode(this.slotLabels[slot], tooltip);
        // Slots are 110 pixels apart and shift 98 pixels right for each slot fewer than four; with
        // four slots, slot 2 gives x = 297, so the value box is at 339 and the icon at (297, 55).
        int x = 110 * slot + ((4 - this.slotCount) * 98 + 77);
        this.layout.addBounds(withTip, x + 42, 65, 63, 25);
        Content slotLabel = AppContext.withBadge(tag, new HoverTextNode(this.slotPanels[slot], tooltip), CompassDirection.SOUTH, 0, 0);
        this.layout.addAt(slotLabel, x, 55);
        // Stored for updateValue, which restores this color after a blink.
        this.slotValues[slot] = repaint;
    }

    public final AutoTranslatorLabel addNotification(ReleaseTask callback, int index, int repaint, String tooltip) {
        SessionResources resources = (SessionResources) this.game.resources;
        Texture sheet = resources.alertButtonSheet;
        Texture alertTex = resources.alertIconSheet;
        // Alert icons are 40 by 37 cells taken left to right by index; index 3 starts at x = 120.
        ImageDrawable startIcon = new ImageDrawable(index * 40, 0, 40, 37, alertTex);

        // The alert button sheet has three equal cells: cell 0 for idle, cell 1 for the next two
        // states and cell 2 for the pressed pair, each tinted with repaint.
        int cellPixels = ((RefCountedBitmap) sheet).width / 3;
        int height = ((RefCountedBitmap) sheet).height;
        // Endlessly pulsing highlight for the idle state
        Easing easing = Easing.LINEAR;
        PulseBuilder pulse = new PulseBuilder();
        pulse.duration = 1000L;
        pulse.easing = easing;
        pulse.color = 0xFFE0E0E0;
        // Integer.MAX_VALUE repetitions of the one-second pulse keep it running for the life of
        // the widget.
        ScaledDuration repeat = ScaledDuration.of(pulse.build(), Integer.MAX_VALUE);
        OffsetWrapper idleTint = new OffsetWrapper(new ImageDrawable(0, 0, cellPixels, height, sheet), repaint);
        RotatedView idlePulse = new RotatedView(idleTint, repeat);
        MarginWrapper idle = new MarginWrapper(idlePulse, 0, 4, 0, 0);

        Insets2 alertInset = Insets2.of(0, 2, 0, 10);
        Dimension alertBox = Dimension.of(cellPixels, height);
        IntOption alertOption = IntOption.of(0);
        SoundPlayer alertSfx = AppContext.current.buttonTheme();
        TextMeasurer alertOverlay = AppContext.current.labelFont();
        TextMeasurer alertBase = AppContext.current.labelFont();
        LabelPosition alertSide = LabelPosition.TEXT_C_VIEW_L;
        Dimension a0 = Dimension.shift(0, 0);
        Dimension a1 = Dimension.shift(0, 0);
        Dimension a2 = Dimension.shift(0, 0);
        OffsetWrapper hoverTint = new OffsetWrapper(new ImageDrawable(cellPixels, 0, cellPixels, height, sheet), index == index ? repaint : repaint);
        MarginWrapper m1a = new MarginWrapper(hoverTint, 0, 4, 0, 0);
        Dimension a3 = Dimension.shift(0, 0);
        OffsetWrapper hoverTint2 = new OffsetWrapper(new ImageDrawable(cellPixels, 0, cellPixels, height, sheet), repaint);
        MarginWrapper m1b = new MarginWrapper(hoverTint2, 0, 4, 0, 0);
        // The last two drawn states move the face two pixels down.
        Dimension a4 = Dimension.shift(0, 2);
        int pressedX = cellPixels << 1;
        OffsetWrapper pressedTint = new OffsetWrapper(new ImageDrawable(pressedX, 0, cellPixels, height, sheet), repaint);
        MarginWrapper m2a = new MarginWrapper(pressedTint, 0, 4, 0, 0);
        Dimension a5 = Dimension.shift(0, 2);
        OffsetWrapper pressedTint2 = new OffsetWrapper(new ImageDrawable(pressedX, 0, cellPixels, height, sheet), repaint);
        MarginWrapper m2b = new MarginWrapper(pressedTint2, 0, 4, 0, 0);
        Dimension a6 = Dimension.shift(0, 0);
        NoOpListener3 empty = NoOpListener3.EMPTY;
        LabelLayout alertLayout = new LabelLayout(alertInset, alertBox, alertOption, alertSfx, alertOverlay, alertBase, alertSide,
            0xFF000000, a0, idle, 0xFF000000, a1, idle, 0xFF000000, a2, m1a,
            0xFF000000, a3, m1b, 0xFF000000, a4, m2a, 0xFF000000, a5, m2b, 0xFF000000, a6, empty);
        AutoTranslatorLabel alert = new AutoTranslatorLabel(new IconLabelView(alertLayout), null, startIcon, null);

        TextMeasurer badgeFont = AppContext.current.normalFont();
        // The badge text starts out null and is only filled in for the counted alerts (2 and 3) in
        // updateState.
        TextLabel3 badge = new TextLabel3(badgeFont, null, -1);
        alert.badgeLabel = badge;

        // The background draws the alert icon plus the badge text anchored at the bottom right.
        MarginWrapper menuContent = new MarginWrapper(startIcon, 0, 0, 0, 6);
        Alignment2 menuAlign = Alignment2.RIGHT;
        VerticalAlign menuAlignY = VerticalAlign.BOTTOM;
        CellLayout alignedMenu = new CellLayout(badge, menuAlign, menuAlignY);
        Drawable[] alertPieces = {menuContent, new MarginWrapper(alignedMenu, 0, 1, 0, 0)};
        alert.setBackground(new CompositeAction(alertPieces));
        // -1 cannot match a positive count, so the first positive count always sets the badge
        // text.
        alert.badgeCount = -1;
        // Activation runs the given callback with this alert.
        alert.action = new TaggedHolder(callback, alert, (byte) 22);
        this.pendingIndicators.add(alert);
        BoxLayoutPanel indicators = this.indicatorPanel;
        // Inserting at size - 1 keeps the spacer last, so the nine alerts line up in creation
        // order.
        indicators.insert(indicators.children.size - 1, new HoverTextNode(alert, tooltip), false);
        return alert;
    }

    public final void updateState() {
        // When nothing is selected, only the alert key and turn are reset so that the next
        // selection shows every alert again.
        PlayerState city = ((ViewHost) super.getSession()).getSelectedState();
        if (city != null) {
            GameWorld world = (GameWorld) ((ViewHost) super.getSession()).getWorld();
            city.refresh(world);
            int avgHappiness = city.averageHappiness;
            city.refresh(world);
            int minHappiness = city.minHappiness;
            // The mood readout is rebuilt only when the selected state changed or either happiness
            // value moved.
            if (city != this.selectedCity || this.lastHappiness != avgHappiness || this.lastMinHappiness != minHappiness) {
                // Compared with the previous value before it is overwritten; the first pass,
                // starting from Integer.MIN_VALUE, counts as rising.
                boolean risingHappiness = avgHappiness > this.lastHappiness;
                this.lastHappiness = avgHappiness;
                this.lastMinHappiness = minHappiness;
                if (world.settings.detailedMood) {
                    // The configured happiness threshold: the rules' revolt threshold (GameUtil's revolt roll), below which a city is unhappy.
                    int satisfiedHappiness = world.regions.multipliers.revoltThreshold;
                    // The average is tinted one way at or above the threshold and another below
                    // it; the minimum is added in grey parentheses only when it differs, so an
                    // average of 5 with a minimum of 2 gives "5 (2)".
                    int color = avgHappiness >= satisfiedHappiness ? 0xFF00FF00 : 0xFFFF6000;
                    this.moodDisplay.setText(MarkupText.parse("{TINT:" + GameUtils.toHex(color, true, true) + "}" + Constants5.INSTANCE.format(Constants5.INSTANCE.style, avgHappiness, 1L) + "{/TINT}" +
                        (avgHappiness != minHappiness ? Formatter.join(Constants5.INSTANCE.format(Constants5.INSTANCE.style, minHappiness, 1L), "{/TINT})",
                            new StringBuilder(" ({TINT:").append(GameUtils.toHex(0xFFB0B0B0, true, true)).append("}")) : "")));
                    ((SelectionPanel) this.moodDisplay.layoutRoot).color = 0xFFB0B0B0;
                } else {
                    this.moodDisplay.setText(Constants5.INSTANCE.format(Constants5.INSTANCE.style, avgHappiness, 1L));
                    ((SelectionPanel) this.moodDisplay.layoutRoot).color = 0xFFB0B0B0;
                }
                // The ring reacts only when the same state's mood changed, not when the selection
                // switches.
                if (this.selectionRing != null && city == this.selectedCity) {
                    int ringColor;
                    if (risingHappiness) {
                        // Rising at or above the revolt threshold uses one tint, rising below it
                        // another, and falling or unchanged uses grey.
                        ringColor = avgHappiness >= world.regions.multipliers.revoltThreshold ? 0xA074FF74 : 0xA0FF7B3B;
                    } else {
                        ringColor = 0xA0D0D0D0;
                    }
                    ColorPair ringColors = this.selectionRing.colors;
                    ringColors.primary = ringColor;
                    // The secondary color keeps the RGB part with alpha cleared.
                    ringColors.secondary = ringColor & 0xFFFFFF;
                    // A running ring has every particle cleared and is stopped, so the start below
                    // always begins a fresh run from the current time.
                    if (this.selectionRing.running) {
                        ParticleEmitter emitterData = this.selectionRing;
                        for (int i = 0; i < emitterData.particles.size; i++) {
                            Particle node = (Particle) emitterData.particles.get(i);
                            node.position.set(0.0F, 0.0F);
                            node.velocity.set(0.0F, 0.0F);
                            node.acceleration.set(0.0F, 0.0F);
                            node.age = 0;
                        }
                        emitterData.count = 0;
                        emitterData.running = false;
                        emitterData.startTime = 0.0;
                        emitterData.lastTime = 0.0;
                    }
                    if (!this.selectionRing.running) {
                        this.selectionRing.running = true;
                        this.selectionRing.lastTime = this.selectionRing.startTime = GameContext.get().getTime();
                        this.selectionRing.start();
                    }
                }
            }
            // Computed before selectedCity is overwritten below.
            boolean newCity = city != this.selectedCity;
            boolean renameCity = ((ViewHost) super.getSession()).getTurnTracker() != null && ((ViewHost) super.getSession()).getTurnTracker().isLocked();
            // Banner, name and summary are refreshed when the state object changes or its name is
            // a different String instance.
            if (city != this.selectedCity || city.toString() != this.selectedName) {
                this.selectedCity = city;
                this.selectedName = city.toString();
                SessionState2 nation = ((ViewHost) super.getSession()).getNationInfo(city.ownerId);
                String nationName = this.selectedName;
                ImageResource flag = ((ViewHost) super.getSession()).getIconCache().getBannerIcon(city.banner).image;
                int color = city.banner.color;

                MenuEntry menuFrame = this.rootFrame;
                ((MarginWrapper) menuFrame.iconLayer).setContent(flag);
                ((OffsetWrapper) menuFrame.overlayLayer).color = color;

                this.stateLabel.setText(AppContext.colorize(-1, nationName));
                this.ratioLabel.setText(nation.getSummary());
            }

            // Blinks are scheduled only when the state is unchanged and the turn tracker is not
            // locked; otherwise values update without blinking.
            boolean stable = !newCity && !renameCity;
            long happiness = city.mainAmount;
            if (this.moodLabel != null) {
                double clock = GameContext.get().getTime();
                if (this.lastValue != happiness) {
                    if (stable) {
                        // The blink lasts 1.39 seconds from now.
                        this.pendingTime = clock + 1.39;
                        this.wasRising = happiness > this.lastValue;
                    }
                    this.lastValue = happiness;
                    this.moodLabel.setText(Constants5.INSTANCE.format(happiness, 1L));
                }
                // Blink the value for a short while after it changed
                if (this.pendingTime > clock) {
                    // Toggles every 0.2 seconds: at clock 3.1 the count is 15 (odd), giving white
                    // (-1); at 3.25 it is 16, giving the rise or fall color.
                    boolean pulse = (long) (clock / 0.2) % 2L == 0L;
                    int pulseColor = pulse ? (this.wasRising ? 0xFF00AEEF : 0xFFFF6000) : -1;
                    ((SelectionPanel) this.moodLabel.layoutRoot).color = pulseColor;
                } else if (this.pendingTime != 0.0) {
                    ((SelectionPanel) this.moodLabel.layoutRoot).color = this.panelWidth;
                }
            }

            // When action points are enabled, slot 0 shows pendingGold and resource i moves to
            // slot i + 1, matching onInit.
            int row = world.settings.actionPointsEnabled.booleanValue() ? 1 : 0;
            if (row != 0) {
                this.updateValue(city.pendingGold, 0, stable);
            }
            for (int i = 0; i < world.getResourceCount(); i++) {
                this.updateValue(city.getAmount(world.getResource(i)), i + row, stable);
            }

            // All alerts reappear when the selected entity or the turn changes, so dismissed
            // indicators come back on the next turn.
            if (!city.entityRef.equals(this.lastAlertKey) || this.lastTurn != world.clock.turn) {
                this.lastAlertKey = city.entityRef;
                this.lastTurn = world.clock.turn;

                for (int i = 0; i < this.alerts.length; i++) {
                    this.alerts[i].setShown(true);
                }
            }

            // Only while a tracker exists and is unlocked: a shown alert is hidden once its flag
            // is cleared; hidden ones stay hidden until the entity or turn changes.
            if (((ViewHost) super.getSession()).getTurnTracker() != null && !((ViewHost) super.getSession()).getTurnTracker().isLocked()) {
                if (this.alerts[0].isShown() && city.alertFlags.isCleared(AlertType.GRAND_RULER)) {
                    this.alerts[0].setShown(false);
                }
                if (this.alerts[1].isShown() && city.alertFlags.isCleared(AlertType.GRAND_RULER_VOTING)) {
                    this.alerts[1].setShown(false);
                }
                // Alerts 2 and 3 show a count badge whose text is rewritten only when the count
                // changes, and they are hidden when the count reaches 0.
                int pendingCommands = city.messages.countUnread(world, city);
                if (this.alerts[2].isShown() && pendingCommands > 0) {
                    if (this.alerts[2].badgeCount != pendingCommands) {
                        this.alerts[2].badgeCount = pendingCommands;
                        ((TextLabel3) this.alerts[2].badgeLabel).text = String.valueOf(pendingCommands);
                    }
                } else {
                    this.alerts[2].setShown(false);
                }
                int availableActions = city.alertFlags.countInquiries();
                if (this.alerts[3].isShown() && availableActions > 0) {
                    if (this.alerts[3].badgeCount != availableActions) {
                        this.alerts[3].badgeCount = availableActions;
                        ((TextLabel3) this.alerts[3].badgeLabel).text = String.valueOf(availableActions);
                    }
                } else {
                    this.alerts[3].setShown(false);
                }
                if (this.alerts[4].isShown() && city.alertFlags.isCleared(AlertType.TAX_SEASON)) {
                    this.alerts[4].setShown(false);
                }
                if (this.alerts[5].isShown() && city.alertFlags.isCleared(AlertType.TAX_INCOME)) {
                    this.alerts[5].setShown(false);
                }
                if (this.alerts[6].isShown() && city.alertFlags.isCleared(AlertType.NO_RESEARCH)) {
                    this.alerts[6].setShown(false);
                }
                if (this.alerts[7].isShown() && city.alertFlags.isCleared(AlertType.LOW_ON_FOOD)) {
                    this.alerts[7].setShown(false);
                }
                if (this.alerts[8].isShown() && city.alertFlags.isCleared(AlertType.UNHAPPY_RESIDENTS)) {
                    this.alerts[8].setShown(false);
                }
                // Returning here skips the block below that hides all alerts.
                return;
            }
            // With no turn tracker, or a locked one, every alert is hidden.
            for (int i = 0; i < this.alerts.length; i++) {
                this.alerts[i].setShown(false);
            }
        } else {
            this.lastAlertKey = null;
            this.lastTurn = -1L;
        }
    }

    /**
     * True only with an unlocked tracker, a selected state and at least one shown alert whose
     * condition still holds; these are the inverse of the hide checks in updateState.
     */
    public final boolean needsAttention() {
        if (((ViewHost) super.getSession()).getTurnTracker() != null && !((ViewHost) super.getSession()).getTurnTracker().isLocked() && this.selectedCity != null) {
            if ((this.alerts[0].isShown() && !this.selectedCity.alertFlags.isCleared(AlertType.GRAND_RULER)) ||
                (this.alerts[1].isShown() && !this.selectedCity.alertFlags.isCleared(AlertType.GRAND_RULER_VOTING)) ||
                (this.alerts[2].isShown() && this.selectedCity.messages.countUnread((GameWorld) ((ViewHost) super.getSession()).getWorld(), this.selectedCity) > 0) ||
                (this.alerts[3].isShown() && this.selectedCity.alertFlags.countInquiries() > 0) ||
                (this.alerts[4].isShown() && !this.selectedCity.alertFlags.isCleared(AlertType.TAX_SEASON)) ||
                (this.alerts[5].isShown() && !this.selectedCity.alertFlags.isCleared(AlertType.TAX_INCOME)) ||
                (this.alerts[6].isShown() && !this.selectedCity.alertFlags.isCleared(AlertType.NO_RESEARCH)) ||
                (this.alerts[7].isShown() && !this.selectedCity.alertFlags.isCleared(AlertType.LOW_ON_FOOD)) ||
                (this.alerts[8].isShown() && !this.selectedCity.alertFlags.isCleared(AlertType.UNHAPPY_RESIDENTS))) {
                return true;
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * Does nothing before createView has made the slot arrays; index must be below slotCount.
     */
    public final void updateValue(long value, int index, boolean stable) {
        if (this.slotLabels != null) {
            double clock = GameContext.get().getTime();
            long last = this.slotLastValues[index];
            if (last != value) {
                if (stable) {
                    // Same 1.39-second blink as the main amount; value > last records whether the
                    // value rose.
                    this.slotTimers[index] = 1.39 + clock;
                    this.increasingFlags[index] = value > last;
                }
                this.slotLastValues[index] = value;
                // Text comes from the slot's formatter with its divisor, both set in addRow.
                this.slotLabels[index].setText(this.slotFormats[index].formatter.format(value, this.slotFormats[index].divisor));
            }
            if (this.slotTimers[index] > clock) {
                // Alternates every 0.2 seconds between the rise or fall color and white (-1) until
                // the timer passes.
                boolean pulse = (long) (clock / 0.2) % 2L == 0L;
                int pulseColor = pulse ? (this.increasingFlags[index] ? 0xFF00AEEF : 0xFFFF6000) : -1;
                ((SelectionPanel) this.slotLabels[index].layoutRoot).color = pulseColor;
                return;
            }
            // Once the blink is over, the base color from addRow is restored; the -1 start value
            // also passes this check.
            if (this.slotTimers[index] != 0.0) {
                ((SelectionPanel) this.slotLabels[index].layoutRoot).color = this.slotValues[index];
            }
        }
    }

    // Not used here; this class calls the base implementation.
    @Override
    public final Model2 getSession() {
        throw null;
    }
}
