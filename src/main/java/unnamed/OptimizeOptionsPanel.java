/*
 * Builds the image optimization window. layoutContents creates every option control and points
 * each one at the same ImageWorkerTask preview, through a ModeDispatcher3 for toggles or a
 * ModeDispatcher for lists, each with its own byte code. It then starts one preview run, nests the
 * controls in column layouts beside a preview view, and adds the resulting OptionPanel to the
 * builder. The preview task draws into a TimedFilterSink and shares a one-slot MovieFrame array
 * with the Apply button and its SwitchTask. The enabled flag and parentPanel are read during
 * layout, so both need to be set before layoutContents is called, and a null parentPanel throws
 * there.
 */
package unnamed;

/**
 * A dialog with the image optimization options.
 */
public final class OptimizeOptionsPanel extends BaseAction {

    /**
     * The factory.
     */
    public static final ComponentFactory2 FACTORY = new ComponentFactory2((byte) 26);
    /**
     * TYPE is the same object as FACTORY, not a copy, so the two names compare equal by identity.
     */
    public static final ComponentFactory2 TYPE = FACTORY;
    /**
     * the remove_invisible_option in the dialog.
     */
    public SwitchOption removeInvisibleOption;
    /**
     * the clean_alpha_option in the dialog.
     */
    public SwitchOption cleanAlphaOption;
    /**
     * the crop_empty_option in the dialog.
     */
    public PressableButton cropEmptyOption;
    /**
     * the colors_option in the dialog.
     */
    public PressableButton colorsOption;
    /**
     * the color_box in the dialog.
     */
    public EnableableControl colorsList;
    /**
     * the palette_box in the dialog.
     */
    public EnableableControl paletteList;
    /**
     * the dither_option in the dialog.
     */
    public SwitchOption ditherOption;
    /**
     * the alpha_option in the dialog.
     */
    public PressableButton alphaOption;
    /**
     * the alpha_box in the dialog.
     */
    public EnableableControl alphaList;
    /**
     * the encoding_box in the dialog.
     */
    public SelectBox encodingList;
    /**
     * the bytes_label in the dialog.
     */
    public TextWidget2 bytesLabel;
    /**
     * the optimize_option in the dialog.
     */
    public PressableButton optimizeOption;
    /**
     * The size information text view.
     */
    public RankingHelpHandler sizeInfo;
    /**
     * The parent panel.
     */
    public CanvasDocument parentPanel;
    /**
     * The optimizer is enabled.
     */
    public boolean enabled;

    /**
     * Constructor.
     */
    /** The context that the panel was built in, under the name that its layout reads it by. */
    public final Object target;

    /**
     * The object is handed to BaseAction together with b and is also kept in target, which
     * layoutContents reads back as its context.
     */
    public OptimizeOptionsPanel(Object obj, byte b) {
        super(obj, b);
        this.target = obj;
    }

