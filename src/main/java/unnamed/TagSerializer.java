/*
 * Encodes and decodes records of one type in a tagged binary stream, where the byte tag given at
 * construction chooses among twenty-nine numbered record types and a default. readValue and
 * writeValue each switch on that tag and must visit a type's fields in the same order, handing
 * nested values to other codecs' read and write calls. Fields added after the first format are
 * bracketed in writeValue by setVersion(n) and setVersion(1), and readValue reads them only when
 * the stored version is at least n, filling a default otherwise. getTypeCode reports the newest
 * version per tag and must keep pace with those brackets. Nullable parts are written as a presence
 * flag, usually followed by a one-unit block holding the payload.
 */
package unnamed;

/**
 * Each instance serves one tag and adds no other state, so what an instance reads and writes is
 * fixed once it is built.
 */
public final class TagSerializer extends Codec {
    /**
     * Selector for every switch in this class: 0 to 28 pick a record type, and any other value
     * falls to the TimedEntry3 default in readValue and writeValue and to version 1 in
     * getTypeCode.
     */
    public final byte tag;

    public TagSerializer(byte tag) {
        super();
        // No range check is made, so a byte such as 40 or -1 is accepted and behaves as the
        // default branch everywhere.
        this.tag = tag;
    }

    /**
     * A copy of value to edit; with no value yet, the room kind (17) starts a blank room without
     * an id, as the room settings form builds a new room.
     */
    public final Object copyOrCreate(Object value) {
        // A present value is handed to copy for every tag; the tag only matters when there is
        // nothing to copy.
        if (value != null) {
            return this.copy(value);
        }
        // Tag 17 is the only tag that makes a fresh object, a Group2 whose key is null; every
        // other tag returns null for a null input, so callers must handle a null result.
        return this.tag == 17 ? new Group2(null) : null;
    }

