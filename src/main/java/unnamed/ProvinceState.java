package unnamed;

/**
 * Per-province state whose limits come from the spec of the Effect held in model; most getters
 * read that spec rather than fields of this class.
 */
public final class ProvinceState extends DelegatingWrapper {
    public static final RecordCodec SERIALIZER = new RecordCodec((byte) 13);
    public int troopCount;
    /** The population (troopCount) under the name the nations' output sums read it by (PlayerState.sumOutput); every write of troopCount sets it too. */
    public int output;
    public ProbingObjectMap counts;
    public ObjectHashSet categoryFilter;
    public int lockedTurns;
    public int blockade;
    public byte morale;
    public SizeLevel2 civLevel;
    public long[] cooldowns;
    public int reserveAmount;
    public boolean defending;
    public int supplyLevel;
    /**
     * The one-turn action countdown (reserveAmount) under the name the defend and scroll steps
     * (ResourceCarryover, ScrollRule) set to 1 when a settlement acts, as they mark a unit's turn
     * used; the turn step counts reserveAmount down and the codec stores it, so each write of one
     * sets the other.
     */
    public int mode;
    /** The capture countdown (supplyLevel) under the name the unit move step sets to 2 on a taken settlement, as MoveOrder does; set with it. */
    public int state;
    /**
     * The population (troopCount), size level (civLevel), happiness (morale) and defence flag
     * (defending) under the names the map editor copies them onto a replaced garrison by
     * (DeferredAction2, through setOwnerNation, setStyle, setIndex and setFlag); every write of
     * those fields sets them too.
     */
    public int nation;
    /** The population again, under the name the rake fee weighs a settlement's used capacity by; set with it. */
    public int used;
    /** The population again, under the name the revolt check compares the defenders against; set with it. */
    public int population;
    /**
     * The population again, under the name the build rules read a settlement's size by (a leveled
     * rule's rate, the capacity a placed piece takes, the growth a tile action adds); set with it.
     */
    public int value;
    public SizeLevel2 style;
    /** The size level (civLevel) again, under the name the selection overlay draws as many building icons as its ordinal by; set with it. */
    public SizeLevel2 level;
    public byte index;
    public boolean flag;
    /** The defence flag (defending) again, under the name the troop strength tests before it scales a defended garrison; set with it. */
    public boolean enabled;
    /** The defence flag again, under the name the sprite frame choice shows a settlement's raised pose by; set with it. */
    public boolean raised;
    /** The piece this state belongs to (its delegate), under the names the panels and the resize command read; set when it is attached. */
    public Effect config;
    public Effect definition;
    /** The piece again, under the name the tile panel reads its owner part by; set with config. */
    public Effect piece;
    /** The turn the settlement's specials wait for: a rule that requires the turn passes once the world turn reaches it. */
    public int turn;
    /** The rate, in millionths, that scales the costs of a scaling building here (ResourceEntry2.getLimit). */
    public int multiplier;
    /** The settlement's sort priority: below 50 sorts first, a higher one before a lower (Comparators kind 0). */
    public byte priority;

    /**
     * Turning defence on is refused, with an error, when the spec index is 0; turning it off is
     * always allowed. Nothing happens when the value is unchanged.
     */
    public final void setDefending(boolean defending) {
        if (this.defending != defending) {
            if (defending && ((Effect) this.delegate).titleStyle.index == 0) {
                Log3.throwCustom(((Effect) this.delegate).config, "Setting defense is not possible for ", ".");
            } else {
                this.defending = defending;
                this.flag = defending;
                this.enabled = defending;
                this.raised = defending;
            }

        }
    }

    /**
     * Morale is clamped to 0..100 before being stored as a byte. The focused player is refreshed
     * only when the stored value actually changes.
     */
    public final void setMorale(int value) {
        byte clamped = (byte) MathUtils.clamp(value, 0, 100);
        if (this.morale != clamped) {
            this.morale = clamped;
            this.index = clamped;
            Effect civ = (Effect) this.delegate;
            if (civ.focusable && civ.focusState.hasPlayer()) {
                PlayerState player = civ.focusState.getPlayer();
                player.refresh();
            }

        }
    }

