/*
 * Reads, writes and copies many record types through one codec class whose byte kind picks the
 * layout. readValue and writeValue switch on kind to handle multiplier tables, rectangles, alarm
 * keys, strokes, chess games, whole game worlds, snapshots and more, with readHeader,
 * readMetadata, readSnapshot and writeMetadata split out for kinds 11 to 13. Each layout is a
 * fixed sequence of primitive reads that must match the writes one for one. Optional values travel
 * as a presence boolean, usually followed by a block the writer opens with writeSmallInt(n) and
 * closes with writeEnd, and the reader brackets with beginBlock(n) and endBlock. The writer emits
 * writeTinyInt(n) before fields that readers only expect from version n, and writeTinyInt(1) after
 * them; the copy and buffer-size methods route through copy, deepCopy and estimateHeaderSize.
 */
package unnamed;

/**
 * Holds no state but kind, and every overridden method switches on it. Kinds without a case of
 * their own fall back to the base Codec for copying and sizing, and to the GameSnapshotHolder
 * layout in readValue and writeValue.
 */
public final class TypedCodec extends Codec {
    /**
     * Layout selector fixed at construction: 0 Multipliers, 1 Rect2, 2 AlarmKey, 3 Stamp, 4
     * ComparableWrapper5, 5 IdentifiedItem3, 6 StorageEntry, 7 Stroke, 8 TimedEffectState, 9
     * ChessGame, 10 GameWorld, 11 DialogItem, 12 GameSnapshot2, 13 AccountSet, 15 SeedHolder, 16
     * Choice and 17 MapData. Any other byte value, 14 and negative values included, selects the
     * GameSnapshotHolder layout.
     */
    public final byte kind;

    /**
     * Stores the kind without checking it, so an unlisted value is not rejected; it is handled by
     * the default branches of the switches.
     */
    public TypedCodec(byte kind) {
        super();
        this.kind = kind;
    }

    /**
     * Reads the GameSnapshot2 layout that writeMetadata writes for kind 12, with three version
     * gates. The start and end times are present from version 2, the long timestamp from version 4
     * (otherwise -1), and the networked flag from version 3 (otherwise false). Example: for a
     * version 3 stream the reader takes the link, key and alarm and both optional times, then sets
     * the timestamp to -1 without reading, and reads title onward including networked.
     */
    private final Object readMetadata(TagAwareReader input, int version) {
        // The identity is read first through GameLink's codec and passed to the constructor, so it
        // is set before any other field.
        GameSnapshot2 snapshot = new GameSnapshot2((GameLink) GameLink.defaultFactory.read(input));
        snapshot.key = (PackProperty) PackProperty.CODEC.read(input);
        snapshot.alarm = (AlarmKey) AlarmKey.codec.read(input);
        // Stays null unless the optional game-mode block further down is present.
        GameMode mode = null;
        // Streams before version 2 hold neither the times nor their presence flags, so both fields
        // become null and nothing is consumed.
        if (version >= 2) {
            DateTime startTime = null;
            // Each optional time is a presence boolean and, when true, a block holding one long
            // that DateTime is built from, the value the writer takes from the millis field. The
            // block has to be closed with endBlock before the next field is read.
            if (input.readBoolean()) {
                input.beginBlock(1);
                startTime = new DateTime(input.readLong());
                input.endBlock();
            }
            snapshot.createdAt = startTime;
            DateTime endTime = null;
            if (input.readBoolean()) {
                input.beginBlock(1);
                endTime = new DateTime(input.readLong());
                input.endBlock();
            }
            snapshot.updatedAt = endTime;
        } else {
            snapshot.createdAt = null;
            snapshot.updatedAt = null;
        }
        // Before version 4 no long is stored at this position, and timestamp becomes -1.
        if (version >= 4) {
            snapshot.timestamp = input.readLong();
        } else {
            snapshot.timestamp = -1L;
        }
        // From here the order must follow writeMetadata exactly: title, category, name,
        // description, map texture, label, code and region. A swap on either side shifts every
        // later field.
        snapshot.title = input.readString();
        snapshot.category = (Category) Category.tag.read(input);
        snapshot.name = input.readString();
        snapshot.description = input.readString();
        snapshot.mapTexture = (MapTexture) MapTexture.CODEC.read(input);
        snapshot.label = input.readString();
        snapshot.code = input.readString();
        snapshot.region = (ImageResource) ImageResource.decoderFactory.read(input);
        // Before version 3 no boolean is stored here, and networked is false.
        if (version >= 3) {
            snapshot.networked = input.readBoolean();
        } else {
            snapshot.networked = false;
        }
        // The writer spells this TurnMarker out by hand (presence flag, block, type, optional
        // variant time, turn number), so that layout has to stay the one TurnMarker.EMPTY_KEY
        // reads.
        snapshot.turnMarker = (TurnMarker) TurnMarker.EMPTY_KEY.read(input);
        // The game mode travels as an int index into the array that VictoryCondition.getDefaults()
        // returns, inside an optional block. An index outside that array throws
        // ArrayIndexOutOfBoundsException here.
        if (input.readBoolean()) {
            input.beginBlock(1);
            mode = VictoryCondition.getDefaults()[input.readInt()];
            input.endBlock();
        }
        snapshot.gameMode = mode;
        // The tail has no version gates: timing limit, region count, weather entry, then nation,
        // active nation, pact and non-empty pact counts as plain ints.
        snapshot.timingLimit = (TimingLimit) TimingLimit.helper.read(input);
        snapshot.regionCount = input.readInt();
        snapshot.weather = (StorageEntry) StorageEntry.CODEC.read(input);
        snapshot.nationCount = input.readInt();
        snapshot.activeNations = input.readInt();
        snapshot.pactCount = input.readInt();
        snapshot.nonEmptyPacts = input.readInt();
        return snapshot;
    }

    /**
     * Reads the DialogItem layout of kind 11 and mirrors writeValue's case 11 field for field.
     * Unlike readMetadata it ignores version and supplies no defaults. Optional values take three
     * shapes here: content is a bare boolean and int with no block, the anchors are a boolean plus
     * a block, and the timed holder is a block that nests its own optional expiry block.
     */
    private final Object readHeader(TagAwareReader input, int version) {
        DialogItem item = new DialogItem((GameLink) GameLink.defaultFactory.read(input));
        item.owner = (MapOwner) MapOwner.DEFAULT_FACTORY.read(input);
        // There is no block framing here: the writer emits the boolean and then content.value
        // directly, and ActionState.of turns that int back into a state.
        item.content = input.readBoolean() ? ActionState.of(input.readInt()) : null;
        item.label = input.readString();
        // The two anchors use the usual optional-time shape. An absent anchor is left null, and
        // the next presence flag is read immediately.
        DateTime startAnchor = null;
        if (input.readBoolean()) {
            input.beginBlock(1);
            startAnchor = new DateTime(input.readLong());
            input.endBlock();
        }
        item.startAnchor = startAnchor;
        DateTime endAnchor = null;
        if (input.readBoolean()) {
            input.beginBlock(1);
            endAnchor = new DateTime(input.readLong());
            input.endBlock();
        }
        item.endAnchor = endAnchor;
        // The page key goes through MapTexture.CODEC on reading, while the writer spells it out as
        // a presence flag and a block holding a TimeUuid. Both sides have to keep that shape.
        item.pageKey = (MapTexture) MapTexture.CODEC.read(input);
        item.nameText = input.readString();
        item.title = input.readString();
        item.status = (ImageResource) ImageResource.decoderFactory.read(input);
        // Priority is a full int, but the two levels and the two offsets at the end are stored as
        // shorts. The writer casts the levels to short, so only values within the short range come
        // back unchanged.
        item.priority = input.readInt();
        item.minLevel = input.readShort();
        item.maxLevel = input.readShort();
        // The timed holder nests one block in another: its int value, then its own optional
        // expiry. The inner endBlock closes the expiry before the outer one closes the holder,
        // matching the writer's two writeEnd calls in the same order.
        ProfileHolder2 timed = null;
        if (input.readBoolean()) {
            input.beginBlock(1);
            timed = new ProfileHolder2();
            timed.value = input.readInt();
            DateTime expiry = null;
            if (input.readBoolean()) {
                input.beginBlock(1);
                expiry = new DateTime(input.readLong());
                input.endBlock();
            }
            timed.expiry = expiry;
            input.endBlock();
        }
        item.mode = timed;
        // As in readMetadata, this TurnMarker is written by hand but read through
        // TurnMarker.EMPTY_KEY, and it is followed by the timing limit through TimingLimit.helper.
        item.formatter = (TurnMarker) TurnMarker.EMPTY_KEY.read(input);
        item.source = (TimingLimit) TimingLimit.helper.read(input);
        item.startOffset = input.readShort();
        item.endOffset = input.readShort();
        return item;
    }

    /**
     * Reads kind 13, an AccountSet, as the inverse of writeValue's case 13. It reads the world, an
     * optional fallback ContextStack, the block of account nodes, and two optional times. The
     * world and the fallback stack are installed together under the set's lock; the nodes and
     * times are set without it.
     */
    private final Object readSnapshot(TagAwareReader input, int version) {
        AccountSet set = new AccountSet();
        // The world is read through GameWorld.loader and kept in a local until it can be installed
        // under the lock alongside the fallback stack.
        GameWorld world = (GameWorld) GameWorld.loader.read(input);
        ContextStack fallback;
        // The optional fallback stack is an owner byte followed by a count-prefixed list of
        // TimedEffect2 values. A count of 0 gives an empty list with capacity 0.
        if (input.readBoolean()) {
            input.beginBlock(1);
            fallback = new ContextStack();
            fallback.owner = (UnsignedByte) UnsignedByte.codec.read(input);
            int count = input.readInt();
            fallback.stack = new ObjectList(count, 0);
            for (int i = 0; i < count; i++) {
                fallback.stack.add((TimedEffect2) TimedEffect2.codec.read(input));
            }
            input.endBlock();
        } else {
            fallback = null;
        }
        // state and actors are assigned together under set.lock, the same lock writeValue's case
        // 13 holds while it reads them. A concurrent write therefore sees both old values or both
        // new ones, never a mix.
        synchronized (set.lock) {
            set.state = world;
            set.actors = fallback;
        }
        // the writer always marks the node block as present
        input.readBoolean();
        // The block must be opened even though its flag is ignored, because the writer frames the
        // node count and nodes with writeSmallInt(1) and writeEnd.
        input.beginBlock(1);
        // The node count travels as a long. It is narrowed to int only for the initial capacity,
        // while the loop compares the int counter against the long itself.
        long nodeCount = input.readLong();
        set.accountStore = new KeyedSortedCollection((int) nodeCount, (byte) 1);
        for (int i = 0; i < nodeCount; i++) {
            SessionState2 node = (SessionState2) SessionState2.FACTORY.read(input);
            // Each node's listener is first set to a ListenerHolder for the node and then replaced
            // by a TransformedCursor over the record and that holder. The order of these two
            // assignments decides what the cursor wraps.
            node.listener = new ListenerHolder(node);
            KeyedSortedCollection store = set.accountStore;
            MapTexture nodeKey = node.key;
            ThemeEntry record = new ThemeEntry();
            record.node = node;
            node.listener = new TransformedCursor(record, record.node.listener);
            record.source = null;
            // Records are filed under the node's own key. writeValue later writes record.node for
            // each record in the collection's index order.
            store.putValue(nodeKey, record);
        }
        input.endBlock();
        DateTime primary;
        // The primary and secondary account times use the same optional-time shape and become null
        // when their flag is false.
        if (input.readBoolean()) {
            input.beginBlock(1);
            primary = new DateTime(input.readLong());
            input.endBlock();
        } else {
            primary = null;
        }
        set.primaryAccount = primary;
        DateTime secondary = null;
        if (input.readBoolean()) {
            input.beginBlock(1);
            secondary = new DateTime(input.readLong());
            input.endBlock();
        }
        set.secondaryAccount = secondary;
        return set;
    }