    /**
     * Reads one value for this tag, consuming fields in exactly the order writeValue emits them
     * for the same tag; version is the format version the data was written with, and each version
     * check below pairs with a setVersion bracket in writeValue.
     */
    @Override
    public final Object readValue(TagAwareReader input, int version) {
        byte tag = this.tag;

        switch (tag) {
            case 0: {
                // The platform reference and the id are read before the object exists because
                // Purchase2 takes both in its constructor; the remaining fields are assigned one
                // by one afterwards.
                StorePlatform keyRef = (StorePlatform) StorePlatform.CODEC.read(input);
                String id = input.readString();
                Purchase2 purchase2 = new Purchase2(keyRef, id);
                String title = input.readString();
                purchase2.title = title;
                // Title and description are plain strings present in every format version.
                String description = input.readString();
                purchase2.description = description;
                // The comment field was added in format version 2; version 1 data has no string
                // here, so the field is set to null rather than taking the next field's bytes.
                if (version >= 2) {
                    String comment = input.readString();
                    purchase2.comment = comment;
                } else {
                    purchase2.comment = null;
                }
                DateTime startTime;
                // Optional DateTime layout: a presence flag; when set, skip(1) steps over what the
                // writer's startBlock(1) opens, then comes the millisecond long, and endFlag
                // closes the block. When clear nothing else was written and the time stays null.
                if (input.readOptionalFlag()) {
                    input.skip(1);
                    long startMillis = input.readLong();
                    startTime = new DateTime(startMillis);
                    input.endFlag();
                } else {
                    startTime = null;
                }
                purchase2.startTime = startTime;
                // Label and detail are plain strings that always follow the optional start time.
                String startLabel = input.readString();
                purchase2.startLabel = startLabel;
                String startDetail = input.readString();
                purchase2.startDetail = startDetail;
                // Delegated to the TimeStamp codec, which decides its own layout and consumes its
                // own bytes.
                TimeStamp startStamp = (TimeStamp) TimeStamp.CODEC.read(input);
                purchase2.startStamp = startStamp;
                String startNote = input.readString();
                purchase2.startNote = startNote;
                DateTime endTime;
                // The end half mirrors the start half field for field: optional time, label,
                // detail, stamp and note.
                if (input.readOptionalFlag()) {
                    input.skip(1);
                    long endMillis = input.readLong();
                    endTime = new DateTime(endMillis);
                    input.endFlag();
                } else {
                    endTime = null;
                }
                purchase2.endTime = endTime;
                String endLabel = input.readString();
                purchase2.endLabel = endLabel;
                String endDetail = input.readString();
                purchase2.endDetail = endDetail;
                TimeStamp endStamp = (TimeStamp) TimeStamp.CODEC.read(input);
                purchase2.endStamp = endStamp;
                String endNote = input.readString();
                purchase2.endNote = endNote;
                return purchase2;
            }
            case 1: {
                // Only the seed is stored, the value writeValue takes from seededRandom.seed, and
                // the result is rebuilt from it.
                long seed = input.readLong();
                return new SeededRandom(seed);
            }
            case 2: {
                // Stored as the enum ordinal in one byte; VALUES is indexed directly, so a byte
                // outside 0 to VALUES.length - 1 throws ArrayIndexOutOfBoundsException, and
                // reordering the constants changes what older data decodes to.
                byte ordinal = input.readByte();
                SectorRelation sectorRelation = SectorRelation.VALUES[ordinal];
                return sectorRelation;
            }
            case 3: {
                Range4 range4 = new Range4();
                Object factory = Milliseconds.FACTORY;
                // Minimum and maximum are stored as the raw int inside each Milliseconds, so a
                // range of 500 to 1500 is the ints 500 and 1500, followed by the offset long.
                int startValue = input.readInt();
                range4.minimum = new Milliseconds(startValue);
                int endValue = input.readInt();
                range4.maximum = new Milliseconds(endValue);
                long amount = input.readLong();
                range4.offset = amount;
                // The timestamp arrived with version 2 and is itself an optional DateTime in the
                // flag and block layout.
                if (version >= 2) {
                    DateTime time;
                    if (input.readOptionalFlag()) {
                        input.skip(1);
                        long millis = input.readLong();
                        time = new DateTime(millis);
                        input.endFlag();
                    } else {
                        time = null;
                    }
                    range4.timestamp = time;
                } else {
                    // Version 1 data has no timestamp, so the current time stands in; reading the
                    // same old bytes twice can give two different timestamps.
                    range4.timestamp = DateTime.now();
                }
                return range4;
            }
            case 4: {
                PairKey pairKey = new PairKey();
                Object factory = Milliseconds.FACTORY;
                // Two raw Milliseconds ints and nothing else; tag 5 uses the same layout, so only
                // the tag tells a PairKey from a PointPair in the stream.
                int firstValue = input.readInt();
                pairKey.first = new Milliseconds(firstValue);
                int secondValue = input.readInt();
                pairKey.second = new Milliseconds(secondValue);
                return pairKey;
            }
            case 5: {
                PointPair pointPair = new PointPair();
                Object factory = Milliseconds.FACTORY;
                // Same two-int layout as tag 4, producing a PointPair.
                int firstValue = input.readInt();
                pointPair.first = new Milliseconds(firstValue);
                int secondValue = input.readInt();
                pointPair.second = new Milliseconds(secondValue);
                return pointPair;
            }
            case 6: {
                // The first byte picks the numeric subtype: 0 for UnsupportedNumber, 16 for a case
                // that only reports failure, and 17 for a FixedPointNumber read by its own codec.
                byte type = input.readByte();
                switch (type) {
                    case 0:
                        // The int that follows subtype 0 is read and dropped so the stream stays
                        // aligned; the UnsupportedNumber built here carries none of it.
                        input.readInt();
                        UnsupportedNumber unsupportedNumber = new UnsupportedNumber();
                        return unsupportedNumber;
                    case 16:
                        // The int is consumed before Log3.fail so later reads start at the right
                        // place; the caller then receives null.
                        input.readInt();
                        Log3.fail("not implemented!");
                        return null;
                    case 17: {
                        NumericValue number = (NumericValue) FixedPointNumber.CODEC.read(input);
                        return number;
                    }
                    default:
                        // Any other subtype byte is reported through Log3.fail and yields null,
                        // with no further bytes consumed.
                        Log3.fail(TextUtil.concat(type, "Serialization not supported for type: "));
                        return null;
                }
            }
            case 7: {
                // Subtype 2 is a FixedIntValue and 3 a Milliseconds, each followed by one raw int;
                // these numbers match the putByte calls in writeValue for tag 7.
                byte type = input.readByte();
                switch (type) {
                    case 2: {
                        int intValue = input.readInt();
                        FixedIntValue fixedIntValue = new FixedIntValue(intValue);
                        return fixedIntValue;
                    }
                    case 3: {
                        Object factory = Milliseconds.FACTORY;
                        int millisValue = input.readInt();
                        Milliseconds milliseconds = new Milliseconds(millisValue);
                        return milliseconds;
                    }
                    default:
                        Log3.fail(TextUtil.concat(type, "Serialization not supported for type: "));
                        return null;
                }
            }
            case 8: {
                Object factory = Milliseconds.FACTORY;
                // A bare Milliseconds is just its raw int, so 250 ms is the single int 250.
                int millisValue = input.readInt();
                Milliseconds milliseconds = new Milliseconds(millisValue);
                return milliseconds;
            }
            case 9: {
                LabelSet labelSet = new LabelSet();
                // Four strings in fixed order, primary to quaternary; swapping any two in either
                // method would silently swap fields on a round trip.
                String title = input.readString();
                labelSet.primary = title;
                String subtitle = input.readString();
                labelSet.secondary = subtitle;
                String body = input.readString();
                labelSet.tertiary = body;
                String footer = input.readString();
                labelSet.quaternary = footer;
                return labelSet;
            }
            case 10: {
                Point2i point;
                // The origin and the size are each optional, with the same flag, skip(1), payload
                // and endFlag pattern as the optional times; each payload is two shorts.
                if (input.readOptionalFlag()) {
                    input.skip(1);
                    point = new Point2i();
                    // x and y are shorts in the stream; writeValue narrows them with a cast, so an
                    // x of 40000 is stored as -25536 and read back as that.
                    short x = input.readShort();
                    point.x = x;
                    short y = input.readShort();
                    point.y = y;
                    input.endFlag();
                } else {
                    point = null;
                }
                IntSize intSize;
                if (input.readOptionalFlag()) {
                    input.skip(1);
                    intSize = new IntSize();
                    short width = input.readShort();
                    intSize.width = width;
                    short height = input.readShort();
                    intSize.height = height;
                    input.endFlag();
                } else {
                    intSize = null;
                }
                // Region receives null for either part that was absent.
                Region area = new Region(point, intSize);
                return area;
            }
            case 11: {
                // The shared texture comes first and goes into the SessionHolder constructor.
                MapTexture mapTexture = (MapTexture) MapTexture.CODEC.read(input);
                SessionHolder sessionHolder = new SessionHolder(mapTexture);
                // The count sizes the collection up front and then drives exactly that many
                // MatchCounter reads.
                int count = input.readInt();
                KeyedSortedCollection counters = new KeyedSortedCollection(count, (byte) 1);
                sessionHolder.counters = counters;
                for (int m = 0; m < count; m++) {
                    MatchCounter matchCounter = (MatchCounter) MatchCounter.CODEC.read(input);
                    // Each counter is keyed by its host, the texture its own tag 13 layout carries
                    // first.
                    counters.put(matchCounter.host, matchCounter);
                }
                return sessionHolder;
            }
            case 12: {
                // Same ordinal-byte scheme as tag 2, with the same range limits on
                // DiplomaticStance.VALUES.
                byte ordinal = input.readByte();
                DiplomaticStance itemInfo = DiplomaticStance.VALUES[ordinal];
                return itemInfo;
            }
            case 13: {
                MapTexture mapTexture = (MapTexture) MapTexture.CODEC.read(input);
                MatchCounter matchCounter = new MatchCounter(mapTexture);
                // The item bits come first; the filter bits joined the format in version 2.
                BitVector primary = (BitVector) BitVector.DEFAULT_CODEC.read(input);
                matchCounter.items = primary;
                if (version >= 2) {
                    BitVector secondary = (BitVector) BitVector.DEFAULT_CODEC.read(input);
                    matchCounter.filter = secondary;
                } else {
                    // Older data has no filter, so one is made with the same size as items and
                    // every bit false, keeping the two vectors the same length.
                    int size = primary.size;
                    matchCounter.filter = new BitVector(size, false);
                }
                // entries and marks point to the very same BitVector objects as items and filter,
                // so a change made through either name is seen through the other.
                matchCounter.entries = matchCounter.items;
                matchCounter.marks = matchCounter.filter;
                return matchCounter;
            }
            case 14: {
                // A role is stored by its char code rather than by position, so reordering ALL
                // does not change what stored data means.
                char code = input.readChar();
                MemberRole2[] all = MemberRole2.ALL;
                // Linear scan of ALL; the first role whose code matches wins, and an unknown code
                // returns null instead of failing.
                for (int n = 0; n < all.length; n++) {
                    MemberRole2 role = all[n];
                    if (role.code == code) return role;
                }
                return null;
            }
            case 15: {
                // Only the TimeUuid inside the Attr is stored; the Attr is rebuilt around it.
                TimeUuid timeUuid = (TimeUuid) TimeUuid.typeToken.read(input);
                Attr attr = new Attr(timeUuid);
                return attr;
            }
            case 16: {
                // The key, listener and state follow one another, each read through its own codec.
                Attr attr = (Attr) Attr.CODEC.read(input);
                IdHolder3 attrRecord = new IdHolder3(attr);
                NormKey normKey = (NormKey) NormKey.CODEC.read(input);
                attrRecord.listener = normKey;
                GameConfig gameConfig = (GameConfig) GameConfig.CODEC.read(input);
                attrRecord.state = gameConfig;
                return attrRecord;
            }
            case 17: {
                // Group2 is built around its key first; every other field is set afterwards in
                // stream order.
                Attr attr = (Attr) Attr.CODEC.read(input);
                Group2 group2 = new Group2(attr);
                MapTexture mapTexture = (MapTexture) MapTexture.CODEC.read(input);
                group2.texture = mapTexture;
                String name = input.readString();
                group2.name = name;
                String description = input.readString();
                group2.description = description;
                ImageResource placement = (ImageResource) ImageResource.CODEC.read(input);
                group2.placement = placement;
                // count is a plain int stored as is, with no length meaning for what follows.
                int count = input.readInt();
                group2.count = count;
                String title = input.readString();
                group2.title = title;
                // The tag list uses a presence flag with no block around it: flag, count, then
                // that many strings. A null array and an empty one differ: null writes only a
                // false flag, while an empty array writes true and the count 0.
                if (input.readOptionalFlag()) {
                    int tagCount = input.readInt();
                    String[] tags = new String[tagCount];
                    group2.tags = tags;
                    for (int p = 0; p < tags.length; p++) {
                        String tagValue = input.readString();
                        tags[p] = tagValue;
                    }
                } else {
                    group2.tags = null;
                }
                // note, the access key and then the versioned fields follow the tag list in this
                // order.
                String note = input.readString();
                group2.note = note;
                Key accessKey = (Key) Key.TYPE.read(input);
                group2.accessKey = accessKey;
                // The enabled flag joined in version 4; older records are taken as enabled.
                if (version >= 4) {
                    boolean enabled = input.readOptionalFlag();
                    group2.enabled = enabled;
                } else {
                    group2.enabled = true;
                }
                SmallInt category = (SmallInt) SmallInt.CODEC.read(input);
                group2.category = category;
                DateTime createdAt = (DateTime) DateTime.CODEC.read(input);
                group2.createdAt = createdAt;
                // status joined in version 6, the newest version for this tag as getTypeCode
                // reports; older data leaves it null.
                if (version >= 6) {
                    Country hashRef = (Country) Country.CODEC.read(input);
                    group2.status = hashRef;
                } else {
                    group2.status = null;
                }
                boolean visible = input.readOptionalFlag();
                group2.visible = visible;
                // active joined in version 3 and defaults to true for older data.
                if (version >= 3) {
                    boolean active = input.readOptionalFlag();
                    group2.active = active;
                } else {
                    group2.active = true;
                }
                // label, the discarded category slot and summary are present in every version, so
                // they are read without a check.
                String label = input.readString();
                group2.label = label;
                // read and discarded; the writer always stores Category.DEFAULT here
                Category.CODEC.read(input);
                String summary = input.readString();
                group2.summary = summary;
                // The first four nullable ints came in version 2 and the next two in version 5;
                // data older than each group gets null for every member of that group.
                if (version >= 2) {
                    group2.priority = input.readNullableInt();
                    group2.level = input.readNullableInt();
                    group2.score = input.readNullableInt();
                    group2.weight = input.readNullableInt();
                } else {
                    group2.priority = null;
                    group2.level = null;
                    group2.score = null;
                    group2.weight = null;
                }
                if (version >= 5) {
                    group2.rank = input.readNullableInt();
                    group2.bonus = input.readNullableInt();
                } else {
                    group2.rank = null;
                    group2.bonus = null;
                }
                // A flag that writeValue sets to false is read here and ignored, only to keep the
                // following fields in place.
                input.readFlag();
                // sequence and the two times close the record; they sit outside any version check,
                // so every format version carries them.
                group2.sequence = input.readLong();
                DateTime updatedAt = (DateTime) DateTime.CODEC.read(input);
                group2.updatedAt = updatedAt;
                DateTime expiresAt = (DateTime) DateTime.CODEC.read(input);
                group2.expiresAt = expiresAt;
                return group2;
            }
            case 18: {
                String name = input.readString();
                // A TypeKey is stored as its name alone and rebuilt by TypeKey.of.
                TypeKey typeKey = TypeKey.of(name);
                return typeKey;
            }
            case 19: {
                NetworkConfig networkConfig = new NetworkConfig();
                TypeKey typeKey;
                // profile is an optional TypeKey name inside a block, using the same flag, skip(1)
                // and endFlag pattern as the optional times.
                if (input.readOptionalFlag()) {
                    input.skip(1);
                    String name = input.readString();
                    typeKey = TypeKey.of(name);
                    input.endFlag();
                } else {
                    typeKey = null;
                }
                networkConfig.profile = typeKey;
                DateTime time;
                // The version field here holds an optional DateTime; when absent it becomes null.
                if (input.readOptionalFlag()) {
                    input.skip(1);
                    long millis = input.readLong();
                    time = new DateTime(millis);
                    input.endFlag();
                } else {
                    time = null;
                }
                networkConfig.version = time;
                // entries, salt and prefix follow without presence flags, each read by its own
                // codec or as a string.
                EntryArray entryArray = (EntryArray) EntryArray.CODEC.read(input);
                networkConfig.entries = entryArray;
                SecretKey salt = (SecretKey) SecretKey.codec.read(input);
                networkConfig.salt = salt;
                String label = input.readString();
                networkConfig.prefix = label;
                return networkConfig;
            }
            case 20: {
                Schedule schedule = new Schedule();
                // Any negative count, which writeValue emits as -1 when it had no collection, sets
                // configs to null; a count of 0 keeps the collection the new Schedule holds, left
                // empty.
                int count = input.readInt();
                if (count >= 0) {
                    for (int i = 0; i < count; i++) {
                        NetworkConfig networkConfig = (NetworkConfig) NetworkConfig.CODEC.read(input);
                        // Each config is put under its profile, which is null for a config written
                        // without one.
                        schedule.configs.put(networkConfig.profile, networkConfig);
                    }
                } else {
                    schedule.configs = null;
                }
                return schedule;
            }
            case 21: {
                GameOptionsValidator gameOptionsValidator = new GameOptionsValidator();
                // requirements, rules and sponsorship are read in that order, each by its own
                // codec.
                PlayerRestriction requirements = (PlayerRestriction) PlayerRestriction.FACTORY.read(input);
                gameOptionsValidator.requirements = requirements;
                Rules rules = (Rules) Rules.CODEC.read(input);
                gameOptionsValidator.rules = rules;
                PurchaseCart sponsorship = (PurchaseCart) PurchaseCart.DEFAULT_ITEM.read(input);
                gameOptionsValidator.sponsorship = sponsorship;
                // items refers to the same PurchaseCart object as sponsorship, not a second copy.
                gameOptionsValidator.items = sponsorship;
                ConstantsHolder constantsHolder;
                // Only the presence of the reporter is stored, as an empty block; when present a
                // new empty ConstantsHolder is made, so nothing held by the written one comes
                // back.
                if (input.readOptionalFlag()) {
                    input.skip(1);
                    constantsHolder = new ConstantsHolder();
                    input.endFlag();
                } else {
                    constantsHolder = null;
                }
                gameOptionsValidator.reporter = constantsHolder;
                return gameOptionsValidator;
            }
            case 22: {
                PurchaseCart sponsorship = new PurchaseCart();
                // Four count-prefixed lists follow: cache entries, arrays of fractions, value
                // logs, and a second list of value logs.
                int entryCount = input.readInt();
                ObjectList cacheEntries = new ObjectList(entryCount, 0);
                sponsorship.totals = cacheEntries;
                for (int i = 0; i < entryCount; i++) {
                    CacheEntry cacheEntry = (CacheEntry) CacheEntry.CODEC.read(input);
                    cacheEntries.add(cacheEntry);
                }
                int groupCount = input.readInt();
                // Each element of this list is a whole AlbumFraction array rather than a single
                // record.
                ObjectList fractions = new ObjectList(groupCount, 0);
                sponsorship.counts = fractions;
                for (int i = 0; i < groupCount; i++) {
                    // Each group carries its own length, so a list holding arrays of 2 and 0
                    // fractions reads as 2, then 2 followed by two fractions, then 0.
                    int fractionCount = input.readInt();
                    AlbumFraction[] albumFractions = new AlbumFraction[fractionCount];
                    fractions.add(albumFractions);
                    for (int j = 0; j < fractionCount; j++) {
                        AlbumFraction albumFraction = (AlbumFraction) AlbumFraction.CODEC.read(input);
                        albumFractions[j] = albumFraction;
                    }
                }
                int logCount = input.readInt();
                ObjectList logs = new ObjectList(logCount, 0);
                sponsorship.entries = logs;
                for (int i = 0; i < logCount; i++) {
                    ValueLog valueLog = (ValueLog) ValueLog.CODEC.read(input);
                    logs.add(valueLog);
                }
                int extraLogCount = input.readInt();
                // The fourth list has the same layout as the third and is stored in reserved.
                ObjectList extraLogs = new ObjectList(extraLogCount, 0);
                sponsorship.reserved = extraLogs;
                for (int i = 0; i < extraLogCount; i++) {
                    ValueLog valueLog = (ValueLog) ValueLog.CODEC.read(input);
                    extraLogs.add(valueLog);
                }
                // The dirty flag joined in version 2; older data sets it to false.
                if (version >= 2) {
                    boolean enabled = input.readOptionalFlag();
                    sponsorship.dirty = enabled;
                } else {
                    sponsorship.dirty = false;
                }
                // Called last, only after all four lists and the flag are in place.
                sponsorship.adoptAliases();
                return sponsorship;
            }
            case 23: {
                CacheEntry cacheEntry = new CacheEntry();
                // The key through its codec, then the timestamp long; tag 24 has the same layout
                // but builds a ValueWithTimestamp through its constructor.
                TimeUnitValue albumKey = (TimeUnitValue) TimeUnitValue.TYPE_KEY.read(input);
                cacheEntry.cache = albumKey;
                long timestamp = input.readLong();
                cacheEntry.timestamp = timestamp;
                return cacheEntry;
            }
            case 24: {
                TimeUnitValue albumKey = (TimeUnitValue) TimeUnitValue.TYPE_KEY.read(input);
                long timestamp = input.readLong();
                ValueWithTimestamp valueWithTimestamp = new ValueWithTimestamp(albumKey, timestamp);
                return valueWithTimestamp;
            }
            case 25: {
                ValueLog valueLog = new ValueLog();
                // An id long, then a count and that many ValueWithTimestamp records in order.
                long id = input.readLong();
                valueLog.id = id;
                int count = input.readInt();
                ObjectList values = new ObjectList(count, 0);
                valueLog.values = values;
                for (int i = 0; i < count; i++) {
                    ValueWithTimestamp valueWithTimestamp = (ValueWithTimestamp) ValueWithTimestamp.CODEC.read(input);
                    values.add(valueWithTimestamp);
                }
                return valueLog;
            }
            case 26: {
                // Unlike tags 23 and 24 the id comes before the key here, then the ratio; all
                // three go to the AlbumFraction constructor.
                long id = input.readLong();
                TimeUnitValue albumKey = (TimeUnitValue) TimeUnitValue.TYPE_KEY.read(input);
                Fraction ratio = (Fraction) Fraction.codec.read(input);
                AlbumFraction albumFraction = new AlbumFraction(id, albumKey, ratio);
                return albumFraction;
            }
            case 27: {
                Rules rules = new Rules();
                // enabled is stored in every version; strict joined in version 2 and defaults to
                // false.
                boolean enabled = input.readOptionalFlag();
                rules.enabled = enabled;
                if (version >= 2) {
                    boolean strict = input.readOptionalFlag();
                    rules.strict = strict;
                } else {
                    rules.strict = false;
                }
                // Four EventLog lists follow, pending, active, completed and archived, each as a
                // count then that many records.
                int pendingCount = input.readInt();
                ObjectList pending = new ObjectList(pendingCount, 0);
                rules.pending = pending;
                for (int i = 0; i < pendingCount; i++) {
                    EventLog eventLog = (EventLog) EventLog.CODEC.read(input);
                    pending.add(eventLog);
                }
                int activeCount = input.readInt();
                ObjectList active = new ObjectList(activeCount, 0);
                rules.active = active;
                for (int i = 0; i < activeCount; i++) {
                    EventLog eventLog = (EventLog) EventLog.CODEC.read(input);
                    active.add(eventLog);
                }
                int completedCount = input.readInt();
                ObjectList completed = new ObjectList(completedCount, 0);
                rules.completed = completed;
                for (int i = 0; i < completedCount; i++) {
                    EventLog eventLog = (EventLog) EventLog.CODEC.read(input);
                    completed.add(eventLog);
                }
                int archivedCount = input.readInt();
                ObjectList archived = new ObjectList(archivedCount, 0);
                rules.archived = archived;
                for (int i = 0; i < archivedCount; i++) {
                    EventLog eventLog = (EventLog) EventLog.CODEC.read(input);
                    archived.add(eventLog);
                }
                return rules;
            }
            case 28: {
                EventLog eventLog = new EventLog();
                // An id long, a count, then that many TimedEntry3 records.
                long id = input.readLong();
                eventLog.id = id;
                int count = input.readInt();
                ObjectList entries = new ObjectList(count, 0);
                eventLog.entries = entries;
                for (int i = 0; i < count; i++) {
                    TimedEntry3 timedEntry = (TimedEntry3) TimedEntry3.CODEC.read(input);
                    entries.add(timedEntry);
                }
                return eventLog;
            }
            // Reached by any tag above 28 or below 0: a ScoreValue through its codec and a
            // timestamp long, given to the TimedEntry3 constructor.
            default: {
                ScoreValue scoreValue = (ScoreValue) ScoreValue.CODEC.read(input);
                long timestamp = input.readLong();
                TimedEntry3 timedEntry = new TimedEntry3(scoreValue, timestamp);
                return timedEntry;
            }
        }
    }

