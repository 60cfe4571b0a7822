package unnamed;

/**
 * The Translation section of the modding menu (MenuScreen kind 4): the locales of the translation
 * catalog that marker names, one line each with how far that locale is translated (the size of
 * its loaded item, as VersionedRef.getVersion gives it). The lines are rebuilt from the session's
 * catalog each time the content is asked for, after the button that opens the Translation Center
 * (onChange, the menu's callback).
 */
public final class TranslationSettings extends CoinsScreenBase {
	/** The key that builds the translation section in a context (Context4.getCachedFont). */
	public static final GameUtil KEY = new Factory();

	/** The session whose catalog (AppModel.pool) holds the translations; set by the menu. */
	public NetworkComponentsProvider session;
	/** The catalog the section shows (MarkerValue.START for the game's own texts). */
	public MarkerValue marker;
	public MultiActionCallback onChange;

	/** The locale lines, two pixels apart. */
	public final BoxLayoutPanel list = UiFactory.stack(2);

	/** Opens the Translation Center for the section's catalog (onChange, MultiActionCallback kind 10). */
	public final Button centerButton = new Button(AppContext.theme.newShadowLayer(),
			Localizer.logger.translate("TranslationCenter[i18n]: Translation Center") + "...", null, null);

	public TranslationSettings(Context4 context) {
		super(context, (byte) 9);
		this.centerButton.action = new BaseAction() {
			@Override
			public void perform() {
				TranslationSettings.this.onChange.perform();
			}
		};
	}

	@Override
	public final Content getContent() {
		this.list.removeAllChildren();
		this.list.addChild(this.centerButton, false);
		if (session != null && this.marker != null) {
			RemoteDataSource source = ((AppModel) session.appContext).pool.get(this.marker);
			source.refreshIfStale();
			AppLocale viewer = AppLocale.getCurrent();
			for (long i = 0; i < source.entryCount(); i++) {
				VersionedRef entry = source.getEntry(i);
				AppLocale locale = entry.locale();
				// Entries whose item has not loaded yet have no locale to show.
				if (locale != null) {
					this.list.addChild(new TextWidget2(locale.getDisplayName(viewer) + ": " + entry.getVersion()), false);
				}
			}
		}
		return this.list;
	}

	/** The key of the translation section, and the provider that builds it for a context. */
	static final class Factory extends GameUtil implements ScreenProvider {
		Factory() {
			super((byte) 22);
		}

		@Override
		public final ScreenProvider getSettings() {
			return this;
		}

		@Override
		public final GameUtil getType() {
			return TranslationSettings.KEY;
		}

		@Override
		public final DelegatingWrapper create(Context4 context) {
			return new TranslationSettings(context);
		}
	}
}