    /**
     * Writes the GameSnapshot2 layout that readMetadata reads. writeTinyInt(2) precedes the two
     * times, 4 precedes the timestamp, 3 precedes networked, and writeTinyInt(1) returns to the
     * base layout after each. The link, key and map texture are written by hand as a flag plus a
     * TimeUuid block, where the reader uses their codecs.
     */
    private final void writeMetadata(TaggedWriter output, Object object) {
        GameSnapshot2 snapshot = (GameSnapshot2) object;
        // The box's value is cast to TimeUuid without a check, so a box holding any other type
        // throws ClassCastException here.
        ComparableValueBox owner = snapshot.link;
        if (owner != null) {
            output.writeBoolean(true);
            output.writeSmallInt(1);
            TimeUuid.codec.write(output, (TimeUuid) owner.value);
            output.writeEnd();
        } else {
            output.writeBoolean(false);
        }
        ComparableValueBox key = snapshot.key;
        if (key != null) {
            output.writeBoolean(true);
            output.writeSmallInt(1);
            TimeUuid.codec.write(output, (TimeUuid) key.value);
            output.writeEnd();
        } else {
            output.writeBoolean(false);
        }
        AlarmKey.codec.write(output, snapshot.alarm);
        // Marker 2 pairs with the reader's version >= 2 test around the two optional times.
        output.writeTinyInt(2);
        DateTime startTime = snapshot.createdAt;
        if (startTime != null) {
            output.writeBoolean(true);
            output.writeSmallInt(1);
            output.writeLong(startTime.millis);
            output.writeEnd();
        } else {
            output.writeBoolean(false);
        }
        DateTime endTime = snapshot.updatedAt;
        if (endTime != null) {
            output.writeBoolean(true);
            output.writeSmallInt(1);
            output.writeLong(endTime.millis);
            output.writeEnd();
        } else {
            output.writeBoolean(false);
        }
        // The timestamp is always written, so a snapshot read from a pre-4 stream writes its -1
        // back as a real value.
        output.writeTinyInt(4);
        output.writeLong(snapshot.timestamp);
        output.writeTinyInt(1);
        output.writeString(snapshot.title);
        Category.tag.write(output, snapshot.category);
        output.writeString(snapshot.name);
        output.writeString(snapshot.description);
        ComparableValueBox map = snapshot.mapTexture;
        if (map != null) {
            output.writeBoolean(true);
            output.writeSmallInt(1);
            TimeUuid.codec.write(output, (TimeUuid) map.value);
            output.writeEnd();
        } else {
            output.writeBoolean(false);
        }
        output.writeString(snapshot.label);
        output.writeString(snapshot.code);
        ImageResource.decoderFactory.write(output, snapshot.region);
        // Marker 3 brackets the networked flag, which the reader reads only from version 3 on;
        // marker 1 closes it.
        output.writeTinyInt(3);
        output.writeBoolean(snapshot.networked);
        output.writeTinyInt(1);
        // The turn marker is written field by field: LifecyclePhase type, optional variant time in
        // its own nested block, then the turn number as a long. The outer writeEnd closes the
        // block only after the nested one.
        TurnMarker marker = snapshot.turnMarker;
        if (marker != null) {
            output.writeBoolean(true);
            output.writeSmallInt(1);
            LifecyclePhase.codec.write(output, marker.type);
            DateTime variant = marker.variant;
            if (variant != null) {
                output.writeBoolean(true);
                output.writeSmallInt(1);
                output.writeLong(variant.millis);
                output.writeEnd();
            } else {
                output.writeBoolean(false);
            }
            output.writeLong(marker.turn);
            output.writeEnd();
        } else {
            output.writeBoolean(false);
        }
        // After the turn marker come the game mode, the timing limit, the region count, the
        // weather entry and the four nation and pact counts, in the reader's order.
        GameMode.codec.write(output, snapshot.gameMode);
        TimingLimit.helper.write(output, snapshot.timingLimit);
        output.writeInt(snapshot.regionCount);
        StorageEntry.CODEC.write(output, snapshot.weather);
        output.writeInt(snapshot.nationCount);
        output.writeInt(snapshot.activeNations);
        output.writeInt(snapshot.pactCount);
        output.writeInt(snapshot.nonEmptyPacts);
    }

    /**
     * Only kind 2 copies by hand, building a new AlarmKey from the three parts; every other kind
     * uses the base Codec copy. The first two parts are cast to short to fit the constructor, so a
     * part of 70000 would become 4464 (70000 - 65536).
     */
    @Override
    public final Object copy(Object object) {
        switch (this.kind) {
            case 2: {
                AlarmKey key = (AlarmKey) object;
                return new AlarmKey((short) key.parts[0], (short) key.parts[1], key.parts[2]);
            }
            default:
                return super.copy(object);
        }
    }

    /**
     * Only worlds (kind 10) get their own estimate: 1000, plus 20 times countNations(), 20 times
     * countPacts() and 100 times regions.count(). With 5 nations, 3 pacts and 40 regions that
     * gives 1000 + 100 + 60 + 4000 = 5160. Other kinds use the base Codec figure.
     */
    @Override
    public final int estimateHeaderSize(Object object) {
        switch (this.kind) {
            case 10: {
                GameWorld world = (GameWorld) object;
                return 1000 + (20 * world.countNations()) + (20 * world.countPacts()) + (100 * world.regions.count());
            }
        }
        return super.estimateHeaderSize(object);
    }

    /**
     * A copy made through the given ring buffer, which the caller keeps and reuses between copies
     * (the turn advance and the AI runner copy worlds so); without a buffer, or for values that copy
     * themselves, the same as copy.
     */
    public final Object copy(Object object, ByteRingBuffer buffer) {
        // Kind 2 is routed to copy(object) whatever the buffer, so alarm keys always get the
        // part-by-part copy. A null buffer and Supplier22 values take the same route.
        if (buffer == null || object instanceof Supplier22 || this.kind == 2) {
            return copy(object);
        }
        // Every other case uses the inherited deepCopy with the caller's buffer; computeBufferSize
        // gives the size estimate for that buffer.
        return deepCopy(object, buffer);
    }

    /** The ring buffer size that copies of this object need, as the AI runner sizes its buffer. */
    public final int computeBufferSize(Object object) {
        // Delegates to estimateHeaderSize, so only kind 10 gets a size that grows with the world's
        // nations, pacts and regions.
        return estimateHeaderSize(object);
    }

    /** A fresh, independent copy of the object, as the workspace copies a scenario world. */
    public final Object load(Object object) {
        // Goes through copy(object): the hand-made AlarmKey copy for kind 2 and the base Codec
        // copy for every other kind.
        return copy(object);
    }

    /** The buffer size that a replay needs to copy this object (see Loader). */
    public final int snapshot(Object object) {
        // Returns the same value as computeBufferSize; both return estimateHeaderSize(object).
        return estimateHeaderSize(object);
    }

    /** A fresh copy of the object, made through the given reusable buffer. */
    public final Object restore(Object object, ByteRingBuffer buffer) {
        // Unlike copy(Object, ByteRingBuffer), this skips the null-buffer, Supplier22 and kind 2
        // checks and always calls deepCopy.
        return deepCopy(object, buffer);
    }

