package unnamed;

/**
 * The view of one row of the pack browser (an ItemFormatter is built on it, TaskRunner2 kind 22):
 * the pack's title over its subtitle, the two texts that the browser's search matches, and the
 * button that opens the pack's page. Built anew
 * for each row under KEY (AppContext.instance.get).
 */
public final class BalloonSettings extends CoinsScreenBase {
	/** The key that builds a row view in a context (Context4.getCachedFont). */
	public static final GameUtil KEY = new Factory();

	public final Label title = new Label(ActionHandler.colors.labelStyle());
	public final Label subtitle = new Label(ActionHandler.colors.labelStyle());
	/** Opens the pack's page, which downloads it (its row sets the action). */
	public final Button download = new Button(AppContext.theme.newShadowLayer(), Localizer.logger.translate("Download[i18n]: Download") + "...", null, null);
	/** The title over the subtitle and the download button, 2 apart. */
	public final BoxLayoutPanel content = UiFactory.createVerticalBoxSpaced(2);

	public BalloonSettings(final Context4 context) {
		super(context, (byte) 9);
		this.content.addChild(this.title, false);
		this.content.addChild(this.subtitle, false);
		this.content.addChild(this.download, false);
	}

	@Override
	public final Content getContent() {
		return this.content;
	}

	/** Shows a pack's title and subtitle; a missing text shows as empty. */
	public final void show(final String title, final String subtitle) {
		this.title.setText(title != null ? title : "");
		this.subtitle.setText(subtitle != null ? subtitle : "");
	}

	/** The key of the row view, and the provider that builds it for a context. */
	static final class Factory extends GameUtil implements ScreenProvider {
		Factory() {
			super((byte) 24);
		}

		@Override
		public final ScreenProvider getSettings() {
			return this;
		}

		@Override
		public final GameUtil getType() {
			return BalloonSettings.KEY;
		}

		@Override
		public final DelegatingWrapper create(final Context4 context) {
			return new BalloonSettings(context);
		}
	}
}
