package unnamed;

/**
 * Panel with a label, two text fields and an apply button.
 */
public final class OptionsPanel extends CoinsScreenBase {

    /**
     * Marker shared by every instance of this panel, built with code 7.
     */
    public static final ChannelOp marker = new ChannelOp((byte) 7);
    public static final ChannelOp TYPE = marker;
    /** Container. */
    public final BoxLayoutPanel rootPanel;
    /** Label. */
    public final TextWidget2 titleLabel;
    /** First text field. */
    public final TextBuffer firstTextField;
    /** Second text field. */
    public final TextBuffer secondTextField;
    /** The Apply button. */
    public final Button applyButton;
    public NetworkComponentsProvider listenerHandle;
    public IdFactory callbackHandler;
    public RankingHelpHandler shapeModel;
    /**
     * The heading, the two fields and the button under the names that the rating dialog fills
     * the rows by (TaskCallback8): the first field shows a category's minimum, the second its
     * maximum.
     */
    public final TextWidget2 title;
    public final TextBuffer max;
    public final TextBuffer nick;
    public final Button save;

    /**
     * Creates the panel.
     */
    public OptionsPanel() {
        super(MarkupText.dictionary, (byte) 9);
        // The root is a horizontal box with 6 pixels between children, so the label, both fields
        // and the button sit on one row.
        BoxLayoutPanel mainLayout = AppHelpers.createHorizontalBoxSpaced(6);
        rootPanel = mainLayout;
        // Title Label
        ThemeFactory theme = AppContext.current;
        GradientLayer labelLayer = theme.newGradientLayer();
        TextWidget2 heading = new TextWidget2(labelLayer);
        titleLabel = heading;
        // The margin around the heading uses the heading's own count as its size.
        Content paddedLabel = AppHelpers.createMarginBox(heading.getCount(), heading);
        // Only the label passes true to addChild; the fields and the button pass false and keep
        // fixed widths.
        mainLayout.addChild(AppHelpers.createLeftMiddleBox(paddedLabel), true);
        // First text field
        int fieldSize = 100;
        theme = AppContext.current;
        LabelPanel fillPanel0 = theme.newCircleLayer();
        // Both text fields are created with 4 as their second argument.
        TextBuffer firstTf = new TextBuffer(fillPanel0, 4);
        firstTextField = firstTf;
        firstTf.setDirection(FitMode.POPULAR_OPPOSITE);
        // Tag 0 on the listener tells the first field apart from the second, which uses tag 1.
        firstTf.listener = new TextChangeListener(this, (byte) 0);
        // Both fields share fieldSize, so they are always 100 pixels wide; the button is 120.
        mainLayout.addChild(AppHelpers.createFixedWidthBox(fieldSize, firstTf), false);
        // Second text field
        theme = AppContext.current;
        LabelPanel fillPanel2 = theme.newCircleLayer();
        TextBuffer secondTf = new TextBuffer(fillPanel2, 4);
        secondTextField = secondTf;
        secondTf.setDirection(FitMode.POPULAR_OPPOSITE);
        secondTf.listener = new TextChangeListener(this, (byte) 1);
        mainLayout.addChild(AppHelpers.createFixedWidthBox(fieldSize, secondTf), false);
        // Apply button
        theme = AppContext.current;
        IconLabelView applyBg = theme.newShadowLayer();
        Button applyBtn = new Button(applyBg, LogSettings.logger.translate("Apply[i18n]: Apply"), null, null);
        applyButton = applyBtn;
        // Tag 24 selects what the listener runs when Apply is pressed.
        applyBtn.action = new Listener2(this, (byte) 24);
        mainLayout.addChild(AppHelpers.createFixedWidthBox(120, applyBtn), false);
        title = titleLabel;
        max = firstTextField;
        nick = secondTextField;
        save = applyButton;
    }

    @Override
    public Content getContent() {
        return rootPanel;
    }
}
