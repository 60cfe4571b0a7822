package unnamed;

/**
 * A map province with its owner, terrain, links to neighbouring provinces and adjacent armies.
 */
public final class Province implements UpdateCallback {
    public static final TypeCodec5 EMPTY_OWNER = new TypeCodec5((byte) 2);
    public KeyedSortedCollection links;
    public ObjectArrayList visibleNeighbors;
    public ObjectList armies;
    public UnsignedByte id;
    /** The id under the name the node index table (SpriteStatsCache) reads it by; set with id. */
    public UnsignedByte identity;
    public String name;
    public AppLocale cachedLabel;
    public DualIndexSet terrain;
    public Terrain type;
    /** The terrain (type) under the name the map export and the detail panel read; set with it. */
    public Terrain kind;
    public PlayerState owner;
    /** The owner under the names the cost, move and title code read it by; set with owner. */
    public PlayerState player;
    public PlayerState controller;
    public PlayerState node;
    public PlayerState linkedPlayer;
    public PlayerState nodeKey;
    public PlayerState template;
    /** The owner under the name the defence and attack checks read a non-focusable piece's nation by; set with owner. */
    public PlayerState location;
    /** The owner under the name the AI's front checks read the owning nation's relations by; set with owner. */
    public PlayerState country;
    /** The owner again, under the name a placed piece takes as its owner when the placing piece has none; set with owner. */
    public PlayerState defaultFocus;
    /** The owner again, under the name a piece that follows its tile's owner reads its nation by (CommandoPresenter.getOwnerUnit); set with owner. */
    public PlayerState unit;
    /** The owner again, under the name the map click opens the owning nation's detail by (CallbackAdapter.drawImage); set with owner. */
    public PlayerState detail;
    public TimedEffectState region;
    public short population;
    /** The moves a path spends to enter the province, as the distance search reads it at its source. */
    public short cost;
    public Effect garrison;
    /** The garrison (the province's title piece) under the name the move code reads; set with it. */
    public Effect mainEffect;
    /** The garrison again, under the name the tile actions grow the province's settlement by; set with it. */
    public Effect capital;
    /** The garrison (settlement piece) again, under the name the place order takes a leveled piece's population from; set with it. */
    public Effect stats;
    public ObjectList neighbors;
    /**
     * The pieces on the province (neighbors, which pieceAt and getUnit read) under the names the
     * editor's piece creation (pieces) and the detail panel (units) count them by; set with it.
     */
    public ObjectList pieces;
    public ObjectList units;
    public LinkedPair army;
    public String customName;
    /**
     * The custom name (customName) under the name the map labels and the translation export read:
     * null while the province goes by its numbered name; set with customName.
     */
    public String label;
    /**
     * The biomes (terrain) under the name the province editor (AdminRequestTask) adds and removes a
     * river by; set with terrain.
     */
    public DualIndexSet features;
    /** The climate state (region) under the name the province editor sets the climate zone by; set with region. */
    public TimedEffectState climateZone;
    /** The primary link (army) as the map editor clears it on a new province. */
    public LinkedPair neighbor;
    /** The owner's index as the map editor starts a new province with it: -1 for none, as owner is null. */
    public int ownerId = -1;
    /** Whether the province has a harbor; a deposit relocates only between provinces alike in it (GameUtil). */
    public boolean harbor;

    /**
     * Tests whether the province is owned by anyone.
     *
     * @return true if the province has an owner
     */
    public final boolean hasOwner() {
        return owner != null;
    }

