package unnamed;

public final class GoneToggleView extends ActionButtonBase {

	public final ChartPanel2 host;
	public final boolean invisible;

	public GoneToggleView(ChartPanel2 host, GameSettingsHolder setting, int key, boolean invisible) {
		super(setting, key);
		this.host = host;
		this.invisible = invisible;
	}

	@Override
	public final void onInput(Canvas event) {
		// The field's focus drives the language button; while it is focused the button is
		// hidden.
		host.chart.setVisibility(focused ? Visibility.INVISIBLE_GONE : Visibility.VISIBLE);
		// pass through
		super.onInput(event);
	}

	@Override
	public final boolean isMultiLine() {
		return invisible;
	}

}
