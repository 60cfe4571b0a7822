/*
 * Builds the ban editor form as a vertical box with 16 between rows. From top to bottom the rows
 * are: the Live toggle, a separator, the IP, ID and note text fields, a second separator, and a
 * read-only time row. Each text field gets its own PlayerActionSound (kinds 0, 1 and 2 for IP, ID
 * and note), so that one listener class can tell the fields apart, and the toggle reports through
 * ActionHandler6 kind 3. banEntry and eventHandler are not set here and stay null until something
 * assigns them.
 */
package unnamed;

public final class BanPanel extends BaseAction {
	public static final PartFactory CODEC = new PartFactory((byte) 23);

	public BanEntry banEntry;
	public CommandHandler eventHandler;
	public final BoxLayoutPanel root;
	public final PressableButton activeToggle;
	public final TextBuffer ipField, hwIdField, noteField;
	public final Label dateLabel;

	public BanPanel() {
		// Every ban panel is bound to the shared AppContext.CONTEXT with kind 9; the constructor
		// takes no context of its own.
		super(AppContext.CONTEXT, (byte) 9);
		root = UiFactory.createVerticalBoxSpaced(16);
		activeToggle = new PressableButton(BrushFactory.createBox(ActionHandler.THEME, ActionHandler.THEME));
		// Kind 3 tells ActionHandler6 that it is handling this panel's active toggle.
		activeToggle.listener = new ActionHandler6(this, (byte) 3);
		// The title is the translated key followed by ": ", in the same way as the Note and Time
		// labels further down.
		AlignedLayout liveLabel = UiFactory.createRightMiddleBox(new Label(ActionHandler.THEME.createStyleSheet(),
			Formatter.format(Localizer.INSTANCE, "Live[i18n]: Live", new StringBuilder(), ": ")));
		// -2130706433 is half-transparent white
		ColumnLayout superRow = new ColumnLayout("...", new Element2[] {
			activeToggle,
			UiFactory.createHorizontalSpacer(5),
			UiFactory.createLeftMiddleBox(
				UiFactory.createColorBox(-2130706433,
					new Label(ActionHandler.THEME.createStyleSheet(),
						Localizer.INSTANCE.translateDefault("BanIsActive[i18n]: Ban is Active"))))
		}, (byte) 1);
		// The toggle row sits in a 330-wide padding box, the same width as the fixed-width text
		// fields below it, so all second-column cells line up.
		root.addChild(
			new ColumnLayout("-.", new Element2[] {
				liveLabel,
				UiFactory.createPaddingBox(
					UiFactory.createLeftMiddleBox(superRow),
					330, 0
				)
			}, (byte) 1), false
		);
		// A horizontal OrientedPanel with a scroll brush, used here only as a visual divider
		// between the toggle and the text fields.
		OrientedPanel spacer = new OrientedPanel(
			BrushFactory.createScroll(ActionHandler.THEME, ActionHandler.THEME), Orientation.HORIZONTAL
		);
		root.addChild(spacer, false);

		ipField = new TextBuffer(ActionHandler.THEME.createTextBuffer());
		ipField.setHint("Network IP, e.g. \"203.0.113.*\"");
		// Kind 0 marks the IP field, 1 the ID field and 2 the note field; changing these numbers
		// changes which field the listener thinks has been edited.
		ipField.listener = new PlayerActionSound(this, (byte) 0);
		StyleSheet ipStyle = ActionHandler.THEME.createStyleSheet();
		root.addChild(
			new ColumnLayout("-.", new Element2[] {
				UiFactory.createRightMiddleBox(new Label(ipStyle, "IP Ban: ")),
				UiFactory.createFixedWidthBox(330, ipField)
			}, (byte) 1), false
		);

		// The ID field is built like the IP field, with its own style sheet and listener kind 1.
		hwIdField = new TextBuffer(ActionHandler.THEME.createTextBuffer());
		hwIdField.setHint("HW ID, e.g. \"*:00-00-5E-00-53-01\"");
		hwIdField.listener = new PlayerActionSound(this, (byte) 1);
		StyleSheet idStyle = ActionHandler.THEME.createStyleSheet();
		root.addChild(
			new ColumnLayout("-.", new Element2[] {
				UiFactory.createRightMiddleBox(new Label(idStyle, "ID Ban: ")),
				UiFactory.createFixedWidthBox(330, hwIdField)
			}, (byte) 1), false
		);

		// The note field follows the same pattern, with listener kind 2.
		noteField = new TextBuffer(ActionHandler.THEME.createTextBuffer());
		noteField.setHint("Enter note, e.g. \"cheating by 01010\"");
		noteField.listener = new PlayerActionSound(this, (byte) 2);
		StyleSheet noteStyle = ActionHandler.THEME.createStyleSheet();
		root.addChild(
			new ColumnLayout("-.", new Element2[] {
				UiFactory.createRightMiddleBox(new Label(noteStyle, Formatter.format(Localizer.INSTANCE, "Note[i18n]: Note",
					new StringBuilder(), ": "))),
				UiFactory.createFixedWidthBox(330, noteField)
			}, (byte) 1), false
		);

		OrientedPanel spacer2 = new OrientedPanel(
			BrushFactory.createScroll(ActionHandler.THEME, ActionHandler.THEME), Orientation.HORIZONTAL
		);
		root.addChild(spacer2, false);

		StyleSheet timeStyle = ActionHandler.THEME.createStyleSheet();
		// dateLabel gets no text in this constructor; the time shown has to be set on it from
		// outside.
		dateLabel = new Label(timeStyle);
		StyleSheet timeTitleStyle = ActionHandler.THEME.createStyleSheet();
		// The time value sits in the half-transparent box, padded 16 on the left, in a 330 by 30
		// area so it matches the width of the text fields above.
		root.addChild(
			new ColumnLayout("-.", new Element2[] {
				UiFactory.createRightMiddleBox(new Label(timeTitleStyle,
					Formatter.format(Localizer.INSTANCE, "Time[i18n]: Time", new StringBuilder(), ": "))),
				UiFactory.createColorBox(-2130706433,
					UiFactory.createPaddingBox(
						UiFactory.createLeftPaddingBox(16, UiFactory.createLeftMiddleBox(dateLabel)),
						330, 30
					))
			}, (byte) 1), false
		);
	}

	@Override
	public final Content getContent() { return root; }
}