    /**
     * Reads one value of the layout selected by kind. Kinds 0, 10 and 12 compare version with
     * fixed thresholds to skip fields that older streams lack and fill them with defaults. index
     * is shared by the loops of several cases.
     */
    @Override
    public final Object readValue(TagAwareReader input, int version) {
        int index;
        switch (this.kind) {
            // The multipliers are a long fixed run of ints with version gates. Every read here has
            // a write at the same position in writeValue's case 0, and the writer's writeTinyInt
            // markers sit where these version tests are. A new field must be added at the same
            // place on both sides.
            case 0: {
                Multipliers multipliers = new Multipliers();
                multipliers.ma = input.readInt();
                multipliers.mb = input.readInt();
                // mc holds one int for each entry of SizeLevel2.ALL_VALUES, with no stored count.
                // Reading and writing therefore both depend on that array having the same length.
                multipliers.mc = new int[SizeLevel2.ALL_VALUES.length];
                for (int i = 0; i < SizeLevel2.ALL_VALUES.length; i++) {
                    multipliers.mc[i] = input.readInt();
                }
                // tierBonus refers to the same array object as mc, so a change through either
                // field shows through the other.
                multipliers.tierBonus = multipliers.mc;
                multipliers.md = input.readInt();
                multipliers.me = input.readInt();
                multipliers.mf = input.readInt();
                multipliers.mg = input.readInt();
                multipliers.mh = input.readInt();
                multipliers.mi = input.readInt();
                multipliers.mj = input.readInt();
                multipliers.mk = input.readInt();
                multipliers.ml = input.readInt();
                multipliers.mm = input.readInt();
                multipliers.mn = input.readInt();
                multipliers.mo = input.readInt();
                multipliers.mp = input.readInt();
                multipliers.mq = input.readInt();
                multipliers.mr = input.readInt();
                multipliers.ms = input.readInt();
                multipliers.mt = input.readInt();
                multipliers.mu = input.readInt();
                multipliers.mv = input.readInt();
                multipliers.mw = input.readInt();
                multipliers.mx = input.readInt();
                // my and mz are stored from version 5 on; older data gets 25 for each.
                if (version >= 5) {
                    multipliers.my = input.readInt();
                    multipliers.mz = input.readInt();
                } else {
                    multipliers.my = 25;
                    multipliers.mz = 25;
                }
                multipliers.mA = input.readInt();
                multipliers.mB = input.readInt();
                multipliers.mC = input.readInt();
                multipliers.mD = input.readInt();
                multipliers.mE = input.readInt();
                multipliers.mF = input.readInt();
                // Four values are stored from version 6 on; older data gets 500, 50, 50 and 10 in
                // order.
                if (version >= 6) {
                    multipliers.mG = input.readInt();
                    multipliers.mH = input.readInt();
                    multipliers.mI = input.readInt();
                    multipliers.mJ = input.readInt();
                } else {
                    multipliers.mG = 500;
                    multipliers.mH = 50;
                    multipliers.mI = 50;
                    multipliers.mJ = 10;
                }
                // mK is a single byte and mS below is a boolean inside an otherwise int run.
                // Changing the width of either would shift every later field.
                multipliers.mK = input.readByte();
                multipliers.mL = input.readInt();
                multipliers.mM = input.readInt();
                multipliers.mN = input.readInt();
                multipliers.mO = input.readInt();
                multipliers.mP = input.readInt();
                multipliers.mQ = input.readInt();
                multipliers.mR = input.readInt();
                multipliers.mS = input.readBoolean();
                multipliers.mT = input.readInt();
                multipliers.mU = input.readInt();
                multipliers.mV = input.readInt();
                multipliers.mW = input.readInt();
                multipliers.mX = input.readInt();
                multipliers.mY = input.readInt();
                multipliers.mZ = input.readInt();
                multipliers.ma0 = input.readInt();
                multipliers.mb0 = input.readInt();
                multipliers.mc0 = input.readInt();
                multipliers.md0 = input.readInt();
                // Three values are stored from version 7 on; older data gets -1, -1 and -2.
                if (version >= 7) {
                    multipliers.me0 = input.readInt();
                    multipliers.mf0 = input.readInt();
                    multipliers.mg0 = input.readInt();
                } else {
                    multipliers.me0 = -1;
                    multipliers.mf0 = -1;
                    multipliers.mg0 = -2;
                }
                multipliers.mh0 = input.readInt();
                // Before version 8 the slot for mi0 is still present in the data, but its int is
                // read and discarded and mi0 is set to -6. From version 8 the stored int is kept.
                if (version >= 8) {
                    multipliers.mi0 = input.readInt();
                } else {
                    input.readInt();
                    multipliers.mi0 = -6;
                }
                // mj0 is stored only from version 3 on; before that nothing is read and it is -10.
                if (version >= 3) {
                    multipliers.mj0 = input.readInt();
                } else {
                    multipliers.mj0 = -10;
                }
                multipliers.mk0 = input.readInt();
                // ml0 has three cases: from version 8 the stored int is kept; at version 7 an int
                // is present but discarded and ml0 is -10; below 7 nothing is read. Tracing
                // version 7: after mh0 one int is skipped and mi0 is -6, mj0 and mk0 are read, one
                // more int is skipped and ml0 is -10, then mm0 follows.
                if (version >= 8) {
                    multipliers.ml0 = input.readInt();
                } else if (version >= 7) {
                    input.readInt();
                    multipliers.ml0 = -10;
                } else {
                    multipliers.ml0 = -10;
                }
                multipliers.mm0 = input.readInt();
                multipliers.mn0 = input.readInt();
                multipliers.mo0 = input.readInt();
                multipliers.mp0 = input.readInt();
                multipliers.mq0 = input.readInt();
                multipliers.mr0 = input.readInt();
                multipliers.ms0 = input.readInt();
                multipliers.mt0 = input.readInt();
                multipliers.mu0 = input.readInt();
                multipliers.mv0 = input.readInt();
                multipliers.mw0 = input.readInt();
                multipliers.mx0 = input.readInt();
                multipliers.my0 = input.readInt();
                multipliers.mz0 = input.readInt();
                multipliers.mA0 = input.readInt();
                // Before version 9 the slot is read and dropped, and mB0 becomes 3.
                if (version >= 9) {
                    multipliers.mB0 = input.readInt();
                } else {
                    input.readInt();
                    multipliers.mB0 = 3;
                }
                // mC0 is stored from version 4 on; older data reads nothing here and gets -40.
                if (version >= 4) {
                    multipliers.mC0 = input.readInt();
                } else {
                    multipliers.mC0 = -40;
                }
                multipliers.mD0 = input.readInt();
                multipliers.mE0 = input.readInt();
                multipliers.mF0 = input.readInt();
                multipliers.mG0 = input.readInt();
                multipliers.mH0 = input.readInt();
                multipliers.mI0 = input.readInt();
                multipliers.mJ0 = input.readInt();
                multipliers.mK0 = input.readInt();
                multipliers.mL0 = input.readInt();
                multipliers.mM0 = input.readInt();
                // Five values are stored from version 5 on; older data gets -10, -2, -2, -10 and
                // -20.
                if (version >= 5) {
                    multipliers.mN0 = input.readInt();
                    multipliers.mO0 = input.readInt();
                    multipliers.mP0 = input.readInt();
                    multipliers.mQ0 = input.readInt();
                    multipliers.mR0 = input.readInt();
                } else {
                    multipliers.mN0 = -10;
                    multipliers.mO0 = -2;
                    multipliers.mP0 = -2;
                    multipliers.mQ0 = -10;
                    multipliers.mR0 = -20;
                }
                multipliers.mS0 = input.readInt();
                multipliers.mT0 = input.readInt();
                multipliers.mU0 = input.readInt();
                multipliers.mV0 = input.readInt();
                multipliers.mW0 = input.readInt();
                multipliers.mX0 = input.readInt();
                multipliers.mY0 = input.readInt();
                multipliers.mZ0 = input.readInt();
                // ma1 is stored from version 2 on; older data gets -13.
                if (version >= 2) {
                    multipliers.ma1 = input.readInt();
                } else {
                    multipliers.ma1 = -13;
                }
                multipliers.mb1 = input.readInt();
                multipliers.mc1 = input.readInt();
                multipliers.md1 = input.readInt();
                multipliers.me1 = input.readInt();
                multipliers.mf1 = input.readInt();
                multipliers.mg1 = input.readInt();
                multipliers.mh1 = input.readInt();
                multipliers.mi1 = input.readInt();
                multipliers.mj1 = input.readInt();
                multipliers.mk1 = input.readInt();
                multipliers.ml1 = input.readInt();
                multipliers.mm1 = input.readInt();
                multipliers.mn1 = input.readInt();
                multipliers.mo1 = input.readInt();
                multipliers.mp1 = input.readInt();
                multipliers.mq1 = input.readInt();
                multipliers.mr1 = input.readInt();
                multipliers.ms1 = input.readInt();
                multipliers.mt1 = input.readInt();
                multipliers.mu1 = input.readInt();
                multipliers.mv1 = input.readInt();
                multipliers.mw1 = input.readInt();
                multipliers.mx1 = input.readInt();
                multipliers.my1 = input.readInt();
                multipliers.mz1 = input.readInt();
                multipliers.mA1 = input.readInt();
                multipliers.mB1 = input.readInt();
                multipliers.mC1 = input.readInt();
                multipliers.mD1 = input.readInt();
                multipliers.mE1 = input.readInt();
                multipliers.mF1 = input.readInt();
                multipliers.mG1 = input.readInt();
                multipliers.mH1 = input.readInt();
                multipliers.mI1 = input.readInt();
                multipliers.mJ1 = input.readInt();
                multipliers.mK1 = input.readInt();
                multipliers.mL1 = input.readInt();
                multipliers.mM1 = input.readInt();
                multipliers.mN1 = input.readInt();
                multipliers.mO1 = input.readInt();
                multipliers.mP1 = input.readInt();
                multipliers.mQ1 = input.readInt();
                multipliers.mR1 = input.readInt();
                multipliers.mS1 = input.readInt();
                multipliers.mT1 = input.readInt();
                multipliers.mU1 = input.readInt();
                multipliers.mV1 = input.readInt();
                multipliers.mW1 = input.readInt();
                multipliers.mX1 = input.readInt();
                multipliers.mY1 = input.readInt();
                multipliers.mZ1 = input.readInt();
                multipliers.ma2 = input.readInt();
                multipliers.mb2 = input.readInt();
                multipliers.mc2 = input.readInt();
                multipliers.md2 = input.readInt();
                multipliers.me2 = input.readInt();
                // mf2 and mg2, and mo2 and mp2 further down, are longs inside the int run. The
                // writer uses writeLong at the same positions.
                multipliers.mf2 = input.readLong();
                multipliers.mg2 = input.readLong();
                multipliers.mh2 = input.readInt();
                multipliers.mi2 = input.readInt();
                multipliers.mj2 = input.readInt();
                multipliers.mk2 = input.readInt();
                multipliers.ml2 = input.readInt();
                multipliers.mm2 = input.readInt();
                multipliers.mn2 = input.readInt();
                multipliers.mo2 = input.readLong();
                multipliers.mp2 = input.readLong();
                multipliers.mq2 = input.readInt();
                multipliers.mr2 = input.readInt();
                return multipliers;
            }
            // Rect2 is four shorts. The writer casts each field to short, so coordinates and sizes
            // round-trip only within the short range.
            case 1: {
                Rect2 rect2 = new Rect2();
                rect2.x = input.readShort();
                rect2.y = input.readShort();
                rect2.width = input.readShort();
                rect2.height = input.readShort();
                return rect2;
            }
            // An AlarmKey is two shorts and an int, followed by a byte the writer always sets to
            // 0. That byte is read and thrown away so the next value starts at the right position.
            case 2: {
                short first = input.readShort();
                short second = input.readShort();
                int third = input.readInt();
                AlarmKey record = new AlarmKey(first, second, third);
                input.readByte();
                return record;
            }
            // A Stamp is its seed through SeedHolder.codec followed by the long time.
            case 3: {
                Stamp stamp = new Stamp();
                stamp.seed = (SeedHolder) SeedHolder.codec.read(input);
                stamp.time = input.readLong();
                return stamp;
            }
            // Only the wrapped TimeUuid is stored. The writer takes it from the wrapper's value
            // field, cast to TimeUuid.
            case 4: {
                ComparableWrapper5 extra = new ComparableWrapper5((TimeUuid) TimeUuid.codec.read(input));
                return extra;
            }
            // The key, owner, label, mode and parent are read through their codecs, followed by
            // two optional times, each a presence flag plus a block.
            case 5: {
                IdentifiedItem3 item2 = new IdentifiedItem3((ComparableWrapper5) ComparableWrapper5.TAG_INT.read(input));
                item2.owner = (MapTexture) MapTexture.CODEC.read(input);
                item2.label = input.readString();
                item2.mode = (CompetitionRequest) CompetitionRequest.FORMAT.read(input);
                item2.parent = (ItemParent) Choice.codec.read(input);
                DateTime start;
                if (input.readBoolean()) {
                    input.beginBlock(1);
                    start = new DateTime(input.readLong());
                    input.endBlock();
                } else {
                    start = null;
                }
                item2.startTime = start;
                DateTime end;
                if (input.readBoolean()) {
                    input.beginBlock(1);
                    end = new DateTime(input.readLong());
                    input.endBlock();
                } else {
                    end = null;
                }
                item2.endTime = end;
                return item2;
            }
            // A kind byte and a count int are followed by a stroke count and that many strokes
            // through Stroke.codec. The list's capacity is at least 16: 3 strokes give capacity 16
            // and 40 give 40. A zero or negative count reads no strokes.
            case 6: {
                byte type = input.readByte();
                int id = input.readInt();
                int strokeCount = input.readInt();
                StorageEntry storageEntry = new StorageEntry();
                storageEntry.kind = type;
                storageEntry.count = id;
                storageEntry.strokes = new ObjectList(strokeCount > 16 ? strokeCount : 16, 0);
                for (index = 0; index < strokeCount; ++index) {
                    storageEntry.strokes.add((Stroke) Stroke.codec.read(input));
                }
                return storageEntry;
            }
            // A stroke is its enabled flag, start and end longs, colour byte through
            // UnsignedByte.codec, radius short and opacity byte, in writer order.
            case 7: {
                Stroke stroke = new Stroke();
                stroke.enabled = input.readBoolean();
                stroke.start = input.readLong();
                stroke.end = input.readLong();
                stroke.color = (UnsignedByte) UnsignedByte.codec.read(input);
                stroke.radius = input.readShort();
                stroke.opacity = input.readByte();
                return stroke;
            }
            // Only the target, two bytes and the active flag are stored; the other fields are
            // rebuilt from them. climate equals target, level and temperature equal the first
            // byte, and grade and groundwater equal the second. The writer writes only target,
            // timer, repeats and active.
            case 8: {
                Climate effectType = (Climate) Climate.DEFAULT_CACHE.read(input);
                byte level = input.readByte();
                byte stacks = input.readByte();
                boolean active = input.readBoolean();
                TimedEffectState timedEffectState = new TimedEffectState();
                timedEffectState.target = effectType;
                timedEffectState.timer = level;
                timedEffectState.repeats = stacks;
                timedEffectState.climate = effectType;
                timedEffectState.temperature = timedEffectState.level = level;
                timedEffectState.groundwater = timedEffectState.grade = stacks;
                timedEffectState.active = active;
                return timedEffectState;
            }
            // A chess game starts with its identity through GameLink's codec, then two optional
            // times, the time control and the clock state.
            case 9: {
                ChessGame chessGame = new ChessGame((GameLink) GameLink.defaultFactory.read(input));
                DateTime startTime;
                if (input.readBoolean()) {
                    input.beginBlock(1);
                    startTime = new DateTime(input.readLong());
                    input.endBlock();
                } else {
                    startTime = null;
                }
                chessGame.startTime = startTime;
                DateTime currentTime;
                if (input.readBoolean()) {
                    input.beginBlock(1);
                    currentTime = new DateTime(input.readLong());
                    input.endBlock();
                } else {
                    currentTime = null;
                }
                chessGame.currentTime = currentTime;
                chessGame.timeControl = (TimingLimit) TimingLimit.helper.read(input);
                chessGame.clockState = (TurnMarker) TurnMarker.EMPTY_KEY.read(input);
                // The piece count is a short, and each ChessPlayer is filed under its color. The
                // writer narrows the collection size to short, so the count has to stay within the
                // short range.
                short pieceCount = input.readShort();
                chessGame.pieces = new KeyedSortedCollection(pieceCount, (byte) 1);
                for (index = 0; index < pieceCount; ++index) {
                    ChessPlayer pieceEntry = (ChessPlayer) ChessPlayer.codec.read(input);
                    chessGame.pieces.putValue(pieceEntry.color, pieceEntry);
                }
                // The status is stored as one char and compared with each StatusCode value's
                // symbol; the first match wins. An unmatched char leaves status null, and the
                // result string then decides: a null result gives READY, and any other result,
                // even an empty one, gives ENDED.
                SessionState3 ref = null;
                char symbol = input.readChar();
                for (index = 0; index < StatusCode.VALUES.length; ++index) {
                    if (symbol == StatusCode.VALUES[index].symbol) {
                        ref = StatusCode.VALUES[index];
                        break;
                    }
                }
                chessGame.status = ref;
                chessGame.result = input.readString();
                if (chessGame.status == null) {
                    chessGame.status = chessGame.result == null ? StatusCode.READY : StatusCode.ENDED;
                }
                // The initial board, the current position and the history list follow in that
                // order, matching the writer.
                chessGame.initialBoard = (ChessBoard) ChessBoard.CODEC.read(input);
                chessGame.position = (ChessBoard) ChessBoard.CODEC.read(input);
                chessGame.history = (EntryList) EntryList.codec.read(input);
                return chessGame;
            }
            // Reads a whole GameWorld in four phases. First come the header and clock, then lookup
            // tables read with keys only or through their codecs. Next, second passes fill in the
            // fields of entries read earlier. Last come the settings, victory condition, scenario,
            // inputs and pending events. Every count and presence flag here pairs with one in
            // writeValue's case 10.
            case 10: {
                GameLink link;
                // The world's identity is an optional TimeUuid block. It is passed to the
                // GameWorld constructor, and the link is null when absent.
                if (input.readBoolean()) {
                    input.beginBlock(1);
                    link = new GameLink((TimeUuid) TimeUuid.codec.read(input));
                    input.endBlock();
                } else {
                    link = null;
                }
                GameWorld world = new GameWorld(link);
                PackProperty key;
                if (input.readBoolean()) {
                    input.beginBlock(1);
                    key = new PackProperty((TimeUuid) TimeUuid.codec.read(input));
                    input.endBlock();
                } else {
                    key = null;
                }
                // The alarm key here becomes gameInfo.scope; the writer takes it from
                // world.modes.getVersion().
                AlarmKey replay = (AlarmKey) AlarmKey.codec.read(input);
                DateTime startTime;
                DateTime endTime;
                // The same gates as readMetadata apply: times from version 2 and the time limit
                // from version 4, with null and -1 for older streams.
                if (version >= 2) {
                    if (input.readBoolean()) {
                        input.beginBlock(1);
                        startTime = new DateTime(input.readLong());
                        input.endBlock();
                    } else {
                        startTime = null;
                    }
                    if (input.readBoolean()) {
                        input.beginBlock(1);
                        endTime = new DateTime(input.readLong());
                        input.endBlock();
                    } else {
                        endTime = null;
                    }
                } else {
                    startTime = null;
                    endTime = null;
                }
                long timeLimit = version >= 4 ? input.readLong() : -1L;
                String code = input.readString();
                // The economy sits between the code and the name. The string read next as name is
                // written from world.modes.getTitle(), and the one after it goes to world.title.
                world.economy = (SmallInt) SmallInt.tag.read(input);
                String name = input.readString();
                world.title = input.readString();
                // The header values read so far are gathered into one MapOwnerRecord, stored as
                // world.modes. The writer reads them back through that object's getters.
                MapOwnerRecord gameInfo = new MapOwnerRecord();
                gameInfo.name = name;
                gameInfo.key = key;
                gameInfo.scope = replay;
                gameInfo.startTime = startTime;
                gameInfo.endTime = endTime;
                gameInfo.time = timeLimit;
                gameInfo.code = code;
                world.modes = gameInfo;
                MapTexture owner;
                // The world key is an optional TimeUuid block, null when absent.
                if (input.readBoolean()) {
                    input.beginBlock(1);
                    owner = new MapTexture((TimeUuid) TimeUuid.codec.read(input));
                    input.endBlock();
                } else {
                    owner = null;
                }
                world.worldKey = owner;
                world.name = input.readString();
                world.notes = input.readString();
                world.gameMap = (ImageResource) ImageResource.decoderFactory.read(input);
                // Before version 3 no flag is stored, and networked is false.
                if (version >= 3) {
                    world.networked = input.readBoolean();
                } else {
                    world.networked = false;
                }
                TurnMarker turn;
                // The turn marker is built from the phase, an optional variant time and the turn
                // number. The same object becomes clock, turnInfo and session, so a change through
                // one is seen through the others.
                if (input.readBoolean()) {
                    input.beginBlock(1);
                    LifecyclePhase2 phase = (LifecyclePhase2) LifecyclePhase2.codec.read(input);
                    DateTime variant;
                    if (input.readBoolean()) {
                        input.beginBlock(1);
                        variant = new DateTime(input.readLong());
                        input.endBlock();
                    } else {
                        variant = null;
                    }
                    long turnNumber = input.readLong();
                    turn = new TurnMarker(phase, variant, turnNumber);
                    input.endBlock();
                } else {
                    turn = null;
                }
                world.clock = turn;
                world.turnInfo = turn;
                world.session = turn;
                Randomizer randomizer;
                // The seed is an optional long block; when it is absent both randomizer and random
                // stay null.
                if (input.readBoolean()) {
                    input.beginBlock(1);
                    randomizer = new Randomizer(input.readLong());
                    input.endBlock();
                } else {
                    randomizer = null;
                }
                world.randomizer = randomizer;
                // The stored seed is the state of the world's random numbers, which the turn's
                // steps draw from.
                world.random = randomizer != null ? new SeededRandom(randomizer.seed) : null;
                world.tag = input.readString();
                // Each lookup table is a count followed by its entries, with capacity twice the
                // count (stateCount << 1, so 7 states give 14). Entries are filed under their own
                // key, here the state byte.
                int stateCount = input.readInt();
                world.players = new KeyedSortedCollection(stateCount << 1, (byte) 1);
                for (index = 0; index < stateCount; ++index) {
                    StateKey stateKey;
                    if (input.readBoolean()) {
                        input.beginBlock(1);
                        stateKey = new StateKey();
                        stateKey.state = (UnsignedByte) UnsignedByte.codec.read(input);
                        stateKey.title = input.readString();
                        stateKey.start = input.readInt();
                        stateKey.end = input.readInt();
                        stateKey.visible = input.readBoolean();
                        stateKey.index = input.readInt();
                        // Only title, start, end, visible and index are stored. label and name
                        // copy the title, order copies index, and color copies start.
                        stateKey.label = stateKey.title;
                        stateKey.name = stateKey.title;
                        stateKey.order = stateKey.index;
                        stateKey.color = stateKey.start;
                        input.endBlock();
                    } else {
                        stateKey = null;
                    }
                    world.players.putValue(stateKey.state, stateKey);
                }
                int textCount = input.readInt();
                world.texts = new KeyedSortedCollection(textCount << 1, (byte) 1);
                for (index = 0; index < textCount; ++index) {
                    TextKey2 textKey;
                    if (input.readBoolean()) {
                        input.beginBlock(1);
                        textKey = new TextKey2();
                        textKey.key = (UnsignedByte) UnsignedByte.codec.read(input);
                        textKey.nameKey = input.readString();
                        // text is set to the same string as nameKey.
                        textKey.text = textKey.nameKey;
                        input.endBlock();
                    } else {
                        textKey = null;
                    }
                    world.texts.putValue(textKey.key, textKey);
                }
                // Alliances are read with only their key. Their other fields come in the second
                // pass, after the fronts have been read.
                int refCount = input.readInt();
                world.alliances = new KeyedSortedCollection(refCount << 1, (byte) 1);
                for (index = 0; index < refCount; ++index) {
                    Cap refB;
                    if (input.readBoolean()) {
                        input.beginBlock(1);
                        refB = new Cap();
                        refB.key = (UnsignedByte) UnsignedByte.codec.read(input);
                        input.endBlock();
                    } else {
                        refB = null;
                    }
                    world.alliances.putValue(refB.key, refB);
                }
                // Offers also start as keys, with invention.id sharing the definition key; their
                // fields follow in the second pass.
                int inventionCount = input.readInt();
                world.offers = new KeyedSortedCollection(inventionCount << 1, (byte) 1);
                for (index = 0; index < inventionCount; ++index) {
                    Invention invention;
                    if (input.readBoolean()) {
                        input.beginBlock(1);
                        invention = new Invention();
                        invention.definition = (UnsignedByte) UnsignedByte.codec.read(input);
                        invention.id = invention.definition;
                        input.endBlock();
                    } else {
                        invention = null;
                    }
                    world.offers.putValue(invention.definition, invention);
                }
                int resourceCount = input.readInt();
                world.envoys = new KeyedSortedCollection(resourceCount << 1, (byte) 1);
                for (index = 0; index < resourceCount; ++index) {
                    // Envoys are read through ResourceEntry2's codec with the world passed as
                    // context; the players, texts, alliances and offers tables are already filled.
                    // Each envoy is filed under its kind, and more fields follow in the second
                    // pass.
                    ResourceEntry2 resourceEntry2 = (ResourceEntry2) ResourceEntry2.codec.readInContext(input, world);
                    world.envoys.putValue(resourceEntry2.kind, resourceEntry2);
                }
                int itemKeyCount = input.readInt();
                world.commanders = new KeyedSortedCollection(itemKeyCount << 1, (byte) 1);
                // commanders and resources are the same collection. Each ItemKey is filed under
                // its label, and its terrain, feature, entityRef and kind are copied from style,
                // listener and label.
                world.resources = world.commanders;
                int itemKeyIndex = 0;
                while (itemKeyIndex < itemKeyCount) {
                    ItemKey itemKey = (ItemKey) ItemKey.codec.read(input);
                    itemKey.terrain = itemKey.style;
                    itemKey.feature = itemKey.listener;
                    itemKey.entityRef = itemKey.label;
                    itemKey.kind = itemKey.label;
                    world.commanders.putValue(itemKey.label, itemKey);
                    ++itemKeyIndex;
                }
                int translationCount = input.readInt();
                world.roads = new KeyedSortedCollection(translationCount << 1, (byte) 1);
                int translationIndex = 0;
                while (translationIndex < translationCount) {
                    // Roads are read in context like the envoys and filed under each entry's key.
                    TranslationEntry translationEntry = (TranslationEntry) TranslationEntry.codec.readInContext(input, world);
                    world.roads.putValue(translationEntry.key, translationEntry);
                    ++translationIndex;
                }
                int keyedItemCount = input.readInt();
                world.trades = new KeyedSortedCollection(keyedItemCount << 1, (byte) 1);
                int keyedItemIndex = 0;
                while (keyedItemIndex < keyedItemCount) {
                    KeyedItem keyedItem;
                    if (input.readBoolean()) {
                        input.beginBlock(1);
                        keyedItem = new KeyedItem();
                        keyedItem.key = (UnsignedByte) UnsignedByte.codec.read(input);
                        keyedItem.label = input.readString();
                        keyedItem.description = input.readString();
                        keyedItem.sortOrder = input.readInt();
                        // Only key, label, description and sortOrder are stored; name, peopleName
                        // and color are copies of the last three.
                        keyedItem.name = keyedItem.label;
                        keyedItem.peopleName = keyedItem.description;
                        keyedItem.color = keyedItem.sortOrder;
                        input.endBlock();
                    } else {
                        keyedItem = null;
                    }
                    world.trades.putValue(keyedItem.key, keyedItem);
                    ++keyedItemIndex;
                }
                int labelCount = input.readInt();
                world.rulers = new KeyedSortedCollection(labelCount << 1, (byte) 1);
                int labelIndex = 0;
                while (labelIndex < labelCount) {
                    LocalizedLabel localizedLabel;
                    if (input.readBoolean()) {
                        input.beginBlock(1);
                        localizedLabel = new LocalizedLabel();
                        localizedLabel.identifier = (UnsignedByte) UnsignedByte.codec.read(input);
                        // kind is set to the same identifier the label is filed under. The three
                        // strings, sort order, visibility and a flags byte follow.
                        localizedLabel.kind = localizedLabel.identifier;
                        localizedLabel.rawText = input.readString();
                        localizedLabel.hintText = input.readString();
                        localizedLabel.tooltipText = input.readString();
                        localizedLabel.sortOrder = input.readInt();
                        localizedLabel.visible = input.readBoolean();
                        localizedLabel.flags = input.readByte();
                        input.endBlock();
                    } else {
                        localizedLabel = null;
                    }
                    world.rulers.putValue(localizedLabel.identifier, localizedLabel);
                    ++labelIndex;
                }
                int valueCount = input.readInt();
                world.fronts = new KeyedSortedCollection(valueCount << 1, (byte) 1);
                // fronts and unitTypes are the same collection, and each Value is filed under its
                // source.
                world.unitTypes = world.fronts;
                int valueIndex = 0;
                while (valueIndex < valueCount) {
                    Value value = (Value) Value.codec.readInContext(input, world);
                    world.fronts.putValue(value.source, value);
                    ++valueIndex;
                }
                int refFieldIndex = 0;
                // In the second pass, every table through the fronts exists, and each alliance,
                // offer and envoy reads its remaining fields in the collection's index order with
                // the world as context. The writer walks the same collections by the same indices,
                // so the order of these three passes and of the entries within each must agree on
                // both sides.
                while (refFieldIndex < world.alliances.order.size) {
                    Cap refB = (Cap) world.alliances.valueAt(refFieldIndex);
                    Cap.SORTER.readFields(input, world, refB);
                    ++refFieldIndex;
                }
                int inventionFieldIndex = 0;
                while (inventionFieldIndex < world.offers.order.size) {
                    Invention invention = (Invention) world.offers.valueAt(inventionFieldIndex);
                    Invention.codec.readFields(input, world, invention);
                    ++inventionFieldIndex;
                }
                int resourceFieldIndex = 0;
                while (resourceFieldIndex < world.envoys.order.size) {
                    ResourceEntry2.codec.readFields(input, world, (ResourceEntry2) world.envoys.valueAt(resourceFieldIndex));
                    ++resourceFieldIndex;
                }
                IdAllocator idAllocator;
                // An optional id allocator: Builder.readIdAllocator is given block number 1 and
                // the counter int follows. The endBlock here closes the block the writer opened
                // with writeSmallInt(1).
                if (input.readBoolean()) {
                    idAllocator = Builder.readIdAllocator(input, 1);
                    idAllocator.counter = input.readInt();
                    input.endBlock();
                } else {
                    idAllocator = null;
                }
                world.reservedIds = idAllocator;
                int playerCount = input.readInt();
                // Nations use a different table shape: capacity three times the count, a 0.5
                // factor and flag 0, with entries added by insert rather than under a key. Each
                // nation's block is numbered 9, matching the writer's writeSmallInt(9), and only
                // the entity reference is read now; id shares it.
                world.nations = new KeyedSortedCollection(playerCount * 3, 0.5f, (byte) 0);
                int playerIndex = 0;
                while (playerIndex < playerCount) {
                    PlayerState playerState;
                    if (input.readBoolean()) {
                        input.beginBlock(9);
                        playerState = new PlayerState();
                        playerState.entityRef = (UnsignedByte) UnsignedByte.codec.read(input);
                        playerState.id = playerState.entityRef;
                        input.endBlock();
                    } else {
                        playerState = null;
                    }
                    world.nations.insert(playerState);
                    ++playerIndex;
                }
                IdAllocator playerIds;
                if (input.readBoolean()) {
                    playerIds = Builder.readIdAllocator(input, 1);
                    playerIds.counter = input.readInt();
                    input.endBlock();
                } else {
                    playerIds = null;
                }
                world.pieceIds = playerIds;
                // pieceIds and ids are the same allocator object.
                world.ids = playerIds;
                int listEntryCount = input.readInt();
                // Pacts, deals and pieces below share the nations' table shape and insert-based
                // filling. Each holds only its key until the second passes.
                world.pacts = new KeyedSortedCollection(listEntryCount * 3, 0.5f, (byte) 0);
                int listEntryIndex = 0;
                while (listEntryIndex < listEntryCount) {
                    ListEntry listEntry;
                    if (input.readBoolean()) {
                        input.beginBlock(1);
                        listEntry = new ListEntry();
                        listEntry.key = (UnsignedByte) UnsignedByte.codec.read(input);
                        input.endBlock();
                    } else {
                        listEntry = null;
                    }
                    world.pacts.insert(listEntry);
                    ++listEntryIndex;
                }
                IdAllocator entryIds;
                if (input.readBoolean()) {
                    entryIds = Builder.readIdAllocator(input, 1);
                    entryIds.counter = input.readInt();
                    input.endBlock();
                } else {
                    entryIds = null;
                }
                // The allocator read here after the pacts becomes routeIds.
                world.routeIds = entryIds;
                int keyedEntryCount = input.readInt();
                world.deals = new KeyedSortedCollection(keyedEntryCount * 3, 0.5f, (byte) 0);
                int keyedEntryIndex = 0;
                while (keyedEntryIndex < keyedEntryCount) {
                    KeyedEntry keyedEntry;
                    if (input.readBoolean()) {
                        input.beginBlock(1);
                        keyedEntry = new KeyedEntry();
                        keyedEntry.key = (UnsignedByte) UnsignedByte.codec.read(input);
                        input.endBlock();
                    } else {
                        keyedEntry = null;
                    }
                    world.deals.insert(keyedEntry);
                    ++keyedEntryIndex;
                }
                IdAllocator keyedIds;
                if (input.readBoolean()) {
                    keyedIds = Builder.readIdAllocator(input, 1);
                    keyedIds.counter = input.readInt();
                    input.endBlock();
                } else {
                    keyedIds = null;
                }
                // The allocator read here after the deals becomes idGenerator.
                world.idGenerator = keyedIds;
                int effectCount = input.readInt();
                world.pieces = new KeyedSortedCollection(effectCount * 3, 0.5f, (byte) 0);
                int effectIndex = 0;
                while (effectIndex < effectCount) {
                    Effect effect;
                    if (input.readBoolean()) {
                        input.beginBlock(1);
                        effect = new Effect();
                        effect.key = (UnsignedByte) UnsignedByte.codec.read(input);
                        // An Effect's id shares its key; the rest of the effect is read in the
                        // effect pass after the pact and deal passes.
                        effect.id = effect.key;
                        input.endBlock();
                    } else {
                        effect = null;
                    }
                    world.pieces.insert(effect);
                    ++effectIndex;
                }
                // The regions are read once in context and installed under five fields (regions,
                // data, tiles, calendar and state), all the same object. Their fields follow
                // immediately through readFields.
                world.regions = (SpriteStatsCache) SpriteStatsCache.EMPTY_STATE.readInContext(input, world);
                world.data = world.tiles = world.regions;
                world.calendar = world.regions;
                world.state = world.regions;
                SpriteStatsCache.EMPTY_STATE.readFields(input, world, world.regions);
                int playerFieldIndex = 0;
                // Each nation's remaining fields are read in insert order through
                // PlayerState.DEFAULT_SETTINGS, matching the writer's walk over the same indices.
                while (playerFieldIndex < world.nations.order.size) {
                    PlayerState playerState = (PlayerState) world.nations.getAt(playerFieldIndex);
                    PlayerState.DEFAULT_SETTINGS.readFields(input, world, playerState);
                    ++playerFieldIndex;
                }
                int j = 0;
                // Pact fields: only non-null entries have a block here, and no presence flag comes
                // before it, so the reader depends on the nulls from the first pass matching the
                // writer's. Each block gives a trade key and a list of nation keys. The trade
                // entry becomes nameHolder, item, leagueKey, label and id, and items also serves
                // as members.
                while (j < world.pacts.order.size) {
                    ListEntry listEntry = (ListEntry) world.pacts.getAt(j);
                    if (listEntry != null) {
                        input.beginBlock(1);
                        UnsignedByte itemKey = (UnsignedByte) UnsignedByte.codec.read(input);
                        // The trade is found by key in the store behind world.trades, which is
                        // cast to ProbingObjectMap for the lookup.
                        listEntry.nameHolder = (KeyedItem) ((ProbingObjectMap) world.trades.store).get(itemKey);
                        int entryCount = input.readInt();
                        listEntry.items = new ObjectList(entryCount, 0);
                        listEntry.item = listEntry.leagueKey = listEntry.nameHolder;
                        listEntry.label = listEntry.id = listEntry.nameHolder;
                        listEntry.members = listEntry.items;
                        for (int i = 0; i < entryCount; ++i) {
                            // Each member key is resolved with world.findNationById, which works
                            // here because every nation was inserted earlier in this read.
                            listEntry.items.add(world.findNationById((UnsignedByte) UnsignedByte.codec.read(input)));
                        }
                        input.endBlock();
                    }
                    ++j;
                }
                int i = 0;
                // Deal fields, again only for non-null entries and without a presence flag: value
                // comes from findStats on the first key, and parent from the second. The writer
                // writes null for an absent parent, and a null key maps back to a null parent.
                while (i < world.deals.order.size) {
                    KeyedEntry keyedEntry = (KeyedEntry) world.deals.getAt(i);
                    if (keyedEntry != null) {
                        input.beginBlock(1);
                        keyedEntry.value = world.findStats((UnsignedByte) UnsignedByte.codec.read(input));
                        UnsignedByte parentKey = (UnsignedByte) UnsignedByte.codec.read(input);
                        keyedEntry.parent = parentKey != null ? world.findNationById(parentKey) : null;
                        input.endBlock();
                    }
                    ++i;
                }
                int j2 = 0;
                // Effects read their remaining fields last among the keyed tables, after nations,
                // pacts and deals are complete.
                while (j2 < world.pieces.order.size) {
                    Effect effect = (Effect) world.pieces.getAt(j2);
                    Effect.codec.readFields(input, world, effect);
                    ++j2;
                }
                // settings is also installed as rules and config, all the same object.
                world.settings = (TutorialOptions) TutorialOptions.LOOKUP.read(input);
                world.rules = world.settings;
                world.config = world.settings;
                // The victory condition is read with the world as context and shared by listener,
                // victoryCondition, goals, ledgerEntries and ledgerData.
                world.listener = (VictoryCondition) VictoryCondition.helper.readInContext(input, world);
                world.victoryCondition = world.listener;
                world.goals = world.listener;
                world.ledgerEntries = world.listener;
                world.ledgerData = world.listener;
                world.scenario = (TimelineIndex) TimelineIndex.codec.readInContext(input, world);
                InputQueue bundle;
                // The optional inputs are a list of optional ContextStacks, each an owner byte and
                // a count-prefixed list of TimedEffect2. Blocks nest three deep here, and each
                // endBlock closes the innermost one still open.
                if (input.readBoolean()) {
                    input.beginBlock(1);
                    bundle = new InputQueue();
                    int stackCount = input.readInt();
                    bundle.entries = new ObjectList(stackCount, 0);
                    for (int stackIndex = 0; stackIndex < stackCount; ++stackIndex) {
                        ObjectList entries = bundle.entries;
                        ContextStack contextStack;
                        if (input.readBoolean()) {
                            input.beginBlock(1);
                            contextStack = new ContextStack();
                            contextStack.owner = (UnsignedByte) UnsignedByte.codec.read(input);
                            int effectStackCount = input.readInt();
                            contextStack.stack = new ObjectList(effectStackCount, 0);
                            for (int k = 0; k < effectStackCount; ++k) {
                                contextStack.stack.add((TimedEffect2) TimedEffect2.codec.read(input));
                            }
                            input.endBlock();
                        } else {
                            contextStack = null;
                        }
                        entries.add(contextStack);
                    }
                    input.endBlock();
                } else {
                    bundle = null;
                }
                world.inputs = bundle;
                // Pending events use a presence flag and an int length with no block around them,
                // so no endBlock follows. Each step goes through ProcessingStep.NO_OP_STEP.
                if (input.readBoolean()) {
                    world.pendingEvents = new ProcessingStep[input.readInt()];
                    for (int stepIndex = 0; stepIndex < world.pendingEvents.length; ++stepIndex) {
                        world.pendingEvents[stepIndex] = (ProcessingStep) ProcessingStep.NO_OP_STEP.read(input);
                    }
                } else {
                    world.pendingEvents = null;
                }
                return world;
            }
            case 11: {
                // DialogItem layout; see readHeader.
                return this.readHeader(input, version);
            }
            case 12: {
                // GameSnapshot2 layout with version gates; see readMetadata.
                return this.readMetadata(input, version);
            }
            case 13: {
                // AccountSet layout; see readSnapshot.
                return this.readSnapshot(input, version);
            }
            case 15: {
                // SeedHolder (Stamp.seed): it declares no field, so its block is empty (layout of this
                // program's own; none shown; written alike by writeValue).
                return new SeedHolder();
            }
            case 16: {
                // Choice (IdentifiedItem3.parent): it declares no field, so its block is empty (layout of
                // this program's own; none shown; written alike by writeValue).
                return new Choice();
            }
            case 17: {
                // MapData: its fields in the order the record declares them, each with its type's codec
                // (layout of this program's own; none shown; written alike by writeValue).
                MapData mapData = new MapData();
                mapData.texture = (MapTexture) MapTexture.CODEC.read(input);
                mapData.name = input.readString();
                mapData.label = input.readString();
                mapData.description = input.readString();
                mapData.region = (ImageResource) ImageResource.decoderFactory.read(input);
                mapData.icon = (ImageResource) ImageResource.decoderFactory.read(input);
                mapData.author = (MapTexture) MapTexture.CODEC.read(input);
                // world is a full GameWorld read through GameWorld.loader, and worldData further
                // down is a second one, so reading a MapData reads two worlds.
                mapData.world = (GameWorld) GameWorld.loader.read(input);
                mapData.title = input.readString();
                mapData.style = (Region) Region.CODEC.read(input);
                mapData.atlas = (MapTexture) MapTexture.CODEC.read(input);
                mapData.worldData = (GameWorld) GameWorld.loader.read(input);
                return mapData;
            }
            // Every kind without a case of its own, including 14, 18 and above and negative
            // values, reads a GameSnapshotHolder: a GameSnapshot2, a count-prefixed list of
            // strings, then the created and modified times as optional blocks.
            default: {
                GameSnapshotHolder sizedUnit = new GameSnapshotHolder();
                sizedUnit.snapshot = (GameSnapshot2) GameSnapshot2.codec.read(input);
                int lineCount = input.readInt();
                sizedUnit.entries = new ObjectList(lineCount, 0);
                for (int lineIndex = 0; lineIndex < lineCount; ++lineIndex) {
                    sizedUnit.entries.add(input.readString());
                }
                DateTime start;
                if (input.readBoolean()) {
                    input.beginBlock(1);
                    start = new DateTime(input.readLong());
                    input.endBlock();
                } else {
                    start = null;
                }
                sizedUnit.created = start;
                DateTime end;
                if (input.readBoolean()) {
                    input.beginBlock(1);
                    end = new DateTime(input.readLong());
                    input.endBlock();
                } else {
                    end = null;
                }
                sizedUnit.modified = end;
                return sizedUnit;
            }
        }
    }

