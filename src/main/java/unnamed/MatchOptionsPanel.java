/*
 * Builds a vertical list of four option rows, each pairing one tile from the given TileLayout
 * (user, team, fair, random) with a localized label. The constructor does all the layout once, and
 * getContent hands out that same list.
 */
package unnamed;

public final class MatchOptionsPanel
		extends BaseAction {



	public static final ScreenFactory OPTIONS_KIND = new ScreenFactory((byte) 0x0C);
	/**
	 * TYPE and OPTIONS_KIND refer to the same ScreenFactory instance, so either name matches by
	 * reference.
	 */
	public static final ScreenFactory TYPE = OPTIONS_KIND;



	/**
	 * Children are spaced by 16. Every row and the extra spacer are added with false as the second
	 * argument.
	 */
	public final BoxLayoutPanel optionList =
			UiFactory.createVerticalBoxSpaced(16);



	public MatchOptionsPanel(
			Context4 p,
			TileLayout z)
	{
		super(p, (byte) 9);

		Spacer upperSpace =
				UiFactory.createVerticalSpacer(1);
		AlignedLayout top =
				Builder.wrapCallback(
				z.userTile);

		// The label text comes from UiUtils.builderJoinString, given the current localizer, the
		// i18n key and a StringBuilder that starts with " - ".
		Label evolve = new Label(
				ActionHandler.INSTANCE.labelStyle(),
				UiUtils.builderJoinString(
				Localizer.current,
				"NumberOfPlayers[i18n]: Number of Players",
				new StringBuilder(" - ")));

		Content[] rs = { top,
				UiFactory.createColorBox(
				-2130706433,
				evolve) };

		// Each row is a spacer, then a style-1 ColumnLayout of the tile and the boxed label, then
		// another spacer. A style-2 ColumnLayout wraps all three. The next three rows repeat this
		// with a different tile and key.
		Content[] o1 = { upperSpace,
				new ColumnLayout("..", rs, (byte) 1),
				UiFactory.createVerticalSpacer(1) };

		optionList.addChild(new ColumnLayout("...", o1, (byte) 2), false);

		Spacer upperSpace2 =
				UiFactory.createVerticalSpacer(1);
		AlignedLayout top2 =
				Builder.wrapCallback(
				z.teamTile);

		Label evolve2 = new Label(
				ActionHandler.INSTANCE.labelStyle(),
				UiUtils.builderJoinString(
				Localizer.current,
				"NumberOfTeams[i18n]: Number of Teams",
				new StringBuilder(" - ")));

		Content[] rs2 = { top2,
				UiFactory.createColorBox(
				-2130706433,
				evolve2) };

		Content[] o2 = { upperSpace2,
				new ColumnLayout("..", rs2, (byte) 1),
				UiFactory.createVerticalSpacer(1) };

		optionList.addChild(new ColumnLayout("...", o2, (byte) 2), false);


		// This spacer of 5 separates the two count rows from the two map rows.
		optionList.addChild(UiFactory.
				createVerticalSpacer(5), false);

		Spacer upperSpace3 =
				UiFactory.createVerticalSpacer(1);
		AlignedLayout top3 =
				Builder.wrapCallback(
				z.fairTile);

		Label evolve3 = new Label(
				ActionHandler.INSTANCE.labelStyle(),
				UiUtils.builderJoinString(
				Localizer.current,
				"BalancedMap[i18n]: Balanced Map",
				new StringBuilder(" - ")));

		Content[] rs3 = { top3,
				UiFactory.createColorBox(
				-2130706433,
				evolve3) };

		Content[] o3 = { upperSpace3,
				new ColumnLayout("..", rs3, (byte) 1),
				UiFactory.createVerticalSpacer(1) };

		optionList.addChild(new ColumnLayout("...", o3, (byte) 2), false);

		Spacer upperSpace4 =
				UiFactory.createVerticalSpacer(1);
		AlignedLayout top4 =
				Builder.wrapCallback(
				z.randTile);

		Label evolve4 = new Label(
				ActionHandler.INSTANCE.labelStyle(),
				UiUtils.builderJoinString(
				Localizer.current,
				"RandomlyGenerated[i18n]: Randomly Generated",
				new StringBuilder(" - ")));

		Content[] rs4 = { top4,
				UiFactory.createColorBox(
				-2130706433,
				evolve4) };

		Content[] o4 = { upperSpace4,
				new ColumnLayout("..", rs4, (byte) 1),
				UiFactory.createVerticalSpacer(1) };

		optionList.addChild(new ColumnLayout("...", o4, (byte) 2), false);
	}

	@Override
	public final Content getContent() {
		// Returns the same list on every call.
		return optionList;
	}
}