    // Groups the digits in threes, separated by apostrophes.
    public static String formatThousands(int value) {
        String suffix = "";

        // Example: 1234567 gives "1'234'567"; each lower group is zero-padded to three digits, as
        // in 1005 giving "1'005". Values under 1000, including negatives, are returned unchanged.
        for (; value >= 1000; value /= 1000) {
            suffix = Formatter.concat("'", StringUtils.formatPadded(3, value % 1000), suffix);
        }

        return value + suffix;
    }

    /**
     * The level is capped at the spec's largeness, and a warning is logged when a larger one is
     * requested.
     */
    public final void setCivLevel(SizeLevel2 level) {
        if (level.ordinal() > ((Effect) this.delegate).titleStyle.largeness.ordinal()) {
            level = ((Effect) this.delegate).titleStyle.largeness;
            UiFactory.logWarning("Cannot enlarge CompCiv to " + level + ".");
        }

        this.civLevel = level;
        this.level = level;
        this.style = level;
    }

    public final void setTroops(GameWorld world, int troops) {
        SizeLevel2 largeness = ((Effect) this.delegate).titleStyle.largeness;
        int maxTroops = CitySizing.maxResidents(largeness);
        // Troops are clamped to at least 500 and at most the resident limit for the spec's
        // largeness, and the civ level follows from the clamped count.
        int count = this.troopCount = MathUtils.clamp(troops, 500, maxTroops);
        this.output = count;
        this.nation = count;
        this.used = count;
        this.population = count;
        this.value = count;
        SizeLevel2 level = ((Effect) this.delegate).titleStyle.sizeForResidents(count);
        this.setCivLevel(level);
        // A null world skips invalidating the cached totals; -1 marks them for recomputation.
        if (world != null) {
            world.regions.cachedTotalSize = -1;
            Effect civ = (Effect) this.delegate;
            if (civ.focusable && civ.focusState.hasPlayer()) {
                PlayerState player = ((Effect) this.delegate).focusState.getPlayer();
                player.cachedOutput = -1;
            }

        }
    }

    /** Sets the population (value), as setTroops: the tile and place actions grow or shrink a settlement so. */
    public final void setValue(GameWorld world, int troops) {
        setTroops(world, troops);
    }

    public final String describe(AppLocale lang) {
        boolean named = ((Effect) this.delegate).owner.getProvince().name != null;
        Effect civ = (Effect) this.delegate;
        return named ? civ.owner.getProvince().toString() : Localizer.logger.format(lang, "ProvinceX[i18n]: Province {0}", new Object[]{civ.owner.getProvince().id.value});
    }

    public final int countFor(StateKey key) {
        Integer count = (Integer) ((ProbingObjectMap) ((Effect) this.delegate).titleStyle.modifier.store).get(key);
        return count != null ? count : 0;
    }

    /**
     * The settlement's cost in a resource for its defence, as countFor (the title style's one
     * resource table): the combat stance panel shows it as a unit's defence cost (its defence
     * table, UnitDefenseState.valueFor) is shown.
     */
    public final int titleValueFor(StateKey key) {
        return countFor(key);
    }

    public final int totalFor(GameWorld world, StateKey key) {
        int total = 0;

        for (int i = 0; i < world.getOfferCount(); ++i) {
            Invention offer = world.getOffer(i);
            if (this.categoryFilter.contains(offer)) {
                total += offer.getBonus(key);
            }
        }

        return total;
    }

    public final int countFulfilled(GameWorld world, StateKey key) {
        // Locked provinces and provinces below the minimum morale fulfil nothing.
        if (!this.isLocked() && this.morale >= world.regions.config.minMorale) {
            int total = 0;

            for (int i = 0; i < world.getOfferCount(); ++i) {
                Invention offer = world.getOffer(i);
                if (this.categoryFilter.contains(offer) && key.equals(offer.resource)) {
                    total += offer.position;
                }
            }

            return total;
        } else {
            return 0;
        }
    }

