package unnamed;

/**
 * One effect instance per key, with optional sub-states built from flags in its config. Identity,
 * equality and hash all come from the key alone.
 */
public final class Effect implements UpdateCallback, FilterSource, RefC {
    public static final TypeCodec5 CODEC = new TypeCodec5((byte) 8);
    /** The name TypedCodec reads this codec under. */
    public static final TypeCodec5 codec = CODEC;
    public boolean focusable;
    public ChildB focusKey;
    /** The focus rule (focusKey) under the name the settlement takeover reads it by; set with it. */
    public ChildB profile;
    public CommandoPresenter focusState;
    /** focusable and focusState under the names the setup, order and move code read; set with them. */
    public boolean active;
    public CommandoPresenter unit;
    public CommandoPresenter team;
    public CommandoPresenter nation;
    /** The same owner part, placement and title state under the names the detail panels read. */
    public boolean owned;
    public CommandoPresenter ownerRef;
    /** The owner part (focusState) under the name the editor reads when it switches commando units on and off; set with it. */
    public CommandoPresenter commando;
    public PiecePlacement provinceRef;
    public boolean hasState;
    public ProvinceState state;
    public boolean selectable;
    /**
     * Whether the piece is a mobile unit in the field (it has a move planner, as selectable): the
     * map draws such pieces stacked as armies and puts the move cursor on them; set with selectable.
     */
    public boolean fielded;
    public DimensionSpec layoutParams;
    public PathFinder layoutMode;
    /** The move planner (layoutMode) under the name the play screen plans a unit's route by; set with it. */
    public PathFinder movement;
    public boolean layoutEnabled;
    public ConditionRule gravity;
    public ComponentGenRules padding;
    public boolean marginEnabled;
    public Bounds margin;
    public RankingValueCell border;
    public boolean borderEnabled;
    /** Whether the piece carries other pieces in its hold (clip), as the placement code asks; set with borderEnabled. */
    public boolean canHost;
    public ItemList3 items;
    public LevelBlockRule clip;
    public boolean clipEnabled;
    public GameSettingsState background;
    public UnitDefenseState foreground;
    public boolean titleEnabled;
    public CitySizing titleStyle;
    /** The title's sizing rules (titleStyle) under the name the selection overlay reads; set with it. */
    public CitySizing citySizing;
    /**
     * The title's sizing rules (titleStyle) again, under the name the abandon step
     * (SettlementEffectRule) and the rename panel read a settlement's action costs from; set with it.
     */
    public CitySizing settings;
    public ProvinceState titleState;
    public boolean iconEnabled;
    public Widget icon;
    public UpgradeProperty iconState;
    public UnsignedByte key;
    public Value config;
    /** The piece's kind: the same config, under the name the rules and panels compare and print. */
    public Value type;
    /**
     * The config under the names the disband dialog (unitType) and the transport id check
     * (schema) name the piece's type by; set with config.
     */
    public Value unitType;
    public Value schema;
    /** The key under the name the play actions record the piece by (effectId); set with key. */
    public UnsignedByte id;
    public ChildA rect;
    public PiecePlacement owner;
    /**
     * Whether the piece gains experience, and its experience: at the end of a turn (GameUtil) a
     * veteran piece whose level has reached its type's maxLevel is promoted.
     */
    public boolean veteran;
    public Experience experience;
    /**
     * Whether the piece carries equipment, and the equipment, whose bonus the game setup adds to
     * a piece's commando score (GameUtil.initGame).
     */
    public boolean equipped;
    public Equipment equipment;
    /**
     * Whether the world tracks the piece's visibility under fog (GameWorld.recalculateVisibility):
     * the pieces with a defense state, since the result is kept there; set with clipEnabled.
     */
    public boolean fogTracked;
    /**
     * Whether the piece is a unit with a defense state (clipEnabled), as the combat stance panel
     * asks it: such a unit is armored, a settlement (title state) fortified; set with clipEnabled.
     */
    public boolean armored;
    /**
     * focusable under the name the map renderer, the recorder and the tile actions test before
     * they read the piece's owner part; set with it.
     */
    public boolean alive;
    /**
     * marginEnabled under the name the map renderer tests before it reads the piece's border
     * (its troop level); set with it.
     */
    public boolean deployed;
    /**
     * selectable under the names the recorder (select all / select others) and the move and tile
     * code test: the piece has a path finder and can be moved; set with it.
     */
    public boolean ready;
    public boolean movable;
    /**
     * Whether the piece was placed by the last AI run on the AI's shared world copy (AiUpdater
     * removes such pieces before the next nation's run). The AI chooser that places them is shown
     * by no code (AiChooser), so nothing sets it: false, and the clean-up finds nothing.
     */
    public boolean isNew;
    /** Whether the piece can be given a move, as movable (the play screen's move check reads it so); set with movable. */
    public boolean canMove;

