package unnamed;

/**
 * Equality and hash use id only. All other fields are mutable state and play no part in identity.
 */
public final class GameEntity implements Identifiable, StateHolder, SortableItem
{
	public static final TypeCodec3 TYPE = new TypeCodec3((byte)23);

	public final EntityKey id;

	public boolean visible;
	public SmallInt pendingUnit;
	public AvatarType civ;
	public Breed landPieces;
	public boolean seaPieces;
	public long startTurn;
	public long lastTurn;
	public long turnCount;
	public SmallInt destination;
	public DateTime primaryPath;
	public DateTime secondaryPath;
	public MapTexture player;
	public String name;
	public String label;
	public ImageResource owner;
	public int level;
	public String key;
	public long cooldown;
	/**
	 * How many combinations the maker's parts allow, as its row in the avatar maker list shows it
	 * (AvatarMenuTask, UnlockPanel "Combinations"). No codec field is shown to carry it (the record's
	 * longs are read as createdAt/updatedAt/deletedAt), so nothing sets it yet and the row shows 0.
	 */
	public long combinations;

	@Override public final ImageResource getState() { return owner; }

	public GameEntity(EntityKey a) { id = a; }

	/**
	 * The maker under the names its codec (TypeCodec3 kind 23) reads and writes it by; the reader
	 * copies each into the field above that the maker list reads (category = pendingUnit, mapRef =
	 * player, title = label, region = owner, count = level, tag = key, elapsed = cooldown,
	 * avatarType = civ, breed = landPieces, locked = seaPieces, createdAt/updatedAt/deletedAt =
	 * startTurn/lastTurn/turnCount, subCategory = destination, startAt/endAt = primaryPath/secondaryPath).
	 */
	public ComparableValueBox ownerRef;
	public SmallInt category;
	public MapTexture mapRef;
	public String title;
	public ImageResource region;
	public int count;
	public String tag;
	/** Set when the entity overrides its tag: the maker list's filter then shows it only when its pair equals the filter (EntityRowBinder.updateVisibility). */
	public Object override;
	public long elapsed;
	public AvatarType avatarType;
	public Breed breed;
	public boolean locked;
	public long createdAt;
	public long updatedAt;
	public long deletedAt;
	public SmallInt subCategory;
	public DateTime startAt;
	public DateTime endAt;

	/** As the codec builds a maker: the stored id, or none. */
	public GameEntity(ComparableValue2 ref) {
		this(ref == null ? null : new EntityKey((TimeUuid) ref.value));
		ownerRef = ref;
	}

	/**
	 * Zero or negative cooldown counts as ready.
	 */
	public final boolean isReady() { return cooldown <= 0L; }

	@Override
	public final void attach(PictureProxy w) {
		owner = w;
	}

	public final OrderedPair toTeamSlot() {
		// A null civ maps to AvatarType.DEFAULT.
		return new OrderedPair(civ == null ? AvatarType.DEFAULT : civ, landPieces);
	}

	/**
	 * The maker's avatar type and breed (toTeamSlot), as the avatar maker list sorts its makers
	 * by it (Comparators kind 10) before it builds their rows and the type filter.
	 */
	public final OrderedPair key() {
		return toTeamSlot();
	}

	/** The avatar type and breed (toTeamSlot), as the avatar maker rows compare it with the type filter. */
	public final OrderedPair pair() {
		return toTeamSlot();
	}

	@Override
	public final boolean equals(Object o) {
		if (!(o instanceof GameEntity)) { return false; }
		GameEntity other = (GameEntity)o;
		return id == null ? other.id == null : id.equals(other.id);
	}

	@Override
	public final int hashCode() {
		return id == null ? 0 : id.hashCode();
	}

	@Override
	public final ComparableValueBox id() { return id; }

	@Override
	public final String toString() {
		AppLocale locale = AppLocale.getCurrent();
		String c = name;
		// Shows the name translated for the current locale.
		return LogSettings.logger.translate(locale, c);
	}
}