    /**
     * Detects whether an adjacent entry with the focusable flag belongs to a unit owned by the given player.
     *
     * @param diplomacyProfile the player to check against
     * @return true if such an adjacent entry exists
     */
    public final boolean isAdjacentTo(PlayerState diplomacyProfile) {
        if (neighbors.size > 0) {
            for (int i = 0; i < neighbors.size; i++) {
                Effect stream = (Effect) neighbors.get(i);
                if (stream.focusable) {
                    PlayerState d2 = stream.unit.getOwnerUnit();
                    // A null player matches units without an owner.
                    if (diplomacyProfile == null ? d2 == null : diplomacyProfile.equals(d2)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Assigns the player as current owner of {@code this} province. Water provinces cannot have an owner.
     *
     * @param owner the owner to set, may be null
     */
    public final void setOwner(PlayerState owner) {
        // Reassigning the same owner is a no-op; the caches of both the old and new owner are
        // reset.
        if (owner != this.owner) {
            if (this.type != Terrain.WATER) {
                if (this.owner != null) {
                    this.owner.resetCache();
                    // Invalidate the cache
                    var nation = this.owner;
                    nation.cachedControlled = -1;
                    nation.cachedUnits = -1;
                }
                this.owner = owner;
                this.player = this.controller = this.node = this.linkedPlayer = this.nodeKey = this.template = owner;
                this.location = owner;
                this.country = owner;
                this.defaultFocus = owner;
                this.unit = owner;
                this.detail = owner;
                if (owner != null) {
                    this.owner.resetCache();
                    // Invalidate the cache
                    var nation = this.owner;
                    nation.cachedControlled = -1;
                    nation.cachedUnits = -1;
                }
            } else {
                // Only reached when the owner changes on a water province; setting the same owner
                // there does not throw.
                Errors.throwMessage("We cannot assign an owner to a water tile.");
            }
        }
    }

    public final boolean isLand() {
        return this.type != Terrain.WATER;
    }

    /**
     * Returns the game-id of this province.
     *
     * @return the id
     */
    @Override
    public final Object getId() {
        return this.id;
    }

    /**
     * Tests whether the given object is a province with the same id.
     *
     * @param position the reference object with which to compare
     * @return true if this object is the same as the {@code obj} argument; false otherwise
     * @see #hashCode()
     */
    @Override
    public final boolean equals(Object position) {
        if (position == null) {
            return false;
        } else if (position instanceof Province) {
            // Equality depends only on the id, matching hashCode.
            return this.id.equals(((Province) position).id);
        }
        return false;
    }

    /**
     * Primary key field: the game-id.
     *
     * @return the game-id
     */
    public final UnsignedByte getKey() {
        return this.id;
    }

    /**
     * @return a hash code value for this object
     */
    @Override
    public final int hashCode() {
        return this.id.value;
    }

    public final void removeLinkWith(Province region) {
        // The link must be removed from both sides, and an army slot that pointed to it is cleared
        // on each.
        if (region != null && this != region && (this.findLink(region) != null)) {
            LinkedPair link = this.findLink(region);
            this.links.put(link.value);
            if (this.army == link) {
                this.army = null;
            }
            region.links.put(link.value);
            if (region.army == link) {
                region.army = null;
            }
        }
    }

    public final Province getNeighbor(int neighborRegion) {
        // The index is in link order, from 0 below getNeighborCount().
        return ((LinkedPair) links.getAt(neighborRegion)).getOpposite(this);
    }

    public final int getNeighborCount() {
        return links.order.size;
    }

    /** The link between this province and the given one, the same as findLink. */
    public final LinkedPair attachTo(Province region) {
        return findLink(region);
    }

    public final LinkedPair findLink(Province region) {
        if (region != null && this != region) {
            for (int i = 0; i < links.order.size; i++) {
                LinkedPair j = (LinkedPair) links.getAt(i);
                if (j.getOpposite(this) == region) { return j; }
            }
        }
        return null;
    }

    /**
     * Returns the number of armies that the given player has in adjacent entries.
     *
     * @param diplomacyProfile the player
     * @param invisibleOnly    if true, entries whose layout mode is hidden are not counted
     * @return the number of armies
     */
    public final int countArmies(PlayerState diplomacyProfile, boolean invisibleOnly) {
        int count = 0;
        for (int i = 0; i < this.neighbors.size; i++) {
            Effect stream = (Effect) this.neighbors.get(i);
            if (stream.marginEnabled && stream.unit.isOwnerUnit(diplomacyProfile)) {
                // With invisibleOnly set, entries whose layout mode is hidden are skipped.
                if (!invisibleOnly || !stream.layoutMode.ignoreCost) {
                    count += stream.border.level;
                }
            }
        }
        return count;
    }

    /**
     * Returns the adjacent troop count of players at war with the given player.
     *
     * @param diplomacyProfile the player
     * @return the troop count
     */
    public final int countEnemyTroops(PlayerState diplomacyProfile) {
        int count = 0;
        for (int i = 0; i < this.neighbors.size; i++) {
            Effect stream = (Effect) this.neighbors.get(i);
            if (stream.marginEnabled && stream.unit.hasOwnerUnit() && !stream.unit.isOwnerUnit(diplomacyProfile)) {
                if (stream.unit.getOwnerUnit().diplomacy.getStance(diplomacyProfile) == DiplomaticStance.AT_WAR) {
                    int m = stream.border.level;
                    count += m;
                    if (stream.unit.commandoEnabled) {
                        int l = stream.margin.count;
                        // Commando-enabled units rescale the running total by this entry's margin
                        // count against its border count, in percent.
                        count = GameUtils2.scaleInt(l, m, 100, count);
                    }
                }
            }
        }
        return count;
    }

    /**
     * Returns the adjacent troop count of players neutral to the given player.
     *
     * @param diplomacyProfile the player
     * @return the troop count
     */
    public final int countNeutralTroops(PlayerState diplomacyProfile) {
        int count = 0;
        for (int i = 0; i < this.neighbors.size; i++) {
            Effect stream = (Effect) this.neighbors.get(i);
            if (stream.marginEnabled && stream.unit.hasOwnerUnit() && !stream.unit.isOwnerUnit(diplomacyProfile)) {
                if (stream.unit.getOwnerUnit().diplomacy.getStance(diplomacyProfile) == DiplomaticStance.NEUTRAL) {
                    int m = stream.border.level;
                    count += m;
                    if (stream.unit.commandoEnabled) {
                        int l = stream.margin.count;
                        count = GameUtils2.scaleInt(l, m, 100, count);
                    }
                }
            }
        }
        return count;
    }

    /**
     * Returns the number of troops in all adjacent entries.
     *
     * @return the troop count
     */
    public final int countAllTroops() {
        int count = 0;
        for (int i = 0; i < this.neighbors.size; i++) {
            Effect stream = (Effect) this.neighbors.get(i);
            if (stream.marginEnabled) {
                int m = stream.border.level;
                count += m;
            }
        }
        return count;
    }

    public final Effect getVisibleNeighbor(int neighborArmy) {
        return (Effect) visibleNeighbors.get(neighborArmy);
    }

    public final int getVisibleNeighborCount() {
        return visibleNeighbors.size;
    }

    public final Effect getArmy(int neighborArmy) {
        return (Effect) neighbors.get(neighborArmy);
    }

    /** The army at the index, as getArmy (the resource relocation moves a deposit's workers with it so). */
    public final Effect garrisonAt(int index) {
        return getArmy(index);
    }

    public final int getArmyCount() {
        return neighbors.size;
    }

    public final boolean hasFeature(Biome type) {
        return terrain.indexSet.contains(type);
    }

    public final boolean hasEnemyAtWar(PlayerState d) {
        for (int i = 0; i < neighbors.size; i++) {
            Effect stream = (Effect) neighbors.get(i);
            if (stream.marginEnabled && stream.unit.hasOwnerUnit() && !stream.unit.isOwnerUnit(d)) {
                // Unlike countEnemyTroops, only commando-enabled units at war count here.
                if (stream.unit.commandoEnabled && stream.unit.getOwnerUnit().diplomacy.getStance(d) == DiplomaticStance.AT_WAR) {
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean hasWarEnemies(PlayerState d) {
        return countEnemyTroops(d) > 0;
    }

    public final boolean hasArmyOf(PlayerState d) {
        for (int i = 0; i < getNeighborCount(); i++) {
            Province n = getNeighbor(i);
            // Throws if the player is null.
            if (d.equals(n.owner)) {
                return true;
            }
        }
        return false;
    }

    /** The same as isOwnedBy. */
    public final boolean matches(PlayerState d) {
        return isOwnedBy(d);
    }

    /** The same as isOwnedBy, as the nation overview asks whether a piece's tile belongs to the viewed nation. */
    public final boolean contains(PlayerState d) {
        return isOwnedBy(d);
    }

    public final boolean isOwnedBy(PlayerState d) {
        PlayerState e = owner;
        if (d == null) {
            if (e == null) {
                return true;
            }
        } else if (d.equals(e)) {
            return true;
        }
        return false;
    }

    public final boolean hasAlliedWar(PlayerState d) {
        for (int i = 0; i < neighbors.size; i++) {
            Effect stream = (Effect) neighbors.get(i);
            if (stream.marginEnabled && stream.unit.isOwnerUnit(d) && stream.unit.commandoEnabled) {
                return true;
            }
        }
        return false;
    }

    public final boolean isForested() {
        if (terrain.indexSet.contains(Biome.FLORA_PINE) || terrain.indexSet.contains(Biome.FLORA_LEAF) || terrain.indexSet.contains(Biome.FLORA_PALM) || terrain.indexSet.contains(Biome.FLORA_BUSH)) {
            return true;
        }
        return false;
    }

    public final boolean isMountainous() {
        if (terrain.indexSet.contains(Biome.BLOCK_ROCK) || terrain.indexSet.contains(Biome.BLOCK_HILL) || terrain.indexSet.contains(Biome.BLOCK_FIRE)) {
            return true;
        }
        return false;
    }

    /**
     * Returns whether one of the entries of this province holds the given resource.
     *
     * @param itemKey the resource to search for
     * @return true if the resource is found
     */
    public final boolean hasResource(ItemKey itemKey) {
        for (int i = 0; i < armies.size; i++) {
            if (((StyledText2) armies.get(i)).content.equals(itemKey)) {
                return true;
            }
        }
        return false;
    }

    /** Primary (land) provinces carry an owner point besides their move point (see MapEditorHandler). */
    public final boolean hasOwnerPoint() {
        return this.type.isPrimary();
    }

    public final boolean hasGarrison() {
        return garrison != null;
    }

    public final boolean hasHarbor() {
        return harbor;
    }

    /**
     * Returns the name of this province in the current locale, cached per locale.
     */
    @Override
    public final String toString() {
        AppLocale locale = AppLocale.getCurrent();
        // The name is rebuilt only when the locale has changed since the last call.
        if (locale != this.cachedLabel) {
            this.cachedLabel = locale;
            var label = customName;
            if (label == null) {
                label = LogSettings.logger.format(locale, "ProvinceX[i18n]: Province {0}", new Object[]{id.value});
            }
            // The terrain label is used only if formatting the numbered name gave null.
            if (label == null) {
                label = this.type.label;
                label = LogSettings.logger.translate(locale, label);
            }
            this.name = LogSettings.logger.translate(locale, label);
        }
        return this.name;
    }

    public final Effect pieceAt(int index) {
        return getArmy(index);
    }

    public final Effect getUnit(int index) {
        return getArmy(index);
    }

    public final Province neighborAt(int index) {
        return getNeighbor(index);
    }

    public final boolean isGarrisoned() {
        return hasGarrison();
    }

    /** The garrison piece is the province's settlement. */
    public final boolean hasSettlement() {
        return hasGarrison();
    }

    public final LinkedPair getLinkTo(Province region) {
        return findLink(region);
    }

    public final LinkedPair link(Province region) {
        return findLink(region);
    }

    public final Province neighbor(int index) {
        return getNeighbor(index);
    }

    public final int neighborCount() {
        return getNeighborCount();
    }

    /** Whether anyone owns the province, as hasOwner. */
    public final boolean isOwned() {
        return hasOwner();
    }

    /** Whether the given nation owns the province; a null nation never does. */
    public final boolean isHeldBy(PlayerState nation) {
        return nation != null && nation.equals(this.owner);
    }

    /** Only land provinces can be owned, so only they can be claimed at setup or captured. */
    public final boolean isClaimable() {
        return isLand();
    }

    public final boolean isCapturable() {
        return isLand();
    }

    /** A land province with at least one water province among its linked neighbours. */
    public final boolean isCoastal() {
        if (!isLand()) {
            return false;
        }
        for (int i = 0; i < getNeighborCount(); i++) {
            if (!getNeighbor(i).isLand()) {
                return true;
            }
        }
        return false;
    }

    /** The troop count of the player's armies here, as countArmies. */
    public final int countUnits(PlayerState diplomacyProfile, boolean invisibleOnly) {
        return countArmies(diplomacyProfile, invisibleOnly);
    }

    /**
     * Whether one of the armies here may become a commando unit: a focusable piece whose kind has
     * focusKey.x, the army the setup panel's commando box switches on (ApplyStateAction).
     */
    public final boolean allowsCommando() {
        for (int i = 0; i < this.neighbors.size; i++) {
            Effect army = getArmy(i);
            if (army.focusable && army.focusKey.x) {
                return true;
            }
        }
        return false;
    }

    /** Whether one of the player's pieces in this province is its commando unit. */
    public final boolean hasCommandoUnit(PlayerState diplomacyProfile) {
        for (int i = 0; i < this.neighbors.size; i++) {
            Effect piece = (Effect) this.neighbors.get(i);
            if (piece.focusable && piece.focusState.commandoEnabled && piece.focusState.isOwnerUnit(diplomacyProfile)) {
                return true;
            }
        }
        return false;
    }
}
