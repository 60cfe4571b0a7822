/*
 * Builds an editor panel of labelled option rows for format, type, loops, loop offset with fps,
 * granularity and duration. The constructor creates each select box, grid control and button, and
 * ties each one back to this panel through a controller or action that carries its own byte code.
 * It then nests the controls in labelled rows, each with a 150 gap before the control, and stores
 * the finished tree in root, which getContent returns.
 */
package unnamed;

public final class RhythmEditorPanel extends BaseAction {
    /**
     * Created once with code 11 and held statically, so every panel sees the same factory object;
     * KEY refers to this same instance.
     */
    public static final WidgetFactory3 DEFAULT_STYLE = new WidgetFactory3((byte) 11);
    /** The same panel factory, under the name the editor layout looks it up by. */
    public static final WidgetFactory3 KEY = DEFAULT_STYLE;

    /**
     * Assigned once, as the last step of the constructor, so it holds the complete layout;
     * getContent returns this same instance on every call.
     */
    public final ComponentHandle root;
    /**
     * The constructor never assigns this, so it is null right after construction.
     */
    public MapHost model;

    public RhythmEditorPanel(IconLinkResolver context) {
        super(context, (byte) 9);

        SelectBox formatSelect = new SelectionSyncer(this, Layers.current.newBoxLayer(), Quantity.ALL.length, (byte) 1);
		 for(int i=0; i<FilterMode.ALL.length;i++) {
		 	FilterMode value =FilterMode.ALL[i];
		 	// Adds one item for each FilterMode.ALL entry, in array order, with no action handlers
		 	// attached.
		 	formatSelect.addItemWithActions(value.toString(), null, null);
		 }
		 // The four select boxes get distinct DeferredAction7 codes: 20 for loops, 21 for format,
		 // 22 for type and 23 for granularity. Each action is bound to this panel and to its own
		 // box.
		 formatSelect.popupController = new DeferredAction7((byte) 21, this, formatSelect, false);

		 SelectBox typeSelect = new SelectionSyncer(this, Layers.current.newBoxLayer(), Quantity.ALL.length, (byte) 2);
		 // Item indices follow the order of WorkStatus.ALL.
		 for(int i=0; i<Quantity.ALL.length; i++) {
		 	WorkStatus value = WorkStatus.ALL[i];
		 	typeSelect.addItemWithActions(value.toString(), null, null);
		 }
		 typeSelect.popupController = new DeferredAction7((byte) 22, this, typeSelect, false);

		 SelectBox granularitySelect = new SelectionSyncer(this, Layers.current.newBoxLayer(), (byte) 3);
         // Only the first 11 ZOOM_STEPS entries become items, so that array needs at least 11
         // entries or this loop throws ArrayIndexOutOfBoundsException.
         for (int i = 0; i < 11; i++) {
         	int value = LayerManager.ZOOM_STEPS[i];
         	// Each step is formatted by FractionFormat with 1000 as the unit argument, and
         	// TextUtil.concat then appends "s" using a fresh builder.
         	String note = FractionFormat.INSTANCE.formatWithUnit(value, 1000L);
         	StringBuilder n = new StringBuilder();
         	granularitySelect.addItemWithActions(TextUtil.concat(note, "s", n), null, null);
		 }
		 granularitySelect.popupController = new DeferredAction7((byte) 23, this, granularitySelect, false);

		 ThemeFactory factory = AppContext.current;
		 // The same theme context is passed as both arguments when the button's box brush is
		 // built; ActionBinding code 3 handles its presses.
		 PressableButton loopOffsetState = new ButtonEnabledState(this,
				 BrushFactory.createBox(factory, factory), (byte) 2);
		 loopOffsetState.listener = new ActionBinding(this, loopOffsetState, (byte) 3);

		 GridControl duration = new GridControl(this, Layers.current.newCircleLayer(), (byte) 2);
		 // TimeAdjustTask codes 0, 1 and 2 go to duration, loopOffset and fps respectively, each
		 // bound to this panel and its own control.
		 duration.action = new TimeAdjustTask(this, duration, (byte) 0);

         SelectBox loopSelect = new SelectionSyncer(this, Layers.current.newBoxLayer(), (byte) 0);
         // Items 1x through 10x sit at indices 0 to 9, so index i means i+1 loops; the translated
         // forever entry added next sits at index 10.
         for(int i=1; i<=10; i++) {
         	loopSelect.addItemWithActions(i + "x", null, null);
		 }
		 loopSelect.addItemWithActions(LogSettings.logger.translate("forever[i18n]: forever"), null, null);
		 loopSelect.popupController = new DeferredAction7((byte) 20, this, loopSelect, false);

		 GridControl loopOffset = new GridControl(this, Layers.current.newCircleLayer(), (byte) 0);
		 loopOffset.action = new TimeAdjustTask(this, loopOffset, (byte) 1);

		 GridControl fps = new GridControl(this, Layers.current.newCircleLayer(), (byte) 1);
		 fps.action = new TimeAdjustTask(this, fps, (byte) 2);

		 // Row labels are drawn in half-transparent white (0x80FFFFFF)
		 ColumnLayout settings = new ColumnLayout("....",
				 new Content[] {
						 new GameDisplayOptionsPanel("-.",
								 new Content[] {
										 Layouts.fillWidth(Layouts.withColor(-2130706433, new Label(AppContext.current.newGradientLayer(),
												 LogSettings.logger.translate(TextUtil.localizedConcat(LogSettings.logger, "Loops[i18n]: Loops", new StringBuilder(), ": "))))),
										 Layouts.hGap(150, loopSelect)},
								 (byte) 1),
						 new GameDisplayOptionsPanel("-.",
								 new Content[] {
										 Layouts.fillWidth(Layouts.withColor(-2130706433, new Label(AppContext.current.newGradientLayer(),
												 LogSettings.logger.translate(TextUtil.localizedConcat(LogSettings.logger, "LoopOffset[i18n]: Loop Offset", new StringBuilder(), ": "))))),
										 Layouts.hGap(150, new GameDisplayOptionsPanel("--",
												 new Content[] {loopOffset, fps}, (byte) 1))},
								 (byte) 1),
						 new GameDisplayOptionsPanel("-.",
								 new Content[] {
										 Layouts.fillWidth(Layouts.withColor(-2130706433, new Label(AppContext.current.newGradientLayer(),
												 LogSettings.logger.translate(TextUtil.localizedConcat(LogSettings.logger, "Granularity[i18n]: Granularity", new StringBuilder(), ": "))))),
										 Layouts.hGap(150, granularitySelect)},
								 (byte) 1),
						 new GameDisplayOptionsPanel("-.",
								 new Content[] {
										 Layouts.fillWidth(Layouts.withColor(-2130706433, new Label(AppContext.current.newGradientLayer(),
												 LogSettings.logger.translate(TextUtil.localizedConcat(LogSettings.logger, "Duration[i18n]: Duration", new StringBuilder(), ": "))))),
										 Layouts.hGap(150, new GameDisplayOptionsPanel(".-",
												 new Content[] {loopOffsetState, duration}, (byte) 1))},
								 (byte) 1)},
				 (byte) 2);

		 // Stacks one UnlockStatusRow with spacing 8. Its children are the Format row, the Type
		 // row and the settings column, and the settings column is also passed on its own as the
		 // row's second argument.
		 root = Layouts.vertical(8, new UnlockStatusRow(this,
		 				new Content[] {
                                new GameDisplayOptionsPanel("-.",
                                        new Content[] {
                                                Layouts.fillWidth(Layouts.withColor(-2130706433, new Label(AppContext.current.newGradientLayer(),
                                                        LogSettings.logger.translate(TextUtil.localizedConcat(LogSettings.logger, "Format[i18n]: Format", new StringBuilder(), ": "))))),
                                                Layouts.hGap(150, formatSelect)},
                                        (byte) 1),
		 						new GameDisplayOptionsPanel("-.",
                                        new Content[]{
                                                Layouts.fillWidth(Layouts.withColor(-2130706433, new Label(AppContext.current.newGradientLayer(),
                                                        LogSettings.logger.translate(TextUtil.localizedConcat(LogSettings.logger, "Type[i18n]: Type", new StringBuilder(), ": "))))),
                                                Layouts.hGap(150, typeSelect)},
										(byte) 1),
		 						settings},
		 				settings));
    }

    @Override
    public final Content getContent() { return root; }
}
