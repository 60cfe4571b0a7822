/*
 * A text widget that, on each input event, shows the progress of the remote data source chosen in
 * the owner's key box as a percentage, or n/a when none is chosen or the source has no handle.
 * Mode 0 measures the current position, and every other mode the start of the current item (0 when
 * there is none). The last done and total values are cached so the text is set only when they
 * change.
 */
package unnamed;

public final class ProgressLabelUpdater extends TextWidget2 {

	public final byte mode;
	/**
	 * Both start at -1, the same values the n/a branch stores, so with no source from the start
	 * the text is not set until a progress value has been shown.
	 */
	public long lastDone = -1;
	public long lastTotal = -1;
	public final SettingsPanel7 owner;

	public ProgressLabelUpdater(SettingsPanel7 owner, SelectionPanel panel, byte mode) {
		super(panel);
		this.mode = mode;
		this.owner = owner;
	}

	@Override
	public void onInput(Canvas event) {
		SettingsPanel7 settings = owner;
		RemoteDataSourceService service;
		switch (mode) {
			case 0:
				service = (RemoteDataSourceService) settings.keyBox.value;
				if (service != null) {
					GdxUtils.ensureMainThread();
					DataSourceState state = service.state;
					GdxUtils.ensureMainThread();
					if (state.handle != null) {
						long done = service.getProgress().currentPosition();
						long total = service.getProgress().totals.count;
						if (lastDone != done || lastTotal != total) {
							lastDone = done;
							lastTotal = total;
							// Percent is in hundredths: 1234 done of 5000 gives 1234 * 10000 /
							// 5000 = 2468, passed with scale 100 to stand for 24.68; a total of 0
							// shows 100.
							int percent = total != 0 ? (int) (done * 10000 / total) : 10000;
							NumberFormatter formatter = NumberFormats.DEFAULT;
							setText(formatter.formatScaled(formatter.decimalStyle, percent, 100L));
						}
						return;
					}
				}
				if (lastDone != -1 || lastTotal != -1) {
					lastDone = -1;
					lastTotal = -1;
					setText(Translations.current.lookup("na[i18n]: n/a"));
				}
				break;
			default:
				service = (RemoteDataSourceService) settings.keyBox.value;
				if (service != null) {
					GdxUtils.ensureMainThread();
					DataSourceState state = service.state;
					GdxUtils.ensureMainThread();
					if (state.handle != null) {
						Item item = service.getProgress().item;
						long done = item != null ? item.startPos : 0;
						long total = service.getProgress().totals.count;
						if (lastDone != done || lastTotal != total) {
							lastDone = done;
							lastTotal = total;
							int percent = total != 0 ? (int) (done * 10000 / total) : 10000;
							NumberFormatter formatter = NumberFormats.DEFAULT;
							setText(formatter.formatScaled(formatter.decimalStyle, percent, 100L));
						}
						return;
					}
				}
				if (lastDone != -1 || lastTotal != -1) {
					lastDone = -1;
					lastTotal = -1;
					setText(Translations.current.lookup("na[i18n]: n/a"));
				}
				break;
		}
	}

}