    /**
     * Kind 0 reports 9, kinds 10 and 12 report 4, and every other kind reports 1.
     */
    @Override
    public final int getTypeCode() {
        switch (this.kind) {
            case 0: {
                return 9;
            }
            case 10: 
            case 12: {
                return 4;
            }
        }
        return 1;
    }

    /**
     * Writes one value in the layout selected by kind. Each case is the inverse of the matching
     * readValue case, field for field. writeTinyInt markers bracket fields that the readers of
     * kinds 0, 10 and 12 gate by version.
     */
    @Override
    public final void writeValue(TaggedWriter output, Object object) {
        int index;
        switch (this.kind) {
            case 0: {
                Multipliers multipliers = (Multipliers) object;
                output.writeInt(multipliers.ma);
                output.writeInt(multipliers.mb);
                // No count is written before mc; the reader sizes the array from
                // SizeLevel2.ALL_VALUES.
                for (int i = 0; i < SizeLevel2.ALL_VALUES.length; i++) {
                    output.writeInt(multipliers.mc[i]);
                }
                output.writeInt(multipliers.md);
                output.writeInt(multipliers.me);
                output.writeInt(multipliers.mf);
                output.writeInt(multipliers.mg);
                output.writeInt(multipliers.mh);
                output.writeInt(multipliers.mi);
                output.writeInt(multipliers.mj);
                output.writeInt(multipliers.mk);
                output.writeInt(multipliers.ml);
                output.writeInt(multipliers.mm);
                output.writeInt(multipliers.mn);
                output.writeInt(multipliers.mo);
                output.writeInt(multipliers.mp);
                output.writeInt(multipliers.mq);
                output.writeInt(multipliers.mr);
                output.writeInt(multipliers.ms);
                output.writeInt(multipliers.mt);
                output.writeInt(multipliers.mu);
                output.writeInt(multipliers.mv);
                output.writeInt(multipliers.mw);
                output.writeInt(multipliers.mx);
                // Marker 5 before the version 5 pair and marker 1 after it pair with the reader's
                // version >= 5 test.
                output.writeTinyInt(5);
                output.writeInt(multipliers.my);
                output.writeInt(multipliers.mz);
                output.writeTinyInt(1);
                output.writeInt(multipliers.mA);
                output.writeInt(multipliers.mB);
                output.writeInt(multipliers.mC);
                output.writeInt(multipliers.mD);
                output.writeInt(multipliers.mE);
                output.writeInt(multipliers.mF);
                // Marker 6 brackets the four values whose defaults in readValue are 500, 50, 50
                // and 10.
                output.writeTinyInt(6);
                output.writeInt(multipliers.mG);
                output.writeInt(multipliers.mH);
                output.writeInt(multipliers.mI);
                output.writeInt(multipliers.mJ);
                output.writeTinyInt(1);
                output.writeByte(multipliers.mK);
                output.writeInt(multipliers.mL);
                output.writeInt(multipliers.mM);
                output.writeInt(multipliers.mN);
                output.writeInt(multipliers.mO);
                output.writeInt(multipliers.mP);
                output.writeInt(multipliers.mQ);
                output.writeInt(multipliers.mR);
                output.writeBoolean(multipliers.mS);
                output.writeInt(multipliers.mT);
                output.writeInt(multipliers.mU);
                output.writeInt(multipliers.mV);
                output.writeInt(multipliers.mW);
                output.writeInt(multipliers.mX);
                output.writeInt(multipliers.mY);
                output.writeInt(multipliers.mZ);
                output.writeInt(multipliers.ma0);
                output.writeInt(multipliers.mb0);
                output.writeInt(multipliers.mc0);
                output.writeInt(multipliers.md0);
                // Marker 7 brackets the three values with defaults -1, -1 and -2.
                output.writeTinyInt(7);
                output.writeInt(multipliers.me0);
                output.writeInt(multipliers.mf0);
                output.writeInt(multipliers.mg0);
                output.writeTinyInt(1);
                // mi0 is written with no marker. The reader takes an int at this position at every
                // version and only replaces it with -6 before version 8.
                output.writeInt(multipliers.mh0);
                output.writeInt(multipliers.mi0);
                // Marker 3 brackets mj0, which readers below version 3 do not read at all.
                output.writeTinyInt(3);
                output.writeInt(multipliers.mj0);
                output.writeTinyInt(1);
                output.writeInt(multipliers.mk0);
                // Marker 7 before ml0 matches the reader, which reads this int from version 7 but
                // keeps it only from version 8.
                output.writeTinyInt(7);
                output.writeInt(multipliers.ml0);
                output.writeTinyInt(1);
                output.writeInt(multipliers.mm0);
                output.writeInt(multipliers.mn0);
                output.writeInt(multipliers.mo0);
                output.writeInt(multipliers.mp0);
                output.writeInt(multipliers.mq0);
                output.writeInt(multipliers.mr0);
                output.writeInt(multipliers.ms0);
                output.writeInt(multipliers.mt0);
                output.writeInt(multipliers.mu0);
                output.writeInt(multipliers.mv0);
                output.writeInt(multipliers.mw0);
                output.writeInt(multipliers.mx0);
                output.writeInt(multipliers.my0);
                output.writeInt(multipliers.mz0);
                output.writeInt(multipliers.mA0);
                // mB0 also has no marker, because the reader always consumes its slot and replaces
                // it with 3 before version 9.
                output.writeInt(multipliers.mB0);
                // Marker 4 brackets mC0, which readers below version 4 replace with -40 without
                // reading.
                output.writeTinyInt(4);
                output.writeInt(multipliers.mC0);
                output.writeTinyInt(1);
                output.writeInt(multipliers.mD0);
                output.writeInt(multipliers.mE0);
                output.writeInt(multipliers.mF0);
                output.writeInt(multipliers.mG0);
                output.writeInt(multipliers.mH0);
                output.writeInt(multipliers.mI0);
                output.writeInt(multipliers.mJ0);
                output.writeInt(multipliers.mK0);
                output.writeInt(multipliers.mL0);
                output.writeInt(multipliers.mM0);
                // Marker 5 brackets the five values with defaults -10, -2, -2, -10 and -20.
                output.writeTinyInt(5);
                output.writeInt(multipliers.mN0);
                output.writeInt(multipliers.mO0);
                output.writeInt(multipliers.mP0);
                output.writeInt(multipliers.mQ0);
                output.writeInt(multipliers.mR0);
                output.writeTinyInt(1);
                output.writeInt(multipliers.mS0);
                output.writeInt(multipliers.mT0);
                output.writeInt(multipliers.mU0);
                output.writeInt(multipliers.mV0);
                output.writeInt(multipliers.mW0);
                output.writeInt(multipliers.mX0);
                output.writeInt(multipliers.mY0);
                output.writeInt(multipliers.mZ0);
                // Marker 2 brackets ma1, which readers below version 2 set to -13.
                output.writeTinyInt(2);
                output.writeInt(multipliers.ma1);
                output.writeTinyInt(1);
                output.writeInt(multipliers.mb1);
                output.writeInt(multipliers.mc1);
                output.writeInt(multipliers.md1);
                output.writeInt(multipliers.me1);
                output.writeInt(multipliers.mf1);
                output.writeInt(multipliers.mg1);
                output.writeInt(multipliers.mh1);
                output.writeInt(multipliers.mi1);
                output.writeInt(multipliers.mj1);
                output.writeInt(multipliers.mk1);
                output.writeInt(multipliers.ml1);
                output.writeInt(multipliers.mm1);
                output.writeInt(multipliers.mn1);
                output.writeInt(multipliers.mo1);
                output.writeInt(multipliers.mp1);
                output.writeInt(multipliers.mq1);
                output.writeInt(multipliers.mr1);
                output.writeInt(multipliers.ms1);
                output.writeInt(multipliers.mt1);
                output.writeInt(multipliers.mu1);
                output.writeInt(multipliers.mv1);
                output.writeInt(multipliers.mw1);
                output.writeInt(multipliers.mx1);
                output.writeInt(multipliers.my1);
                output.writeInt(multipliers.mz1);
                output.writeInt(multipliers.mA1);
                output.writeInt(multipliers.mB1);
                output.writeInt(multipliers.mC1);
                output.writeInt(multipliers.mD1);
                output.writeInt(multipliers.mE1);
                output.writeInt(multipliers.mF1);
                output.writeInt(multipliers.mG1);
                output.writeInt(multipliers.mH1);
                output.writeInt(multipliers.mI1);
                output.writeInt(multipliers.mJ1);
                output.writeInt(multipliers.mK1);
                output.writeInt(multipliers.mL1);
                output.writeInt(multipliers.mM1);
                output.writeInt(multipliers.mN1);
                output.writeInt(multipliers.mO1);
                output.writeInt(multipliers.mP1);
                output.writeInt(multipliers.mQ1);
                output.writeInt(multipliers.mR1);
                output.writeInt(multipliers.mS1);
                output.writeInt(multipliers.mT1);
                output.writeInt(multipliers.mU1);
                output.writeInt(multipliers.mV1);
                output.writeInt(multipliers.mW1);
                output.writeInt(multipliers.mX1);
                output.writeInt(multipliers.mY1);
                output.writeInt(multipliers.mZ1);
                output.writeInt(multipliers.ma2);
                output.writeInt(multipliers.mb2);
                output.writeInt(multipliers.mc2);
                output.writeInt(multipliers.md2);
                output.writeInt(multipliers.me2);
                // These two longs and mo2 and mp2 below match readLong calls at the same positions
                // in readValue.
                output.writeLong(multipliers.mf2);
                output.writeLong(multipliers.mg2);
                output.writeInt(multipliers.mh2);
                output.writeInt(multipliers.mi2);
                output.writeInt(multipliers.mj2);
                output.writeInt(multipliers.mk2);
                output.writeInt(multipliers.ml2);
                output.writeInt(multipliers.mm2);
                output.writeInt(multipliers.mn2);
                output.writeLong(multipliers.mo2);
                output.writeLong(multipliers.mp2);
                output.writeInt(multipliers.mq2);
                output.writeInt(multipliers.mr2);
                break;
            }
            case 1: {
                // Each field is cast to short, so larger values wrap on the way out.
                Rect2 rect = (Rect2) object;
                output.writeShort((short) rect.x);
                output.writeShort((short) rect.y);
                output.writeShort((short) rect.width);
                output.writeShort((short) rect.height);
                break;
            }
            case 2: {
                // The two first parts are cast to short and the third stays an int. The byte 0
                // that follows is the one readValue reads and discards.
                AlarmKey mode = (AlarmKey) object;
                output.writeShort((short) mode.parts[0]);
                output.writeShort((short) mode.parts[1]);
                output.writeInt(mode.parts[2]);
                output.writeByte((byte) 0);
                break;
            }
            case 3: {
                // Writes the seed through SeedHolder.codec, then the time as a long.
                Stamp stamp = (Stamp) object;
                SeedHolder.codec.write(output, stamp.seed);
                output.writeLong(stamp.time);
                break;
            }
            case 4: {
                ComparableWrapper5 extra = (ComparableWrapper5) object;
                TimeUuid.codec.write(output, (TimeUuid) extra.value);
                break;
            }
            case 5: {
                // The optional times are written as a flag plus a block with the millis long,
                // matching the reader's beginBlock(1) and endBlock.
                IdentifiedItem3 item2 = (IdentifiedItem3) object;
                ComparableWrapper5.TAG_INT.write(output, item2.key);
                AiReader.CODEC.write(output, item2.owner);
                output.writeString(item2.label);
                CompetitionRequest.FORMAT.write(output, item2.mode);
                Choice.codec.write(output, item2.parent);
                if (item2.startTime != null) {
                    output.writeBoolean(true);
                    output.writeSmallInt(1);
                    output.writeLong(item2.startTime.millis);
                    output.writeEnd();
                } else {
                    output.writeBoolean(false);
                }
                if (item2.endTime != null) {
                    output.writeBoolean(true);
                    output.writeSmallInt(1);
                    output.writeLong(item2.endTime.millis);
                    output.writeEnd();
                } else {
                    output.writeBoolean(false);
                }
                break;
            }
            case 6: {
                // The stroke count is the list's current size, not its capacity, so the reader's
                // padding to 16 never reaches the data.
                StorageEntry entry = (StorageEntry) object;
                output.writeByte(entry.kind);
                output.writeInt(entry.count);
                output.writeInt(entry.strokes.size);
                for (int i = 0; i < entry.strokes.size; i++) {
                    Stroke.codec.write(output, (Stroke) entry.strokes.get(i));
                }
                break;
            }
            case 7: {
                // Each field is written in the same order and width that case 7 of readValue
                // reads.
                Stroke stroke = (Stroke) object;
                output.writeBoolean(stroke.enabled);
                output.writeLong(stroke.start);
                output.writeLong(stroke.end);
                UnsignedByte.codec.write(output, stroke.color);
                output.writeShort(stroke.radius);
                output.writeByte(stroke.opacity);
                break;
            }
            case 8: {
                // Only target, timer, repeats and active are written; the duplicate fields are
                // rebuilt from them on reading.
                TimedEffectState state = (TimedEffectState) object;
                Climate.DEFAULT_CACHE.write(output, state.target);
                output.writeByte(state.timer);
                output.writeByte(state.repeats);
                output.writeBoolean(state.active);
                break;
            }
            case 9: {
                // status.symbol is written directly, so status must be non-null when a game is
                // written. The reader restores a status with no matching symbol from the result
                // string.
                ChessGame game = (ChessGame) object;
                GameLink.defaultFactory.write(output, game.gameId);
                if (game.startTime != null) {
                    output.writeBoolean(true);
                    output.writeSmallInt(1);
                    output.writeLong(game.startTime.millis);
                    output.writeEnd();
                } else {
                    output.writeBoolean(false);
                }
                if (game.currentTime != null) {
                    output.writeBoolean(true);
                    output.writeSmallInt(1);
                    output.writeLong(game.currentTime.millis);
                    output.writeEnd();
                } else {
                    output.writeBoolean(false);
                }
                TimingLimit.helper.write(output, game.timeControl);
                TurnMarker.EMPTY_KEY.write(output, game.clockState);
                // The piece count is narrowed to short, and the pieces follow in the collection's
                // index order.
                output.writeShort((short) game.pieces.order.size);
                for (int j = 0; j < game.pieces.order.size; j++) {
                    ChessPlayer.codec.write(output, (ChessPlayer) game.pieces.valueAt(j));
                }
                output.writeChar(game.status.symbol);
                output.writeString(game.result);
                ChessBoard.CODEC.write(output, game.initialBoard);
                ChessBoard.CODEC.write(output, game.position);
                EntryList.codec.write(output, game.history);
                break;
            }
            case 10: {
                // A world is written in the same four phases the reader uses: header and clock,
                // lookup tables, second-pass fields, then settings, victory condition, scenario,
                // inputs and pending events. Every loop walks a collection by index from 0 to
                // order.size.
                GameWorld world = (GameWorld) object;
                // world.identity is written as the optional TimeUuid block that the reader passes
                // to the GameWorld constructor.
                ComparableValueBox linkRef = world.identity;
                if (linkRef != null) {
                    output.writeBoolean(true);
                    output.writeSmallInt(1);
                    TimeUuid.codec.write(output, (TimeUuid) linkRef.value);
                    output.writeEnd();
                } else {
                    output.writeBoolean(false);
                }
                // The header fields come from world.modes' getters in the order the reader gathers
                // them into MapOwnerRecord: kind, version alarm key, start, end, duration and
                // code. Economy, title and the world's own title follow.
                ComparableValueBox gameKey = world.modes.getKind();
                if (gameKey != null) {
                    output.writeBoolean(true);
                    output.writeSmallInt(1);
                    TimeUuid.codec.write(output, (TimeUuid) gameKey.value);
                    output.writeEnd();
                } else {
                    output.writeBoolean(false);
                }
                AlarmKey.codec.write(output, world.modes.getVersion());
                output.writeTinyInt(2);
                DateTime start = world.modes.getStart();
                if (start != null) {
                    output.writeBoolean(true);
                    output.writeSmallInt(1);
                    output.writeLong(start.millis);
                    output.writeEnd();
                } else {
                    output.writeBoolean(false);
                }
                DateTime end = world.modes.getEnd();
                if (end != null) {
                    output.writeBoolean(true);
                    output.writeSmallInt(1);
                    output.writeLong(end.millis);
                    output.writeEnd();
                } else {
                    output.writeBoolean(false);
                }
                // Marker 4 brackets the duration long, which readers below version 4 replace with
                // -1.
                output.writeTinyInt(4);
                output.writeLong(world.modes.getDuration());
                output.writeTinyInt(1);
                output.writeString(world.modes.getCode());
                SmallInt.tag.write(output, world.economy);
                output.writeString(world.modes.getTitle());
                output.writeString(world.title);
                ComparableValueBox ownerRef = world.worldKey;
                if (ownerRef != null) {
                    output.writeBoolean(true);
                    output.writeSmallInt(1);
                    TimeUuid.codec.write(output, (TimeUuid) ownerRef.value);
                    output.writeEnd();
                } else {
                    output.writeBoolean(false);
                }
                output.writeString(world.name);
                output.writeString(world.notes);
                ImageResource.decoderFactory.write(output, world.gameMap);
                // Marker 3 brackets the networked flag.
                output.writeTinyInt(3);
                output.writeBoolean(world.networked);
                output.writeTinyInt(1);
                // The clock is written by hand as LifecyclePhase2 type, optional variant time and
                // turn long, which the reader rebuilds into the TurnMarker shared by clock,
                // turnInfo and session.
                if (world.clock != null) {
                    output.writeBoolean(true);
                    output.writeSmallInt(1);
                    LifecyclePhase2.codec.write(output, world.clock.type);
                    if (world.clock.variant != null) {
                        output.writeBoolean(true);
                        output.writeSmallInt(1);
                        output.writeLong(world.clock.variant.millis);
                        output.writeEnd();
                    } else {
                        output.writeBoolean(false);
                    }
                    output.writeLong(world.clock.turn);
                    output.writeEnd();
                } else {
                    output.writeBoolean(false);
                }
                // The seed written comes from world.random, not world.randomizer. A world whose
                // random is null writes no seed even if randomizer is set.
                if (world.random != null) {
                    output.writeBoolean(true);
                    output.writeSmallInt(1);
                    output.writeLong(world.random.seed);
                    output.writeEnd();
                } else {
                    output.writeBoolean(false);
                }
                output.writeString(world.tag);
                // Each keyed table is its size followed by one presence flag and block per entry,
                // in index order, with the same fields readValue takes for that table.
                output.writeInt(world.players.order.size);
                for (index = 0; index < world.players.order.size; index++) {
                    StateKey state = (StateKey) world.players.valueAt(index);
                    if (state != null) {
                        output.writeBoolean(true);
                        output.writeSmallInt(1);
                        ActionState.codec.write(output, state.state);
                        output.writeString(state.title);
                        output.writeInt(state.start);
                        output.writeInt(state.end);
                        output.writeBoolean(state.visible);
                        output.writeInt(state.index);
                        output.writeEnd();
                    } else {
                        output.writeBoolean(false);
                    }
                }
                output.writeInt(world.texts.order.size);
                for (index = 0; index < world.texts.order.size; index++) {
                    TextKey2 textKey = (TextKey2) world.texts.valueAt(index);
                    if (textKey != null) {
                        output.writeBoolean(true);
                        output.writeSmallInt(1);
                        ActionState.codec.write(output, textKey.key);
                        output.writeString(textKey.nameKey);
                        output.writeEnd();
                    } else {
                        output.writeBoolean(false);
                    }
                }
                output.writeInt(world.alliances.order.size);
                for (index = 0; index < world.alliances.order.size; index++) {
                    Cap ref = (Cap) world.alliances.valueAt(index);
                    if (ref != null) {
                        output.writeBoolean(true);
                        output.writeSmallInt(1);
                        ActionState.codec.write(output, ref.key);
                        output.writeEnd();
                    } else {
                        output.writeBoolean(false);
                    }
                }
                output.writeInt(world.offers.order.size);
                for (index = 0; index < world.offers.order.size; index++) {
                    Invention invention = (Invention) world.offers.valueAt(index);
                    if (invention != null) {
                        output.writeBoolean(true);
                        output.writeSmallInt(1);
                        ActionState.codec.write(output, invention.definition);
                        output.writeEnd();
                    } else {
                        output.writeBoolean(false);
                    }
                }
                // Envoys are written in context and get no presence flag, so every slot must hold
                // an entry the codec can write.
                output.writeInt(world.envoys.order.size);
                for (index = 0; index < world.envoys.order.size; index++) {
                    ResourceEntry2.codec.writeInContext(output, world, (ResourceEntry2) world.envoys.valueAt(index));
                }
                // Commanders go through ItemKey.codec with no presence flag; the reader derives
                // the copied fields from what the codec stores.
                output.writeInt(world.commanders.order.size);
                int itemKeyIndex = 0;
                while (itemKeyIndex < world.commanders.order.size) {
                    ItemKey.codec.write(output, (ItemKey) world.commanders.valueAt(itemKeyIndex));
                    ++itemKeyIndex;
                }
                output.writeInt(world.roads.order.size);
                int translationIndex = 0;
                while (translationIndex < world.roads.order.size) {
                    TranslationEntry.codec.writeInContext(output, world, (TranslationEntry) world.roads.valueAt(translationIndex));
                    ++translationIndex;
                }
                output.writeInt(world.trades.order.size);
                int keyedItemIndex = 0;
                while (keyedItemIndex < world.trades.order.size) {
                    KeyedItem keyedItem = (KeyedItem) world.trades.valueAt(keyedItemIndex);
                    if (keyedItem != null) {
                        output.writeBoolean(true);
                        output.writeSmallInt(1);
                        ActionState.codec.write(output, keyedItem.key);
                        output.writeString(keyedItem.label);
                        output.writeString(keyedItem.description);
                        output.writeInt(keyedItem.sortOrder);
                        output.writeEnd();
                    } else {
                        output.writeBoolean(false);
                    }
                    ++keyedItemIndex;
                }
                output.writeInt(world.rulers.order.size);
                int labelIndex = 0;
                while (labelIndex < world.rulers.order.size) {
                    LocalizedLabel label = (LocalizedLabel) world.rulers.valueAt(labelIndex);
                    if (label != null) {
                        output.writeBoolean(true);
                        output.writeSmallInt(1);
                        ActionState.codec.write(output, label.identifier);
                        output.writeString(label.rawText);
                        output.writeString(label.hintText);
                        output.writeString(label.tooltipText);
                        output.writeInt(label.sortOrder);
                        output.writeBoolean(label.visible);
                        output.writeByte(label.flags);
                        output.writeEnd();
                    } else {
                        output.writeBoolean(false);
                    }
                    ++labelIndex;
                }
                output.writeInt(world.fronts.order.size);
                int valueIndex = 0;
                while (valueIndex < world.fronts.order.size) {
                    Value.codec.writeInContext(output, world, (Value) world.fronts.valueAt(valueIndex));
                    ++valueIndex;
                }
                // The second passes run in the reader's order: alliances, offers, envoys, each by
                // index, after the fronts.
                int refFieldIndex = 0;
                while (refFieldIndex < world.alliances.order.size) {
                    Cap.SORTER.writeFields(output, world, (Cap) world.alliances.valueAt(refFieldIndex));
                    ++refFieldIndex;
                }
                int inventionFieldIndex = 0;
                while (inventionFieldIndex < world.offers.order.size) {
                    Invention.codec.writeFields(output, world, (Invention) world.offers.valueAt(inventionFieldIndex));
                    ++inventionFieldIndex;
                }
                int resourceFieldIndex = 0;
                while (resourceFieldIndex < world.envoys.order.size) {
                    ResourceEntry2.codec.writeFields(output, world, (ResourceEntry2) world.envoys.valueAt(resourceFieldIndex));
                    ++resourceFieldIndex;
                }
                // Only the allocator's counter is stored; the reader rebuilds the allocator
                // through Builder.readIdAllocator.
                IdAllocator idAllocator = world.reservedIds;
                if (idAllocator != null) {
                    output.writeBoolean(true);
                    output.writeSmallInt(1);
                    output.writeInt(idAllocator.counter);
                    output.writeEnd();
                } else {
                    output.writeBoolean(false);
                }
                output.writeInt(world.nations.order.size);
                int playerIndex = 0;
                while (playerIndex < world.nations.order.size) {
                    PlayerState player = (PlayerState) world.nations.getAt(playerIndex);
                    if (player != null) {
                        output.writeBoolean(true);
                        // Nations use block number 9, the number readValue passes to beginBlock
                        // for them.
                        output.writeSmallInt(9);
                        ActionState.codec.write(output, player.entityRef);
                        output.writeEnd();
                    } else {
                        output.writeBoolean(false);
                    }
                    ++playerIndex;
                }
                // pieceIds is the allocator written after the nations; the reader installs it as
                // both pieceIds and ids.
                IdAllocator playerIds = world.pieceIds;
                if (playerIds != null) {
                    output.writeBoolean(true);
                    output.writeSmallInt(1);
                    output.writeInt(playerIds.counter);
                    output.writeEnd();
                } else {
                    output.writeBoolean(false);
                }
                output.writeInt(world.pacts.order.size);
                int listEntryIndex = 0;
                while (listEntryIndex < world.pacts.order.size) {
                    ListEntry listEntry = (ListEntry) world.pacts.getAt(listEntryIndex);
                    if (listEntry != null) {
                        output.writeBoolean(true);
                        output.writeSmallInt(1);
                        ActionState.codec.write(output, listEntry.key);
                        output.writeEnd();
                    } else {
                        output.writeBoolean(false);
                    }
                    ++listEntryIndex;
                }
                IdAllocator entryIds = world.routeIds;
                if (entryIds != null) {
                    output.writeBoolean(true);
                    output.writeSmallInt(1);
                    output.writeInt(entryIds.counter);
                    output.writeEnd();
                } else {
                    output.writeBoolean(false);
                }
                output.writeInt(world.deals.order.size);
                int keyedEntryIndex = 0;
                while (keyedEntryIndex < world.deals.order.size) {
                    KeyedEntry keyedEntry = (KeyedEntry) world.deals.getAt(keyedEntryIndex);
                    if (keyedEntry != null) {
                        output.writeBoolean(true);
                        output.writeSmallInt(1);
                        ActionState.codec.write(output, keyedEntry.key);
                        output.writeEnd();
                    } else {
                        output.writeBoolean(false);
                    }
                    ++keyedEntryIndex;
                }
                IdAllocator keyedIds = world.idGenerator;
                if (keyedIds != null) {
                    output.writeBoolean(true);
                    output.writeSmallInt(1);
                    output.writeInt(keyedIds.counter);
                    output.writeEnd();
                } else {
                    output.writeBoolean(false);
                }
                output.writeInt(world.pieces.order.size);
                int effectIndex = 0;
                while (effectIndex < world.pieces.order.size) {
                    Effect effect = (Effect) world.pieces.getAt(effectIndex);
                    if (effect != null) {
                        output.writeBoolean(true);
                        output.writeSmallInt(1);
                        ActionState.codec.write(output, effect.key);
                        output.writeEnd();
                    } else {
                        output.writeBoolean(false);
                    }
                    ++effectIndex;
                }
                // The regions are written in context and then their fields straight away, the same
                // two steps the reader takes.
                SpriteStatsCache.EMPTY_STATE.writeInContext(output, world, world.regions);
                SpriteStatsCache.EMPTY_STATE.writeFields(output, world, world.regions);
                int playerFieldIndex = 0;
                while (playerFieldIndex < world.nations.order.size) {
                    PlayerState.DEFAULT_SETTINGS.writeFields(output, world, (PlayerState) world.nations.getAt(playerFieldIndex));
                    ++playerFieldIndex;
                }
                int listFieldIndex = 0;
                // Pact fields are written only for non-null entries and without a flag: the key of
                // the nameHolder trade, the member count and each member's entityRef. Every member
                // has to be a PlayerState.
                while (listFieldIndex < world.pacts.order.size) {
                    ListEntry listEntry = (ListEntry) world.pacts.getAt(listFieldIndex);
                    if (listEntry != null) {
                        output.writeSmallInt(1);
                        UnsignedByte.codec.write(output, listEntry.nameHolder.key);
                        output.writeInt(listEntry.items.size);
                        for (int entryIndex = 0; entryIndex < listEntry.items.size; entryIndex++) {
                            UnsignedByte.codec.write(output, ((PlayerState) listEntry.items.get(entryIndex)).entityRef);
                        }
                        output.writeEnd();
                    }
                    ++listFieldIndex;
                }
                int keyedFieldIndex = 0;
                // Each deal writes the identifier of its stats value and its parent's entityRef,
                // or null when there is no parent, inside one block with no presence flag.
                while (keyedFieldIndex < world.deals.order.size) {
                    KeyedEntry keyedEntry = (KeyedEntry) world.deals.getAt(keyedFieldIndex);
                    if (keyedEntry != null) {
                        output.writeSmallInt(1);
                        ActionState.codec.write(output, keyedEntry.value.identifier);
                        ActionState.codec.write(output, keyedEntry.parent != null ? keyedEntry.parent.entityRef : null);
                        output.writeEnd();
                    }
                    ++keyedFieldIndex;
                }
                int effectFieldIndex = 0;
                while (effectFieldIndex < world.pieces.order.size) {
                    Effect.codec.writeFields(output, world, (Effect) world.pieces.getAt(effectFieldIndex));
                    ++effectFieldIndex;
                }
                // The settings, the victory condition in context and the scenario in context close
                // the world's fixed part.
                TutorialOptions.LOOKUP.write(output, world.settings);
                VictoryCondition.helper.writeInContext(output, world, world.listener);
                TimelineIndex.codec.writeInContext(output, world, world.scenario);
                // Inputs are written as an outer block holding each optional context stack, each
                // in its own block with an owner and a count-prefixed effect list.
                if (world.inputs != null) {
                    output.writeBoolean(true);
                    output.writeSmallInt(1);
                    output.writeInt(world.inputs.entries.size);
                    int stackIndex = 0;
                    while (stackIndex < world.inputs.entries.size) {
                        ContextStack stack = (ContextStack) world.inputs.entries.get(stackIndex);
                        if (stack != null) {
                            output.writeBoolean(true);
                            output.writeSmallInt(1);
                            ActionState.codec.write(output, stack.owner);
                            output.writeInt(stack.stack.size);
                            int effectStackIndex = 0;
                            while (effectStackIndex < stack.stack.size) {
                                TimedEffect2.codec.write(output, (TimedEffect2) stack.stack.get(effectStackIndex));
                                ++effectStackIndex;
                            }
                            output.writeEnd();
                        } else {
                            output.writeBoolean(false);
                        }
                        ++stackIndex;
                    }
                    output.writeEnd();
                } else {
                    output.writeBoolean(false);
                }
                // Pending events are a flag and a length with no block. The break inside this
                // branch skips the false flag written below.
                if (world.pendingEvents != null) {
                    output.writeBoolean(true);
                    output.writeInt(world.pendingEvents.length);
                    for (int stepIndex = 0; stepIndex < world.pendingEvents.length; stepIndex++) {
                        ProcessingStep.NO_OP_STEP.write(output, world.pendingEvents[stepIndex]);
                    }
                    break;
                }
                output.writeBoolean(false);
                break;
            }
            case 11: {
                // Mirrors readHeader field for field, including the bare flag and int for content
                // and the nested blocks for the timed holder.
                DialogItem item = (DialogItem) object;
                ComparableValueBox identity = item.identity;
                if (identity != null) {
                    output.writeBoolean(true);
                    output.writeSmallInt(1);
                    TimeUuid.codec.write(output, (TimeUuid) identity.value);
                    output.writeEnd();
                } else {
                    output.writeBoolean(false);
                }
                MapOwner.DEFAULT_FACTORY.write(output, item.owner);
                if (item.content != null) {
                    output.writeBoolean(true);
                    output.writeInt(item.content.value);
                } else {
                    output.writeBoolean(false);
                }
                output.writeString(item.label);
                if (item.startAnchor != null) {
                    output.writeBoolean(true);
                    output.writeSmallInt(1);
                    output.writeLong(item.startAnchor.millis);
                    output.writeEnd();
                } else {
                    output.writeBoolean(false);
                }
                if (item.endAnchor != null) {
                    output.writeBoolean(true);
                    output.writeSmallInt(1);
                    output.writeLong(item.endAnchor.millis);
                    output.writeEnd();
                } else {
                    output.writeBoolean(false);
                }
                ComparableValueBox pageKey = item.pageKey;
                if (pageKey != null) {
                    output.writeBoolean(true);
                    output.writeSmallInt(1);
                    TimeUuid.codec.write(output, (TimeUuid) pageKey.value);
                    output.writeEnd();
                } else {
                    output.writeBoolean(false);
                }
                output.writeString(item.nameText);
                output.writeString(item.title);
                ImageResource.decoderFactory.write(output, item.status);
                output.writeInt(item.priority);
                // The levels are cast to short, and the two offsets at the end are written as
                // shorts, matching the reader's readShort calls.
                output.writeShort((short) item.minLevel);
                output.writeShort((short) item.maxLevel);
                if (item.mode != null) {
                    output.writeBoolean(true);
                    output.writeSmallInt(1);
                    output.writeInt(item.mode.value);
                    if (item.mode.expiry != null) {
                        output.writeBoolean(true);
                        output.writeSmallInt(1);
                        output.writeLong(item.mode.expiry.millis);
                        output.writeEnd();
                    } else {
                        output.writeBoolean(false);
                    }
                    output.writeEnd();
                } else {
                    output.writeBoolean(false);
                }
                if (item.formatter != null) {
                    output.writeBoolean(true);
                    output.writeSmallInt(1);
                    LifecyclePhase.codec.write(output, item.formatter.type);
                    if (item.formatter.variant != null) {
                        output.writeBoolean(true);
                        output.writeSmallInt(1);
                        output.writeLong(item.formatter.variant.millis);
                        output.writeEnd();
                    } else {
                        output.writeBoolean(false);
                    }
                    output.writeLong(item.formatter.turn);
                    output.writeEnd();
                } else {
                    output.writeBoolean(false);
                }
                TimingLimit.helper.write(output, item.source);
                output.writeShort(item.startOffset);
                output.writeShort(item.endOffset);
                break;
            }
            case 12: {
                // Same layout as readMetadata reads for kind 12.
                this.writeMetadata(output, object);
                break;
            }
            case 13: {
                ContextStack bundle;
                GameWorld state;
                // state and actors are copied into locals under set.lock, the lock readSnapshot
                // holds while it sets them, and are then written outside the lock. The written
                // pair is therefore one that existed together; the accounts and times after it are
                // read without the lock.
                AccountSet set = (AccountSet) object;
                Object lock = set.lock;
                synchronized (lock) {
                    state = set.state;
                    bundle = set.actors;
                }
                Context3.loader.write(output, state);
                if (bundle != null) {
                    output.writeBoolean(true);
                    output.writeSmallInt(1);
                    ActionState.codec.write(output, bundle.owner);
                    output.writeInt(bundle.stack.size);
                    for (int stackIndex = 0; stackIndex < bundle.stack.size; stackIndex++) {
                        TimedEffect2.codec.write(output, (TimedEffect2) bundle.stack.get(stackIndex));
                    }
                    output.writeEnd();
                } else {
                    output.writeBoolean(false);
                }
                // The node block is always marked present. The node count is written as a long,
                // and each record contributes its node through SessionState2.FACTORY in index
                // order.
                output.writeBoolean(true);
                output.writeSmallInt(1);
                output.writeLong(set.accountStore.order.size);
                for (index = 0; index < set.accountStore.order.size; index++) {
                    SessionState2 node = ((ThemeEntry) set.accountStore.valueAt(index)).node;
                    SessionState2.FACTORY.write(output, node);
                }
                output.writeEnd();
                // The two optional account times close the layout, in the order readSnapshot reads
                // them.
                if (set.primaryAccount != null) {
                    output.writeBoolean(true);
                    output.writeSmallInt(1);
                    output.writeLong(set.primaryAccount.millis);
                    output.writeEnd();
                } else {
                    output.writeBoolean(false);
                }
                if (set.secondaryAccount != null) {
                    output.writeBoolean(true);
                    output.writeSmallInt(1);
                    output.writeLong(set.secondaryAccount.millis);
                    output.writeEnd();
                } else {
                    output.writeBoolean(false);
                }
                break;
            }
            case 15:
            case 16: {
                // SeedHolder, Choice: no field to write (layout of this program's own; none shown; read alike).
                break;
            }
            case 17: {
                // MapData: its fields in declared order, as readValue reads them back (layout of this
                // program's own; none shown).
                MapData mapData = (MapData) object;
                MapTexture.CODEC.write(output, mapData.texture);
                output.writeString(mapData.name);
                output.writeString(mapData.label);
                output.writeString(mapData.description);
                ImageResource.decoderFactory.write(output, mapData.region);
                ImageResource.decoderFactory.write(output, mapData.icon);
                MapTexture.CODEC.write(output, mapData.author);
                // Both worlds are written through GameWorld.loader, world first and worldData
                // last, as readValue reads them.
                GameWorld.loader.write(output, mapData.world);
                output.writeString(mapData.title);
                Region.CODEC.write(output, mapData.style);
                MapTexture.CODEC.write(output, mapData.atlas);
                GameWorld.loader.write(output, mapData.worldData);
                break;
            }
            default: {
                // Every kind without a case of its own writes a GameSnapshotHolder: the snapshot
                // through its codec, the string count and strings, then the created and modified
                // times as optional blocks.
                GameSnapshotHolder sizedUnit = (GameSnapshotHolder) object;
                GameSnapshot2.codec.write(output, sizedUnit.snapshot);
                output.writeInt(sizedUnit.entries.size);
                for (int j = 0; j < sizedUnit.entries.size; ++j) {
                    output.writeString((String) sizedUnit.entries.get(j));
                }
                if (sizedUnit.created != null) {
                    output.writeBoolean(true);
                    output.writeSmallInt(1);
                    output.writeLong(sizedUnit.created.millis);
                    output.writeEnd();
                } else {
                    output.writeBoolean(false);
                }
                if (sizedUnit.modified != null) {
                    output.writeBoolean(true);
                    output.writeSmallInt(1);
                    output.writeLong(sizedUnit.modified.millis);
                    output.writeEnd();
                } else {
                    output.writeBoolean(false);
                }
                break;
            }
        }
    }
}
