/*
 * Builds a screen from a value display, a stepper between 5 and 1600, and a row of four preset
 * buttons, stacked by the column layout that getContent returns. The stepper reports to a
 * TaskDispatcher tagged 0x17. Each preset button runs a SpeedPresetTask tagged by its position: 0
 * to 3 for 50%, 100%, 400% and 800%. selectedGroup is left unset by the constructor.
 */
package unnamed;

public final class MapZoomPanel extends BaseAction {

	public static final WidgetFactory3 SERIALIZER = new WidgetFactory3(
		(byte)(18)
	);
	/**
	 * KEY and SERIALIZER are one instance.
	 */
	public static final WidgetFactory3 KEY = SERIALIZER;


	public final ZoomStepper zoomField;

	public final ColumnLayout layout;

	public final PlayerSetupScreen zoomValue;

	public MapHost selectedGroup;


	public MapZoomPanel(Context4 context) {
		super(context, (byte)(9));

		this.zoomValue = new PlayerSetupScreen(
			(EditorPanel)(context.create(EditorPanel.DEFAULT_SPEC)),
			(byte)(21)
		);

		final ZoomStepper stepper = new ZoomStepper(
			this,
			new ChartLayout(
				ActionHandler.theme
			)
		);
		this.zoomField = stepper;

		PercentFormatter formatter = new PercentFormatter();
		// The formatter starts with no cached label and a last value of Long.MIN_VALUE.
		formatter.lastPercent = Long.MIN_VALUE;
		formatter.cachedLabel = null;
		stepper.formatter = formatter;

		stepper.listener = new TaskDispatcher(
			this, (byte)(0x17)
		);
		stepper.setMinimum(5);
		stepper.setMaximum(1600);
		stepper.setStep(100);
		// Small steps move by 1 and large ones by 1600, the whole maximum, so a single large press
		// covers the full 5 to 1600 range.
		stepper.addDecreaseStep(-1, "<");
		stepper.addDecreaseStep(-1600, "<<");
		stepper.addIncreaseStep(1, ">");
		stepper.addIncreaseStep(1600, ">>");

		Button halfSpeedButton = new Button(
			ActionHandler.theme.getButtonStyle(),
			"50%",
			null,
			null
		);
		halfSpeedButton.action = new SpeedPresetTask(
			this, (byte)(0)
		);

		Button normalSpeedButton = new Button(
			ActionHandler.theme.getButtonStyle(),
			"100%",
			null,
			null
		);
		// Only the 100% preset is highlighted.
		normalSpeedButton.setStyle(Enabled.ENABLED_HIGHLIGHTED);
		normalSpeedButton.action = new SpeedPresetTask(
			this, (byte)(1)
		);

		Button fastSpeedButton = new Button(
			ActionHandler.theme.getButtonStyle(),
			"400%",
			null,
			null
		);
		fastSpeedButton.action = new SpeedPresetTask(
			this, (byte)(2)
		);

		Button fastestSpeedButton = new Button(
			ActionHandler.theme.getButtonStyle(),
			"800%",
			null,
			null
		);
		fastestSpeedButton.action = new SpeedPresetTask(
			this, (byte)(3)
		);

		Element2 valueBox = UiFactory.createFixedWidthBox(
			300,
			UiFactory.createSizedBox(
				UiFactory.createPaddingBox(
					this.zoomValue,
					0, 150
				),
				Integer.MAX_VALUE,
				600
			)
		);
		Element2 stepperBox = UiFactory.createFixedWidthBox(
			300, stepper
		);
		final ColumnLayout presetRow = new ColumnLayout(
			"----",
			new Element2[]{
				halfSpeedButton,
				normalSpeedButton,
				fastSpeedButton,
				fastestSpeedButton
			},
			(byte) 1
		);
		Element2 presetBox = UiFactory.createFixedWidthBox(
			300, presetRow
		);
		Element2 spacer = UiFactory.createEmptySpacer();

		// The pattern has one character per cell: the three boxes, each fixed at width 300, then
		// the spacer marked "-".
		this.layout = new ColumnLayout(
			"...-",
			new Element2[]{
				valueBox,
				stepperBox,
				presetBox,
				spacer
			},
			(byte) 2
		);
	}

	@Override
	public final Content getContent() {
		return this.layout;
	}

}