    /**
     * A province with no focused player returns the balance's default defence. Under siege with
     * low morale, the morale bonus is dropped and defence falls to 0 when threatened.
     */
    public final int getDefense(GameWorld world, boolean upkeep) {
        PlayerState player = ((Effect) this.delegate).focusState.getPlayer();
        if (player != null) {
            short moraleModifier = 0;
            short defenseModifier;
            if (player.underSiege && this.morale < world.regions.config.minMorale) {
                defenseModifier = PlayerState.isThreatened(world, false) ? (short) 0 : (short) 100;
            } else {
                defenseModifier = PlayerState.isThreatened(world, false) ? player.defenseBonus.percent : (short) 100;
                moraleModifier = player.moraleBonus.percent;
            }

            // The active bonus applies only when upkeep is requested and the player holds gold of
            // the upkeep key.
            short bonusModifier = upkeep && world.hasUpkeep() && player.getGold(world.getUpkeepKey()) > 0 ? player.activeBonus.percent : player.basePercent;
            int base = world.regions.config.baseDefense + PercentMath.toBonus(defenseModifier);
            int total = PercentMath.toModifier(moraleModifier) + base;
            return GameUtils2.scalePercent(bonusModifier - 100, world.regions.config.defenseCap, 50, total);
        }

        return world.regions.config.defaultDefense;
    }

    public final int getGrowth(GameWorld world) {
        return this.getIncome(world, null) * ((Effect) this.delegate).titleStyle.growthStep / 100;
    }

    /**
     * The gold that pillaging the settlement yields, as getGrowth (its income times the type's
     * pillage percent), under the names the pillage step (ResizeCommand) pays it and the pillage
     * window shows it by.
     */
    public final int computeSupport(GameWorld world) {
        return getGrowth(world);
    }

    public final int incomeFor(GameWorld world) {
        return getGrowth(world);
    }

    public final int getOutput(GameWorld world, boolean upkeep) {
        PlayerState player = ((Effect) this.delegate).focusState.getPlayer();
        short modifier = player != null && world.hasUpkeep() ? upkeep ? player.activeBonus.percent : player.basePercent : (short) 100;
        int troops = this.troopCount;
        // The multiplication is done in long to avoid int overflow before dividing by 100 and by
        // the province count.
        return (int) ((long) CitySizing.computeOutput(world, troops, modifier) * this.troopCount / 100L / world.regions.size());
    }

    /**
     * Income is zero when a player is given and the province is locked or below the minimum
     * morale. With a null player, both percent and morale count as 100.
     */
    public final int getIncome(GameWorld world, PlayerState player) {
        if (this.isLocked() && player != null) {
            return 0;
        }

        short percent;
        long moraleFactor;
        if (player != null) {
            byte morale = this.morale;
            if (morale < world.regions.config.minMorale) {
                return 0;
            }

            percent = player.moraleBonus.percent;
            moraleFactor = morale;
        } else {
            percent = 100;
            moraleFactor = 100L;
        }

        // For example, 10000 troops at rate 2000000, 100% bonus and morale 50 give
        // 10000*2000000/1000000 = 20000, then *100/100 = 20000, then *50/100 = 10000. The division
        // happens in this order in long, so intermediate results truncate.
        return (int) ((long) this.troopCount * world.regions.config.incomeRate / 1000000L * percent / 100L * moraleFactor / 100L);
    }

    public final boolean isAllowed(GameWorld world, ResourceEntry2 entry) {
        int slot = this.indexOf(entry);
        // The entry must be one of the spec's buildings, and flagged entries need unlockAll.
        if (slot >= 0 && (entry.requiredFlag == 0 || world.settings.unlockAll)) {
            PlayerState player = ((Effect) this.delegate).focusState.getPlayer();
            if (player != null && player.containsAll(entry.requirements) && this.allMet(entry.inventions)) {
                return true;
            }
        }

        return false;
    }

    /** The same as isAllowed. */
    public final boolean allows(GameWorld world, ResourceEntry2 entry) {
        return isAllowed(world, entry);
    }

    /**
     * An empty array counts as met.
     */
    public final boolean allMet(Invention[] inventions) {
        for (int i = 0; i < inventions.length; ++i) {
            Invention invention = inventions[i];

            if (!this.categoryFilter.contains(invention)) {
                return false;
            }
        }
        return true;
    }

    public final int getDefenseValue() {
        return this.defending ? ((Effect) this.delegate).titleStyle.index : 0;
    }

