/*
 * Builds the colour-adjustment dialog: a preview pane beside five sliders (hue, saturation,
 * brightness, contrast, sepia) and an apply toggle. Every slider's listener feeds one shared
 * ImageWorkerTask, told apart only by a byte index from 0 to 4. That task gets the same
 * TimedFilterSink that the preview sprite list and the content panel are built on. A one-slot
 * MovieFrame array is handed to the task, the apply toggle and its SwitchTask, so all three share
 * a single slot by reference. document must be set before buildContent runs, because the dialog's
 * size is taken from its width and height.
 */
package unnamed;

public final class AdjustmentDialog extends BaseAction
{
    /**
     * TYPE below refers to this same instance, so both names give one object.
     */
    public static final ComponentFactory2 DEFAULT_STYLE = new ComponentFactory2((byte) 24);
    public static final ComponentFactory2 TYPE = DEFAULT_STYLE;

    /**
     * Read only for its width and height when sizing the dialog; buildContent throws a
     * NullPointerException if it is still null.
     */
    public CanvasDocument document;

    /**
     * The five slider fields are replaced on every buildContent call; hue through contrast span
     * -100 to 100, sepia spans 0 to 100, and all start at 0.
     */
    public SliderControl hueSlider;
    public SliderControl saturationSlider;
    public SliderControl brightnessSlider;
    public SliderControl contrastSlider;
    public SliderControl sepiaSlider;

    public RankingHelpHandler rootPanel;

