package unnamed;

/**
 * The status line of the root window (AppHelpers.statusBar): a passing message, as the desktop
 * window-size shortcut reports the new size, is shown as the root window's toasts are; before the
 * root window is made it is only logged.
 */
public final class StatusLine {
	public final void showMessage(final String text) {
		UiApplication window = AppHelpers.app;
		if (window != null) {
			window.toast(text);
		} else {
			AppHelpers.logNotice(text);
		}
	}
}
