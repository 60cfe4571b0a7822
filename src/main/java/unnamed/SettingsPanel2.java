/*
 * Builds a vertical box spaced by 8 holding a header row and two information rows, and returns
 * that box as its content. The header puts the avatar, shown in a 40 by 40 filled box from holder,
 * beside the first label, the layout's user tile, the second label in a 110-wide box and an edit
 * button whose payload is a DispatchTask4 of kind 11 on this panel. None of the six labels is
 * given text here.
 */
package unnamed;

public final class SettingsPanel2 extends BaseAction
{

	public static final ByteEnumType FACTORY = new ByteEnumType((byte) 15);
	
	public final BoxLayoutPanel container = UiFactory.createVerticalBoxSpaced(8);
	public final ImageHolder holder = new ImageHolder();
	public DispatchTask4 dispatcher;
	public final Label firstLabel;
	public Session session;
	public final Label secondLabel, thirdLabel, fourthLabel, fifthLabel, sixthLabel;

	public SettingsPanel2(Context4 context, TileLayout layout) {
		super(context, (byte) 9);

		final EmptyLayout avatar = ActionHandler.INSTANCE.createEmptyLayout();
		//place the avatar in a bordered filled box
		final SizedContainer avatarPanel = UiFactory.createFilledBox(holder, 40, 40);
		final Element2 avatarBorderPnl = new BorderedElement(avatar, avatarPanel, 2, 10, 0, 0, (byte) 2);

		firstLabel = new Label(ActionHandler.INSTANCE.createStyleSheet());
		secondLabel = new Label(ActionHandler.INSTANCE.createStyleSheet());
		final ConfigPanel2 icpEdit = new ConfigPanel2((RotatingButtonScreen) context.getCachedFont(RotatingButtonScreen.FACTORY), ButtonStyle.EDIT);
		icpEdit.payload = new DispatchTask4(this, (byte) 11);
		// The column pattern used with this array has one character per element, seven for seven,
		// with '-' at the position of the first-label row.
		final Element2[] headerRow = {
			UiFactory.createLeftMiddleBox(avatarBorderPnl),
			UiUtils.createRow(firstLabel, firstLabel),
			GameUtils2.wrapCallback(layout.userTile),
			UiFactory.createHorizontalSpacer(3),
			UiFactory.createFixedWidthBox(110, UiFactory.createLeftMiddleBox(secondLabel)),
			UiFactory.createHorizontalSpacer(5),
			icpEdit
		};
		container.addChild(new ColumnLayout(".-.....", headerRow, (byte) 1), false);

		this.thirdLabel = new Label(ActionHandler.INSTANCE.createStyleSheet());
		this.fourthLabel = new Label(ActionHandler.INSTANCE.createStyleSheet());
		fifthLabel = new Label(ActionHandler.INSTANCE.createStyleSheet());
		sixthLabel = new Label(ActionHandler.INSTANCE.createStyleSheet());

		// Both info rows open with the same 52-wide spacer and pad their right label by the edit
		// icon size plus 115, so their columns line up with each other.
		final Element2[] firstInfoRow = {
			UiFactory.createHorizontalSpacer(52),
			GameUtils2.wrapWithDuration(thirdLabel, thirdLabel, -2130706433),
			UiFactory.createPaddingBox(fifthLabel, icpEdit.getIconSize() + 115, 0)
		};
		final ColumnLayout firstInfoLayout = new ColumnLayout(".-.", firstInfoRow, (byte) 1);
		final Element2[] secondInfoRow = {
			UiFactory.createHorizontalSpacer(52),
			GameUtils2.wrapWithDuration(fourthLabel, fourthLabel, -2130706433),
			UiFactory.createColorBox(-2130706433, UiFactory.createPaddingBox(this.sixthLabel, icpEdit.getIconSize() + 115, 0))
		};
		final ColumnLayout secondInfoLayout = new ColumnLayout(".-.", secondInfoRow, (byte) 1);
		final Element2[] infoRows = {
			firstInfoLayout,
			secondInfoLayout,
			UiFactory.createVerticalSpacer(8)
		};
		container.addChild(UiFactory.createRightPaddingBoxAt(-8, new ColumnLayout("...", infoRows, (byte) 2)), false);
	}

	@Override
	public final Content getContent() {
		return this.container;
	}
}