    @Override
    public void buildContent(UiHost window,
                             final int windowPrefWidth, final int windowPrefHeight)
    {
        ChildWidget titleArea = Themes.current.newRoundedLayer();
        OptionPanel guideDialog = new OptionPanel(titleArea, null, null, null);
        guideDialog .    title =
        Localizer.logger.translateDefault("Adjustment[i18n]: Adjustment");

        // Passed to the worker task, the preview sprite list and the content panel, so all three
        // work on one object.
        final TimedFilterSink previewImageOutput = new TimedFilterSink();
        // A one-element array, so the task, the apply toggle and its switch action share one slot
        // by reference rather than by value.
        final MovieFrame[]      requestOutput    = new MovieFrame [1];

        // One worker serves all five sliders and also holds this dialog.
        final ImageWorkerTask container = new ImageWorkerTask(this, previewImageOutput, requestOutput, (byte) 19);

        this.hueSlider = new SliderControl(new ValueSlider(Themes.current));
        hueSlider.    notifyAlways    =  false;
        hueSlider.    minValue  =  -100;
        hueSlider.    maxValue  =   100;
        hueSlider.    value     =   0;
        // Each listener pairs the same container with its own index, 0 here for hue, up to 4 for
        // sepia.
        hueSlider.  listener    = new ActionDispatcher4(container, (byte) 0);

        this.saturationSlider = new SliderControl(new ValueSlider(Themes.current));
        saturationSlider.    notifyAlways    =  false;
        saturationSlider.    minValue  =  -100;
        saturationSlider.    maxValue  =   100;
        saturationSlider.    value     =   0;
        saturationSlider.  listener    = new ActionDispatcher4(container, (byte) 1);

        this.brightnessSlider = new SliderControl(new ValueSlider(Themes.current));
        brightnessSlider.    notifyAlways    =  false;
        brightnessSlider.    minValue  =  -100;
        brightnessSlider.    maxValue  =   100;
        brightnessSlider.    value     =   0;
        brightnessSlider.  listener    = new ActionDispatcher4(container, (byte) 2);

        this.contrastSlider = new SliderControl(new ValueSlider(Themes.current));
        contrastSlider.    notifyAlways    =  false;
        contrastSlider.    minValue  =  -100;
        contrastSlider.    maxValue  =   100;
        contrastSlider.    value     =   0;
        contrastSlider.  listener    = new ActionDispatcher4(container, (byte) 3);

        this.sepiaSlider = new SliderControl(new ValueSlider(Themes.current));
        sepiaSlider.    notifyAlways    =  false;
        // Sepia alone has no negative side: its range is 0 to 100.
        sepiaSlider.    minValue  =   0;
        sepiaSlider.    maxValue  =   100;
        sepiaSlider.    value     =   0;
        sepiaSlider.  listener    = new ActionDispatcher4(container, (byte) 4);

        final ToggleButton applyResult = new ToggleButton(Themes.current.newShadowLayer(), Localizer.logger.translateDefault("Apply[i18n]: Apply"), requestOutput, (byte) 0);
        applyResult.setEnabledState(Enabled.ENABLED_HIGHLIGHTED);
        // The action gets this dialog, the shared slot and the dialog panel the button sits in.
        applyResult.action = new SwitchTask(this, requestOutput, guideDialog, (byte) 11);

        // Called once, after every slider and the apply button exist, rather than waiting for the
        // first slider change.
        container.onExpired();

        // The checkerboard is listed before the preview output in one sprite list, aligned top
        // centre.
        CellWrapper previewLayer = new CellWrapper
        (
            GameUtils.wrapTopCenter
            (
                GameUtils.createSpriteList
                (
                    CheckerboardRenderer.INSTANCE,
                    previewImageOutput
                )
            )
        );
        // 5, 5, 2, 0 is the padding placed around the preview.
        SliderPanel previewControlsArea = UiFactory
            .createThickSeparator
            (
                UiFactory.createPaddedBox
                (
                    previewLayer,
                    5, 5, 2, 0
                )
            )
        ;
        OrientedPanel verticalDivider = new OrientedPanel
        (
            BrushFactory.createScroll(Themes.current, Themes.current),
            Orientation.VERTICAL
        );

        TextWidget adjustMenuArea = new TextWidget
        (
            Themes.current.newBorderLayer(),
            Localizer.logger.translateDefault("Hue[i18n]: Hue"),
            this.hueSlider
        );
        TextWidget saturationMenu = new TextWidget
        (
            Themes.current.newBorderLayer(),
            Localizer.logger.translateDefault("Saturation[i18n]: Saturation"),
            this.saturationSlider
        );
        TextWidget brightnessMenu = new TextWidget
        (
            Themes.current.newBorderLayer(),
            Localizer.logger.translateDefault("Brightness[i18n]: Brightness"),
            this.brightnessSlider
        );
        TextWidget contrastMenu = new TextWidget
        (
            Themes.current.newBorderLayer(),
            Localizer.logger.translateDefault("Contrast[i18n]: Contrast"),
            this.contrastSlider
        );
        // The pattern string has one character per child: four of each.
        SliderPanel adjustSlidersArea = UiFactory
            .createThickSeparator
            (
                new ColumnLayout
                (
                    "....",
                    new Content[]
                    {
                        adjustMenuArea,
                        saturationMenu,
                        brightnessMenu,
                        contrastMenu,
                    },
                    (byte) 2
                )
            )
        ;

        Spacer phantomBox = UiFactory.createEmptySpacer();
        TextWidget sepiaMenu = new TextWidget
        (
            Themes.current.newBorderLayer(),
            Localizer.logger.translateDefault("SepiaFilter[i18n]: Sepia Filter"),
            this.sepiaSlider
        );
        SliderPanel toneSliderArea = UiFactory
            .createThickSeparator(sepiaMenu)
        ;
        // Four pattern characters for four children; the '-' sits at the position of the empty
        // spacer.
        ColumnLayout toneControlsArea = new ColumnLayout
        (
            ".-..",
            new Content[]
            {
                adjustSlidersArea,
                phantomBox,
                toneSliderArea,
                applyResult
            },
            (byte) 2
        );

        // Preview, divider and a controls column fixed at 280 wide, the same 280 that is added to
        // the document width below.
        TimedRequestItem contentPanel = new TimedRequestItem
        (
            new Content[]
            {
                previewControlsArea,
                verticalDivider,
                UiFactory.createFixedWidthBox(280, toneControlsArea),
            },
            previewImageOutput,
            (byte) 0
        );

        // The width is the document width plus 280, capped at 40 under the app width. The height
        // is the document height but at least 520, capped at 110 under the app height. For a
        // 600x400 document in a 1280x800 app, that gives min(1240, 880) = 880 wide and min(690,
        // 520) = 520 high.
        guideDialog.setContent
        (
            UiFactory.createAlignedBox
            (
                Math.min(UiFactory.app.width - 40, 280 + this.document.getWidth()),
                Math.min(UiFactory.app.height - 110, Math.max(520, this.document.getHeight ())),
                10,
                contentPanel
            )
        );
        // Shown only after its content is set.
        window.show(guideDialog);
    }

    /**
     * Passes context and kind straight to BaseAction.
     */
    public AdjustmentDialog(Object context, byte kind)
    {
        super(context, kind);
    }
}
