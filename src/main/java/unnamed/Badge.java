package unnamed;

/**
 * A displayable prize entry with a localized title, a category, a description and an icon.
 */
public class Badge {
	public final BadgeContext context;
	/** The award id that the progress tracker stores this badge's count under. */
	public ComparableValue key;
	/** Localization key of the title. */
	public String title;
	/** The category of this badge. */
	public PrizeType type;
	/** The description. */
	public String description;
	/** Texts per key, read by localize. */
	public KeyedSortedCollection style;
	/** The icon. */
	public PictureProxy icon;

	public Badge(BadgeContext context) {
		this.context = context;
	}

	public static Badge create(BadgeContext context, PrizeType cat, String name, String desc, PictureProxy icon) {
		Badge result = new Badge(context);
		result.type = cat;
		// Each badge gets its own empty text collection, so localize falls back to the context
		// default until texts are added.
		result.style = new KeyedSortedCollection(8, (byte) 1);
		result.title = name;
		result.description = desc;
		result.icon = icon;
		return result;
	}

	public static Badge createAward(BadgeContext context, String name, String desc, String iconName) {
		// Award icons are loaded from the "win/" folder and shown at 50x50.
		FileNode file = ClientSession.get().getFile("win/" + iconName, true);
		PictureProxy icon = new PictureProxy(file, 50, 50);
		icon.keepDelegate = false;
		return create(context, PrizeType.AWARD, name, desc, icon);
	}

	/**
	 * Returns the text stored for the key, or the context's default text when none is stored.
	 */
	public final String localize(StorePlatform style) {
		String s = (String) ((Map2)this.style.store).get(style);
		return s != null ? s : (String) context.defaultText;
	}

	/**
	 * The id this badge has on the given store's game service, or null when it has none there.
	 */
	public final String idFor(StorePlatform platform) {
		return (String) ((ProbingObjectMap) this.style.store).get(platform);
	}

	/**
	 * Translates the title key for the current locale at each call, so the result follows locale
	 * changes.
	 */
	@Override public final String toString() {
		return Localizer.logger.translate(AppLocale.getCurrent(), title);
	}
}
