package unnamed;

/**
 * The list of avatar makers in the admin's avatar maker dialog (AvatarMakerDialog.makerSource): one
 * row per maker, with the maker's id and how many times it was used. ActionRunnable2 binds the admin
 * session and clears it before the makers are requested; TaskRunner2 adds the makers when both
 * requests are back.
 */
public final class ProfileSource extends CoinsScreenBase {
	/** The key that builds the list in a context (Context4.getCachedFont). */
	public static final GameUtil PROFILE_KEY = new Factory();

	/** The admin session that the makers were requested on. */
	public NetworkComponentsProvider session;

	/** The makers shown, in row order. */
	public final ObjectList items = new ObjectList(64, 0);

	/** The rows, one per maker. */
	public final ColumnLayout rows = new ColumnLayout(64, (byte) 2);

	/** The same rows, under the name that a status row is added to by (PlayerSetupScreen.addEntry). */
	public final ColumnLayout content = rows;

	public ProfileSource(Context4 context, byte kind) {
		super(context, kind);
	}

	@Override
	public Content getContent() {
		return rows;
	}

	/**
	 * Adds a row for the maker: its id and its use count. The first maker after the list was cleared
	 * (a reload) drops the rows of the last load.
	 */
	public final void addEntry(IdHolder entry, int count) {
		if (items.size == 0) {
			rows.removeAll();
		}
		items.add(entry);
		rows.addChild(new TextWidget2(String.valueOf(entry.source) + ": " + count), false);
	}

	/** The key of the maker list, and the provider that builds it for a context. */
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
			return ProfileSource.PROFILE_KEY;
		}

		@Override
		public final DelegatingWrapper create(Context4 context) {
			return new ProfileSource(context, (byte) 9);
		}
	}
}
