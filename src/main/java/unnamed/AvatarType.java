/*
 * Keeps avatar types in a registry keyed by id, and each type holds its parts sorted by numeric
 * level id. The head type and a sign type are built and registered while the class initialises.
 * fromId hands back a registered type or else creates and registers one with the full head part
 * list. partForLevel turns any level id into a part: the exact match if there is one, otherwise
 * the nearest one.
 */
package unnamed;

public final class AvatarType implements PartProvider, Identifiable
{
	public static final TaggedValueCodec DEFAULT_PARTS = new TaggedValueCodec((byte) 10);
	
	public static final SmallInt PART_HEAD_ID = SmallInt.valueOf(100);
	public static final SmallInt PART_EYES_ID = SmallInt.valueOf(300);
	public static final SmallInt PART_MOUTH_ID = SmallInt.valueOf(400);
	public static final SmallInt PART_FEATURE_ID = SmallInt.valueOf(500);
	public static final SmallInt PART_EYEBROWS_ID = SmallInt.valueOf(600);
	public static final SmallInt PART_BEARD_ID = SmallInt.valueOf(700);
	public static final SmallInt PART_ACCESSORIES_ID = SmallInt.valueOf(800);
	public static final SmallInt PART_EYEWEAR_ID = SmallInt.valueOf(900);
	public static final SmallInt PART_HAIR_ID = SmallInt.valueOf(1000);
	public static final SmallInt PART_HEADGEAR_ID = SmallInt.valueOf(1100);
	public static final SmallInt PART_EFFECT_ID = SmallInt.valueOf(1200);
	/**
	 * register writes to it and fromId reads it, so a type is found by id only after it has been
	 * registered.
	 */
	public static final ProbingObjectMap REGISTRY = new ProbingObjectMap(4);
	public static final AvatarPart[] ALL_PARTS =
	{
		new AvatarPart(PART_HEAD_ID, "head", "Head[i18n]: Head"),
		new AvatarPart(Category.valueOf(200), "nose", "Nose[i18n]: Nose"),
		new AvatarPart(PART_EYES_ID, "eyes", "Eyes[i18n]: Eyes"),
		new AvatarPart(PART_MOUTH_ID, "mouth", "Mouth[i18n]: Mouth"),
		new AvatarPart(PART_FEATURE_ID, "feature", "FacialFeature[i18n]: Facial Feature"),
		new AvatarPart(Category.valueOf(550), "collar", "Collar[i18n]: Collar"),
		new AvatarPart(PART_EYEBROWS_ID, "eyebrows", "Eyebrows[i18n]: Eyebrows"),
		new AvatarPart(PART_BEARD_ID, "beard", "FacialHair[i18n]: Facial Hair"),
		new AvatarPart(PART_ACCESSORIES_ID, "accessories", "Accessories[i18n]: Accessories"),
		new AvatarPart(PART_EYEWEAR_ID, "eyewear", "Eyewear[i18n]: Eyewear"),
		new AvatarPart(PART_HAIR_ID, "hair", "Hair[i18n]: Hair"),
		new AvatarPart(PART_HEADGEAR_ID, "headgear", "Headgear[i18n]: Headgear"),
		new AvatarPart(PART_EFFECT_ID, "effect", "Effects[i18n]: Effects"),
	};

	/**
	 * Built on ALL_PARTS, the same list fromId gives to types it creates.
	 */
	public static final AvatarType HEAD = new AvatarType(new ComparableBox("head"), "Head[i18n]: Head", ALL_PARTS);

	/** The type used when none is given: HEAD, whose parts unknown ids get too. */
	public static final AvatarType DEFAULT = HEAD;
	public static final AvatarType DEFAULT_TYPE = HEAD;

	static
	{
		// REGISTRY is declared above this block, so it already exists when these types register.
		HEAD.register();
		
		new AvatarType(new ComparableBox("sign"), "Sign[i18n]: Sign", new AvatarPart[]{
		new AvatarPart(Category.valueOf(100), "background", "Background[i18n]: Background"),
		new AvatarPart(Category.valueOf(200), "bg_overlay", "BGOverlay[i18n]: BG Overlay"),
		new AvatarPart(Category.valueOf(300), "banner", "Banner[i18n]: Banner"),
		new AvatarPart(Category.valueOf(400), "symbol", "Symbol[i18n]: Symbol"),
		new AvatarPart(Category.valueOf(500), "feature", "Feature[i18n]: Feature"),
		new AvatarPart(Category.valueOf(600), "marker", "Marker[i18n]: Marker"),
		new AvatarPart(Category.valueOf(700), "letter", "Letters[i18n]: Letters"),
		new AvatarPart(Category.valueOf(800), "number", "Numbers[i18n]: Numbers"),
		new AvatarPart(Category.valueOf(900), "foreground", "Foreground[i18n]: Foreground"),
		new AvatarPart(Category.valueOf(1000), "fg_overlay", "FGOverlay[i18n]: FG Overlay"),
		new AvatarPart(Category.valueOf(1100), "effect", "Effects[i18n]: Effects"),
		}).register();
	}

