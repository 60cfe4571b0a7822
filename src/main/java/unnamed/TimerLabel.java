/*
 * Label that, on each update, shows a number from one of three sources chosen by mode. Mode 0
 * shows a download's progress percent, 1 the total size of a translation panel's model, and other
 * values the total size of the pool under MarkerValue.START. Each pass works out the value and,
 * only when it differs from lastValue, stores it and sets or clears the text. The pass then hands
 * on to the superclass update.
 */
package unnamed;

public final class TimerLabel extends TextLayoutElement {

	public final byte mode;
	/**
	 * onUpdate casts this to TimerState, TranslationAdminPanel or AdminPanel by mode, so the
	 * object passed in must match the mode; the second constructor pairs a TimerState with mode 0.
	 */
	public final Object presenter;
	
	public long lastValue = 0;
	
	public TimerLabel(DelegatingWrapper presenter, TextPlacer placer, Button el, byte mode) {
		super(placer, el);
		this.mode = mode;
		this.presenter = presenter;
	}
	
	public TimerLabel(TimerState presenter, TextPlacer placer) {
		super(placer, null);
		this.mode = 0;
		this.presenter = presenter;
	}
	
	@Override
	public void onUpdate(Canvas event) {
		switch (mode) {
			case 0:
				TimerState state = (TimerState) presenter;
				// percent still open
				int value;
				NetworkComponentsProvider session = state.session;
				if (session != null && state.artistKey != null) {
					RemoteDataSource pool = ((AppModel) session.appContext).pool.acquire(state.artistKey);
					pool.refreshIfStale();
					AppLocale key = AppLocale.current();
					TimeSource.update();
					Download download = (Download) ((ProbingObjectMap) pool.downloads.table).get(key);
					if (download != null && download.entry.size > 0) {
						long size = download.entry.size;
						long open = size - download.loaded();
						ChunkBuffer buffer = download.buffer;
						// value is the percent still to fetch once buffered bytes count as
						// fetched; size 200, loaded 50 and buffer 30 give (150 - 30) * 100 / 200 =
						// 60, shown as 40%.
						value = (int) ((open - (buffer != null ? buffer.length : 0)) * 100 / size);
					} else {
						value = 0;
					}
				} else {
					value = 0;
				}
				long longValue = value;
				// check for change
				if (longValue != lastValue) {
					// set new value
					lastValue = longValue;
					// Zero means nothing is left or there is no data, so the text is cleared
					// instead of showing 100%.
					if (value > 0) {
						setText((100 - value) + "%"); // show progress percent
					} else {
						clearText();
					}
				}
			break;
			case 1:
				TranslationAdminPanel panel = (TranslationAdminPanel) presenter;
				// check model
				long value2;
				if (panel.modelHandle != null) {
					// refresh model
					panel.modelHandle.refreshIfStale();
					// get model
					value2 = panel.modelHandle.totalSize();
				} else {
					value2 = 0;
				}
				// check for change
				if (value2 != lastValue) {
					// set new value
					lastValue = value2;
					if (value2 > 0) {
						setText("\u21af\u2009" + value2);
					} else {
						clearText();
					}
				}
			break;
			default:
				AdminPanel panel2 = (AdminPanel) presenter;
				// check model
				long value3;
				if (panel2.adminSession != null) {
					AppModel model = (AppModel) panel2.adminSession.appContext;
					RemoteDataSource pool = model.pool.get(MarkerValue.START);
					pool.refreshIfStale();
					// get model
					value3 = pool.totalSize();
				} else {
					value3 = 0;
				}
				// check for change
				if (value3 != lastValue) {
					// set new value
					lastValue = value3;
					if (value3 > 0) {
						setText("\u21af\u2009" + value3);
					} else {
						clearText();
					}
				}
			break;
		}

		// done
		super.onUpdate(event);
	}
	
}
