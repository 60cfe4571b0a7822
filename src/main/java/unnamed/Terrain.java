package unnamed;

/**
 * 地面タイルの変種を定義する列挙型です。
 */
public enum Terrain {
    /**
     * 水面
     */
    WATER("Water", "water[i18n]: water", false, false),

    /**
     * 大地（土）
     */
    EARTH_PLAIN("Earth", "earth[i18n]: earth", true, false),

    /**
     * 草原
     */
    EARTH_GRASS("Grass", "grass[i18n]: grass", true, true),

    /**
     * ツンドラ
     */
    EARTH_GRASS_THUNDRA("GrassThundra", "thundra[i18n]: thundra", true, true);


    /**
     * Cached copy of values(), so callers do not allocate a new array on each lookup.
     */
    public static final Terrain[] VALUES = values();
    public final String label;
    public final boolean walkable;
    public final boolean vegetated;
    /** Water, the terrain that vision spreads over at the slowed cost and that the flood fill groups as water. */
    public final boolean slowed;
    /**
     * The two terrain checks of the start-of-game resource randomizer (GameUtil): a deposit type of
     * a strict terrain (land, walkable) asks its province to be frozen (vegetated: grass or tundra)
     * when its own terrain is, and tundra deposits ask for tundra; set with walkable and vegetated.
     */
    public final boolean strict;
    public final boolean frozen;
    /**
     * Water (not walkable) under the name the move planner picks the water step table (zSteps)
     * by; the same table prices the start on water (isWarp).
     */
    public final boolean corner;
    /**
     * Land (walkable) under the name the move order charges its embark cost (xRule, from land
     * onto water) and its landing cost (yRule, from water onto land) by.
     */
    public final boolean roadAccess;

    /**
     * The name argument is not stored, so toString always returns the translated label, never this
     * name.
     */
    Terrain(String name, String label, boolean walkable, boolean vegetated) {
        this.label = label;
        this.walkable = walkable;
        this.vegetated = vegetated;
        this.slowed = !walkable;
        this.strict = walkable;
        this.frozen = vegetated;
        this.corner = !walkable;
        this.roadAccess = walkable;
    }


    /**
     * 陸地の地形かどうかを返します。
     *
     * @return 陸地の場合は {@code true}
     */
    public final boolean isLand() {
        // Every variant other than WATER counts as land, including plain earth with no vegetation.
        return this != WATER;
    }

    /**
     * 水域の地形かどうかを返します。
     *
     * @return 水域の場合は {@code true}
     */
    public final boolean isWater() {
        return this == WATER;
    }

    /** Water is the sea: the map export fills it blue and the detail panel counts ships on it. */
    public final boolean isSea() {
        return isWater();
    }

    public final boolean isNaval() {
        return isWater();
    }

    /** Land tiles are the primary ones: they hold owner, civ and fix points. */
    public final boolean isPrimary() {
        return isLand();
    }

    /**
     * Whether the editor snaps drawn points onto the outline nodes of provinces of this terrain:
     * land provinces share their borders, so their nodes are the snap targets.
     */
    public final boolean isSnapTarget() {
        return isLand();
    }

    /**
     * Whether the editor keeps the units of a province of this terrain when their count changes,
     * only resizing them: water has no owner whose leader unit could be placed anew, as land does.
     */
    public final boolean isFixed() {
        return isWater();
    }

    /**
     * Water, as the move planner treats it: without distant ship travel a unit cannot stop there
     * (ships travel directly from land to land), and a move starting on water costs extra.
     */
    public final boolean isWarp() {
        return isWater();
    }

    /**
     * Water, as the move order and the battle read it: units fighting from water are ships (the
     * "Ships/Attacking Land" penalty), and a move onto water pays the embark cost.
     */
    public final boolean isRoadAccessible() {
        return isWater();
    }

    /**
     * Water, as the turn step reads it: troops outside a settlement regain moves each turn only
     * off water.
     */
    public final boolean isSupplied() {
        return isWater();
    }

    /**
     * Water: with fog of war on, an annexed nation keeps its strongest piece only among those
     * standing on it (SettlementTakeover), the same pieces whose existence the turn's annexation
     * check promises (GameUtil: fog of war and a water province).
     */
    public final boolean isSettlement() {
        return isWater();
    }

    /** Water tiles are the secondary ones. */
    public final boolean isSecondary() {
        return isWater();
    }

    @Override
    public final String toString() {
        // Translated with the current locale on each call, so the text follows a language change.
        return LogSettings.logger.translate(AppLocale.getCurrent(), label);
    }
}