    /**
     * The ownership and category flags under the names the nation overview filters its cards by
     * (NationOverviewPanel.rebuildEffects); syncFilterFlags sets them from the components once the
     * piece is built or read. targeted/target: the piece has an owner part (focusable/focusState),
     * else its nation is that of the tile it stands on (source = owner).
     */
    public boolean targeted;
    public CommandoPresenter target;
    public PiecePlacement source;
    /** Settlement pieces (title state): the PIECE_CIV cards. */
    public boolean unitEffect;
    /** Pieces with a path finder (selectable) and a defense state (clipEnabled) and no output: the PIECE_MOV cards. */
    public boolean townEffect;
    public boolean townVisible;
    /** Output pieces (icon state): the PIECE_OUT cards. */
    public boolean civEffect;
    /**
     * The owner part (focusState) under the name the statistics and the tile panel read the
     * owner and the turns owned (CommandoPresenter.ownerId, counted up each turn) by.
     */
    public CommandoPresenter ownership;
    /** The owner part (focusState) under the name the place order checks that the piece belongs to the acting nation by (isPlaced, getNode). */
    public CommandoPresenter position;
    /** The owner part again, under the name the upgrade order reads the owning nation by (getContent). */
    public CommandoPresenter content;
    /** focusable under the name the transport checks report a piece's owner part by ("CompOwn"). */
    public boolean companyOwned;
    /** Whether the piece has a troop level (marginEnabled) and the level (border), under the names the province panel lists a nation's troops by. */
    public boolean strengthKnown;
    public RankingValueCell strength;
    /** The title state (titleState) under the name the revolt check reads a city's population by. */
    public ProvinceState city;
    /** The title state again, under the name the place order reduces a settlement's population by; syncFilterFlags sets it. */
    public ProvinceState capacity;
    /**
     * The focus rule (focusKey) under the name the game setup picks a nation's commando unit by
     * (kind.canLead: a kind that may become a commando unit).
     */
    public ChildB kind;
    /**
     * Whether the piece has a build rule (layoutEnabled), and the rule (gravity), under the names
     * the resource relocation moves a deposit's workers by: a piece whose rule needs the deposit
     * (workSite.resource) goes along with it.
     */
    public boolean harvesting;
    public ConditionRule workSite;
    /**
     * The output state (iconState) under the name the turn processor reads its destination nation
     * by: while the owner's province holds that nation, a moved piece's step count is not raised.
     */
    public UpgradeProperty iconStyle;
    /**
     * The line pieces this order piece is linked to (OrderLink, Step409 add them), whether the
     * piece is a line that orders may be linked to, and its rules that tell which orders it accepts
     * (OrderLink.buildAction); nothing sets linkable or rules yet, so no link order is built.
     */
    public final ObjectList links = new ObjectList();
    public boolean linkable;
    public LinkRules rules;
    /**
     * The settlement sections of the detail panel (ProvinceDetailPanel): whether the piece has
     * province details and a crew to show; nothing sets them yet, so those sections stay hidden.
     */
    public boolean hasDetails;
    public boolean hasCrew;
    /**
     * The contents of those two sections, as the panel binds them (LabeledTextPanel.bind and
     * UnitDetailPanel.bind take any value and show its text). Plainest: no component of the piece
     * is shown to be them, so, like the two flags, nothing sets them yet.
     */
    public Object details;
    public Object crew;
    /** The piece's standing, whose rank orders an annexed nation's settlements (Comparators kind 2); nothing sets it yet. */
    public final PieceStats stats = new PieceStats();

