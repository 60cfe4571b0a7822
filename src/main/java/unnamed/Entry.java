package unnamed;

public final class Entry implements UpdateCallback {



	/**
	 * Codec shared by all entries.
	 */
	public static final TypedRecordCodec TYPE = new TypedRecordCodec((byte) 25);





	public UnsignedByte source;

	public MapTexture kind;

	public String name;

	public String label;

	public ImageResource owner;

	public GameWorld parent;

	/** The leagues of the entry's world, which the setup dialogs list as teams to choose. */
	public final EntryLeagues items = new EntryLeagues(this);






	@Override
	public final Object getKey () {
		return source;
	}

	/**
	 * Translates the name each time for the current locale, without caching.
	 */
	@Override
	public final String toString () {
		AppLocale context = AppLocale.getCurrent();
		String text = this.name;
		return LogSettings.logger.translate(context, text);
	}


}
