/*
 * Fills or clears the text fields and percentage of the PreferencesPanel held by infoModel, using
 * a SlotState. infoModel must be set before setTrackInfo runs, because it is used directly.
 */
package unnamed;

public final class NowPlayingPanel
		extends BoxLayoutPanel
{



	public UnitSelectionController infoModel;



	/**
	 * Shows the given slot in the info panel, or clears the panel when it is null.
	 */
	public final void setTrackInfo(
			SlotState info)
	{
		UnitSelectionController controller = infoModel;
		boolean canTrack =
			info != null &&
			controller.canTarget(
					info.owner);

		if (info != null)
		{
			controller.setSelectedUnit(info.owner,
					canTrack);
			String title = UiUtils.concat(
					new StringBuilder(), info.count, ".");
			// A dead owner gets an 'X' icon before the formatted amount.
			StringBuilder down =
				new StringBuilder(
						info.owner.alive ? "" : IconText.of('X') + " ");
			int amount = info.position.value;
			String detail = down.append(FractionFormat.
					INSTANCE.formatWithUnit(
					amount / 10000,
					1000L)).toString();

			// value is scaled so that 1000000000 is 100 percent
			int red = (int)
				(info.position.value * 100L /
				1000000000L);

			PreferencesPanel a =
				(PreferencesPanel)
				controller.panel;
			a.primaryInput.setText(title);
			a.secondaryInput.setText(detail);
			// For example, a value of 500000000 gives 50 here. The long arithmetic keeps value *
			// 100 from overflowing.
			a.pendingIndex = red;
			return;
		}

		controller.setSelectedUnit(null,
				controller.canTarget(null));

		PreferencesPanel a =
			(PreferencesPanel)
			controller.panel;

		a.primaryInput.setText(null);
		a.secondaryInput.setText(null);
		// An empty slot resets the percentage to 0 and both fields to null.
		a.pendingIndex = 0;
	}



	public NowPlayingPanel(
			Orientation x, int w)
	{
		super(x, w);
	}
}
