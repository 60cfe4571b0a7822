/*
 * Serializes and rebuilds game records field by field. The type byte fixed at construction picks
 * which record layout both directions use. readField and writeField hold matching branches per
 * type, and each write branch must emit exactly the values its read branch consumes, in the same
 * order. References to world objects travel as UnsignedByte keys through UnsignedByte.CACHE_KEY
 * and are turned back into objects by lookups on the context passed in, usually a GameWorld or
 * DataSource. getVersion gates a trailing field for types 13 and 14, and readBody and writeBody
 * forward the generic calls to the two branch methods.
 */
package unnamed;

/**
 * One instance handles one record kind, because type never changes after construction, so each
 * layout needs its own instance.
 */
public final class RecordCodec extends GameUtil
{
    /**
     * Selects the branch in getVersion, readField and writeField; any value without its own case,
     * 29 among them, goes to the default branch.
     */
    public final byte type;

    public RecordCodec(byte type)
    {
        // Every instance passes the same constant 12 to the superclass, whatever its type.
        super((byte)12);
        this.type = type;
    }

    @Override
    public final int getVersion()
    {
        // Types 13 and 14 report version 2 because their layouts carry one extra int
        // (reserveAmount and countT) that readField reads only when the version passed to it is at
        // least 2; every other type reports 1.
        switch (this.type)
        {
            case 14:
            case 13:
                return 2;

            default:
                return 1;
        }
    }

