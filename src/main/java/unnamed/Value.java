package unnamed;

public final class Value implements UpdateCallback {



	public static final TaggedValueCodec2 EMPTY = new TaggedValueCodec2((byte) 14);
	/** The name TypedCodec reads this codec under. */
	public static final TaggedValueCodec2 codec = EMPTY;






	public DimensionSpec font;

	public boolean bold;

	public ConditionRule color;

	/**
	 * Whether the kind has a placement rule (bold) and the rule (color), under the names the place
	 * order checks a front kind by (ConditionalEffectRule); set with them.
	 */
	public boolean active;

	public ConditionRule rule;

	/**
	 * The build rule (color) and the placement rule (style) under the names the build order
	 * (ConflictCheckRule) checks a province by: how many the nation can afford there
	 * (capacity, ConditionRule.maxRate), whether the province suits the kind (meetsRequirements,
	 * ConditionRule.matchesAll) and whether the kind may stand on it (access, ChildA.allows); set
	 * with color and style.
	 */
	public ConditionRule transport;
	public ChildA access;

	/**
	 * The build rule (color) and whether the kind has one (bold) under the names the random offers
	 * and the resource randomizer (GameUtil) read a unit type by: the price of a unit
	 * (pricing.priceOf, ConditionRule.costFor) and the resource its pieces work (harvest.resource,
	 * ConditionRule.range); set with color and bold.
	 */
	public ConditionRule pricing;
	public ConditionRule harvest;
	public boolean harvests;

	/**
	 * The kind's parts under the names the random offers and the resource randomizer (GameUtil)
	 * pick a unit type by: recruitable = stacked troops (italic, the kind the recruit panel buys by
	 * the thousand), available = it has a build rule with a price (bold, color), land and naval =
	 * its placement rule lets it stand on land (style.active) or on water (style.pinned); set with
	 * those parts.
	 */
	public boolean recruitable;
	public boolean available;
	public boolean land;
	public boolean naval;

	public boolean italic;

	public Bounds shadow;

	public boolean underline;

	public ItemList3 strike;

	public boolean visible;

	public GameSettingsState padding;

	public boolean inset;

	public CitySizing margin;

	public boolean align;

	public Widget gravity;

	public String cachedText;

	public String cachedResult;

	public AppLocale cachedContext;

	public UnsignedByte source;

	/** The source under the name the map renderer looks the type's sprite set up by; set with source. */
	public UnsignedByte id;

	public String text;

	public String tag;

	/**
	 * The name key (text) and the description (tag) under the names the translation export writes
	 * them by (the rename dialog translates the key as typeName); set with them.
	 */
	public String name;

	public String typeName;

	public String description;

	public boolean dirty;

	public ChildA style;

	public boolean enabled;

	public ChildB scale;

	public boolean locked;

	/** The experience level at which a veteran piece of this type is promoted; no limit by default. */
	public int maxLevel = Integer.MAX_VALUE;

	/**
	 * Whether the kind is hidden, and whether it can claim a province: the editor's province
	 * panel offers the first front kind that is no settlement (inset), not hidden and claimable
	 * as the province's claim (SetupPanel). No codec sets them yet, so no claim kind is offered.
	 */
	public boolean hidden;
	public boolean claimable;

	/**
	 * Whether the kind's pieces can be renamed, and the component (its delegate the kind) whose
	 * type name the rename dialog proposes (UiActionTask kind 11, the build dialog's Create); no
	 * codec sets them yet, so a build completes at once with no name.
	 */
	public boolean editable;
	public DelegatingWrapper presenter;






	/**
	 * Caches the result for {@link #text} and {@code locale}.
	 */
	public final String resolve (AppLocale locale) {
		String text = this.text;
		if (text!=cachedText || locale!=cachedContext) {
			cachedContext = locale;
			cachedText = text;
			cachedResult = LogSettings.logger.translate(locale, text);
		}
		return cachedResult;
	}


	@Override
	public final Object getKey () {
		return source;
	}

	/**
	 * Equality and the hash use only the source; a null source makes both throw.
	 */
	@Override
	public final boolean equals (Object other) {
		if (other!=null && other instanceof Value)
			return source.equals(((Value) other).source);
		return false;
	}

	@Override
	public final int hashCode () {
		return source.value;
	}


	/**
	 * Translates for the current locale on every call, reusing the cache while the locale is
	 * unchanged.
	 */
	@Override
	public final String toString () {
		return resolve(AppLocale.getCurrent());
	}



}