    public final int getLimit(StateKey key) {
        Integer limit = (Integer) ((ProbingObjectMap) ((Effect) this.delegate).titleStyle.limits.store).get(key);
        return limit != null ? limit : 0;
    }

    public final int slotCount() {
        return ((Effect) this.delegate).titleStyle.buildings.length;
    }

    public final ResourceEntry2 getSlot(int index) {
        return ((Effect) this.delegate).titleStyle.buildings[index];
    }

    public final boolean isLocked() {
        return this.lockedTurns != 0;
    }

    public final boolean canBuild() {
        return ((Effect) this.delegate).titleStyle.growthStep != 0 && !this.isLocked();
    }

    /**
     * Inventions already in categoryFilter cannot be used again.
     */
    public final boolean canUse(Invention invention) {
        if (this.categoryFilter.contains(invention)) {
            return false;
        } else {
            CitySizing reg = ((Effect) this.delegate).titleStyle;
            if ((!invention.visible || reg.flagD) && (!invention.active || reg.flagW)) {
                PlayerState player = ((Effect) this.delegate).focusState.getPlayer();
                return player != null && player.containsAll(invention.choices) && this.allMet(invention.children);
            } else {
                return false;
            }
        }
    }

    /** The same as meetsRequirements. */
    public final boolean allows(PlayerState city) {
        return meetsRequirements(city);
    }

    public final boolean meetsRequirements(PlayerState city) {
        CitySizing reg = ((Effect) this.delegate).titleStyle;

        ObjectList keys = reg.modifier.keys;
        for (int i = 0; i < keys.size; ++i) {
            StateKey key = (StateKey) keys.get(i);
            // Every key in the modifier must map to an Integer, or unboxing the null value throws.
            if (city.getGold(key) < (Integer) ((ProbingObjectMap) reg.modifier.store).get(key)) {
                return false;
            }
        }

        return true;
    }

    public final boolean canAttack(GameWorld game, ResourceEntry2 current) {
        if (!this.isAllowed(game, current)) {
            return false;
        }
        CommandoPresenter state = ((Effect) this.delegate).focusState;
        // Requires the entry's cooldown plus its end duration to have elapsed on the game clock.
        // Long.MIN_VALUE cooldowns are always past, since adding a non-negative end cannot
        // overflow.
        // The turns the owner has held the piece may not pass the entry's start: the inauguration party (start 1) only on a new possession.
        return state.turnsOwned <= current.start && (this.cooldowns[this.indexOf(current)] + current.end <= game.clock.turn);
    }

    public final boolean canPillage(GameWorld game) {
        if (this.defending) {
            return false;
        }
        if (((Effect) this.delegate).titleStyle.index == 0) {
            return false;
        }
        if (this.isLocked()) {
            return false;
        }
        if (this.blockade != 0) {
            return false;
        }
        if (this.morale < game.regions.config.minMorale) {
            return false;
        }
        PlayerState player;
        if (((Effect) this.delegate).focusable) {
            player = ((Effect) this.delegate).focusState.getPlayer();
        } else {
            player = ((Effect) this.delegate).owner.getProvince().player;
        }

        if (player == null) {
            return false;
        }
        Cap rule = ((Effect) this.delegate).titleStyle.ruleSet;
        return rule == null || player.unlocked.contains(rule);
    }