	public final ComparableBox id;
	public final String displayName;
	/**
	 * Maps part id to part; partForLevel needs its order list to be ascending by id.
	 */
	public final KeyedSortedCollection partsByLevel;

	public AvatarType(ComparableBox id, String name, AvatarPart... pParts)
	{
		this.id = id;
		displayName = name;

		partsByLevel = new KeyedSortedCollection(pParts.length, (byte) 1);
		for(int i = 0; i < pParts.length; i++)
		{
			AvatarPart part = pParts[i];
			partsByLevel.putValue(part.id, part);
		}
	}

	public static AvatarType fromId(ComparableBox id, String name)
	{
		AvatarType existing = (AvatarType)REGISTRY.get(id);
		if(existing != null)
			return existing;

		// A null or empty name falls back to the id's value, which must then be a String.
		if(name == null || name.isEmpty())
			name = (String)id.value;
		
		final AvatarType breed = new AvatarType(id, name, ALL_PARTS);
		// Registered at once, so a later call with the same id returns this type and ignores the
		// name given then.
		breed.register();
		
		return breed;
	}

	/**
	 * Returns the part registered for the given id, or else the part with the nearest id.
	 */
	public final AvatarPart partForLevel(final SmallInt levelId)
	{
		KeyedSortedCollection parts = partsByLevel;
		AvatarPart exact = (AvatarPart)((ProbingObjectMap)parts.store).get(levelId);
		if(exact != null)
			return exact;

		final int i = levelId.value;

		// Assumes at least one part; ids below the first or above the last clamp to that end.
		if(i < ((SmallInt)parts.order.get(0)).value)
			return (AvatarPart)parts.valueAt(0);
		if(i > ((SmallInt)parts.order.get(parts.order.size - 1)).value)
			return (AvatarPart)parts.valueAt(parts.order.size - 1);

		// Example with parts 100, 200, 300: level 240 gives 200, level 250 is 50 from both and
		// gives 300, and level 50 clamps to 100.
		for(int u = 1; u < parts.order.size; u++)
		{
			final SmallInt x = (SmallInt)parts.order.get(u - 1);
			final SmallInt y = (SmallInt)parts.order.get(u);
			if(i >= x.value && i <= y.value)
			{
				// nearest id wins; on a tie the higher one is taken
				final SmallInt nearest = Math.abs(i - x.value) < Math.abs(i - y.value) ? x : y;
				return (AvatarPart)((ProbingObjectMap)parts.store).get(nearest);
			}
		}

		// Only reached if no neighbouring pair brackets the id; the first part is returned after
		// the warning.
		UiFactory.logWarning("Coding Error: avatar part should have been resolved!");
		return (AvatarPart)parts.valueAt(0);
	}

	public final int partCount()
	{
		return partsByLevel.order.size;
	}

	/**
	 * Same value as partCount.
	 */
	public final int levelCount()
	{
		return partCount();
	}

	public final void register()
	{
		Map2 registry = REGISTRY;
		ComparableBox uid = id;
		if(registry.containsKey(uid))
			UiFactory.logWarningValue(uid, "Breed with existing ID {0} already exists (we overwrite!).");
		registry.put(uid, this);
	}

	@Override
	public final boolean equals(Object o)
	{
		if(o instanceof AvatarType)
		{
			AvatarType w = (AvatarType) o;
			// Equality and hashCode both depend only on id.
			return GameUtils.objectsEqual(id, w.id);
		}
		return false;
	}
	@Override
	public final int hashCode()
	{
		ComparableValueBox uid = id;
		return uid != null ? uid.hashCode() : 0;
	}
	@Override
	public final String toString()
	{
		 // Translated on each call for the current locale.
		 return Localizer.DEFAULT.translate(AppLocale.getCurrent(), displayName);
	}
	@Override
	public final ComparableValueBox id()
	{
		return id;
	}
}
