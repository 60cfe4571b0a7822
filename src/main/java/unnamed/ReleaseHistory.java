/*
 * Loads the release history text file and turns it into a page. loadReleaseHistory returns an
 * empty holder at once and hands it, the file, the first-load flag and the failure callback to
 * DataLoader through a ReleaseCallback; buildPage writes a title, a subtitle and then each entry
 * of history.
 */
package unnamed;

public final class ReleaseHistory implements TextResult {

	public ObjectArrayList history;

	public static ValueHolder3 loadReleaseHistory(ErrorCallback failure, boolean firstLoad) {
		ValueHolder3 future = new ValueHolder3();

		PlatformBase context = GameContext.instance();
		context.fileSystem();

		FileNode file = GameContext.instance()
				.resolve("inf/history.text", true);

		DataLoader.loadWithHandler(new ReleaseCallback(future, firstLoad, failure, file), file, null);
		return future;
	}

	/** The history page, as the release-history popups read it through TextResult. */
	public final Document getText() {
		return this.buildPage();
	}

	public final Document buildPage() {
		Document builder = Document.create(this.history.size * 3, null);

		builder.appendIndented(1, Localizer.logger.translate("ReleaseHistory[i18n]: Release History"));
		builder.appendHeading(Localizer.logger.translate("ReleaseHistoryReverseOrderETC[i18n]: The release history in reverse chronological order."));

		// Entries are written in list order, so the list must already be newest first to match the
		// subtitle.
		for (int i = 0; i < this.history.size; ++i) {
			((ReleaseNotes) this.history.get(i)).writeTo(builder);
		}

		return builder;
	}
}