    /**
     * Controls are built and wired first, then one preview run starts, then the layout tree is
     * built and sized. The width is min(app width - 40, parent width + 280) and the height is
     * min(app height - 110, max(parent height, 520)). For a 1280x720 app and a 600x400 parent that
     * gives min(1240, 880) = 880 wide and min(610, 520) = 520 high.
     */
    @Override
    public final void layoutContents(TextLayout2 builder, int par2, int par3) {
        // target must hold a Context4 from the constructor; any other object throws
        // ClassCastException here, before any control is created.
        Context4 context = ((Context4) this.target);
        ChildWidget panelContext = AppContext.theme.createChildWidget();
        // The panel starts with no title, content or action; the translated title is set next and
        // the content only at the end.
        OptionPanel panel = new OptionPanel(panelContext, null, null, null);
        panel.title = Localizer.instance.translate("Optimize[i18n]: Optimize");

        // Preview drawable.
        //
        TimedFilterSink sprite = new TimedFilterSink();

        // Holder shared by the preview task and the apply button.
        //
        final MovieFrame[] part5 = new MovieFrame[1];

        // Create the preview operation.
        //
        ImageWorkerTask preview = new ImageWorkerTask(this, sprite, part5, (byte) 20);

        // Optimize starts ENABLED_HIGHLIGHTED when enabled is true and DISABLED otherwise, and
        // toggled is the opposite of enabled: enabled = false gives DISABLED with toggled = true.
        this.optimizeOption = new PressableButton(StyleFactory.toggleStyle(AppContext.theme, AppContext.theme));
        // Toggle codes on the shared preview are 0 dither, 1 alpha, 2 optimize, 3 remove
        // invisible, 4 clean alpha, 5 crop empty and 6 colors; a new toggle would take a code not
        // yet in this list.
        this.optimizeOption.listener = new ModeDispatcher3(preview, (byte) 2);
        this.optimizeOption.setEnabledState(this.enabled ? Enabled.ENABLED_HIGHLIGHTED : Enabled.DISABLED);
        this.optimizeOption.toggled = !this.enabled;

        // Remove invisible follows the same inverted rule as optimize and starts toggled when
        // enabled is false.
        this.removeInvisibleOption = new SwitchOption(this, StyleFactory.toggleStyle(AppContext.theme, AppContext.theme), (byte) 1);
        this.removeInvisibleOption.toggled = !this.enabled;
        this.removeInvisibleOption.listener = new ModeDispatcher3(preview, (byte) 3);

        this.cleanAlphaOption = new SwitchOption(this, StyleFactory.toggleStyle(AppContext.theme, AppContext.theme), (byte) 2);
        this.cleanAlphaOption.listener = new ModeDispatcher3(preview, (byte) 4);

        // Only optimize and remove invisible are set from enabled; crop, colors and alpha keep the
        // state a new PressableButton starts with.
        this.cropEmptyOption = new PressableButton(StyleFactory.toggleStyle(AppContext.theme, AppContext.theme));
        this.cropEmptyOption.listener = new ModeDispatcher3(preview, (byte) 5);

        this.colorsOption = new PressableButton(StyleFactory.toggleStyle(AppContext.theme, AppContext.theme));
        this.colorsOption.listener = new ModeDispatcher3(preview, (byte) 6);

        this.colorsList = new EnableableControl(this, AppContext.theme.createListStyle(), (byte) 2);
        // List codes on the shared preview are 0 colors, 1 palette, 2 alpha and 3 encoding.
        this.colorsList.listener = new ModeDispatcher(preview, (byte) 0);
        // Five fixed entries come first, so color count ix ends up at list position ix + 5, and
        // COLOR_COUNTS[0] is at position 5.
        this.colorsList.addItemWithActions("T: B&W", null, null);
        this.colorsList.addItemWithActions("T: Web", null, null);
        this.colorsList.addItemWithActions("T: V/B", null, null);
        this.colorsList.addItemWithActions("C: 15A", null, null);
        this.colorsList.addItemWithActions("C: 16", null, null);

        // The first 27 color counts.
        //
        for (int ix = 0; ix < 27; ix++) {
            // Indices 0 to 26 are read, so COLOR_COUNTS must hold at least 27 values or
            // ArrayIndexOutOfBoundsException is thrown partway through the build.
            int c = GameContext.COLOR_COUNTS[ix];
            if (c == Integer.MAX_VALUE) {
                // Integer.MAX_VALUE is listed as the translated word for full instead of as
                // digits.
                this.colorsList.addItemWithActions(Localizer.instance.translate("full[i18n]: full"), null, null);
            } else {
                this.colorsList.addItemWithActions(String.valueOf(c), null, null);
            }
            // selectPrevious is called right after the entry for 256 is appended, while that entry
            // is still the last one in the list; no other count triggers it.
            if (c == 256) this.colorsList.selectPrevious();
        }

        this.paletteList = new EnableableControl(this, AppContext.theme.createListStyle(), (byte) 0);
        this.paletteList.listener = new ModeDispatcher(preview, (byte) 1);
        // The translated default entry is added first and selectFirst runs after all four entries,
        // so the palette choice starts at default.
        this.paletteList.addItemWithActions(Localizer.instance.translate("default[i18n]: default"), null, null);
        this.paletteList.addItemWithActions("MedianCut", null, null);
        this.paletteList.addItemWithActions("JLOctTree", null, null);
        this.paletteList.addItemWithActions("ColorThief", null, null);
        this.paletteList.selectFirst();

        this.ditherOption = new SwitchOption(this, StyleFactory.toggleStyle(AppContext.theme, AppContext.theme), (byte) 0);
        this.ditherOption.listener = new ModeDispatcher3(preview, (byte) 0);

        this.alphaOption = new PressableButton(StyleFactory.toggleStyle(AppContext.theme, AppContext.theme));
        this.alphaOption.listener = new ModeDispatcher3(preview, (byte) 1);

        this.alphaList = new EnableableControl(this, AppContext.theme.createListStyle(), (byte) 1);
        this.alphaList.listener = new ModeDispatcher(preview, (byte) 2);

        // Nine entries for ix 0 to 8: 0 is the translated none, 8 is the translated full, and 1 to
        // 7 read as "ix bit", so ix = 3 gives "3 bit".
        for (int ix = 0; ix <= 8; ix++) {
            if (ix == 0) {
                this.alphaList.addItemWithActions(Localizer.instance.translate("none[i18n]: none"), null, null);
            } else if (ix == 8) {
                this.alphaList.addItemWithActions(Localizer.instance.translate("full[i18n]: full"), null, null);
            } else {
                this.alphaList.addItemWithActions(ix + " bit", null, null);
            }
            // As with the 256 color entry, selectPrevious is called right after the "4 bit" entry
            // is appended.
            if (ix == 4) this.alphaList.selectPrevious();
        }

        this.encodingList = new SelectBox(AppContext.theme.createListStyle(), PixelFormat.VALUES.length);
        this.encodingList.listener = new ModeDispatcher(preview, (byte) 3);
        // The list holds the translated automatic entry followed by one entry per
        // PixelFormat.VALUES element, so format i sits at position i + 1.
        this.encodingList.addItemWithActions(Localizer.instance.translate("automatic[i18n]: automatic"), null, null);
        // selectFirst runs while automatic is the only entry, so automatic is selected before any
        // format is appended.
        this.encodingList.selectFirst();
        for (int ix = 0; ix < PixelFormat.VALUES.length; ix++) {
            this.encodingList.addItemWithActions(PixelFormat.VALUES[ix].toString(), null, null);
        }

        // Created without text; it sits in the Bytes row of the encoding group below.
        this.bytesLabel = new TextWidget2(AppContext.theme.createLabelStyle());

        // The Apply button receives the same part5 array as the preview task, and its SwitchTask
        // receives that array too, along with the panel.
        ToggleButton applyButton = new ToggleButton(AppContext.theme.createButtonStyle(), Localizer.instance.translate("Apply[i18n]: Apply"), part5, (byte) 1);
        applyButton.setEnabledState(Enabled.ENABLED_HIGHLIGHTED);
        applyButton.action = new SwitchTask(this, part5, panel, (byte) 12);

        // Trigger initial preview.
        //
        preview.onExpired();

        // Preview.
        //
        CenteredDrawable previewDrawable = DrawableUtils.center(DrawableUtils.stack(SpriteLayer.TRANSPARENT_IMAGE_LAYER, sprite));
        // The sprite is stacked over the transparent image layer, the stack is centered, and the
        // view is padded by 5, 5, 2 and 0 before it is boxed.
        GroupBox previewBox = UiFactory.groupBox(UiFactory.pad(new DrawableView(previewDrawable), 5, 5, 2, 0));
        OrientedPanel separator = new OrientedPanel(StyleFactory.separatorStyle(AppContext.theme, AppContext.theme), Orientation.VERTICAL);

        // General optimizations.
        //
        ColumnLayout group1 = new ColumnLayout("..-", new Content[]{
                this.optimizeOption,
                UiFactory.horizontalSpace(5),
                UiFactory.centerVertically(new TextWidget2(AppContext.theme.createLabelStyle(), Localizer.instance.translate("GeneralOptimizations[i18n]: General Optimizations")))}, (byte) 1);

        // Remove invisible.
        //
        GroupBox group2 = UiFactory.groupBox(new ColumnLayout("..-", new Content[]{
                this.removeInvisibleOption,
                UiFactory.horizontalSpace(5),
                UiFactory.centerVertically(new TextWidget2(AppContext.theme.createLabelStyle(), Localizer.instance.translate("RemoveInvisible[i18n]: Remove Invisible")))}, (byte) 1));

        // Clean alpha artifacts.
        //
        GroupBox group3 = UiFactory.groupBox(new ColumnLayout("..-", new Content[]{
                this.cleanAlphaOption,
                UiFactory.horizontalSpace(5),
                UiFactory.centerVertically(new TextWidget2(AppContext.theme.createLabelStyle(), Localizer.instance.translate("CleanAlphaArtifacts[i18n]: Clean Alpha Artifacts")))}, (byte) 1));
        Spacer space1 = UiFactory.verticalSpace(5);

        // Crop empty space.
        //
        GroupBox group4 = UiFactory.groupBox(new ColumnLayout("..-", new Content[]{
                this.cropEmptyOption,
                UiFactory.horizontalSpace(5),
                UiFactory.centerVertically(new TextWidget2(AppContext.theme.createLabelStyle(), Localizer.instance.translate("CropEmptySpace[i18n]: Crop Empty Space")))}, (byte) 1));
        Spacer space2 = UiFactory.verticalSpace(5);

        // Colors.
        //
        ColumnLayout colorsRow = new ColumnLayout("..-.", new Content[]{
                this.colorsOption,
                UiFactory.horizontalSpace(5),
                UiFactory.centerVertically(new TextWidget2(AppContext.theme.createLabelStyle(), TextUtil.appendTranslated(Localizer.logger, "Colors[i18n]: Colors", new StringBuilder(), ":"))),
                UiFactory.fixedWidth(140, this.colorsList)}, (byte) 1);

        // Palette, indented by the width of the colors option.
        //
        ColumnLayout paletteRow = new ColumnLayout("..-.", new Content[]{
                UiFactory.horizontalSpace(this.colorsOption.computeContentWidth()),
                UiFactory.horizontalSpace(5),
                UiFactory.centerVertically(new TextWidget2(AppContext.theme.createLabelStyle(), TextUtil.appendTranslated(Localizer.logger, "Palette[i18n]: Palette", new StringBuilder(), ":"))),
                UiFactory.fixedWidth(140, this.paletteList)}, (byte) 1);

        // Dither.
        //
        Spacer ditherSpace = UiFactory.flexibleSpace();
        // The dither label is tinted with the same colour value as the encoding and bytes labels.
        ColumnLayout ditherRow = new ColumnLayout("..-", new Content[]{
                this.ditherOption,
                UiFactory.horizontalSpace(5),
                UiFactory.centerVertically(UiFactory.tint(-2130706433, new TextWidget2(AppContext.theme.createLabelStyle(), Localizer.instance.translate("Dither[i18n]: Dither"))))}, (byte) 1);
        // The colors and palette rows hold their lists to a fixed width of 140. The dither row is
        // pushed right by a flexible space and is also held to 140.
        GroupBox group5 = UiFactory.groupBox(new ColumnLayout("...", new Content[]{
                colorsRow,
                paletteRow,
                new ColumnLayout("-.", new Content[]{ditherSpace, UiFactory.fixedWidth(140, ditherRow)}, (byte) 1)}, (byte) 2));
        Spacer space3 = UiFactory.verticalSpace(5);

        // Alpha.
        //
        GroupBox group6 = UiFactory.groupBox(new ColumnLayout("..-.", new Content[]{
                this.alphaOption,
                UiFactory.horizontalSpace(5),
                UiFactory.centerVertically(new TextWidget2(AppContext.theme.createLabelStyle(), TextUtil.appendTranslated(Localizer.logger, "Alpha[i18n]: Alpha", new StringBuilder(), ":"))),
                UiFactory.fixedWidth(140, this.alphaList)}, (byte) 1));
        // A flexible space sits between the alpha group and the encoding group, unlike the fixed
        // verticalSpace(5) spacers between the other groups.
        Spacer space4 = UiFactory.flexibleSpace();

        // Encoding and size.
        //
        PaddedContent encodingRow = UiFactory.pad(new ColumnLayout("-.", new Content[]{
                UiFactory.centerVertically(UiFactory.tint(-2130706433, new TextWidget2(AppContext.theme.createLabelStyle(), TextUtil.appendTranslated(Localizer.logger, "Encoding[i18n]: Encoding", new StringBuilder(), ": ")))),
                UiFactory.fixedWidth(140, this.encodingList)}, (byte) 1), 8, 0, 0, 0);
        // The two rows are padded differently: the encoding row by 8, 0, 0, 0, and the bytes row,
        // which shows bytesLabel, by 8, 8, 4, 4.
        Content[] encodingRows = new Content[]{
                encodingRow,
                UiFactory.pad(new ColumnLayout("-.", new Content[]{
                        UiFactory.centerVertically(UiFactory.tint(-2130706433, new TextWidget2(AppContext.theme.createLabelStyle(), TextUtil.appendTranslated(Localizer.logger, "Bytes[i18n]: Bytes", new StringBuilder(), ": ")))),
                        this.bytesLabel}, (byte) 1), 8, 8, 4, 4)};

        // All options in one column.
        //
        ColumnLayout options = new ColumnLayout(".........-..", new Content[]{
                group1, group2, group3, space1, group4, space2, group5, space3, group6, space4,
                UiFactory.groupBox(new ColumnLayout("..", encodingRows, (byte) 2)),
                applyButton}, (byte) 2);

        // Create the content.
        //
        SpriteScene content = new SpriteScene(new Content[]{previewBox, separator, UiFactory.fixedWidth(280, options)}, sprite, (byte) 1);

        // Set the options panel to the content.
        //
        panel.setContent(UiFactory.fixedSize(
                Math.min(UiFactory.app.width - 40, this.parentPanel.getWidth() + 280),
                Math.min(UiFactory.app.height - 110, Math.max(this.parentPanel.getHeight(), 520)),
                10,
                content));

        // Add the options panel.
        //
        builder.addWindow(panel);
    }
}
