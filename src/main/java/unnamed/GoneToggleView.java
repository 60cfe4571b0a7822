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
	public final void refresh(Canvas event) {
		// The visible flag from the base class drives the chart; when it is set the chart is
		// hidden.
		host.chart.setVisibility(visible ? Visibility.INVISIBLE_GONE : Visibility.VISIBLE);
		// pass through
		super.refresh(event);
	}

	@Override
	public final boolean isInvisible() {
		return invisible;
	}

}