    public final int indexOf(ResourceEntry2 building) {
        for (int i = 0; i < ((Effect) this.delegate).titleStyle.buildings.length; ++i) {
            if (building.equals(((Effect) this.delegate).titleStyle.buildings[i])) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Resets the building cooldowns, as resetCooldowns: the owner part calls it when the piece
     * changes hands, as the conquest and takeover code do after they clear the turns owned.
     */
    public final void invalidate() {
        resetCooldowns();
    }

    public final void resetCooldowns() {
        for (int i = 0; i < this.cooldowns.length; ++i) {
            // Cooldowns of type-3 buildings are kept; all others, and any slots beyond the spec's
            // buildings, are cleared to Long.MIN_VALUE.
            if (i >= ((Effect) this.delegate).titleStyle.buildings.length || ((Effect) this.delegate).titleStyle.buildings[i].kind.type != 3) {
                this.cooldowns[i] = Long.MIN_VALUE;
            }
        }

    }

    @Override
    public final String toString() {
        return this.describe(LangPair.getCurrent());
    }

    public ProvinceState(byte kind) {
        super(kind);
    }

    /**
     * The province's income as getIncome gives it; called with a null player (the map editor's $
     * figure, the reinforcement cost per city) it is the base income at full percent and morale.
     */
    public final int computeUpkeep(GameWorld world, PlayerState player) {
        return getIncome(world, player);
    }

    public final int getUpkeep(GameWorld world, PlayerState player) {
        return getIncome(world, player);
    }

    /** The owner's income from this province (its percent and the province morale), as getIncome. */
    public final int computeYield(GameWorld world, PlayerState player) {
        return getIncome(world, player);
    }

    /**
     * The settlement's worth as getIncome gives it; with a null player it is the base income at
     * full percent and morale, which the revolt step weighs the rebels' strength by
     * (value * 5000 / unit price).
     */
    public final int value(GameWorld world, PlayerState player) {
        return getIncome(world, player);
    }

    /**
     * The settlement's population growth for a turn, as getOutput: the turn step adds it to the
     * population with the ration the food actually covered (upkeep false), the food panel's
     * "Inhabitants Growth (Estimate)" sums it with the set ration (upkeep true, computeShare).
     */
    public final int computeRate(GameWorld world, boolean upkeep) {
        return getOutput(world, upkeep);
    }

    public final int computeShare(GameWorld world, boolean upkeep) {
        return getOutput(world, upkeep);
    }

    /** The settlement's happiness change for a turn, as getDefense: the turn step adds it to the morale. */
    public final int computeCombat(GameWorld world, boolean upkeep) {
        return getDefense(world, upkeep);
    }

    /*
     * The map editor's settlement tools (DeferredAction2) set the population, size, happiness and
     * defence of the selected settlements under these names.
     */

    /** The population, as setTroops (the size follows it). */
    public final void setOwnerNation(GameWorld world, int troops) {
        setTroops(world, troops);
    }

    /** The size level, as setCivLevel (capped at the settlement type's largeness). */
    public final void setStyle(SizeLevel2 level) {
        setCivLevel(level);
    }

    /** The happiness, as setMorale (clamped to 0..100). */
    public final void setIndex(int morale) {
        setMorale(morale);
    }

    /** The defence flag, as setDefending. */
    public final void setFlag(boolean defending) {
        setDefending(defending);
    }

    /** Puts the settlement into defence (or out of it), as setDefending: the defend step finishes a title so. */
    public final void resolve(boolean defending) {
        setDefending(defending);
    }

    /**
     * Whether the settlement can be put into defence now (canPillage's checks: not defending yet, a
     * defence value, not pillaged or blockaded, enough morale, an owner that holds the rule set);
     * the defend rule asks it before it offers the step.
     */
    public final boolean isValid(GameWorld world) {
        return canPillage(world);
    }

    /** Whether the settlement is being pillaged (locked), as isLocked: the map draws it burning then. */
    public final boolean isBurning() {
        return isLocked();
    }

    /**
     * The settlement type's rename cost in the resource (its fixed cost table, CitySizing.upkeepRate:
     * 250 of the default store), 0 for a resource the table lacks: the rename panel's cost per resource.
     */
    public final int getCountOfL(StateKey key) {
        Integer count = (Integer) ((ProbingObjectMap) ((Effect) this.delegate).titleStyle.upkeepRate.store).get(key);
        return count != null ? count : 0;
    }

    /** What the settlement's buildings yield of the resource, as countFulfilled (the per-player resource sums read it so). */
    public final int computeAmount(GameWorld world, StateKey key) {
        return countFulfilled(world, key);
    }

    /** The same as computeAmount, under the name the resource stack layout sums a player's production by. */
    public final int measure(GameWorld world, StateKey key) {
        return countFulfilled(world, key);
    }

    /** Whether the invention is among those built here (the category filter that totalFor reads). */
    public final boolean contains(Invention invention) {
        return this.categoryFilter.contains(invention);
    }

    /** What the inventions built here add of the resource, as totalFor: the resource stack layout's child size (CostBreakdown reads it so). */
    public final int measureChild(GameWorld world, StateKey key) {
        return totalFor(world, key);
    }
}
