package unnamed;

/**
 * Opens the release history (inf/history.text) for a popup, as ReleaseHistory.loadReleaseHistory
 * does: the parsed ReleaseHistory goes to the callback's onResult and a failure to its onError.
 * The editor's History item (ModeHandler kind 7, TaggedCallback2 tag 24) shows it in a message;
 * the history page of the guide (ModeHandler kind 14, tag 25) hands it to its document callback.
 */
public final class PopupManager {
	private PopupManager() {
	}

	/** newestOnly keeps only the newest release; false keeps the whole history. */
	public static ValueHolder3 open(ErrorCallback callback, boolean newestOnly) {
		return ReleaseHistory.loadReleaseHistory(callback, newestOnly);
	}
}