    /**
     * Returns the current format version for this tag: 2 for tags 0, 3, 13, 22 and 27, 6 for tag
     * 17, and 1 for every other tag.
     */
    @Override
    public final int getTypeCode() {
        byte tag = this.tag;
        int result;
        // Each value must be at least the highest setVersion used for that tag in writeValue and
        // the highest threshold in readValue, so adding a versioned field means raising the number
        // here. Tag 17 brackets fields with setVersion 2 through 6, hence 6.
        switch (tag) {
        default:
            result = 1;
            break;
        case 0:
        case 3:
        case 13:
        case 22:
        case 27:
            result = 2;
            break;
        case 17:
            result = 6;
            break;
        }
        return result;
    }

    /**
     * Writes value for this tag in the order readValue reads it; value must be of the tag's type,
     * or the cast at the top of the branch throws ClassCastException.
     */
    @Override
    public final void writeValue(TaggedWriter output, Object value) {
        byte tag = this.tag;

        switch (tag) {
            case 0: {
                Purchase2 purchase2 = (Purchase2) value;
                // exchange and then exchangeCode come first, the two values readValue passes to
                // the Purchase2 constructor.
                StorePlatform keyRef = purchase2.exchange;
                KeyRef.CODEC.write(output, keyRef);
                String id = purchase2.exchangeCode;
                output.writeString(id);
                String title = purchase2.title;
                output.writeString(title);
                String description = purchase2.description;
                output.writeString(description);
                // setVersion(2) marks the comment as a version 2 field and setVersion(1) ends that
                // mark; readValue reads it only for version 2 and up.
                output.setVersion(2);
                String comment = purchase2.comment;
                output.writeString(comment);
                output.setVersion(1);
                DateTime startTime = purchase2.startTime;
                // A present time writes true, opens a block with startBlock(1), writes the millis
                // and closes it; a null time writes only false.
                if (startTime != null) {
                    output.writeFlag(true);
                    output.startBlock(1);
                    long startMillis = startTime.millis;
                    output.writeLong(startMillis);
                    output.endBlock();
                } else {
                    output.writeFlag(false);
                }
                String startLabel = purchase2.startLabel;
                output.writeString(startLabel);
                String startDetail = purchase2.startDetail;
                output.writeString(startDetail);
                TimeStamp startStamp = purchase2.startStamp;
                TimeStamp.CODEC.write(output, startStamp);
                String startNote = purchase2.startNote;
                output.writeString(startNote);
                DateTime endTime = purchase2.endTime;
                // Same optional block layout for the end time, followed by the end label, detail,
                // stamp and note.
                if (endTime != null) {
                    output.writeFlag(true);
                    output.startBlock(1);
                    long endMillis = endTime.millis;
                    output.writeLong(endMillis);
                    output.endBlock();
                } else {
                    output.writeFlag(false);
                }
                String endLabel = purchase2.endLabel;
                output.writeString(endLabel);
                String endDetail = purchase2.endDetail;
                output.writeString(endDetail);
                TimeStamp endStamp = purchase2.endStamp;
                TimeStamp.CODEC.write(output, endStamp);
                String endNote = purchase2.endNote;
                output.writeString(endNote);
                break;
            }
            case 1: {
                SeededRandom seededRandom = (SeededRandom) value;
                // The seed alone is written.
                long seed = seededRandom.seed;
                output.writeLong(seed);
                break;
            }
            case 2: {
                SectorRelation sectorRelation = (SectorRelation) value;
                // The ordinal is narrowed to a byte, which readValue uses as an index into VALUES.
                byte ordinal = (byte) sectorRelation.ordinal();
                output.putByte(ordinal);
                break;
            }
            case 3: {
                Range4 range4 = (Range4) value;
                Milliseconds start = range4.minimum;
                // The rawValue of each Milliseconds is written as an int, so both minimum and
                // maximum must be non-null here.
                int startValue = start.rawValue;
                output.writeInt(startValue);
                Milliseconds end = range4.maximum;
                int endValue = end.rawValue;
                output.writeInt(endValue);
                long amount = range4.offset;
                output.writeLong(amount);
                // timestamp is the version 2 field for this tag, written as an optional DateTime
                // inside the setVersion(2) bracket.
                output.setVersion(2);
                DateTime time = range4.timestamp;
                if (time != null) {
                    output.writeFlag(true);
                    output.startBlock(1);
                    long millis = time.millis;
                    output.writeLong(millis);
                    output.endBlock();
                } else {
                    output.writeFlag(false);
                }
                output.setVersion(1);
                break;
            }
            case 4: {
                PairKey pairKey = (PairKey) value;
                // first then second as raw ints; tag 5 below writes the identical layout.
                Milliseconds first = pairKey.first;
                int firstValue = first.rawValue;
                output.writeInt(firstValue);
                Milliseconds second = pairKey.second;
                int secondValue = second.rawValue;
                output.writeInt(secondValue);
                break;
            }
            case 5: {
                PointPair pointPair = (PointPair) value;
                Milliseconds first = pointPair.first;
                int firstValue = first.rawValue;
                output.writeInt(firstValue);
                Milliseconds second = pointPair.second;
                int secondValue = second.rawValue;
                output.writeInt(secondValue);
                break;
            }
            case 6: {
                // The first byte written names the subtype that readValue switches on; only the
                // FixedPointNumber branch writes a payload, through its codec after subtype 17.
                NumericValue numericValue = (NumericValue) value;
                if (numericValue instanceof UnsupportedNumber) {
                    output.putByte((byte) 0);
                    numericValue.intValue();
                    throw null;
                } else if (numericValue instanceof AbstractNode) {
                    output.putByte((byte) 16);
                    numericValue.intValue();
                    throw null;
                } else if (numericValue instanceof FixedPointNumber) {
                    output.putByte((byte) 17);
                    FixedPointNumber number = (FixedPointNumber) numericValue;
                    FixedPointNumber.CODEC.write(output, number);
                } else {
                    // Any other numeric type writes no bytes at all and is passed to
                    // ErrorReporter.unsupported.
                    ErrorReporter.unsupported(numericValue, "Serialization not supported for ");
                }
                break;
            }
            case 7: {
                FixedPointNumber number = (FixedPointNumber) value;
                // FixedIntValue is tested before Milliseconds; each writes its subtype byte and
                // then its raw int, and a type matching neither writes nothing and is reported.
                if (number instanceof FixedIntValue) {
                    output.putByte((byte) 2);
                    int intValue = number.rawValue;
                    output.writeInt(intValue);
                } else if (number instanceof Milliseconds) {
                    output.putByte((byte) 3);
                    int millisValue = number.rawValue;
                    output.writeInt(millisValue);
                } else {
                    ErrorReporter.unsupported(number, "Serialization not supported for ");
                }
                break;
            }
            case 8: {
                Milliseconds milliseconds = (Milliseconds) value;
                // Only rawValue is written.
                int millisValue = milliseconds.rawValue;
                output.writeInt(millisValue);
                break;
            }
            case 9: {
                LabelSet labelSet = (LabelSet) value;
                // Same four-string order as readValue.
                String title = labelSet.primary;
                output.writeString(title);
                String subtitle = labelSet.secondary;
                output.writeString(subtitle);
                String body = labelSet.tertiary;
                output.writeString(body);
                String footer = labelSet.quaternary;
                output.writeString(footer);
                break;
            }
            case 10: {
                Region area = (Region) value;
                Point2i point = area.origin;
                // origin and size are each an optional block of two shorts; the int fields are
                // cast to short, so only values from -32768 to 32767 survive the round trip.
                if (point != null) {
                    output.writeFlag(true);
                    output.startBlock(1);
                    short x = (short) point.x;
                    output.putShort(x);
                    short y = (short) point.y;
                    output.putShort(y);
                    output.endBlock();
                } else {
                    output.writeFlag(false);
                }
                IntSize intSize = area.size;
                if (intSize != null) {
                    output.writeFlag(true);
                    output.startBlock(1);
                    short width = (short) intSize.width;
                    output.putShort(width);
                    short height = (short) intSize.height;
                    output.putShort(height);
                    output.endBlock();
                } else {
                    output.writeFlag(false);
                }
                break;
            }
            case 11: {
                SessionHolder sessionHolder = (SessionHolder) value;
                MapTexture mapTexture = sessionHolder.texture;
                MapTexture.CODEC.write(output, mapTexture);
                KeyedSortedCollection counters = sessionHolder.counters;
                // The count is taken from counters.values.size, then the counters are written in
                // index order through valueAt; readValue re-keys them by host.
                int count = counters.values.size;
                output.writeInt(count);
                int total = sessionHolder.counters.values.size;
                for (int m = 0; m < total; m++) {
                    Object element = sessionHolder.counters.valueAt(m);
                    MatchCounter matchCounter = (MatchCounter) element;
                    MatchCounter.CODEC.write(output, matchCounter);
                }
                break;
            }
            case 12: {
                DiplomaticStance itemInfo = (DiplomaticStance) value;
                // Ordinal narrowed to one byte, as for tag 2.
                byte ordinal = (byte) itemInfo.ordinal();
                output.putByte(ordinal);
                break;
            }
            case 13: {
                MatchCounter matchCounter = (MatchCounter) value;
                // host first, then items, then filter inside a version 2 bracket; entries and
                // marks are not written, since readValue rebuilds them from items and filter.
                MapTexture mapTexture = matchCounter.host;
                MapTexture.CODEC.write(output, mapTexture);
                BitVector primary = matchCounter.items;
                BitVector.DEFAULT_CODEC.write(output, primary);
                output.setVersion(2);
                BitVector secondary = matchCounter.filter;
                BitVector.DEFAULT_CODEC.write(output, secondary);
                output.setVersion(1);
                break;
            }
            case 14: {
                MemberRole2 memberRole = (MemberRole2) value;
                // The role's char code alone, matched again in readValue by scanning ALL.
                char code = memberRole.code;
                output.putChar(code);
                break;
            }
            case 15: {
                Attr attr = (Attr) value;
                // Only the TimeUuid in attr.value is written, and the cast expects that value to
                // be a TimeUuid.
                TimeUuid timeUuid = (TimeUuid) attr.value;
                TimeUuid.typeToken.write(output, timeUuid);
                break;
            }
            case 16: {
                IdHolder3 attrRecord = (IdHolder3) value;
                Attr attr = attrRecord.key;
                // The key is written as an optional block holding its TimeUuid, then listener and
                // state through their codecs.
                if (attr != null) {
                    output.writeFlag(true);
                    output.startBlock(1);
                    TimeUuid rota = (TimeUuid) attr.value;
                    TimeUuid.typeToken.write(output, rota);
                    output.endBlock();
                } else {
                    output.writeFlag(false);
                }
                NormKey normKey = attrRecord.listener;
                NormKey.CODEC.write(output, normKey);
                GameConfig gameConfig = attrRecord.state;
                GameConfig.CODEC.write(output, gameConfig);
                break;
            }
            case 17: {
                Group2 group2 = (Group2) value;
                Attr attr = group2.key;
                // key and texture each go out as an optional block holding the TimeUuid from their
                // value field.
                if (attr != null) {
                    output.writeFlag(true);
                    output.startBlock(1);
                    TimeUuid attrRota = (TimeUuid) attr.value;
                    TimeUuid.typeToken.write(output, attrRota);
                    output.endBlock();
                } else {
                    output.writeFlag(false);
                }
                MapTexture texture = group2.texture;
                if (texture != null) {
                    output.writeFlag(true);
                    output.startBlock(1);
                    TimeUuid textureRota = (TimeUuid) texture.value;
                    TimeUuid.typeToken.write(output, textureRota);
                    output.endBlock();
                } else {
                    output.writeFlag(false);
                }
                String name = group2.name;
                output.writeString(name);
                String description = group2.description;
                output.writeString(description);
                ImageResource placement = group2.placement;
                ImageResource.CODEC.write(output, placement);
                int count = group2.count;
                output.writeInt(count);
                String title = group2.title;
                output.writeString(title);
                String[] tags = group2.tags;
                // Present tags write true, the length and each string; null writes only false,
                // with no block.
                if (tags != null) {
                    output.writeFlag(true);
                    String[] tagArray = group2.tags;
                    int tagCount = tagArray.length;
                    output.writeInt(tagCount);
                    for (int i = 0; i < tagArray.length; i++) {
                        String tagValue = tagArray[i];
                        output.writeString(tagValue);
                    }
                } else {
                    output.writeFlag(false);
                }
                String note = group2.note;
                output.writeString(note);
                Key accessKey = group2.accessKey;
                Key.TYPE.write(output, accessKey);
                // Each setVersion(n) to setVersion(1) pair in this branch brackets the fields
                // introduced in version n: enabled at 4, status at 6, active at 3, four nullable
                // ints at 2, rank and bonus at 5.
                output.setVersion(4);
                boolean enabled = group2.enabled;
                output.writeFlag(enabled);
                output.setVersion(1);
                Category category = group2.category;
                Category.CODEC.write(output, category);
                TimePoint createdAt = group2.createdAt;
                TimePoint.CODEC.write(output, createdAt);
                output.setVersion(6);
                Country hashRef = group2.status;
                Country.CODEC.write(output, hashRef);
                output.setVersion(1);
                boolean visible = group2.visible;
                output.writeFlag(visible);
                output.setVersion(3);
                boolean active = group2.active;
                output.writeFlag(active);
                output.setVersion(1);
                String label = group2.label;
                output.writeString(label);
                // The fixed default fills this slot for every record.
                Category defaultCategory = Category.DEFAULT;
                Category.CODEC.write(output, defaultCategory);
                String summary = group2.summary;
                output.writeString(summary);
                output.setVersion(2);
                Integer priority = group2.priority;
                output.writeNullableInt(priority);
                Integer level = group2.level;
                output.writeNullableInt(level);
                Integer score = group2.score;
                output.writeNullableInt(score);
                Integer weight = group2.weight;
                output.writeNullableInt(weight);
                output.setVersion(5);
                Integer rank = group2.rank;
                output.writeNullableInt(rank);
                Integer bonus = group2.bonus;
                output.writeNullableInt(bonus);
                output.setVersion(1);
                // A constant false flag, which readValue reads and discards.
                output.writeFlag(false);
                // sequence, updatedAt and expiresAt go out unbracketed, as version 1 fields.
                long sequence = group2.sequence;
                output.writeLong(sequence);
                TimePoint updatedAt = group2.updatedAt;
                TimePoint.CODEC.write(output, updatedAt);
                TimePoint expiresAt = group2.expiresAt;
                TimePoint.CODEC.write(output, expiresAt);
                break;
            }
            case 18: {
                TypeKey typeKey = (TypeKey) value;
                String name = typeKey.name;
                // The name alone; readValue rebuilds the key with TypeKey.of.
                output.writeString(name);
                break;
            }
            case 19: {
                NetworkConfig networkConfig = (NetworkConfig) value;
                TypeKey typeKey = networkConfig.profile;
                // profile and version are optional blocks holding a name and a millis long;
                // entries, salt and prefix follow without flags.
                if (typeKey != null) {
                    output.writeFlag(true);
                    output.startBlock(1);
                    String name = typeKey.name;
                    output.writeString(name);
                    output.endBlock();
                } else {
                    output.writeFlag(false);
                }
                DateTime time = networkConfig.version;
                if (time != null) {
                    output.writeFlag(true);
                    output.startBlock(1);
                    long millis = time.millis;
                    output.writeLong(millis);
                    output.endBlock();
                } else {
                    output.writeFlag(false);
                }
                EntryArray entries = networkConfig.entries;
                EntryArray.CODEC.write(output, entries);
                SecretKey salt = networkConfig.salt;
                SecretKey.codec.write(output, salt);
                String label = networkConfig.prefix;
                output.writeString(label);
                break;
            }
            case 20: {
                Schedule schedule = (Schedule) value;
                KeyedSortedCollection configs = schedule.configs;
                // A null collection writes -1 in place of the count, which readValue turns back
                // into null; otherwise the count and then every config in index order.
                if (configs != null) {
                    int count = configs.values.size;
                    output.writeInt(count);
                    for (int i = 0; i < schedule.configs.values.size; i++) {
                        Object element = schedule.configs.valueAt(i);
                        NetworkConfig networkConfig = (NetworkConfig) element;
                        NetworkConfig.CODEC.write(output, networkConfig);
                    }
                } else {
                    output.writeInt(-1);
                }
                break;
            }
            case 21: {
                GameOptionsValidator gameOptionsValidator = (GameOptionsValidator) value;
                PlayerRestriction requirements = gameOptionsValidator.requirements;
                PlayerRestriction.FACTORY.write(output, requirements);
                Rules rules = gameOptionsValidator.rules;
                Rules.CODEC.write(output, rules);
                PurchaseCart sponsorship = gameOptionsValidator.sponsorship;
                PurchaseCart.DEFAULT_ITEM.write(output, sponsorship);
                // Only whether a reporter exists is written, as a true flag around an empty block.
                if (gameOptionsValidator.reporter != null) {
                    output.writeFlag(true);
                    output.startBlock(1);
                    output.endBlock();
                } else {
                    output.writeFlag(false);
                }
                break;
            }
            case 22: {
                PurchaseCart sponsorship = (PurchaseCart) value;
                // Each of the four lists writes its size, then its elements in index order.
                ObjectList cacheEntries = sponsorship.totals;
                int entryCount = cacheEntries.size;
                output.writeInt(entryCount);
                for (int i = 0; i < sponsorship.totals.size; i++) {
                    CacheEntry cacheEntry = (CacheEntry) sponsorship.totals.get(i);
                    CacheEntry.CODEC.write(output, cacheEntry);
                }
                ObjectList fractions = sponsorship.counts;
                int groupCount = fractions.size;
                output.writeInt(groupCount);
                // The fraction groups nest a second size per array and loop over that array.
                for (int i = 0; i < sponsorship.counts.size; i++) {
                    Object group = sponsorship.counts.get(i);
                    AlbumFraction[] albumFractions = (AlbumFraction[]) group;
                    int fractionCount = albumFractions.length;
                    output.writeInt(fractionCount);
                    for (int j = 0; j < albumFractions.length; j++) {
                        AlbumFraction albumFraction = albumFractions[j];
                        AlbumFraction.CODEC.write(output, albumFraction);
                    }
                }
                ObjectList logs = sponsorship.entries;
                int logCount = logs.size;
                output.writeInt(logCount);
                for (int i = 0; i < sponsorship.entries.size; i++) {
                    ValueLog valueLog = (ValueLog) sponsorship.entries.get(i);
                    ValueLog.CODEC.write(output, valueLog);
                }
                ObjectList extraLogs = sponsorship.reserved;
                int extraLogCount = extraLogs.size;
                output.writeInt(extraLogCount);
                for (int i = 0; i < sponsorship.reserved.size; i++) {
                    ValueLog valueLog = (ValueLog) sponsorship.reserved.get(i);
                    ValueLog.CODEC.write(output, valueLog);
                }
                // dirty is the only version 2 field for this tag.
                output.setVersion(2);
                boolean enabled = sponsorship.dirty;
                output.writeFlag(enabled);
                output.setVersion(1);
                break;
            }
            case 23: {
                CacheEntry cacheEntry = (CacheEntry) value;
                // cache through its codec, then the timestamp.
                TimeUnitValue albumKey = cacheEntry.cache;
                TimeUnitValue.TYPE_KEY.write(output, albumKey);
                long timestamp = cacheEntry.timestamp;
                output.writeLong(timestamp);
                break;
            }
            case 24: {
                ValueWithTimestamp valueWithTimestamp = (ValueWithTimestamp) value;
                // value through its codec, then the timestamp.
                TimeUnitValue albumKey = valueWithTimestamp.value;
                TimeUnitValue.TYPE_KEY.write(output, albumKey);
                long timestamp = valueWithTimestamp.timestamp;
                output.writeLong(timestamp);
                break;
            }
            case 25: {
                ValueLog valueLog = (ValueLog) value;
                // id, then the count and each value record in order.
                long id = valueLog.id;
                output.writeLong(id);
                ObjectList values = valueLog.values;
                int count = values.size;
                output.writeInt(count);
                for (int i = 0; i < valueLog.values.size; i++) {
                    Object entry = valueLog.values.get(i);
                    ValueWithTimestamp valueWithTimestamp = (ValueWithTimestamp) entry;
                    ValueWithTimestamp.CODEC.write(output, valueWithTimestamp);
                }
                break;
            }
            case 26: {
                AlbumFraction albumFraction = (AlbumFraction) value;
                // id first, then key and ratio, the order readValue expects for tag 26.
                long id = albumFraction.id;
                output.writeLong(id);
                TimeUnitValue albumKey = albumFraction.key;
                TimeUnitValue.TYPE_KEY.write(output, albumKey);
                Fraction ratio = albumFraction.ratio;
                Fraction.codec.write(output, ratio);
                break;
            }
            case 27: {
                Rules rules = (Rules) value;
                // enabled unbracketed, strict as the version 2 field, then the four EventLog
                // lists, each as a count and its records.
                boolean enabled = rules.enabled;
                output.writeFlag(enabled);
                output.setVersion(2);
                boolean strict = rules.strict;
                output.writeFlag(strict);
                output.setVersion(1);
                ObjectList pending = rules.pending;
                int pendingCount = pending.size;
                output.writeInt(pendingCount);
                for (int i = 0; i < rules.pending.size; i++) {
                    EventLog eventLog = (EventLog) rules.pending.get(i);
                    EventLog.CODEC.write(output, eventLog);
                }
                ObjectList active = rules.active;
                int activeCount = active.size;
                output.writeInt(activeCount);
                for (int i = 0; i < rules.active.size; i++) {
                    EventLog eventLog = (EventLog) rules.active.get(i);
                    EventLog.CODEC.write(output, eventLog);
                }
                ObjectList completed = rules.completed;
                int completedCount = completed.size;
                output.writeInt(completedCount);
                for (int i = 0; i < rules.completed.size; i++) {
                    EventLog eventLog = (EventLog) rules.completed.get(i);
                    EventLog.CODEC.write(output, eventLog);
                }
                ObjectList archived = rules.archived;
                int archivedCount = archived.size;
                output.writeInt(archivedCount);
                for (int i = 0; i < rules.archived.size; i++) {
                    EventLog eventLog = (EventLog) rules.archived.get(i);
                    EventLog.CODEC.write(output, eventLog);
                }
                break;
            }
            case 28: {
                EventLog eventLog = (EventLog) value;
                // id, count and each TimedEntry3 in order.
                long id = eventLog.id;
                output.writeLong(id);
                ObjectList entries = eventLog.entries;
                int count = entries.size;
                output.writeInt(count);
                for (int i = 0; i < eventLog.entries.size; i++) {
                    Object entry = eventLog.entries.get(i);
                    TimedEntry3 timedEntry = (TimedEntry3) entry;
                    TimedEntry3.CODEC.write(output, timedEntry);
                }
                break;
            }
            default: {
                // Any tag outside 0 to 28 lands here and writes a ScoreValue through its codec
                // followed by the timestamp.
                TimedEntry3 timedEntry = (TimedEntry3) value;
                ScoreValue scoreValue = timedEntry.value;
                ScoreValue.CODEC.write(output, scoreValue);
                long timestamp = timedEntry.timestamp;
                output.writeLong(timestamp);
                break;
            }
        }
    }
}