    /** Sets the filter flags and aliases above from the components; called at the end of create and of the codec's read. */
    public final void syncFilterFlags() {
        targeted = focusable;
        target = focusState;
        source = owner;
        unitEffect = titleEnabled;
        townEffect = selectable;
        townVisible = clipEnabled;
        civEffect = iconEnabled;
        ownership = focusState;
        position = focusState;
        content = focusState;
        companyOwned = focusable;
        strengthKnown = marginEnabled;
        strength = border;
        city = titleState;
        capacity = titleState;
        kind = focusKey;
        harvesting = layoutEnabled;
        workSite = gravity;
        iconStyle = iconState;
        if (owner != null) {
            owner.limits = layoutParams;
            owner.output = icon;
        }
    }

    public static Effect create(final UnsignedByte key, final Value config) {
        final Effect e = new Effect();
        e.key = key;
        e.id = key;
        e.config = config;
        e.type = config;
        e.unitType = config;
        e.schema = config;

        // Each flag block copies one config field and attaches a fresh state object; a block whose
        // flag is off leaves its fields null or false.
        if (config.dirty) {
            e.rect = config.style;

            final PiecePlacement part = new PiecePlacement((byte) 4);
            part.tile = null;
            part.host = null;

            e.owner = part;
            e.provinceRef = part;
            // The part is stored on the effect before it is attached, so the effect already points
            // back at it during attachment.
            part.attachTo(e);
        }

        if (config.enabled) {
            e.focusable = true;
            e.focusKey = config.scale;
            e.profile = e.focusKey;

            final CommandoPresenter timer = new CommandoPresenter((byte) 4);
            timer.ownerUnit = null;
            timer.ownerId = 1;
            timer.turnsOwned = timer.ownerId;
            timer.size = timer.turnsOwned;

            e.focusState = timer;
            e.active = true;
            e.unit = e.team = e.nation = timer;
            e.owned = true;
            e.alive = true;
            e.ownerRef = timer;
            e.commando = timer;
            timer.attachTo(e);
        }

        if (config.locked) {
            e.selectable = true;
            e.fielded = true;
            e.layoutParams = config.font;

            final PathFinder finder = new PathFinder((byte) 4);
            finder.ignoreCost = false;
            finder.finished = finder.ignoreCost;
            finder.maxSteps = 0;

            e.layoutMode = finder;
            e.movement = finder;
            e.ready = e.movable = true;
            e.canMove = true;
            finder.attachTo(e);
        }

        if (config.bold) {
            e.layoutEnabled = true;
            e.gravity = config.color;

            e.padding = new ComponentGenRules((byte) 4);
            e.padding.attachTo(e);
        }

        if (config.italic) {
            e.marginEnabled = true;
            e.deployed = true;
            e.margin = config.shadow;

            final RankingValueCell cell = new RankingValueCell();
            cell.level = 0;
            cell.flagged = false;

            e.border = cell;
            cell.attachTo(e);
        }

        if (config.underline) {
            e.borderEnabled = true;
            e.canHost = true;
            e.items = config.strike;

            final LevelBlockRule slots = new LevelBlockRule((byte) 4);
            // The stack is sized from the item count, so config.strike must not be null when the
            // underline flag is set.
            slots.slotIndex = e.items.count;
            slots.stack = new ObjectList(slots.slotIndex, 0);

            e.clip = slots;
            slots.attachTo(e);
        }

        if (config.visible) {
            e.clipEnabled = true;
            e.fogTracked = true;
            e.armored = true;
            e.background = config.padding;

            final UnitDefenseState defense = new UnitDefenseState((byte) 4);
            defense.setDefending(false);
            // Moves used start from the padding's base value, so config.padding must be present
            // when the visible flag is set.
            defense.movesUsed = config.padding.baseValue;
            defense.defending = false;
            defense.active = defense.defending;
            defense.moves = defense.movesUsed;
            defense.attacked = false;
            defense.moved = false;
            defense.bonusMoves = 100;
            defense.stance = 0;

            e.foreground = defense;
            defense.attachTo(e);
            defense.config = defense.owner = defense.value = e;
        }

        if (config.inset) {
            e.titleEnabled = true;
            e.titleStyle = config.margin;
            e.citySizing = e.titleStyle;
            e.settings = e.titleStyle;

            final ProvinceState provinceState = new ProvinceState((byte) 4);
            provinceState.civLevel = SizeLevel2.BASE;
            provinceState.troopCount = 500;
            provinceState.output = provinceState.troopCount;
            provinceState.morale = 100;
            provinceState.nation = provinceState.troopCount;
            provinceState.used = provinceState.troopCount;
            provinceState.population = provinceState.troopCount;
            provinceState.value = provinceState.troopCount;
            provinceState.style = provinceState.civLevel;
            provinceState.level = provinceState.civLevel;
            provinceState.index = provinceState.morale;
            provinceState.counts = new ProbingObjectMap(4);
            provinceState.categoryFilter = new ObjectHashSet(128);
            // There is one cooldown per building of the title style, for example three buildings
            // give three entries.
            provinceState.cooldowns = new long[config.margin.buildings.length];
            for (int i = 0; i < provinceState.cooldowns.length; i++) {
                // Long.MIN_VALUE serves as the starting value for every cooldown slot.
                provinceState.cooldowns[i] = Long.MIN_VALUE;
            }
            provinceState.lockedTurns = 0;
            provinceState.supplyLevel = 0;
            provinceState.blockade = 0;
            provinceState.reserveAmount = 0;

            e.titleState = provinceState;
            e.hasState = true;
            e.state = provinceState;
            provinceState.attachTo(e);
            provinceState.config = provinceState.definition = e;
            provinceState.piece = e;
        }

        if (config.align) {
            e.iconEnabled = true;
            e.icon = config.gravity;

            final UpgradeProperty tileCivState = new UpgradeProperty();
            tileCivState.level = SizeLevel2.BASE;
            tileCivState.stacks = 0;

            e.iconState = tileCivState;
            tileCivState.attachTo(e);
            tileCivState.definition = e;
        }

        e.syncFilterFlags();
        return e;
    }

    @Override
    public final Object getKeyObject() {
        return key;
    }

    @Override
    public final boolean equals(final Object obj) {
        // Two effects are equal when their keys are equal, so key must be non-null on the
        // receiver.
        return (obj != null && obj instanceof Effect) ? this.key.equals((((Effect) obj).key)) : false;
    }

    @Override
    public final int hashCode() {
        // The hash is the raw key value, which agrees with key-based equality as long as equal
        // keys share that value.
        return key.value;
    }

    public final String getTitle() {
        final AppLocale locale = AppLocale.getCurrent();
        // Uses the province-state description when the title flag is on; otherwise the config
        // resolves the text for the current locale.
        return titleEnabled ? titleState.describe(locale) : config.resolve(locale);
    }

    @Override
    public final String toString() {
        // Shows "null" if no part was attached, since owner is only set when config.dirty is true.
        return getTitle() + "@" + (owner != null && owner.getTarget() != null ? owner.getTarget().toString() : "null");
    }

    @Override
    public final Object getKey() {
        return key;
    }
}
