package unnamed;

/**
 * Game mode keyed by kind: 0 Annihilation, 1 Capture the Flag, 2 Defense, 3 Domination, anything
 * else Supremacy.
 */
public final class GameMode {

	public static final TypeCodec3 CONFIG = new TypeCodec3((byte) 9);
	/** The name the game snapshot codec writes the mode under. */
	public static final TypeCodec3 codec = CONFIG;

	public final byte kind;

	public GameMode(byte kind)
	{
		this.kind = kind;
	}

	public final String getDisplayName()
	{
		final String label;
		switch (this.kind) {
			case 0:
				// These are localisation keys, which toString passes through Localizer.
				label = "Annihilation[i18n]: Annihilation";
				break;
			case 1:
				label = "CaptureTheFlag[i18n]: Capture the Flag";
				break;
			case 2:
				label = "Defense[i18n]: Defense";
				break;
			case 3:
				label = "Domination[i18n]: Domination";
				break;
			default:
				label = "Supremacy[i18n]: Supremacy";
		break;
		}
		return label;
	}

	public final boolean isSupported() {
		switch (this.kind) {
			// Capture the Flag and Defense report false.
			case 1:
			case 2:
				return false;
			default:
				return true;
		}
	}

	/**
	 * Whether a networked game of this mode is rated (GameWorld's game request): the modes that
	 * isSupported accepts, so Capture the Flag and Defense games are unrated.
	 */
	public final boolean isRated() {
		return isSupported();
	}

	/**
	 * Whether the mode is fair enough for rated games (the setup check before a rated or sponsored
	 * game): the same modes that count as rated.
	 */
	public final boolean isBalanced() {
		return isRated();
	}

	/**
	 * Throws an unchecked error when the map cannot host this mode.
	 */
	public final void validateMap(GameWorld world) {
		final SpriteStatsCache regions = world.regions;
		switch (this.kind) {
			case 0:
				// Annihilation needs at least one troop; modes 1 to 3 need land; Supremacy needs
				// occupiable regions.
				if (regions.countTroops(world) == 0L)
				{
					ExceptionHelper.throwUnchecked("NoTroopsOnMap[i18n]: No troops on map.");
				}
				break;
			case 1:
				if (regions.countLand() < 1)
				{
					ExceptionHelper.throwUnchecked("NoOccupiableLandOnMap[i18n]: No occupiable land on map.");
				}
				break;
			case 2:
				if (regions.countLand() < 1)
				{
					ExceptionHelper.throwUnchecked("NoOccupiableLandOnMap[i18n]: No occupiable land on map.");
				}
				break;
			case 3:
				if (regions.countLand() < 1)
				{
					ExceptionHelper.throwUnchecked("NoOccupiableLandOnMap[i18n]: No occupiable land on map.");
				}
				break;
			default:
				if(regions.countOccupiable(world) == 0)
				{
					ExceptionHelper.throwUnchecked("NoOccupiableLandOnMap[i18n]: No occupiable land on map.");
				}
				break;
		}
	}

	@Override
	public final String toString()
	{
		final AppLocale locale = AppLocale.getCurrent();
		final String key = this.getDisplayName();
		return Localizer.INSTANCE.localize(locale, key);
	}
}
