/*
 * Before each layout it shows the campaign screen's top filter group only when the sort selector
 * is past the first entry.
 */
package unnamed;

public final class VisibilityUpdater2 extends ListContainer {

	public final CampaignSetupScreen parent;

	public VisibilityUpdater2(final CampaignSetupScreen object, final PopupStyles styles) {
		super(styles, 2);
		this.parent = object;
	}

	@Override
	public final void onLayout(final Canvas event) {
		final CampaignSetupScreen object = parent;
		int m = object.sortSelector.getSelectedIndex();
		final BaseWidget visibilitygroup = object.topFilterGroup;
		// An index of 0, or any lower value, hides the group with INVISIBLE_GONE.
		if(m >= 1) {
			visibilitygroup.setVisibility(Visibility.VISIBLE);
		} else {
			visibilitygroup.setVisibility(Visibility.INVISIBLE_GONE);
		}
		// Visibility is set first, so the layout that follows already sees the group shown or
		// gone.
		super.onLayout(event);
	}
}
