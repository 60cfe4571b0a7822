/*
 * Builds a release-notes dialog on demand and shows it on the given overlay at the given position.
 * The dialog holds a heading, an intro paragraph and the session's notes in a scrollable box,
 * followed by a close button. render forwards to showNotice with the same layer and position.
 */
package unnamed;

public final class UpdateNoticeDialog extends CoinsScreenBase {
	public static final PartFactory KEY = new PartFactory((byte) 19);

	public NetworkComponentsProvider provider;

	public final void showNotice(TextLayout2 overlay, int mouseX, int mouseY) {
		// Dialog view
		TableBlock styleProvider = AppContext.current.getTableBlock();
		ImageDocumentView view = new ImageDocumentView(styleProvider, null);

		// Release notes
		ReleaseNotes updateNotes = ((StatisticsBase) provider.executorProvider).session;

		Document tree = Document.create(3, null);
		tree.addHeading(1, LogSettings.instance.translate("UpdatedToLatestRelease[i18n]: Updated to Latest Release"));

		tree.addParagraph(LogSettings.instance.translate("UpdatedToLatestReleaseETC[i18n]: The application has been updated to the latest version."));

		// Append notices
		updateNotes.appendTo(tree);

		// Notes box
		LinkBox box = new LinkBox(AppContext.current.createTextBlockView(), tree, 0);

		// Close button
		IconLabelView close = AppContext.current.getButtonStyle();
		Button closeContainer = new Button(close, LogSettings.instance.translate("Close[i18n]: Close"), null, null);
		// The close action is bound to this dialog's view.
		closeContainer.action = new Listener2(view, (byte) 16);

		// Layout
		ExtendedFsView scrollBarStyle = AppContext.current.getScrollStyle();
		ScrollConfig verticalPadding = GameUtils2.createScrollConfig(AppContext.current, AppContext.current);
		ScrollContainer scrollBar = new ScrollContainer((EditorCallback) verticalPadding, (Content) box);
		scrollBar.scrollEnabled = true;

		// The framed scroll box comes first and the close button second in the panel's children.
		Content[] children = new Content[] {new FramedContent(scrollBarStyle, scrollBar, (byte) 1), closeContainer};
		view.setContent(AppHelpers.constrain(460, 650, 10, new GameDisplayOptionsPanel("-.", children, (byte) 2)));

		overlay.show(view, mouseX, mouseY);
	}

	/** Shown on a layer (showAt), the screen is the release notes dialog. */
	@Override
	public void render(TextLayout2 layer, int x, int y) {
		showNotice(layer, x, y);
	}

	public UpdateNoticeDialog(Object key, byte kind) {
		super(key, kind);
	}
}