    /**
     * Builds one record of the kind given by type, reading fields in exactly the order writeField
     * emitted them. Each branch first casts context to the type it needs (DataSource, GameWorld,
     * TileGrid or ObjectSerializer), so a mismatched context throws ClassCastException before
     * anything is read. Stored keys are turned into objects by lookups on that context. Only types
     * 13 and 14 look at version.
     */
    @Override
    public final Object readField(TagAwareReader reader, Object context, int version)
    {
        // Returned by the two unknown-class fallbacks in case 4 and the default branch; nothing
        // assigns it before those returns, so they return null. Other branches set it along the
        // way but return the record they built.
        Object result = null;

        switch (this.type)
        {
            case 0:
            {
                DataSource dataSource = (DataSource)context;
                TranslationEntry translationEntry = new TranslationEntry();
                // The key is read once and stored in both key and id; writeField writes only key,
                // so id always reloads equal to it.
                translationEntry.key = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                translationEntry.id = translationEntry.key;
                translationEntry.title = reader.readString();
                translationEntry.name = reader.readString();
                translationEntry.label = reader.readString();
                // index and color share one stored int; writeField writes index only, so color
                // always reloads equal to index.
                translationEntry.index = reader.readInt();
                translationEntry.color = translationEntry.index;
                // The item count comes first, then one config key per item, each resolved by
                // dataSource.findConfig. writeField reads items[i].key for every slot, so the
                // array must hold no null element when it is saved.
                int i = reader.readInt();
                translationEntry.items = new Cap[i];
                for (int j = 0; j < i; ++j)
                {
                    translationEntry.items[j] = dataSource.findConfig((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
                }

                return translationEntry;
            }

            case 1:
            {
                GameWorld gameWorld = (GameWorld)context;
                LinkedPair linkedPair = new LinkedPair();
                // value is the pair's own key. left and right are stored as region ids and
                // resolved through gameWorld.regions.findById; writeField reads left.id and
                // right.id directly, so both ends must be set before saving.
                linkedPair.value = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                linkedPair.left = gameWorld.regions.findById((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
                linkedPair.right = gameWorld.regions.findById((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
                return linkedPair;
            }

            case 2:
            {
                TileGrid tileGrid = (TileGrid)context;
                Polygon polygon = new Polygon();
                // The seven fixed fields come in the order writeField writes them: points,
                // minBounds and labels, then the four remaining bounds.
                polygon.points = (PointCluster) PointCluster.FACTORY.readObject(reader);
                polygon.minBounds = (Point2i) Point2i.DEFAULT_SERIALIZER.readObject(reader);
                polygon.labels = (CompassDirection2) CompassDirection2.CODEC.readObject(reader);
                polygon.midBounds = (Point2i) Point2i.DEFAULT_SERIALIZER.readObject(reader);
                polygon.maxBounds = (Point2i) Point2i.DEFAULT_SERIALIZER.readObject(reader);
                polygon.lowBounds = (Point2i) Point2i.DEFAULT_SERIALIZER.readObject(reader);
                polygon.highBounds = (Point2i) Point2i.DEFAULT_SERIALIZER.readObject(reader);
                // Each entry is a DataEntry key, looked up in tileGrid.blockMap.store, followed by
                // an optional point.
                int i = reader.readInt();
                polygon.entries = new ObjectList(i, 0);
                for (int j = 0; j < i; ++j)
                {
                    DataEntry dataEntry = (DataEntry)((ProbingObjectMap)tileGrid.blockMap.store).get(UnsignedByte.CACHE_KEY.readObject(reader));
                    Point2i point2i;
                    // The flag says whether a point follows. When it is set, the point sits in a
                    // nested block that writeField opens with writeSmallInt(1) and closes with
                    // writeEnd. openNestedRoot(1) and restoreState mirror those calls and must
                    // stay paired with them.
                    if (reader.readFlag())
                    {
                        reader.openNestedRoot(1);
                        point2i = new Point2i();
                        // Coordinates are stored as shorts. writeField narrows each one with a
                        // (short) cast, so a value outside -32768..32767 wraps: x = 40000 comes
                        // back as -25536.
                        point2i.x = reader.readShort();
                        point2i.y = reader.readShort();
                        reader.restoreState();
                    }
                    else
                    {
                        point2i = null;
                    }

                    // PolygonEntry takes the data entry first and the point second. writeField
                    // reads them back as Pair.first and Pair.second, so this order must be kept.
                    polygon.entries.add(new PolygonEntry(dataEntry, point2i));
                }

                return polygon;
            }

            case 3:
           {
                GameWorld gameWorld = (GameWorld)context;
                PlayStateTracker playStateTracker = new PlayStateTracker();
                PlayerState nationState;
                nationState = null;
                // One nullable nation key feeds card, key, nation and localPlayer alike, and a
                // null key leaves all four null. writeField saves only card.entityRef, so card
                // decides what is stored.
                UnsignedByte b = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                if (b != null)
                {
                    nationState = gameWorld.findNationById(b);
                    result = nationState;
                }

                playStateTracker.card = nationState;
                playStateTracker.key = nationState;
                playStateTracker.nation = playStateTracker.localPlayer = nationState;
                // lastTick, phase, startTick and active follow in a fixed order. phase is also
                // copied into ref, which is not written on its own.
                playStateTracker.lastTick = reader.readLong();
                playStateTracker.phase = (ValueRef) ValueRef.CODEC.readObject(reader);
                playStateTracker.ref = playStateTracker.phase;
                playStateTracker.startTick = reader.readLong();
                playStateTracker.active = reader.readFlag();
                // Each set is a count followed by that many nation keys, with capacity set to the
                // count plus 16: 4 cards give a set sized 20. writeField walks hand.orderList and
                // discard.orderList, so the order in which members were added is the order saved.
                int i = reader.readInt();
                playStateTracker.hand = new DualIndexSet(i + 16);
                for (int j = 0; j < i; ++j)
                {
                    playStateTracker.hand.addItem(gameWorld.findNationById((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader)));
                }

                i = reader.readInt();
                playStateTracker.discard = new DualIndexSet(i + 16);
                for (int j = 0; j < i; ++j)
                {
                    playStateTracker.discard.addItem(gameWorld.findNationById((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader)));
                }

                return playStateTracker;
            }

            case 4:
        {
            GameWorld gameWorld = (GameWorld)context;
            KeyedRecord node;
            // A leading int tags the concrete class: 1 reads a NamedValueNode and 2 an
            // ObjectiveAction, each through its own codec with gameWorld as context. The shared
            // KeyedRecord fields come only after that body, matching writeField, which writes the
            // tag, then the subclass body, then the shared fields.
            int classId = reader.readInt();
            switch (classId)
            {
                case 1:
                    node = (KeyedRecord)NamedValueNode.CODEC.readValue(reader, gameWorld);
                    break;

                case 2:
                    node = (KeyedRecord)ObjectiveAction.KIND.readValue(reader, gameWorld);
                    break;

                default:
                    // Any other tag is reported through ErrorReporter, and the branch returns null
                    // without reading the rest of this record from the stream.
                    ErrorReporter.report(TextUtil.prefixed(classId, "Class not implemented: "));
                    return result;
            }

            result = node;
            node.key = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
            node.timestamp = reader.readLong();
            // owner is read through StateSnapshot.CODEC, so its whole layout sits inline between
            // timestamp and closed.
            node.owner = (StateSnapshot)StateSnapshot.CODEC.readValue(reader, gameWorld);
            node.closed = reader.readFlag();
            return result;
        }

            case 5:
            {
                GameWorld gameWorld = (GameWorld)context;
                // The action is built with null and zero constructor arguments; topic and handler
                // are the only fields this layout fills.
                ObjectiveAction objectiveAction = new ObjectiveAction(null, 0L, null);
                objectiveAction.topic = (ObjectiveTopic)ObjectiveTopic.CODEC.readObject(reader);
                // handler is stored as its enum ordinal in one byte and read back by indexing
                // AnswerKind.VALUES. That array must therefore list the constants in ordinal
                // order, and reordering the constants changes what saved bytes decode to. Ordinal
                // 2 is written as byte 2 and read back as VALUES[2].
                objectiveAction.handler = AnswerKind.VALUES[reader.readByte()];
                return objectiveAction;
            }

            case 6:
            {
                GameWorld gameWorld = (GameWorld)context;
                // Only resolver is carried by this layout. In case 8 the resolver becomes the map
                // key, and a node whose resolver is null is not kept there.
                NamedValueNode namedValueNode = new NamedValueNode(null, 0L, null);
                namedValueNode.resolver = (NoticeKey)NoticeKey.CODEC.readObject(reader);
                return namedValueNode;
            }

            case 7:
            {
                GameWorld gameWorld = (GameWorld)context;
                StateSnapshot stateSnapshot = new StateSnapshot();
                // Each nullable reference is a key that may be null. A null key gives a null field
                // without calling the lookup, and writeField writes null for a null field, so
                // absence survives a round trip. The lookups differ by field: findStore for origin
                // and target, findConfig for rule, findPieceById for style, findFrontById for
                // shape, and findNationById for the two cells.
                UnsignedByte nullabeByte = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                stateSnapshot.origin = nullabeByte != null ? gameWorld.findStore(nullabeByte) : null;
                stateSnapshot.originIndex = reader.readInt();
                nullabeByte = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                stateSnapshot.target = nullabeByte != null ? gameWorld.findStore(nullabeByte) : null;
                stateSnapshot.targetIndex = reader.readInt();
                nullabeByte = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                stateSnapshot.rule = nullabeByte != null ? gameWorld.findConfig(nullabeByte) : null;
                stateSnapshot.width = reader.readInt();
                stateSnapshot.height = reader.readInt();
                nullabeByte = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                stateSnapshot.style = nullabeByte != null ? gameWorld.findPieceById(nullabeByte) : null;
                nullabeByte = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                stateSnapshot.shape = nullabeByte != null ? gameWorld.findFrontById(nullabeByte) : null;
                // palette stays a raw key and is not resolved to an object.
                stateSnapshot.palette = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                // The filter key is passed straight to gameWorld.regions.findById; writeField
                // writes sector.id, or null when filter is null.
                stateSnapshot.filter = gameWorld.regions.findById((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
                nullabeByte = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                stateSnapshot.startCell = nullabeByte != null ? gameWorld.findNationById(nullabeByte) : null;
                nullabeByte = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                PlayerState nation;
                nation = nullabeByte != null ? gameWorld.findNationById(nullabeByte) : null;
                result = nation;
                stateSnapshot.endCell = nation;
                return stateSnapshot;
            }

            case 8:
            {
                GameWorld gameWorld = (GameWorld)context;
                ResourceIndex resourceIndex = new ResourceIndex();
                IdAllocator idAllocator;
                idAllocator = null;
                // The optional allocator is a flag followed, when set, by a nested block holding
                // its counter. GameUtils2.readIdAllocator(reader, 1) starts the block and
                // restoreState closes it, matching writeSmallInt(1) and writeEnd in writeField.
                // When the flag is clear, listener stays null.
                if (reader.readFlag())
                {
                    idAllocator = GameUtils2.readIdAllocator(reader, 1);
                    result = idAllocator;
                    idAllocator.counter = reader.readInt();
                    reader.restoreState();
                }

                resourceIndex.listener = idAllocator;
                // Lookup entries are full records read through KeyedRecord.EMPTY_KEY and keyed by
                // their resolver. A record whose resolver is null is read but not stored, so after
                // a load the map can be smaller than the saved count: 5 saved records with one
                // null resolver give 4 entries. The capacity is the count plus 16.
                int i = reader.readInt();
                resourceIndex.lookup = new KeyedSortedCollection(i + 16, (byte)1);
                for (int j = 0; j < i; ++j)
                {
                    NamedValueNode node = (NamedValueNode)KeyedRecord.EMPTY_KEY.readValue(reader, gameWorld);
                    if (node.resolver != null)
                    {
                        resourceIndex.lookup.putValue(node.resolver, node);
                    }
                }

                // The list keeps only actions with a non-null topic and drops the others the same
                // way. Capacity is again the count plus 16.
                i = reader.readInt();
                resourceIndex.list = new ObjectList(i + 16, 0);
                for (int j = 0; j < i; ++j)
                {
                    ObjectiveAction objectiveAction = (ObjectiveAction)KeyedRecord.EMPTY_KEY.readValue(reader, gameWorld);
                    if (objectiveAction.topic != null)
                    {
                        resourceIndex.list.add(objectiveAction);
                    }

                }

                return resourceIndex;
            }

            case 9:
            {
                GameWorld gameWorld = (GameWorld)context;
                UnitDefenseState unitDefenseState = new UnitDefenseState((byte)4);
                // movesUsed is mirrored into moves, and defending into active. Only movesUsed and
                // defending are written, so moves and active always reload equal to them.
                unitDefenseState.movesUsed = reader.readInt();
                unitDefenseState.defending = reader.readFlag();
                unitDefenseState.active = unitDefenseState.defending;
                unitDefenseState.moves = unitDefenseState.movesUsed;
                unitDefenseState.attacked = reader.readFlag();
                unitDefenseState.moved = reader.readFlag();
                unitDefenseState.bonusMoves = reader.readInt();
                unitDefenseState.stance = reader.readByte();
                return unitDefenseState;
            }

            case 10:
            {
                DataSource dataSource = (DataSource)context;
                GameSettingsState gameSettingsState = new GameSettingsState((byte)3);
                // This layout is a long fixed sequence that writeField repeats exactly. A field
                // added here must go at the same position in both methods.
                gameSettingsState.baseValue = reader.readInt();
                gameSettingsState.sourceModel = dataSource.findSlot((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
                // headerLabel pairs a slot key, resolved through dataSource.findSlot, with an int.
                int i = reader.readInt();
                gameSettingsState.headerLabel = new KeyedSortedCollection(i, (byte)1);
                for (int j = 0; j < i; ++j)
                {
                    TextKey2 key = dataSource.findSlot((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
                    gameSettingsState.headerLabel.putValue(key, reader.readInt());
                }

                gameSettingsState.minValue = reader.readInt();
                gameSettingsState.maxValue = reader.readInt();
                gameSettingsState.stepValue = reader.readInt();
                i = reader.readInt();
                // primaryLabel, secondaryLabel and tertiaryLabel use StateKey keys that may be
                // null. A null key byte maps to a null key here, and writeField writes null for a
                // null key, so a null entry survives a round trip.
                gameSettingsState.primaryLabel = new KeyedSortedCollection(i, (byte)1);
                for (int j = 0; j < i; ++j)
                {
                    UnsignedByte b = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                    StateKey key1 = b != null ? dataSource.findStore(b) : null;
                    gameSettingsState.primaryLabel.putValue(key1, reader.readInt());
                }

                gameSettingsState.primaryEnabled = reader.readFlag();
                gameSettingsState.primaryValue = reader.readInt();
                // primaryOption and secondaryOption are nullable config references, resolved by
                // findConfig only when a key is present.
                UnsignedByte b = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                gameSettingsState.primaryOption = b != null ? dataSource.findConfig(b) : null;
                gameSettingsState.secondaryValue = reader.readInt();
                i = reader.readInt();
                gameSettingsState.secondaryLabel = new KeyedSortedCollection(i, (byte)1);
                for (int j = 0; j < i; ++j)
                {
                    UnsignedByte b1 = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                    StateKey key2 = b1 != null ? dataSource.findStore(b1) : null;
                    gameSettingsState.secondaryLabel.putValue(key2, reader.readInt());
                }

                gameSettingsState.secondaryEnabled = reader.readFlag();
                gameSettingsState.secondaryIndex = reader.readInt();
                UnsignedByte unsignedBye2 = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                gameSettingsState.secondaryOption = unsignedBye2 != null ? dataSource.findConfig(unsignedBye2) : null;
                gameSettingsState.countR = reader.readInt();
                i = reader.readInt();
                gameSettingsState.tertiaryLabel = new KeyedSortedCollection(i, (byte)1);
                for (int j = 0; j < i; ++j)
                {
                    UnsignedByte b2 = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                    StateKey key1 = b2 != null ? dataSource.findStore(b2) : null;
                    gameSettingsState.tertiaryLabel.putValue(key1, reader.readInt());
                }

                gameSettingsState.tertiaryEnabled = reader.readFlag();
                gameSettingsState.quaternaryValue = reader.readInt();
                gameSettingsState.quinaryValue = reader.readInt();
                gameSettingsState.flagEnabled = reader.readFlag();
                gameSettingsState.sizeValue = reader.readInt();
                gameSettingsState.widthValue = reader.readInt();
                gameSettingsState.heightValue = reader.readInt();
                gameSettingsState.offsetX = reader.readInt();
                gameSettingsState.offsetY = reader.readInt();
                gameSettingsState.autoSave = reader.readFlag();
                // These assignments alias rather than copy. requirements and costTable become the
                // same collection objects as primaryLabel and tertiaryLabel, and the int fields
                // take values just read. None of these fields is written by writeField.
                gameSettingsState.requirements = gameSettingsState.primaryLabel;
                gameSettingsState.defenseActionPoints = gameSettingsState.primaryValue;
                gameSettingsState.defenseEffect = gameSettingsState.stepValue;
                gameSettingsState.maxPenalty = gameSettingsState.secondaryIndex;
                gameSettingsState.listing = gameSettingsState.secondaryValue;
                gameSettingsState.costTable = gameSettingsState.tertiaryLabel;
                gameSettingsState.scaleFactor = gameSettingsState.countR;
                return gameSettingsState;
            }

            case 11:
            {
                GameWorld gameWorld = (GameWorld)context;
                RankingValueCell rankingValueCell = new RankingValueCell();
                rankingValueCell.level = reader.readInt();
                rankingValueCell.flagged = reader.readFlag();
                return rankingValueCell;
            }

            case 12:
            {
                DataSource dataSource = (DataSource)context;
                Bounds bounds = new Bounds((byte)3);
                // The four edges are stored in the order left, top, right, bottom; no lookup is
                // made on the DataSource.
                bounds.left = reader.readInt();
                bounds.top = reader.readInt();
                bounds.right = reader.readInt();
                bounds.bottom = reader.readInt();
                return bounds;
            }

            case 13:
            {
                GameWorld gameWorld = (GameWorld)context;
                ProvinceState provinceState = new ProvinceState((byte)4);
                // civLevel is parsed by SizeLevel2.PARSER and also stored in style and level.
                // troopCount feeds output, nation, used, population and value, and the single
                // morale byte feeds index.
                provinceState.civLevel = (SizeLevel2) SizeLevel2.PARSER.readObject(reader);
                provinceState.troopCount = reader.readInt();
                provinceState.output = provinceState.troopCount;
                provinceState.morale = reader.readByte();
                provinceState.nation = provinceState.troopCount;
                provinceState.used = provinceState.troopCount;
                provinceState.population = provinceState.troopCount;
                provinceState.value = provinceState.troopCount;
                provinceState.style = provinceState.civLevel;
                provinceState.level = provinceState.civLevel;
                provinceState.index = provinceState.morale;
                int i = reader.readInt();
                // counts maps a deal entry to a byte. Each key is looked up in
                // gameWorld.deals.store, and the map is sized to the count plus one.
                provinceState.counts = new ProbingObjectMap(i + 1);
                for (int j = 0; j < i; ++j)
                {
                    UnsignedByte b = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                    KeyedEntry keyedEntry = (KeyedEntry)((ProbingObjectMap)gameWorld.deals.store).get(b);
                    provinceState.counts.put(keyedEntry, reader.readByte());
                }

                i = reader.readInt();
                // categoryFilter holds records resolved by gameWorld.findRecord; writeField saves
                // each member as its definition.
                provinceState.categoryFilter = new ObjectHashSet(i);
                for (int j = 0; j < i; ++j)
                {
                    provinceState.categoryFilter.add(gameWorld.findRecord((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader)));
                }

                // The array length is the stored count, and each slot is one long in index order.
                provinceState.cooldowns = new long[reader.readInt()];
                for (int j = 0; j < provinceState.cooldowns.length; ++j)
                {
                    provinceState.cooldowns[j] = reader.readLong();
                }

                // defending is copied into flag, enabled and raised, none of which is written on
                // its own.
                provinceState.defending = reader.readFlag();
                provinceState.flag = provinceState.defending;
                provinceState.enabled = provinceState.defending;
                provinceState.raised = provinceState.defending;
                provinceState.lockedTurns = reader.readInt();
                provinceState.supplyLevel = reader.readInt();
                provinceState.blockade = reader.readInt();
                // reserveAmount exists only from version 2; version 1 data gets 0. Either way mode
                // copies it, and state copies supplyLevel.
                if (version >= 2)
                {
                    provinceState.reserveAmount = reader.readInt();
                }
                else
                {
                    provinceState.reserveAmount = 0;
                }
                provinceState.mode = provinceState.reserveAmount;
                provinceState.state = provinceState.supplyLevel;

                return provinceState;
            }

            case 14:
            {
                DataSource dataSource = (DataSource)context;
                CitySizing citySizing = new CitySizing((byte)3);
                // largeness is parsed once and shared by maxCivLevel and size.
                citySizing.largeness = (SizeLevel2) SizeLevel2.PARSER.readObject(reader);
                citySizing.maxCivLevel = citySizing.largeness;
                citySizing.size = citySizing.largeness;
                citySizing.flagD = reader.readFlag();
                citySizing.flagW = reader.readFlag();
                // Each building is a profile key resolved by dataSource.findProfile; writeField
                // writes each building's kind.
                citySizing.buildings = new ResourceEntry2[reader.readInt()];
                for (int j = 0; j < citySizing.buildings.length; ++j)
                {
                    citySizing.buildings[j] = dataSource.findProfile((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
                }

                // The stored int here is read and discarded, and index is then set to 100 whatever
                // was saved. An index of 75 written by writeField reloads as 100, and value and
                // later defenseEffect take the same 100.
                reader.readInt();
                citySizing.index = 100;
                citySizing.value = citySizing.index;
                int i = reader.readInt();
                // modifier maps nullable StateKeys to ints. limits points to the same collection
                // object.
                citySizing.modifier = new KeyedSortedCollection(i, (byte)1);
                for (int j = 0; j < i; ++j)
                {
                    UnsignedByte b = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                    StateKey key1 = b != null ? dataSource.findStore(b) : null;
                    citySizing.modifier.putValue(key1, reader.readInt());
                }
                citySizing.limits = citySizing.modifier;

                citySizing.baseValue = reader.readInt();
                citySizing.maxValue = reader.readInt();
                citySizing.defenseActionPoints = citySizing.maxValue;
                citySizing.defenseEffect = citySizing.index;
                // ruleSet is looked up only for a non-null key and otherwise stays null.
                UnsignedByte ruleByte = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                Cap cap;
                cap = null;
                if (ruleByte != null)
                {
                    cap = dataSource.findConfig(ruleByte);
                    result = cap;
                }

                citySizing.ruleSet = cap;
                // These fields are not in the stream. upkeepRate always gets one entry, the
                // default store mapped to 250. enabled, levelByte and flagByte take fixed values,
                // and the two rename fields then copy levelByte and flagByte.
                citySizing.upkeepRate = new KeyedSortedCollection(1, (byte)1);
                citySizing.upkeepRate.putValue(dataSource.getDefaultStore(), 250);
                citySizing.enabled = true;
                citySizing.levelByte = 10;
                citySizing.flagByte = 30;
                citySizing.renameActionPointCost = citySizing.levelByte;
                citySizing.renameHappiness = citySizing.flagByte;
                citySizing.growthStep = reader.readInt();
                citySizing.growthFactor = reader.readInt();
                citySizing.countR = reader.readInt();
                citySizing.countS = reader.readInt();
                // countT exists only from version 2, and older data gets -20. writeField always
                // writes it between writeTinyInt(2) and writeTinyInt(1).
                if (version >= 2)
                {
                    citySizing.countT = reader.readInt();
                }
                else
                {
                    citySizing.countT = -20;
                }

                citySizing.active = reader.readFlag();
                citySizing.countV = reader.readInt();
                citySizing.countW = reader.readInt();
                citySizing.actionPointCost = citySizing.countV;
                citySizing.moraleBonus = citySizing.countW;
                // Each chained assignment gives both names the same value just read: a
                // growthFactor of 3 sets both duration and lockTurns to 3.
                citySizing.lockTurns = citySizing.duration = citySizing.growthFactor;
                citySizing.troopPercent = citySizing.population = citySizing.countR;
                citySizing.cost = citySizing.actionCost = citySizing.countS;
                citySizing.morale = citySizing.happiness = citySizing.countT;
                return citySizing;
            }

            case 15:
            {
                GameWorld gameWorld = (GameWorld)context;
                // This layout reads no field; writeField emits only writeTinyInt(1) for it.
                ComponentGenRules componentGenRules = new ComponentGenRules((byte)4);
                return componentGenRules;
            }

            case 16:
            {
                DataSource dataSource = (DataSource)context;
                ConditionRule conditionRule = new ConditionRule((byte)3);
                // costTable comes first, as a count followed by pairs of a nullable StateKey and
                // an int.
                int i = reader.readInt();
                conditionRule.costTable = new KeyedSortedCollection(i, (byte)1);
                for (int j = 0; j < i; ++j)
                {
                    UnsignedByte b = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                    StateKey key1 = b != null ? dataSource.findStore(b) : null;
                    conditionRule.costTable.putValue(key1, reader.readInt());
                }

                conditionRule.level = reader.readInt();
                conditionRule.strict = reader.readFlag();
                // countX feeds four fields at once, and strict feeds enabled. Only countX and
                // strict are written.
                conditionRule.countX = reader.readInt();
                conditionRule.enabled = conditionRule.strict;
                conditionRule.charge = conditionRule.cost = conditionRule.delta = conditionRule.threshold = conditionRule.countX;
                conditionRule.flagY = reader.readFlag();
                conditionRule.flagZ = reader.readFlag();
                conditionRule.flagI = reader.readFlag();
                conditionRule.flagJ = reader.readFlag();
                conditionRule.flagK = reader.readFlag();
                // range is optional behind a flag and resolved with findEntry; writeField writes
                // range.kind as the key. resource is set to the same object, or to null.
                if (reader.readFlag())
                {
                    conditionRule.range = dataSource.findEntry((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
                }
                else
                {
                    conditionRule.range = null;
                }

                conditionRule.resource = conditionRule.range;
                conditionRule.rangeKind = (SectorRelation) SectorRelation.CODEC.readObject(reader);
                i = reader.readInt();
                // types and underline are the same array, so filling types fills both. writeField
                // writes types[i].key for each slot, so every slot must be set.
                conditionRule.types = new Cap[i];
                conditionRule.underline = conditionRule.types;
                for (int j = 0; j < i; ++j)
                {
                    conditionRule.types[j] = dataSource.findConfig((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
                }

                i = reader.readInt();
                // Requirements are resolved by dataSource.findRecord, and writeField writes each
                // requirement's definition.
                conditionRule.requirements = new Invention[i];
                for (int j = 0; j < i; ++j)
                {
                    conditionRule.requirements[j] = dataSource.findRecord((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
                }

                // owner is optional behind a flag and resolved with findStats; writeField writes
                // owner.kind.
                if (reader.readFlag())
                {
                    conditionRule.owner = dataSource.findStats((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
                }
                else
                {
                    conditionRule.owner = null;
                }

                conditionRule.restricted = reader.readFlag();
                i = reader.readInt();
                conditionRule.weights = new KeyedSortedCollection(i, (byte)1);
                for (int j = 0; j < i; ++j)
                {
                    UnsignedByte b = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                    StateKey key1 = b != null ? dataSource.findStore(b) : null;
                    conditionRule.weights.putValue(key1, reader.readInt());
                }

                conditionRule.limit = reader.readInt();
                return conditionRule;
            }

            case 17:
            {
                GameWorld gameWorld = (GameWorld)context;
                PathFinder pathFinder = new PathFinder((byte)4);
                // ignoreCost is mirrored into finished, and only ignoreCost is written.
                pathFinder.ignoreCost = reader.readFlag();
                pathFinder.finished = pathFinder.ignoreCost;
                pathFinder.maxSteps = reader.readInt();
                return pathFinder;
            }

            case 18:
            {
                DataSource dataSource = (DataSource)context;
                DimensionSpec dimensionSpec = new DimensionSpec((byte)3);
                // Three two-element arrays come first, always six ints in x, y, z order. sizes
                // refers to the z array itself.
                dimensionSpec.xSteps = new int[2];
                dimensionSpec.xSteps[0] = reader.readInt();
                dimensionSpec.xSteps[1] = reader.readInt();
                dimensionSpec.ySteps = new int[2];
                dimensionSpec.ySteps[0] = reader.readInt();
                dimensionSpec.ySteps[1] = reader.readInt();
                dimensionSpec.zSteps = new int[2];
                dimensionSpec.zSteps[0] = reader.readInt();
                dimensionSpec.zSteps[1] = reader.readInt();
                dimensionSpec.sizes = dimensionSpec.zSteps;
                int i = reader.readInt();
                // xRule, yRule and widthRule are each a count followed by pairs of a nullable
                // StateKey and an int.
                dimensionSpec.xRule = new KeyedSortedCollection(i, (byte)1);
                for (int j = 0; j < i; ++j)
                {
                    UnsignedByte b = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                    StateKey key1 = b != null ? dataSource.findStore(b) : null;
                    dimensionSpec.xRule.putValue(key1, reader.readInt());
                }

                i = reader.readInt();
                dimensionSpec.yRule = new KeyedSortedCollection(i, (byte)1);
                for (int j = 0; j < i; ++j)
                {
                    UnsignedByte b = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                    StateKey key1 = b != null ? dataSource.findStore(b) : null;
                    dimensionSpec.yRule.putValue(key1, reader.readInt());
                }

                dimensionSpec.minimum = reader.readInt();
                dimensionSpec.maxSize = reader.readInt();
                // maxValue copies minimum, not maxSize.
                dimensionSpec.maxValue = dimensionSpec.minimum;
                // Ten flags follow in the fixed order J through S, and both methods must keep this
                // sequence.
                dimensionSpec.flagJ = reader.readFlag();
                dimensionSpec.flagK = reader.readFlag();
                dimensionSpec.flagL = reader.readFlag();
                dimensionSpec.flagM = reader.readFlag();
                dimensionSpec.flagN = reader.readFlag();
                dimensionSpec.flagO = reader.readFlag();
                dimensionSpec.flagP = reader.readFlag();
                dimensionSpec.flagQ = reader.readFlag();
                dimensionSpec.flagR = reader.readFlag();
                dimensionSpec.flagS = reader.readFlag();
                i = reader.readInt();
                dimensionSpec.widthRule = new KeyedSortedCollection(i, (byte)1);
                // tracking is aliased to widthRule before the loop, so both names see the entries
                // added below.
                dimensionSpec.tracking = dimensionSpec.widthRule;
                for (int j = 0; j < i; ++j)
                {
                    UnsignedByte b = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                    StateKey key1 = b != null ? dataSource.findStore(b) : null;
                    dimensionSpec.widthRule.putValue(key1, reader.readInt());
                }

                return dimensionSpec;
            }

            case 19:
            {
                GameWorld gameWorld = (GameWorld)context;
                UpgradeProperty upgradeProperty = new UpgradeProperty();
                upgradeProperty.level = (SizeLevel2) SizeLevel2.PARSER.readObject(reader);
                upgradeProperty.stacks = reader.readInt();
                return upgradeProperty;
            }

            case 20:
            {
                DataSource dataSource = (DataSource)context;
                Widget widget = new Widget((byte)3);
                widget.id = reader.readInt();
                // parent is optional behind a flag and resolved with findStore; writeField writes
                // parent.state.
                if (reader.readFlag())
                {
                    widget.parent = dataSource.findStore((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
                }
                else
                {
                    widget.parent = null;
                }

                widget.style = (ItemKey) ItemKey.DEFAULT_TYPE.readObject(reader);
                widget.extraX = reader.readInt();
                widget.extraY = reader.readInt();
                widget.extraZ = reader.readInt();
                widget.extraI = reader.readInt();
                // Slots are three parallel arrays of one length. Each slot reads its int key, then
                // its own count-prefixed table of nullable StateKey and int pairs, then a nullable
                // config key.
                int i = reader.readInt();
                widget.slotKeys = new int[i];
                widget.slotTables = new KeyedSortedCollection[i];
                widget.slotCaps = new Cap[i];
                for (int j = 0; j < i; ++j)
                {
                    widget.slotKeys[j] = reader.readInt();
                    int k = reader.readInt();
                    widget.slotTables[j] = new KeyedSortedCollection(k, (byte)1);
                    for (int l = 0; l < k; ++l)
                    {
                        UnsignedByte b = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                        StateKey key1 = b != null ? dataSource.findStore(b) : null;
                        widget.slotTables[j].putValue(key1, reader.readInt());
                    }

                    UnsignedByte unsignedBye2 = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                    widget.slotCaps[j] = unsignedBye2 != null ? dataSource.findConfig(unsignedBye2) : null;
                }

                widget.countM = reader.readInt();
                widget.countN = reader.readInt();
                widget.countO = reader.readInt();
                widget.countP = reader.readInt();
                // These trailing assignments alias the fields just read. key, owner and slot take
                // parent, the array and table fields share the slot arrays themselves, and each
                // numeric pair copies one of the extra or count values.
                widget.key = widget.owner = widget.slot = widget.parent;
                widget.bonuses = widget.slotKeys;
                widget.bonusTables = widget.slotTables;
                widget.tiers = widget.requirements = widget.slotTables;
                widget.caps = widget.slotCaps;
                widget.minTemp = widget.minLevel = widget.extraX;
                widget.maxTemp = widget.maxLevel = widget.extraY;
                widget.minWater = widget.minGrade = widget.extraZ;
                widget.maxWater = widget.maxGrade = widget.extraI;
                widget.penaltyPercent = widget.countM;
                widget.scale = widget.incomePercent = widget.countN;
                widget.maxStacks = widget.duration = widget.countO;
                widget.margin = widget.actionCost = widget.countP;
                return widget;
            }

            case 21:
            {
                GameWorld gameWorld = (GameWorld)context;
                CommandoPresenter commandoState = new CommandoPresenter((byte)4);
                PlayerState nationState;
                // ownerUnit is a nullable nation key. ownerId feeds turnsOwned and size, and
                // commandoEnabled fills six more flags. Only ownerUnit, ownerId and
                // commandoEnabled are written.
                UnsignedByte b = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                nationState = null;
                if (b != null)
                {
                    nationState = gameWorld.findNationById(b);
                    result = nationState;
                }

                commandoState.ownerUnit = nationState;
                commandoState.ownerId = reader.readInt();
                commandoState.turnsOwned = commandoState.ownerId;
                commandoState.size = commandoState.turnsOwned;
                commandoState.commandoEnabled = reader.readFlag();
                commandoState.enabled = commandoState.commando = commandoState.alternate = commandoState.commandoEnabled;
                commandoState.visible = commandoState.retainsUnit = commandoState.reserved = commandoState.commandoEnabled;
                return commandoState;
            }

            case 22:
            {
                DataSource dataSource = (DataSource)context;
                ChildB childB = new ChildB((byte)3);
                childB.offsetX = reader.readInt();
                childB.offsetY = reader.readInt();
                childB.canScrollLeft = reader.readFlag();
                childB.canScrollRight = reader.readFlag();
                // syncFlags runs only after all four stored fields are assigned, so it sees the
                // loaded values.
                childB.syncFlags();
                return childB;
            }

            case 23:
            {
                GameWorld gameWorld = (GameWorld)context;
                PiecePlacement shapeRecord = new PiecePlacement((byte)4);
                // tile is optional behind a flag and is not assigned at all when the flag is
                // clear. host is a nullable piece key.
                if (reader.readFlag())
                {
                    shapeRecord.tile = gameWorld.regions.findById((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
                }

                Effect pieceDef;
                UnsignedByte dataEntry = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                pieceDef = null;
                if (dataEntry != null)
                {
                    pieceDef = gameWorld.findPieceById(dataEntry);
                    result = pieceDef;
                }

                shapeRecord.host = pieceDef;
                return shapeRecord;
            }

            case 24:
            {
                DataSource dataSource = (DataSource)context;
                ChildA childA = new ChildA((byte)3);
                childA.active = reader.readFlag();
                childA.pinned = reader.readFlag();
                // active is mirrored into enabled; only active and pinned are written.
                childA.enabled = childA.active;
                return childA;
            }

            case 25:
            {
                GameWorld gameWorld = (GameWorld)context;
                LevelBlockRule stackSlot = new LevelBlockRule((byte)4);
                // The stored slotIndex is also the stack list's first constructor argument, and a
                // separate count of piece keys follows. writeField writes slotIndex, then
                // stack.size, then each piece's key.
                stackSlot.slotIndex = reader.readInt();
                stackSlot.stack = new ObjectList(stackSlot.slotIndex, 0);
                int i = reader.readInt();
                for (int j = 0; j < i; ++j)
                {
                    stackSlot.stack.add(gameWorld.findPieceById((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader)));
                }

                return stackSlot;
            }

            case 26:
            {
                DataSource dataSource = (DataSource)context;
                ItemList3 itemList3 = new ItemList3((byte)3);
                // Each item is two flags in the order active, pinned. count is mirrored into
                // limit.
                itemList3.items = new ToggleState2[reader.readInt()];
                for (int j = 0; j < itemList3.items.length; ++j)
                {
                    itemList3.items[j] = new ToggleState2();
                    itemList3.items[j].active = reader.readFlag();
                    itemList3.items[j].pinned = reader.readFlag();
                }

                itemList3.count = reader.readInt();
                itemList3.limit = itemList3.count;
                return itemList3;
            }

            case 27:
            {
                // Here the context is an ObjectSerializer, which reads the renderer itself rather
                // than serving as a lookup source.
                ObjectSerializer serializer = (ObjectSerializer)context;
                SessionHolder2 sessionHolder2 = new SessionHolder2();
                sessionHolder2.renderer = (SessionRenderer) serializer.readObject(reader);
                int i = reader.readInt();
                sessionHolder2.themes = new KeyedSortedCollection(i, 0.1F, (byte)1);
                for (int j = 0; j < i; ++j)
                {
                    ThemeEntry themeEntry;
                    themeEntry = null;
                    // Each theme sits in an optional nested block: the node from
                    // DrawableFactory.readNode, then the image source. The node's listener is
                    // wrapped in a TransformedCursor that holds this entry and the previous
                    // listener, so the earlier listener is kept inside the wrapper.
                    if (reader.readFlag())
                    {
                        reader.openNestedRoot(1);
                        themeEntry = new ThemeEntry();
                        themeEntry.node = DrawableFactory.readNode(reader);
                        themeEntry.node.listener = new TransformedCursor(themeEntry, themeEntry.node.listener);
                        themeEntry.source = (ImageResource) ImageResource.CODEC.readObject(reader);
                        reader.restoreState();
                    }

                    // Themes are stored under their node key. A position without a block adds no
                    // entry, so the map can hold fewer themes than the saved count.
                    if (themeEntry != null)
                    {
                        sessionHolder2.themes.putValue(themeEntry.node.key, themeEntry);
                    }
                }

                return sessionHolder2;
            }

            case 28:
            {
                GameWorld gameWorld = (GameWorld)context;
                TradeRoute nationSummary = new TradeRoute();
                // owner is a single nation key. pending, also reachable as enemies, is a
                // count-prefixed list of nation keys saved in orderList order, and reached and
                // visible are bit vectors read through BitVector.DEFAULT_CODEC.
                nationSummary.owner = gameWorld.findNationById((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
                int i = reader.readInt();
                nationSummary.pending = new DualIndexSet(i);
                nationSummary.enemies = nationSummary.pending;
                for (int j = 0; j < i; ++j)
                {
                    nationSummary.pending.addItem(gameWorld.findNationById((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader)));
                }

                nationSummary.reached = (BitVector) BitVector.DEFAULT_CODEC.readObject(reader);
                nationSummary.visible = (BitVector) BitVector.DEFAULT_CODEC.readObject(reader);
                return nationSummary;
            }

            case 30:
            {
                // SimpleRecord: the record declares no field that any code reads or sets, so its block
                // holds nothing (layout of this program's own; none shown; written alike by writeField).
                return new SimpleRecord();
            }

            default:
            {
                GameWorld gameWorld = (GameWorld)context;
                // Every type without its own case, including 29, lands here and reads a
                // ResourceKey subclass. A leading int picks the subclass: 1 is a DiplomacyMessage
                // whose messageKey sits in an optional nested block, and 2 is a
                // DiplomacyPrerequisite read by its factory. Any other tag is reported and null is
                // returned.
                int classId = reader.readInt();
                ResourceKey node;
                switch (classId)
                {
                    case 1:
                    {
                        DiplomacyMessage diplomacyMessage;
                        diplomacyMessage = null;
                        if (reader.readFlag())
                        {
                            reader.openNestedRoot(1);
                            diplomacyMessage = new DiplomacyMessage(null, null, 0L, null, null);
                            diplomacyMessage.messageKey = reader.readString();
                            reader.restoreState();
                        }

                        node = diplomacyMessage;
                        break;
                    }

                    case 2:
                        node = (ResourceKey)DiplomacyPrerequisite.FACTORY.readValue(reader, gameWorld);
                        break;

                    default:
                        ErrorReporter.report(TextUtil.prefixed(classId, "Class not implemented: "));
                        return result;
                }

                // The shared fields follow the subclass body, in the order writeField writes them:
                // two raw keys, the timestamp, two nullable nation keys and the dirty flag.
                node.first = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                node.second = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                node.timestamp = reader.readLong();
                UnsignedByte key = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                node.primary = key != null ? gameWorld.findNationById(key) : null;
                key = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                PlayerState secondary;
                secondary = null;
                if (key != null)
                {
                    secondary = gameWorld.findNationById(key);
                    result = secondary;
                }

                node.secondary = secondary;
                node.dirty = reader.readFlag();
                return node;
            }
        }
    }

    /**
     * Writes value in the layout chosen by type, as the mirror of readField: the same fields in
     * the same order, with object references reduced to their UnsignedByte keys. value must be the
     * record class the branch casts to, and context must be the type the matching readField branch
     * expects.
     */
    @Override
    public final void writeField(TaggedWriter writer, Object context, Object value)
    {
        switch (this.type)
        {
            case 0:
            {
                DataSource dataSource = (DataSource)context;
                TranslationEntry translationEntry = (TranslationEntry)value;
                UnsignedByte.CACHE_KEY.writeObject(writer, translationEntry.key);
                writer.writeString(translationEntry.title);
                writer.writeString(translationEntry.name);
                writer.writeString(translationEntry.label);
                writer.writeInt(translationEntry.index);
                // The count is the array length, and each item's key follows; readField resolves
                // these keys through findConfig.
                writer.writeInt(translationEntry.items.length);
                for (int i = 0; i < translationEntry.items.length; ++i)
                {
                    UnsignedByte.CACHE_KEY.writeObject(writer, translationEntry.items[i].key);
                }

                return;
            }

            case 1:
            {
                GameWorld gameWorld = (GameWorld)context;
                LinkedPair linkedPair = (LinkedPair)value;
                UnsignedByte.CACHE_KEY.writeObject(writer, linkedPair.value);
                UnsignedByte.CACHE_KEY.writeObject(writer, linkedPair.left.id);
                UnsignedByte.CACHE_KEY.writeObject(writer, linkedPair.right.id);
                return;
            }

            case 2:
            {
                TileGrid tileGrid = (TileGrid)context;
                Polygon polygon = (Polygon)value;
                PointCluster.FACTORY.writeObject(writer, polygon.points);
                Point2i.DEFAULT_SERIALIZER.writeObject(writer, polygon.minBounds);
                CompassDirection2.CODEC.writeObject(writer, polygon.labels);
                Point2i.DEFAULT_SERIALIZER.writeObject(writer, polygon.midBounds);
                Point2i.DEFAULT_SERIALIZER.writeObject(writer, polygon.maxBounds);
                Point2i.DEFAULT_SERIALIZER.writeObject(writer, polygon.lowBounds);
                Point2i.DEFAULT_SERIALIZER.writeObject(writer, polygon.highBounds);
                // Each entry is written as the DataEntry's data plus the optional point. The point
                // block frames two shorts between writeSmallInt(1) and writeEnd.
                writer.writeInt(polygon.entries.size);
                for (int i = 0; i < polygon.entries.size; ++i)
                {
                    UnsignedByte.CACHE_KEY.writeObject(writer, ((DataEntry)((Pair)polygon.entries.get(i)).first).data);
                    Point2i point2i = (Point2i)((Pair)polygon.entries.get(i)).second;
                    if (point2i != null)
                    {
                        writer.writeBoolean(true);
                        writer.writeSmallInt(1);
                        writer.writeShort((short)point2i.x);
                        writer.writeShort((short)point2i.y);
                        writer.writeEnd();
                    }
                    else
                    {
                        writer.writeBoolean(false);
                    }
                }

                return;
            }

            case 3:
            {
                GameWorld gameWorld = (GameWorld)context;
                PlayStateTracker playStateTracker = (PlayStateTracker)value;
                // Only card decides the nation key written. key, nation and localPlayer are not
                // saved and reload equal to card.
                UnsignedByte b = playStateTracker.card != null ? playStateTracker.card.entityRef : null;
                UnsignedByte.CACHE_KEY.writeObject(writer, b);
                writer.writeLong(playStateTracker.lastTick);
                ValueRef.CODEC.writeObject(writer, playStateTracker.phase);
                writer.writeLong(playStateTracker.startTick);
                writer.writeBoolean(playStateTracker.active);
                writer.writeInt(playStateTracker.hand.orderList.size);
                for (int i = 0; i < playStateTracker.hand.orderList.size; ++i)
                {
                    UnsignedByte.CACHE_KEY.writeObject(writer, ((PlayerState)playStateTracker.hand.orderList.get(i)).entityRef);
                }

                writer.writeInt(playStateTracker.discard.orderList.size);
                for (int i = 0; i < playStateTracker.discard.orderList.size; ++i)
                {
                    UnsignedByte.CACHE_KEY.writeObject(writer, ((PlayerState)playStateTracker.discard.orderList.get(i)).entityRef);
                }

                return;
            }

            case 4:
            {
                GameWorld gameWorld = (GameWorld)context;
                KeyedRecord node = (KeyedRecord)value;

                // The class tag is chosen by instanceof, testing NamedValueNode first, and must
                // match the tags readField accepts, 1 and 2. Any other subclass is passed to
                // ThrowHelper.throwWithMessage, and nothing more is written for it.
                if (node instanceof NamedValueNode)
                {
                    writer.writeInt(1);
                    NamedValueNode.CODEC.writeOptional(writer, gameWorld, (NamedValueNode)node);
                }
                else if (node instanceof ObjectiveAction)
                {
                    writer.writeInt(2);
                    ObjectiveAction.KIND.writeOptional(writer, gameWorld, (ObjectiveAction)node);
                }
                else
                {
                    ThrowHelper.throwWithMessage(node, "Write not implemented for: ");
                    return;
                }

                UnsignedByte.CACHE_KEY.writeObject(writer, node.key);
                writer.writeLong(node.timestamp);
                StateSnapshot.CODEC.writeOptional(writer, gameWorld, node.owner);
                writer.writeBoolean(node.closed);
                return;
            }

            case 5:
            {
                GameWorld gameWorld = (GameWorld)context;
                ObjectiveAction objectiveAction = (ObjectiveAction)value;
                ObjectiveTopic.CODEC.writeObject(writer, objectiveAction.topic);
                // The handler's ordinal is written as a single byte, and readField maps it back
                // through AnswerKind.VALUES.
                writer.writeByte2((byte)objectiveAction.handler.ordinal());
                return;
            }

            case 6:
            {
                GameWorld gameWorld = (GameWorld)context;
                NamedValueNode namedValueNode = (NamedValueNode)value;
                NoticeKey.CODEC.writeObject(writer, namedValueNode.resolver);
                return;
            }

            case 7:
            {
                GameWorld gameWorld = (GameWorld)context;
                StateSnapshot stateSnapshot = (StateSnapshot)value;
                UnsignedByte b;
                // b stays null and is the key written when endCell is missing.
                b = null;

                StateKey store;
                store = stateSnapshot.origin;
                UnsignedByte.CACHE_KEY.writeObject(writer, store != null ? store.state : null);
                writer.writeInt(stateSnapshot.originIndex);
                store = stateSnapshot.target;
                UnsignedByte.CACHE_KEY.writeObject(writer, store != null ? store.state : null);
                writer.writeInt(stateSnapshot.targetIndex);

                Cap cap;
                cap = stateSnapshot.rule;
                UnsignedByte.CACHE_KEY.writeObject(writer, cap != null ? cap.key : null);
                writer.writeInt(stateSnapshot.width);
                writer.writeInt(stateSnapshot.height);
                Effect pieceDef = stateSnapshot.style;
                UnsignedByte.CACHE_KEY.writeObject(writer, pieceDef != null ? pieceDef.key : null);
                Value value1 = stateSnapshot.shape;
                UnsignedByte.CACHE_KEY.writeObject(writer, value1 != null ? value1.source : null);
                UnsignedByte.CACHE_KEY.writeObject(writer, stateSnapshot.palette);
                Province sector = stateSnapshot.filter;
                UnsignedByte.CACHE_KEY.writeObject(writer, sector != null ? sector.id : null);
                PlayerState nationState = stateSnapshot.startCell;
                UnsignedByte.CACHE_KEY.writeObject(writer, nationState != null ? nationState.entityRef : null);
                nationState = stateSnapshot.endCell;
                UnsignedByte.CACHE_KEY.writeObject(writer, nationState != null ? nationState.entityRef : b);
                return;
            }

            case 8:
            {
                GameWorld gameWorld = (GameWorld)context;
                ResourceIndex resourceIndex = (ResourceIndex)value;

                // The allocator block holds only its counter; readField rebuilds the allocator
                // with GameUtils2.readIdAllocator before reading the counter.
                if (resourceIndex.listener != null)
                {
                    writer.writeBoolean(true);
                    writer.writeSmallInt(1);
                    writer.writeInt(resourceIndex.listener.counter);
                    writer.writeEnd();
                }
                else
                {
                    writer.writeBoolean(false);
                }

                // Lookup entries are written in the collection's order-list order, each value
                // fetched from its store by key; readField keys them again by resolver.
                writer.writeInt(resourceIndex.lookup.order.size);
                for (int i = 0; i < resourceIndex.lookup.order.size; ++i)
                {
                    NoticeKey key = (NoticeKey)resourceIndex.lookup.order.get(i);
                    KeyedRecord.EMPTY_KEY.writeOptional(writer, gameWorld, (KeyedRecord)((ProbingObjectMap)resourceIndex.lookup.store).get(key));
                }

                writer.writeInt(resourceIndex.list.size);
                for (int i = 0; i < resourceIndex.list.size; ++i)
                {
                    KeyedRecord.EMPTY_KEY.writeOptional(writer, gameWorld, (KeyedRecord)resourceIndex.list.get(i));
                }

                return;
            }

            case 9:
            {
                GameWorld gameWorld = (GameWorld)context;
                UnitDefenseState unitDefenseState = (UnitDefenseState)value;
                writer.writeInt(unitDefenseState.movesUsed);
                writer.writeBoolean(unitDefenseState.defending);
                writer.writeBoolean(unitDefenseState.attacked);
                writer.writeBoolean(unitDefenseState.moved);
                writer.writeInt(unitDefenseState.bonusMoves);
                writer.writeByte2(unitDefenseState.stance);
                return;
            }

            case 10:
            {

                DataSource dataSource = (DataSource)context;
                GameSettingsState gameSettingsState = (GameSettingsState)value;
                writer.writeInt(gameSettingsState.baseValue);
                // sourceModel's key is read directly, so sourceModel must be set before saving.
                UnsignedByte.CACHE_KEY.writeObject(writer, gameSettingsState.sourceModel.key);
                // The count written is the map size, but the pairs come from walking dataSource's
                // slots in index order and writing only those present. Every key in headerLabel
                // must therefore be one of dataSource's slots: a map of 3 keys with only 2 among
                // the slots writes the count 3 but only 2 pairs.
                writer.writeInt(gameSettingsState.headerLabel.order.size);
                for (int j = 0; j < dataSource.getCount(); ++j)
                {
                    TextKey2 key = dataSource.getSlot(j);
                    if (((ProbingObjectMap)gameSettingsState.headerLabel.store).containsKey(key))
                    {
                        UnsignedByte.CACHE_KEY.writeObject(writer, key.key);
                        writer.writeInt(((Integer)((ProbingObjectMap)gameSettingsState.headerLabel.store).get(key)).intValue());
                    }

                }

                writer.writeInt(gameSettingsState.minValue);
                writer.writeInt(gameSettingsState.maxValue);
                writer.writeInt(gameSettingsState.stepValue);
                // These label maps are written in their own order-list order, each key as its
                // state or null, followed by its int value.
                writer.writeInt(gameSettingsState.primaryLabel.order.size);
                for (int i = 0; i < gameSettingsState.primaryLabel.order.size; ++i)
                {
                    StateKey key1 = (StateKey)gameSettingsState.primaryLabel.order.get(i);
                    UnsignedByte.CACHE_KEY.writeObject(writer, key1 != null ? key1.state : null);
                    writer.writeInt(((Integer)((ProbingObjectMap)gameSettingsState.primaryLabel.store).get(key1)).intValue());
                }

                writer.writeBoolean(gameSettingsState.primaryEnabled);
                writer.writeInt(gameSettingsState.primaryValue);
                Cap cap = gameSettingsState.primaryOption;
                UnsignedByte b = cap != null ? cap.key : null;
                UnsignedByte.CACHE_KEY.writeObject(writer, b);
                writer.writeInt(gameSettingsState.secondaryValue);
                writer.writeInt(gameSettingsState.secondaryLabel.order.size);
                for (int i = 0; i < gameSettingsState.secondaryLabel.order.size; ++i)
                {
                    StateKey key1 = (StateKey)gameSettingsState.secondaryLabel.order.get(i);
                    UnsignedByte.CACHE_KEY.writeObject(writer, key1 != null ? key1.state : null);
                    writer.writeInt(((Integer)((ProbingObjectMap)gameSettingsState.secondaryLabel.store).get(key1)).intValue());
                }

                writer.writeBoolean(gameSettingsState.secondaryEnabled);
                writer.writeInt(gameSettingsState.secondaryIndex);
                cap = gameSettingsState.secondaryOption;
                UnsignedByte b1 = cap != null ? cap.key : null;
                UnsignedByte.CACHE_KEY.writeObject(writer, b1);
                writer.writeInt(gameSettingsState.countR);
                writer.writeInt(gameSettingsState.tertiaryLabel.order.size);
                for (int i = 0; i < gameSettingsState.tertiaryLabel.order.size; ++i)
                {
                    StateKey key1 = (StateKey)gameSettingsState.tertiaryLabel.order.get(i);
                    UnsignedByte.CACHE_KEY.writeObject(writer, key1 != null ? key1.state : null);
                    writer.writeInt(((Integer)((ProbingObjectMap)gameSettingsState.tertiaryLabel.store).get(key1)).intValue());
                }

                writer.writeBoolean(gameSettingsState.tertiaryEnabled);
                writer.writeInt(gameSettingsState.quaternaryValue);
                writer.writeInt(gameSettingsState.quinaryValue);
                writer.writeBoolean(gameSettingsState.flagEnabled);
                writer.writeInt(gameSettingsState.sizeValue);
                writer.writeInt(gameSettingsState.widthValue);
                writer.writeInt(gameSettingsState.heightValue);
                writer.writeInt(gameSettingsState.offsetX);
                writer.writeInt(gameSettingsState.offsetY);
                writer.writeBoolean(gameSettingsState.autoSave);
                return;
            }

            case 11:
            {
                GameWorld gameWorld = (GameWorld)context;
                RankingValueCell rankingValueCell = (RankingValueCell)value;
                writer.writeInt(rankingValueCell.level);
                writer.writeBoolean(rankingValueCell.flagged);
                return;
            }

            case 12:
            {
                DataSource dataSource = (DataSource)context;
                Bounds bounds = (Bounds)value;
                writer.writeInt(bounds.left);
                writer.writeInt(bounds.top);
                writer.writeInt(bounds.right);
                writer.writeInt(bounds.bottom);
                return;
            }

            case 13:
            {
                GameWorld gameWorld = (GameWorld)context;
                ProvinceState provinceState = (ProvinceState)value;
                SizeLevel2.PARSER.writeObject(writer, provinceState.civLevel);
                writer.writeInt(provinceState.troopCount);
                writer.writeByte2(provinceState.morale);
                writer.writeInt(provinceState.counts.size);
                // As with headerLabel, the count is counts.size, but pairs are emitted by walking
                // gameWorld.deals in order. Every key must therefore be one of the world's deals
                // for the count to match.
                for (int i = 0; i < gameWorld.deals.order.size; ++i)
                {
                    KeyedEntry keyedEntry = (KeyedEntry)gameWorld.deals.getKeyAt(i);
                    if (provinceState.counts.containsKey(keyedEntry))
                    {
                        UnsignedByte.CACHE_KEY.writeObject(writer, keyedEntry.key);
                        writer.writeByte2(((Byte)provinceState.counts.get(keyedEntry)).byteValue());
                    }

                }

                writer.writeInt(provinceState.categoryFilter.size);
                // Members are written by walking the world's offers, each as its definition. Every
                // member of categoryFilter must be among those offers for the count to match.
                for (int i = 0; i < gameWorld.getOfferCount(); ++i)
                {
                    Invention invention = gameWorld.getOffer(i);
                    if (provinceState.categoryFilter.contains(invention))
                    {
                        UnsignedByte.CACHE_KEY.writeObject(writer, invention.definition);
                    }

                }

                writer.writeInt(provinceState.cooldowns.length);
                for (int i = 0; i < provinceState.cooldowns.length; ++i)
                {
                    writer.writeLong(provinceState.cooldowns[i]);
                }

                writer.writeBoolean(provinceState.defending);
                writer.writeInt(provinceState.lockedTurns);
                writer.writeInt(provinceState.supplyLevel);
                writer.writeInt(provinceState.blockade);
                // reserveAmount is framed by writeTinyInt(2) and writeTinyInt(1); readField reads
                // it only when the version is 2 or more.
                writer.writeTinyInt(2);
                writer.writeInt(provinceState.reserveAmount);
                writer.writeTinyInt(1);
                return;
            }

            case 14:
            {

                DataSource dataSource = (DataSource)context;
                CitySizing citySizing = (CitySizing)value;
                SizeLevel2.PARSER.writeObject(writer, citySizing.largeness);
                writer.writeBoolean(citySizing.flagD);
                writer.writeBoolean(citySizing.flagW);
                writer.writeInt(citySizing.buildings.length);
                for (int i = 0; i < citySizing.buildings.length; ++i)
                {
                    UnsignedByte.CACHE_KEY.writeObject(writer, citySizing.buildings[i].kind);
                }

                // index is written here, but readField discards this int and sets index to 100.
                writer.writeInt(citySizing.index);
                writer.writeInt(citySizing.modifier.order.size);
                for (int i = 0; i < citySizing.modifier.order.size; ++i)
                {
                    StateKey key1 = (StateKey)citySizing.modifier.order.get(i);
                    UnsignedByte.CACHE_KEY.writeObject(writer, key1 != null ? key1.state : null);
                    writer.writeInt(((Integer)((ProbingObjectMap)citySizing.modifier.store).get(key1)).intValue());
                }

                writer.writeInt(citySizing.baseValue);
                writer.writeInt(citySizing.maxValue);
                UnsignedByte b = citySizing.ruleSet != null ? citySizing.ruleSet.key : null;
                UnsignedByte.CACHE_KEY.writeObject(writer, b);
                writer.writeInt(citySizing.growthStep);
                writer.writeInt(citySizing.growthFactor);
                writer.writeInt(citySizing.countR);
                writer.writeInt(citySizing.countS);
                // countT is framed the same way as reserveAmount in type 13. readField reads it
                // from version 2 and uses -20 before that.
                writer.writeTinyInt(2);
                writer.writeInt(citySizing.countT);
                writer.writeTinyInt(1);
                writer.writeBoolean(citySizing.active);
                writer.writeInt(citySizing.countV);
                writer.writeInt(citySizing.countW);
                return;
            }

            case 15:
            {
                GameWorld gameWorld = (GameWorld)context;
                ComponentGenRules componentGenRules = (ComponentGenRules)value;
                // writeTinyInt(1) is the only output for this layout, and readField consumes
                // nothing for it.
                writer.writeTinyInt(1);
                return;
            }

            case 16:
            {

                DataSource dataSource = (DataSource)context;
                ConditionRule conditionRule = (ConditionRule)value;
                writer.writeInt(conditionRule.costTable.order.size);
                for (int i = 0; i < conditionRule.costTable.order.size; ++i)
                {
                    StateKey key1 = (StateKey)conditionRule.costTable.order.get(i);
                    UnsignedByte.CACHE_KEY.writeObject(writer, key1 != null ? key1.state : null);
                    writer.writeInt(((Integer)((ProbingObjectMap)conditionRule.costTable.store).get(key1)).intValue());
                }

                writer.writeInt(conditionRule.level);
                writer.writeBoolean(conditionRule.strict);
                writer.writeInt(conditionRule.countX);
                writer.writeBoolean(conditionRule.flagY);
                writer.writeBoolean(conditionRule.flagZ);
                writer.writeBoolean(conditionRule.flagI);
                writer.writeBoolean(conditionRule.flagJ);
                writer.writeBoolean(conditionRule.flagK);
                // range and owner are each written as a presence flag followed, when set, by their
                // kind key.
                if (conditionRule.range != null)
                {
                    writer.writeBoolean(true);
                    UnsignedByte.CACHE_KEY.writeObject(writer, conditionRule.range.kind);
                }
                else
                {
                    writer.writeBoolean(false);
                }

                SectorRelation.CODEC.writeObject(writer, conditionRule.rangeKind);
                writer.writeInt(conditionRule.types.length);
                for (int i = 0; i < conditionRule.types.length; ++i)
                {
                    UnsignedByte.CACHE_KEY.writeObject(writer, conditionRule.types[i].key);
                }

                writer.writeInt(conditionRule.requirements.length);
                for (int i = 0; i < conditionRule.requirements.length; ++i)
                {
                    UnsignedByte.CACHE_KEY.writeObject(writer, conditionRule.requirements[i].definition);
                }

                if (conditionRule.owner != null)
                {
                    writer.writeBoolean(true);
                    UnsignedByte.CACHE_KEY.writeObject(writer, conditionRule.owner.kind);
                }
                else
                {
                    writer.writeBoolean(false);
                }

                writer.writeBoolean(conditionRule.restricted);
                writer.writeInt(conditionRule.weights.order.size);
                for (int i = 0; i < conditionRule.weights.order.size; ++i)
                {
                    StateKey key1 = (StateKey)conditionRule.weights.order.get(i);
                    UnsignedByte.CACHE_KEY.writeObject(writer, key1 != null ? key1.state : null);
                    writer.writeInt(((Integer)((ProbingObjectMap)conditionRule.weights.store).get(key1)).intValue());
                }

                writer.writeInt(conditionRule.limit);
                return;
            }

            case 17:
            {
                GameWorld gameWorld = (GameWorld)context;
                PathFinder pathFinder = (PathFinder)value;
                writer.writeBoolean(pathFinder.ignoreCost);
                writer.writeInt(pathFinder.maxSteps);
                return;
            }

            case 18:
            {

                DataSource dataSource = (DataSource)context;
                DimensionSpec dimensionSpec = (DimensionSpec)value;
                // xSteps, ySteps and zSteps each need at least two elements, because index 1 is
                // read directly.
                writer.writeInt(dimensionSpec.xSteps[0]);
                writer.writeInt(dimensionSpec.xSteps[1]);
                writer.writeInt(dimensionSpec.ySteps[0]);
                writer.writeInt(dimensionSpec.ySteps[1]);
                writer.writeInt(dimensionSpec.zSteps[0]);
                writer.writeInt(dimensionSpec.zSteps[1]);
                writer.writeInt(dimensionSpec.xRule.order.size);
                for (int i = 0; i < dimensionSpec.xRule.order.size; ++i)
                {
                    StateKey key1 = (StateKey)dimensionSpec.xRule.order.get(i);
                    UnsignedByte.CACHE_KEY.writeObject(writer, key1 != null ? key1.state : null);
                    writer.writeInt(((Integer)((ProbingObjectMap)dimensionSpec.xRule.store).get(key1)).intValue());
                }

                writer.writeInt(dimensionSpec.yRule.order.size);
                for (int i = 0; i < dimensionSpec.yRule.order.size; ++i)
                {
                    StateKey key1 = (StateKey)dimensionSpec.yRule.order.get(i);
                    UnsignedByte.CACHE_KEY.writeObject(writer, key1 != null ? key1.state : null);
                    writer.writeInt(((Integer)((ProbingObjectMap)dimensionSpec.yRule.store).get(key1)).intValue());
                }

                writer.writeInt(dimensionSpec.minimum);
                writer.writeInt(dimensionSpec.maxSize);
                writer.writeBoolean(dimensionSpec.flagJ);
                writer.writeBoolean(dimensionSpec.flagK);
                writer.writeBoolean(dimensionSpec.flagL);
                writer.writeBoolean(dimensionSpec.flagM);
                writer.writeBoolean(dimensionSpec.flagN);
                writer.writeBoolean(dimensionSpec.flagO);
                writer.writeBoolean(dimensionSpec.flagP);
                writer.writeBoolean(dimensionSpec.flagQ);
                writer.writeBoolean(dimensionSpec.flagR);
                writer.writeBoolean(dimensionSpec.flagS);
                writer.writeInt(dimensionSpec.widthRule.order.size);
                for (int i = 0; i < dimensionSpec.widthRule.order.size; ++i)
                {
                    StateKey key1 = (StateKey)dimensionSpec.widthRule.order.get(i);
                    UnsignedByte.CACHE_KEY.writeObject(writer, key1 != null ? key1.state : null);
                    writer.writeInt(((Integer)((ProbingObjectMap)dimensionSpec.widthRule.store).get(key1)).intValue());
                }

                return;
            }

            case 19:
            {

                GameWorld gameWorld = (GameWorld)context;
                UpgradeProperty upgradeProperty = (UpgradeProperty)value;
                SizeLevel2.PARSER.writeObject(writer, upgradeProperty.level);
                writer.writeInt(upgradeProperty.stacks);
                return;
            }

            case 20:
            {

                DataSource dataSource = (DataSource)context;
                Widget widget = (Widget)value;
                writer.writeInt(widget.id);
                if (widget.parent != null)
                {
                    writer.writeBoolean(true);
                    UnsignedByte.CACHE_KEY.writeObject(writer, widget.parent.state);
                }
                else
                {
                    writer.writeBoolean(false);
                }

                ItemKey.DEFAULT_TYPE.writeObject(writer, widget.style);
                writer.writeInt(widget.extraX);
                writer.writeInt(widget.extraY);
                writer.writeInt(widget.extraZ);
                writer.writeInt(widget.extraI);
                // slotKeys sets the count. slotTables and slotCaps are indexed with the same i, so
                // both must be at least as long as slotKeys.
                writer.writeInt(widget.slotKeys.length);
                for (int i = 0; i < widget.slotKeys.length; ++i)
                {
                    writer.writeInt(widget.slotKeys[i]);
                    writer.writeInt(widget.slotTables[i].order.size);
                    for (int k = 0; k < widget.slotTables[i].order.size; ++k)
                    {
                        StateKey key1 = (StateKey)widget.slotTables[i].order.get(k);
                        UnsignedByte.CACHE_KEY.writeObject(writer, key1 != null ? key1.state : null);
                        writer.writeInt(((Integer)((ProbingObjectMap)widget.slotTables[i].store).get(key1)).intValue());
                    }

                    Cap cap = widget.slotCaps[i];
                    UnsignedByte b = cap != null ? cap.key : null;
                    UnsignedByte.CACHE_KEY.writeObject(writer, b);
                }

                writer.writeInt(widget.countM);
                writer.writeInt(widget.countN);
                writer.writeInt(widget.countO);
                writer.writeInt(widget.countP);
                return;
            }

            case 21:
            {
                GameWorld gameWorld = (GameWorld)context;
                CommandoPresenter commandoState = (CommandoPresenter)value;
                UnsignedByte b;
                PlayerState nationState;
                nationState = commandoState.ownerUnit;
                b = nationState != null ? nationState.entityRef : null;
                UnsignedByte.CACHE_KEY.writeObject(writer, b);
                writer.writeInt(commandoState.ownerId);
                writer.writeBoolean(commandoState.commandoEnabled);
                return;
            }

            case 22:
            {
                DataSource dataSource = (DataSource)context;
                ChildB childB = (ChildB)value;
                writer.writeInt(childB.offsetX);
                writer.writeInt(childB.offsetY);
                writer.writeBoolean(childB.canScrollLeft);
                writer.writeBoolean(childB.canScrollRight);
                return;
            }

            case 23:
            {
                GameWorld gameWorld = (GameWorld)context;
                PiecePlacement shapeRecord = (PiecePlacement)value;
                // tile is written behind a flag, and host's key, or null, follows.
                if (shapeRecord.tile != null)
                {
                    writer.writeBoolean(true);
                    UnsignedByte.CACHE_KEY.writeObject(writer, shapeRecord.tile.id);
                }
                else
                {
                    writer.writeBoolean(false);
                }

                Effect pieceDef = shapeRecord.host;
                UnsignedByte.CACHE_KEY.writeObject(writer, pieceDef != null ? pieceDef.key : null);
                return;
            }

            case 24:
            {

                DataSource dataSource = (DataSource)context;
                ChildA childB = (ChildA)value;
                writer.writeBoolean(childB.active);
                writer.writeBoolean(childB.pinned);
                return;
            }

            case 25:
            {

                GameWorld gameWorld = (GameWorld)context;
                LevelBlockRule stackSlot = (LevelBlockRule)value;
                // slotIndex is written separately from stack.size; readField uses slotIndex only
                // to size the list.
                writer.writeInt(stackSlot.slotIndex);
                writer.writeInt(stackSlot.stack.size);
                for (int i = 0; i < stackSlot.stack.size; ++i)
                {
                    UnsignedByte.CACHE_KEY.writeObject(writer, ((Effect)stackSlot.stack.get(i)).key);
                }

                return;
            }

            case 26:
            {

                DataSource dataSource = (DataSource)context;
                ItemList3 itemList3 = (ItemList3)value;
                writer.writeInt(itemList3.items.length);
                for (int i = 0; i < itemList3.items.length; ++i)
                {
                    writer.writeBoolean(itemList3.items[i].active);
                    writer.writeBoolean(itemList3.items[i].pinned);
                }

                writer.writeInt(itemList3.count);
                return;
            }

            case 27:
            {
                ObjectSerializer serializer = (ObjectSerializer)context;
                SessionHolder2 sessionHolder2 = (SessionHolder2)value;
                serializer.writeObject(writer, sessionHolder2.renderer);
                writer.writeInt(sessionHolder2.themes.order.size);
                for (int i = 0; i < sessionHolder2.themes.order.size; ++i)
                {
                    // A null theme value writes false and no block, so readField stores nothing
                    // for that position.
                    ThemeEntry node = (ThemeEntry)sessionHolder2.themes.getValueAt(i);

                    if (node != null)
                    {
                        writer.writeBoolean(true);
                        writer.writeSmallInt(1);
                        DrawableFactory.writeNode(writer, node.node);
                        ImageResource.CODEC.writeObject(writer, node.source);
                        writer.writeEnd();
                    }
                    else
                    {
                        writer.writeBoolean(false);
                    }
                }

                return;
            }

            case 28:
            {
                GameWorld gameWorld = (GameWorld)context;
                TradeRoute nationSummary = (TradeRoute)value;
                // owner's entityRef is read directly, so owner must be set before saving;
                // readField resolves it through findNationById.
                UnsignedByte.CACHE_KEY.writeObject(writer, nationSummary.owner.entityRef);
                writer.writeInt(nationSummary.pending.orderList.size);
                for (int i = 0; i < nationSummary.pending.orderList.size; ++i)
                {
                    UnsignedByte.CACHE_KEY.writeObject(writer, ((PlayerState)nationSummary.pending.orderList.get(i)).entityRef);
                }

                BitVector.DEFAULT_CODEC.writeObject(writer, nationSummary.reached);
                BitVector.DEFAULT_CODEC.writeObject(writer, nationSummary.visible);
                return;
            }

            case 30:
            {
                // SimpleRecord: no field to write (layout of this program's own; none shown; read alike).
                return;
            }

            default:
            {
                GameWorld gameWorld = (GameWorld)context;
                ResourceKey node = (ResourceKey)value;

                // For a DiplomacyMessage the presence flag is always written as true, so readField
                // always builds the message for tag 1. Any other ResourceKey subclass goes to
                // ThrowHelper.throwWithMessage, and nothing further is written.
                if (node instanceof DiplomacyMessage)
                {
                    writer.writeInt(1);
                    DiplomacyMessage diplomacyMessage = (DiplomacyMessage)node;
                    writer.writeBoolean(true);
                    writer.writeSmallInt(1);
                    writer.writeString(diplomacyMessage.messageKey);
                    writer.writeEnd();
                }
                else if (node instanceof DiplomacyPrerequisite)
                {
                    writer.writeInt(2);
                    DiplomacyPrerequisite.FACTORY.writeOptional(writer, gameWorld, (DiplomacyPrerequisite)node);
                }
                else
                {
                    ThrowHelper.throwWithMessage(node, "Write not implemented for: ");
                    return;
                }

                UnsignedByte.CACHE_KEY.writeObject(writer, node.first);
                UnsignedByte.CACHE_KEY.writeObject(writer, node.second);
                writer.writeLong(node.timestamp);
                PlayerState nationState = node.primary;
                UnsignedByte b = nationState != null ? nationState.entityRef : null;
                UnsignedByte.CACHE_KEY.writeObject(writer, b);
                nationState = node.secondary;
                UnsignedByte key;
                // b is reset to null, so a missing secondary nation writes a null key, which
                // readField turns back into a null secondary.
                b = null;

                key = nationState != null ? nationState.entityRef : b;
                UnsignedByte.CACHE_KEY.writeObject(writer, key);
                writer.writeBoolean(node.dirty);
                return;
            }
        }
    }

    /**
     * Adapts the generic entry point by casting reader to TagAwareReader, so a reader of any other
     * class throws ClassCastException here.
     */
    @Override
    public final Object readBody(DataReader reader, Object context, int version)
    {
        return readField((TagAwareReader) reader, context, version);
    }

    /**
     * Casts writer to TaggedWriter before delegating, so a writer of any other class throws
     * ClassCastException before anything is written.
     */
    @Override
    public final void writeBody(DataWriter writer, Object context, Object value)
    {
        writeField((TaggedWriter) writer, context, value);
    }
}
