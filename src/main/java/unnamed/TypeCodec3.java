/*
 * Reads and writes a family of game values to and from a tagged binary stream, and the one-byte
 * tag given at construction chooses which layout an instance handles. readValue and writeValue are
 * mirror switches over the same tag numbers: for each tag, the writer emits fields in exactly the
 * order the reader consumes them, so a change on one side must be made on the other. Optional
 * sub-values are framed as a presence flag followed by a versioned group, written with
 * writePresence, writeTypeCode and endGroup and read with readPresence, readUntil and
 * restoreState. getTypeCode reports the format version each tag writes, and readValue receives a
 * version back and uses it to decide whether newer fields exist. Many cases hand nested values to
 * static serializers held on other classes.
 */
package unnamed;

import java.util.Arrays;

public final class TypeCodec3
    extends Codec {

    /**
     * Switch key for readValue, writeValue and getTypeCode, fixed at construction, so one instance
     * always handles one layout.
     */
    public final byte tag;

    /**
     * No value is rejected here; a tag without its own case uses the default LinkedTargetEffect
     * layout in both directions.
     */
    public TypeCodec3(byte tag) {
        this.tag = tag;
    }

    /**
     * Builds one value from the decoder according to tag, consuming the fields the matching
     * writeValue case produced, in the same order. version is the stored format version. Tags 3
     * and 23 compare it with 2 to decide whether fields added in version 2 are present, and fall
     * back to defaults otherwise. Unknown class codes and out-of-range indexes are reported
     * through Errors.throwMessage; the null returned after those calls is reached only if that
     * call returns.
     */
    @Override
    public final Object readValue(TagAwareReader decoder, int version) {
        // Fetched once up front because several cases below (6, 7, 20, 22) read nested values
        // through these serializers.
        ObjectSerializer gameLinkSerializer = GameLink.defaultFactory;
        ObjectSerializer comparableSerializer = ComparableValue2.COMPARATOR;
        ObjectSerializer textureSerializer = MapTexture.CODEC;
        switch (tag) {
            // Tag 0 reads a polymorphic settings value: a one-character class code picks the
            // concrete type, and its body sits inside an optional group, so a false presence flag
            // leaves the result null.
            case 0: {
                Object value = null;
                char code = decoder.readChar();
                // 'I' and 'M' are the characters writeValue emits for InfiniteMode and
                // JoiningTurnRule; any other code is reported as an error.
                if (code == 'I') {
                    if (decoder.readPresence()) {
                        // InfiniteMode has no fields, so the group is opened and closed without
                        // reading anything inside it.
                        decoder.readUntil(1);
                        value = new InfiniteMode();
                        decoder.restoreState();
                    }
                } else if (code == 'M') {
                    if (decoder.readPresence()) {
                        // readUntil returns the version recorded for this group, and writeValue
                        // records 2 for JoiningTurnRule, so the limit long is present in data it
                        // writes. A group with an older version carries no limit and gets the
                        // largest long instead.
                        int entryVersion = decoder.readUntil(2);
                        JoiningTurnRule rule = new JoiningTurnRule();
                        value = rule;
                        if (entryVersion >= 2) {
                            rule.limit = decoder.readLong();
                        } else {
                            rule.limit = Long.MAX_VALUE;
                        }
                        // Each readUntil is paired with a restoreState once the group's fields are
                        // consumed, matching endGroup on the write side.
                        decoder.restoreState();
                    }
                } else {
                    Errors.throwMessage(TextUtil.concat("Class not implemented: ", code));
                }
                return value;
            }
            // Tag 1 stores only a type, not an instance: the character maps back to the shared
            // TYPE constant, mirroring writeValue, which writes the TurnType symbol.
            case 1: {
                Object value = null;
                char code = decoder.readChar();
                if (code == 'I') {
                    value = InfiniteMode.TYPE;
                } else if (code == 'M') {
                    value = JoiningTurnRule.TYPE;
                } else {
                    Errors.throwMessage(TextUtil.concat("Class not implemented: ", code));
                }
                return value;
            }
            // writeValue writes nothing for tag 2, so a fresh InfiniteMode is returned without
            // reading.
            case 2: {
                return new InfiniteMode();
            }
            // Tag 3 is the JoiningTurnRule body without tag 0's class character and group.
            // getTypeCode reports 2 for this tag, so data written with that type code takes the
            // readLong branch, while version 1 data gets Long.MAX_VALUE.
            case 3: {
                JoiningTurnRule value = new JoiningTurnRule();
                if (version >= 2) {
                    value.limit = decoder.readLong();
                } else {
                    value.limit = Long.MAX_VALUE;
                }
                return value;
            }
            case 4: {
                // The boxed TimeUuid is the whole body; writeValue unwraps GameLink's value the
                // same way.
                TimeUuid id = (TimeUuid) TimeUuid.typeToken.read(decoder);
                return new GameLink(id);
            }
            case 5: {
                // Tag 5 reads the context, an optional timestamp, then two booleans that travel as
                // presence flags.
                ComparableValue4 context = (ComparableValue4) ComparableValue4.ORDER.read(decoder);
                StreamSession value = new StreamSession(context);
                DateTime state = null;
                if (decoder.readPresence()) {
                    decoder.readUntil(1);
                    // The timestamp is stored as its millis long, matching writeValue, which
                    // writes state.millis.
                    state = new DateTime(decoder.readLong());
                    decoder.restoreState();
                }
                value.state = state;
                value.enabled = decoder.readPresence();
                value.active = decoder.readPresence();
                // dead and alive are not on the wire; they are copied from enabled and active so
                // both pairs agree after a read, and writeValue writes only enabled and active.
                value.dead = value.enabled;
                value.alive = value.active;
                return value;
            }
            case 6: {
                // Tag 6 reads the link first and the texture second; this order must match
                // writeValue's first and second order for the pair.
                GameLink link = (GameLink) gameLinkSerializer.read(decoder);
                MapTexture texture = (MapTexture) textureSerializer.read(decoder);
                SortablePair pair = new SortablePair(link, texture);
                return new ComparableValue4(pair);
            }
            case 7: {
                // Tag 7 reads an IdentifiedEntry field by field; the sequence from key through the
                // two optional anchors is the wire layout and must not be rearranged.
                GameLink key = (GameLink) gameLinkSerializer.read(decoder);
                IdentifiedEntry value = new IdentifiedEntry(key);
                value.kindCode = (PlayKey) PlayKey.DEFAULT_CODEC.read(decoder);
                value.scope = (MapTexture) textureSerializer.read(decoder);
                value.label = decoder.readString();
                value.description = decoder.readString();
                value.binding = (ImageResource) ImageResource.decoderFactory.read(decoder);
                value.flags = decoder.readInt();
                value.tag = decoder.readString();
                value.createdAt = decoder.readLong();
                value.updatedAt = decoder.readLong();
                value.state = (TurnMarker) TurnMarker.EMPTY_KEY.read(decoder);
                value.parentNode = (Settings2) Settings2.defaults.read(decoder);
                value.version = decoder.readLong();
                DateTime primaryAnchor;
                // Both anchors use the same optional timestamp framing as tag 5, and a false
                // presence flag leaves the field null.
                if (decoder.readPresence()) {
                    decoder.readUntil(1);
                    primaryAnchor = new DateTime(decoder.readLong());
                    decoder.restoreState();
                } else {
                    primaryAnchor = null;
                }
                value.primaryAnchor = primaryAnchor;
                DateTime secondaryAnchor = null;
                if (decoder.readPresence()) {
                    decoder.readUntil(1);
                    secondaryAnchor = new DateTime(decoder.readLong());
                    decoder.restoreState();
                }
                value.secondaryAnchor = secondaryAnchor;
                return value;
            }
            case 8: {
                // The byte is an ordinal into Gender.VALUES, matching writeValue's ordinal() byte;
                // a negative byte or one at or past the array length is rejected before indexing.
                int index = decoder.readByte();
                if (index < 0 || index >= Gender.VALUES.length) {
                    Errors.throwMessage("Gender index out of range: " + index);
                    return null;
                }
                return Gender.VALUES[index];
            }
            case 9: {
                // Tag 9 stores a position in VictoryCondition.getDefaults() as an int, so the
                // order of that array is part of the format: reordering it changes which condition
                // stored data decodes to.
                int index = decoder.readInt();
                if (index < 0 || index >= VictoryCondition.getDefaults().length) {
                    Errors.throwMessage("Victory condition index out of range: " + index);
                    return null;
                }
                return VictoryCondition.getDefaults()[index];
            }
            case 10: {
                // Tag 10 reads two ints and a short, in the order writeValue writes startValue,
                // endValue and degrees.
                AngleSpan value = new AngleSpan();
                value.startValue = decoder.readInt();
                value.endValue = decoder.readInt();
                value.degrees = decoder.readShort();
                return value;
            }
            case 11: {
                // Tag 11 reads a node with two single holders and two holder arrays; readHolders
                // consumes the length prefix that writeValue emits before each array.
                TreeNode value = new TreeNode();
                value.depth = decoder.readInt();
                value.index = decoder.readInt();
                // One holder serializer reads all four holder slots of the node.
                ObjectSerializer holderSerializer = DualSurfaceHolder.EMPTY_CONFIG;
                value.left = (DualSurfaceHolder) holderSerializer.read(decoder);
                value.right = (DualSurfaceHolder) holderSerializer.read(decoder);
                value.leftChildren = readHolders(decoder, holderSerializer);
                value.rightChildren = readHolders(decoder, holderSerializer);
                return value;
            }
            case 12: {
                // Tag 12 follows each surface with two insets; the interleaved order (primary,
                // left, top, overlay, right, bottom) matches writeValue.
                DualSurfaceHolder value = new DualSurfaceHolder();
                ObjectSerializer imageSerializer = ImageResource.decoderFactory;
                value.primarySurface = (ImageResource) imageSerializer.read(decoder);
                value.leftInset = decoder.readInt();
                value.topInset = decoder.readInt();
                value.overlaySurface = (ImageResource) imageSerializer.read(decoder);
                value.rightInset = decoder.readInt();
                value.bottomInset = decoder.readInt();
                return value;
            }
            case 13: {
                // Tag 13 reads four fields and then mirrors them into name, peopleName and color.
                // Those three are not written, so a read always rebuilds them from label,
                // description and sortOrder.
                KeyedItem value = new KeyedItem();
                value.key = (UnsignedByte) UnsignedByte.CODEC.read(decoder);
                value.label = decoder.readString();
                value.description = decoder.readString();
                value.sortOrder = decoder.readInt();
                value.name = value.label;
                value.peopleName = value.description;
                value.color = value.sortOrder;
                return value;
            }
            case 14: {
                // Tag 14 reads two stages and two ints, copies the ints into offsetX and offsetY,
                // and calls nameImages only after every field is set.
                DualStage value = new DualStage();
                ObjectSerializer imageSerializer = ImageResource.decoderFactory;
                value.firstStage = (ImageResource) imageSerializer.read(decoder);
                value.secondStage = (ImageResource) imageSerializer.read(decoder);
                value.retryCount = decoder.readInt();
                value.maxRetries = decoder.readInt();
                value.offsetX = value.retryCount;
                value.offsetY = value.maxRetries;
                value.nameImages();
                return value;
            }
            case 15: {
                // Tag 15 reads four floats in the order writeValue writes hue, saturation,
                // brightness and alpha; Java evaluates the arguments left to right, so the reads
                // happen in that order.
                return new ColorDelta(decoder.readFloat(),
                    decoder.readFloat(),
                    decoder.readFloat(),
                    decoder.readFloat());
            }
            case 16: {
                // Tag 16 reads a short count, then that many frame records, each one packed int
                // followed by four shorts.
                LookupTable value = new LookupTable();
                short count = decoder.readShort();
                value.table = new ObjectList(count + 1, 0);
                for (int i = 0; i < count; i++) {
                    // kind, month and year are packed into a single int
                    int packed = decoder.readInt();
                    // floorMod and floorDiv undo writeValue's packing, (year * 12 + month - 1) *
                    // kinds + ordinal. With three kinds, year 2, month 5 and ordinal 1 pack to 28
                    // * 3 + 1 = 85. Decoding gives 85 mod 3 = 1 for the kind and 85 div 3 = 28;
                    // then 28 mod 12 = 4, so month 5, and 28 div 12 = 2 for the year. The floor
                    // variants keep negative years right: packed -1 decodes to ordinal 2,
                    // monthIndex -1, month 12 and year -1.
                    MonthPart[] kinds = MonthPart.VALUES;
                    MonthPart kind = kinds[Math.floorMod(packed, kinds.length)];
                    int monthIndex = Math.floorDiv(packed, kinds.length);
                    int month = Math.floorMod(monthIndex, 12) + 1;
                    int year = Math.floorDiv(monthIndex, 12);
                    // The four shorts follow the packed int in the order writeValue writes width,
                    // height, depth and offset.
                    short width = decoder.readShort();
                    short height = decoder.readShort();
                    short depth = decoder.readShort();
                    short offset = decoder.readShort();
                    ObjectList table = value.table;
                    MonthYearKey info = new MonthYearKey();
                    // Years outside -100000 to 100000 are clamped with a warning instead of
                    // failing, so the stored year can differ from the one packed in the stream.
                    if (year < -100000) {
                        GameLog.warn("Year is too low: " + year + ".");
                        year = -100000;
                    } else if (year > 100000) {
                        GameLog.warn("Year is too high: " + year + ".");
                        year = 100000;
                    }
                    info.year = year;
                    info.month = month;
                    info.kind = kind;
                    FrameHeader frame = new FrameHeader();
                    frame.info = info;
                    frame.width = width;
                    frame.height = height;
                    frame.depth = depth;
                    frame.offset = offset;
                    table.add(frame);
                }
                return value;
            }
            case 17: {
                // Tag 17 reads the host string and then the port int; the arguments are evaluated
                // left to right.
                return new HostPort(decoder.readString(), decoder.readInt());
            }
            case 18: {
                // Tag 18 uses a negative count, which writeValue writes as -1 for a null list, to
                // leave entries null. A non-negative count reads that many optional entries, each
                // of which may be null.
                int count = decoder.readInt();
                ObjectList entries = null;
                if (count >= 0) {
                    // The initial capacity is capped at 16, so a large count read from the stream
                    // does not size the list up front; entries are still added one by one for the
                    // full count.
                    entries = new ObjectList(Math.min(count, 16), 0);
                    for (int i = 0; i < count; i++) {
                        HostPort entry;
                        if (decoder.readPresence()) {
                            decoder.readUntil(1);
                            entry = new HostPort(decoder.readString(), decoder.readInt());
                            decoder.restoreState();
                        } else {
                            entry = null;
                        }
                        entries.add(entry);
                    }
                }
                // The EntryArray is built even when entries is null, which is how a null list
                // round-trips.
                return new EntryArray(entries);
            }
            case 19: {
                // Tag 19 matches tag 4 but wraps the TimeUuid in a ComparableValue2.
                TimeUuid id = (TimeUuid) TimeUuid.typeToken.read(decoder);
                return new ComparableValue2(id);
            }
            case 20: {
                // Tag 20 reads the source through the shared ComparableValue2 serializer, then the
                // Assembly for cache through its own serializer.
                ComparableValue2 source = (ComparableValue2) comparableSerializer.read(decoder);
                IdHolder value = new IdHolder(source);
                value.cache = (Assembly) Assembly.ROOT_KIND.read(decoder);
                return value;
            }
            case 21: {
                // Tag 21 reads the owner through ComparableWrapper3's serializer, then an optional
                // view timestamp.
                ComparableWrapper3 owner = (ComparableWrapper3) ComparableWrapper3.FACTORY.read(decoder);
                OwnerIdentifier value = new OwnerIdentifier(owner);
                DateTime view = null;
                if (decoder.readPresence()) {
                    decoder.readUntil(1);
                    view = new DateTime(decoder.readLong());
                    decoder.restoreState();
                }
                value.view = view;
                return value;
            }
            case 22: {
                // Tag 22 has tag 6's layout with a ComparableValue2 as the pair's first element.
                ComparableValue2 first = (ComparableValue2) comparableSerializer.read(decoder);
                MapTexture texture = (MapTexture) textureSerializer.read(decoder);
                SortablePair pair = new SortablePair(first, texture);
                return new ComparableWrapper3(pair);
            }
            case 23: {
                // Tag 23 mixes live fields with legacy slots that are skipped on read and filled
                // by writeValue, and some fields exist only when version is 2 or more. The owner
                // reference is an optional group holding one TimeUuid.
                ComparableValue2 ownerRef;
                if (decoder.readPresence()) {
                    decoder.readUntil(1);
                    TimeUuid id = (TimeUuid) TimeUuid.typeToken.read(decoder);
                    ownerRef = new ComparableValue2(id);
                    decoder.restoreState();
                } else {
                    ownerRef = null;
                }
                GameEntity value = new GameEntity(ownerRef);
                // legacy fields that are read and dropped
                TypedCodec legacyCodec = AlarmKey.codec;
                // skipValue and skipString consume the AlarmKey value and the null string that
                // writeValue writes in these positions; removing either would shift every later
                // field.
                ObjectSerializer.skipValue(decoder);
                decoder.skipString();
                ObjectSerializer smallIntSerializer = SmallInt.tag;
                // This SmallInt serializer is reused further down for subCategory.
                value.category = (SmallInt) smallIntSerializer.read(decoder);
                MapTexture mapRef;
                // The map reference uses the same optional TimeUuid group as the owner reference.
                if (decoder.readPresence()) {
                    decoder.readUntil(1);
                    TimeUuid id = (TimeUuid) TimeUuid.typeToken.read(decoder);
                    mapRef = new MapTexture(id);
                    decoder.restoreState();
                } else {
                    mapRef = null;
                }
                value.mapRef = mapRef;
                value.name = decoder.readString();
                value.title = decoder.readString();
                value.region = (ImageResource) ImageResource.decoderFactory.read(decoder);
                value.count = decoder.readInt();
                value.tag = decoder.readString();
                // This is a legacy optional boolean: writeValue always writes TRUE here, and the
                // reader discards the value after its presence flag.
                if (decoder.readPresence()) {
                    decoder.skipBoolean();
                }
                // These fields arrive only in version 2 or later; version 1 data gets zero, false,
                // the type defaults and an unlocked value. writeValue brackets these writes with
                // setVersion(2).
                if (version >= 2) {
                    value.elapsed = decoder.readLong();
                    value.visible = decoder.readPresence();
                    value.avatarType = (AvatarType) AvatarType.DEFAULT_PARTS.read(decoder);
                    value.breed = (Breed) Breed.SERIALIZER.read(decoder);
                    value.locked = decoder.readPresence();
                } else {
                    value.elapsed = 0L;
                    value.visible = false;
                    value.avatarType = AvatarType.DEFAULT;
                    value.breed = Breed.DEFAULT;
                    value.locked = false;
                }
                // Two legacy byte entries and a string follow. writeValue writes a null array, a
                // present group holding GameUtils.emptyBytes and an empty string, and the reader
                // skips all three.
                decoder.skipByteArray();
                if (decoder.readPresence()) {
                    decoder.skipBytesEntry();
                }
                decoder.skipString();
                value.createdAt = decoder.readLong();
                // This is a second block of version 2 fields; older data leaves both times at 0
                // and subCategory null.
                if (version >= 2) {
                    value.updatedAt = decoder.readLong();
                    value.deletedAt = decoder.readLong();
                    value.subCategory = (SmallInt) smallIntSerializer.read(decoder);
                } else {
                    value.updatedAt = 0L;
                    value.deletedAt = 0L;
                    value.subCategory = null;
                }
                DateTime startAt;
                // The start and end times use the optional timestamp group, and a false flag
                // leaves each one null.
                if (decoder.readPresence()) {
                    decoder.readUntil(1);
                    startAt = new DateTime(decoder.readLong());
                    decoder.restoreState();
                } else {
                    startAt = null;
                }
                value.startAt = startAt;
                DateTime endAt = null;
                if (decoder.readPresence()) {
                    decoder.readUntil(1);
                    endAt = new DateTime(decoder.readLong());
                    decoder.restoreState();
                }
                value.endAt = endAt;
                // The avatar maker list (AvatarMenuTask) reads the maker under GameEntity's own names.
                value.pendingUnit = value.category;
                value.player = value.mapRef;
                value.label = value.title;
                value.owner = value.region;
                value.level = value.count;
                value.key = value.tag;
                value.cooldown = value.elapsed;
                value.civ = value.avatarType;
                value.landPieces = value.breed;
                value.seaPieces = value.locked;
                value.startTurn = value.createdAt;
                value.lastTurn = value.updatedAt;
                value.turnCount = value.deletedAt;
                value.destination = value.subCategory;
                value.primaryPath = value.startAt;
                value.secondaryPath = value.endAt;
                return value;
            }
            case 24: {
                // Tag 24 reads an int effect type, then that type's body, then a duration long
                // shared by every effect type; getTypeCode reports 3 for this tag.
                int effectType = decoder.readInt();
                TimedEffect2 effect;
                switch (effectType) {
                    case 100: {
                        EmptyEffect empty = null;
                        // Type 100 keeps its body inside an optional group holding a single index
                        // int; the EmptyEffect is built with 0L before the index is assigned.
                        if (decoder.readPresence()) {
                            decoder.readUntil(1);
                            empty = new EmptyEffect(0L);
                            empty.index = decoder.readInt();
                            decoder.restoreState();
                        }
                        effect = empty;
                        break;
                    }
                    // Each remaining known type hands the body to that class's static serializer.
                    // These numbers must match the ones getEffectType returns, because that is
                    // what writeValue writes.
                    case 200:
                        effect = (TimedEffect2) MemoStoreAction.DEFAULT_FACTORY.read(decoder);
                        break;
                    case 300:
                        effect = (TimedEffect2) AttributeStyle.CODEC.read(decoder);
                        break;
                    case 301:
                        effect = (TimedEffect2) TargetedEffect.FACTORY.read(decoder);
                        break;
                    case 302:
                        effect = (TimedEffect2) DefenseSlotCommand.BINDING_KEY.read(decoder);
                        break;
                    case 303:
                        effect = (TimedEffect2) StaticOrderEffect.FACTORY.read(decoder);
                        break;
                    case 304:
                        effect = (TimedEffect2) TimedEffect304.SERIALIZER.read(decoder);
                        break;
                    case 305:
                        effect = (TimedEffect2) SetFlagAction.FACTORY.read(decoder);
                        break;
                    case 306:
                        effect = (TimedEffect2) ReferenceAction.FACTORY.read(decoder);
                        break;
                    case 307:
                        effect = (TimedEffect2) LinkedTargetEffect.KEY.read(decoder);
                        break;
                    case 308:
                        effect = (TimedEffect2) NationTimedEffect.CODEC.read(decoder);
                        break;
                    case 309:
                        effect = (TimedEffect2) FlagAction.FACTORY.read(decoder);
                        break;
                    case 310:
                        effect = (TimedEffect2) MoveOrder2.PRIORITY.read(decoder);
                        break;
                    case 311:
                        effect = (TimedEffect2) SelectOthersAction.FACTORY.read(decoder);
                        break;
                    case 401:
                        effect = (TimedEffect2) OrderActionEvent.TYPE.read(decoder);
                        break;
                    case 402:
                        effect = (TimedEffect2) ConditionalEffectRule.ruleStyle.read(decoder);
                        break;
                    case 403:
                        effect = (TimedEffect2) ConflictCheckRule.TYPE.read(decoder);
                        break;
                    case 404:
                        effect = (TimedEffect2) TimedEffect404.CODEC.read(decoder);
                        break;
                    case 405:
                        effect = (TimedEffect2) ObjectVisibilityRule.RULE_TYPE.read(decoder);
                        break;
                    case 406:
                        effect = (TimedEffect2) ResourceGateEffect.FACTORY.read(decoder);
                        break;
                    case 407:
                        effect = (TimedEffect2) ExploreOrder.TYPE.read(decoder);
                        break;
                    case 408:
                        effect = (TimedEffect2) MoveCheckRule.typeToken.read(decoder);
                        break;
                    case 409:
                        effect = (TimedEffect2) OrderLink.FACTORY.read(decoder);
                        break;
                    case 410:
                        effect = (TimedEffect2) TimedEffect410.FACTORY.read(decoder);
                        break;
                    case 411:
                        effect = (TimedEffect2) UnitOrderRule.codec.read(decoder);
                        break;
                    case 412:
                        effect = (TimedEffect2) StaticOrderPolicy.DESCRIPTOR.read(decoder);
                        break;
                    case 413:
                        effect = (TimedEffect2) TimedEffect413.CODEC.read(decoder);
                        break;
                    case 414:
                        effect = (TimedEffect2) OrderRule.SERIALIZER.read(decoder);
                        break;
                    case 415:
                        effect = (TimedEffect2) TimedEffect415.CODEC.read(decoder);
                        break;
                    case 416:
                        effect = (TimedEffect2) ActiveOrderRule.CODEC.read(decoder);
                        break;
                    case 417:
                        effect = (TimedEffect2) TimedEffect417.CODEC.read(decoder);
                        break;
                    case 418:
                        effect = (TimedEffect2) MoveAction.FACTORY.read(decoder);
                        break;
                    case 419:
                        effect = (TimedEffect2) RenameRule.FACTORY.read(decoder);
                        break;
                    case 420:
                        effect = (TimedEffect2) StaticOrderRule.SERIALIZER.read(decoder);
                        break;
                    case 500:
                        effect = (TimedEffect2) ConnectionRule.TYPE.read(decoder);
                        break;
                    case 501:
                        effect = (TimedEffect2) DiplomacyModifier.typeToken.read(decoder);
                        break;
                    case 502:
                        effect = (TimedEffect2) TopicStatusRule.codec.read(decoder);
                        break;
                    case 503:
                        effect = (TimedEffect2) GiftRequestEvent.SPEC.read(decoder);
                        break;
                    case 504:
                        effect = (TimedEffect2) SelectDispatchAction.ACTION_TYPE.read(decoder);
                        break;
                    case 505:
                        effect = (TimedEffect2) OwnedItemCondition.SERIALIZER.read(decoder);
                        break;
                    case 506:
                        effect = (TimedEffect2) ModeStateOp.FACTORY.read(decoder);
                        break;
                    case 507:
                        effect = (TimedEffect2) AttackOrder.TYPE.read(decoder);
                        break;
                    case 508:
                        effect = (TimedEffect2) SpacingConstraint.DESCRIPTOR.read(decoder);
                        break;
                    case 513:
                        effect = (TimedEffect2) StaticOrderBinding.STATIC_ORDER_FLAG.read(decoder);
                        break;
                    case 514:
                        effect = (TimedEffect2) ConditionalDeliveryEffect.SERIALIZER.read(decoder);
                        break;
                    default:
                        // An unknown type is logged and replaced by a PlaceholderEffect so
                        // decoding continues; no body bytes are consumed for it before the
                        // duration is read.
                        GameLog.notice("Version not up-do-date; using dummy for " + effectType);
                        effect = new PlaceholderEffect(-1L);
                        break;
                }
                // The duration follows every body, the placeholder included, matching writeValue's
                // final writeLong.
                effect.duration = decoder.readLong();
                return effect;
            }
            case 25: {
                // Tags 25 to 28 read bare effect bodies with no type number or duration, each
                // object built with 0L; tag 25 is a byte reference followed by a ProgressStep.
                DefenseSlotCommand value = new DefenseSlotCommand(0L);
                value.bindingTarget = (UnsignedByte) UnsignedByte.CODEC.read(decoder);
                value.bindingValue = (ProgressStep) ProgressStep.descriptorTable.read(decoder);
                return value;
            }
            case 26: {
                // Tag 26 reads the flag reference, then one raw byte.
                SetFlagAction value = new SetFlagAction(0L);
                value.flag = (UnsignedByte) UnsignedByte.CODEC.read(decoder);
                value.value = decoder.readByte();
                return value;
            }
            case 27: {
                // Tags 27 and 28 share tag 25's reference-plus-ProgressStep layout for other
                // effect classes.
                StaticOrderEffect value = new StaticOrderEffect(0L);
                value.target = (UnsignedByte) UnsignedByte.CODEC.read(decoder);
                value.value = (ProgressStep) ProgressStep.descriptorTable.read(decoder);
                return value;
            }
            case 28: {
                TimedEffect304 value = new TimedEffect304(0L);
                value.target = (UnsignedByte) UnsignedByte.CODEC.read(decoder);
                value.value = (ProgressStep) ProgressStep.descriptorTable.read(decoder);
                return value;
            }
            // Tags 30 to 36 read the bodies of the effect orders added later (ConditionalDeliveryEffect,
            // TimedEffect404/415/413/417, RenameRule, ResourceGateEffect); only tag 29 and unknown
            // tags reach the default below.
            case 30: {
                // ConditionalDeliveryEffect body: the voting player, then the choice.
                ConditionalDeliveryEffect value = new ConditionalDeliveryEffect(0L);
                // writeValue writes enabled with writeBoolean, not as a presence flag, so it is
                // read back with readBoolean.
                value.playerId = (UnsignedByte) UnsignedByte.CODEC.read(decoder);
                value.enabled = decoder.readBoolean();
                return value;
            }
            case 31: {
                // TimedEffect404 body: the piece reference.
                TimedEffect404 value = new TimedEffect404(0L);
                value.target = (UnsignedByte) UnsignedByte.CODEC.read(decoder);
                return value;
            }
            case 32: {
                // TimedEffect415 body: the piece reference.
                TimedEffect415 value = new TimedEffect415(0L);
                value.target = (UnsignedByte) UnsignedByte.CODEC.read(decoder);
                return value;
            }
            case 33: {
                // TimedEffect413 body: source, target and context references.
                TimedEffect413 value = new TimedEffect413(0L);
                value.sourceRef = (UnsignedByte) UnsignedByte.CODEC.read(decoder);
                value.targetRef = (UnsignedByte) UnsignedByte.CODEC.read(decoder);
                value.contextRef = (UnsignedByte) UnsignedByte.CODEC.read(decoder);
                return value;
            }
            case 34: {
                // TimedEffect417 body: the piece reference, then the amount.
                TimedEffect417 value = new TimedEffect417(0L);
                value.target = (UnsignedByte) UnsignedByte.CODEC.read(decoder);
                // The amount is an int written after the reference.
                value.amount = decoder.readInt();
                return value;
            }
            case 35: {
                // RenameRule body (effect type 419): the settlement reference, then the new name.
                RenameRule value = new RenameRule(0L);
                value.key = (UnsignedByte) UnsignedByte.CODEC.read(decoder);
                // The name string follows the reference, in writeValue's order.
                value.name = decoder.readString();
                return value;
            }
            case 36: {
                // ResourceGateEffect body (effect type 406): the unit reference.
                ResourceGateEffect value = new ResourceGateEffect(0L);
                value.target = (UnsignedByte) UnsignedByte.CODEC.read(decoder);
                return value;
            }
            default: {
                // Every tag outside 0 to 36 lands here and reads two vectors, target first and
                // then linkedTarget.
                LinkedTargetEffect value = new LinkedTargetEffect(0L);
                ObjectSerializer vectorSerializer = UnsignedByte.CODEC;
                value.targetKey = (UnsignedByte) vectorSerializer.read(decoder);
                value.sourceKey = (UnsignedByte) vectorSerializer.read(decoder);
                return value;
            }
        }
    }

    /**
     * Writes object in the layout for tag. The object must be the class the matching readValue
     * case builds, because each case casts without checking, and the field order here is the wire
     * order readValue depends on. setVersion calls raise the encoder's version around fields added
     * in later versions, then drop it back to 1.
     */
    @Override
    public final void writeValue(TaggedWriter encoder, Object object) {
        // Fetched once because several cases write nested textures and ComparableValue2 values
        // through them.
        ObjectSerializer textureSerializer = MapTexture.CODEC;
        ObjectSerializer comparableSerializer = ComparableValue2.COMPARATOR;
        switch (tag) {
            case 0: {
                // Tag 0 checks JoiningTurnRule before InfiniteMode, writes the class character and
                // then a present group, and reports anything else as not serializable. The group
                // version, 2 for 'M' and 1 for 'I', is what readValue gets back from readUntil.
                AbstractSettings value = (AbstractSettings) object;
                if (value instanceof JoiningTurnRule) {
                    encoder.writeChar('M');
                    JoiningTurnRule rule = (JoiningTurnRule) value;
                    encoder.writePresence(true);
                    encoder.writeTypeCode(2);
                    // setVersion(2) brackets the limit, which readValue reads only for version 2
                    // or more; resetting to 1 keeps later writes at the base version.
                    encoder.setVersion(2);
                    encoder.writeLong(rule.limit);
                    encoder.setVersion(1);
                    encoder.endGroup();
                } else if (value instanceof InfiniteMode) {
                    encoder.writeChar('I');
                    encoder.writePresence(true);
                    encoder.writeTypeCode(1);
                    encoder.endGroup();
                } else {
                    ThrowHelper.throwWithMessage(value,
                        "Class not serializable: ");
                }
                break;
            }
            case 1: {
                // Only the type's symbol character is written; readValue maps 'I' and 'M' back to
                // the TYPE constants.
                encoder.writeChar(((TurnType) object).symbol);
                break;
            }
            case 2: {
                break;
            }
            case 3: {
                // Tag 3 writes the same limit as tag 0's 'M' group, without the class character or
                // group framing.
                JoiningTurnRule value = (JoiningTurnRule) object;
                encoder.setVersion(2);
                encoder.writeLong(value.limit);
                encoder.setVersion(1);
                break;
            }
            case 4: {
                // Only the boxed TimeUuid is written; readValue rebuilds the GameLink around it.
                ComparableValueBox wrapper = (GameLink) object;
                TimeUuid.typeToken.write(encoder, (TimeUuid) wrapper.value);
                break;
            }
            case 5: {
                // dead and alive are not written; readValue recomputes them from enabled and
                // active.
                StreamSession value = (StreamSession) object;
                ComparableValue4.ORDER.write(encoder, value.context);
                DateTime state = value.state;
                if (state != null) {
                    encoder.writePresence(true);
                    encoder.writeTypeCode(1);
                    // A present timestamp is a version 1 group holding its millis; an absent one
                    // is a single false flag.
                    encoder.writeLong(state.millis);
                    encoder.endGroup();
                } else {
                    encoder.writePresence(false);
                }
                encoder.writePresence(value.enabled);
                encoder.writePresence(value.active);
                break;
            }
            case 6: {
                ComparableValueBox wrapper = (ComparableValue4) object;
                // The pair's first and second are written in that order, link before texture.
                GameLink link = (GameLink) ((SortablePair) wrapper.value).first;
                GameLink.defaultFactory.write(encoder, link);
                textureSerializer.write(encoder, (MapTexture) ((SortablePair) wrapper.value).second);
                break;
            }
            case 7: {
                // Tag 7 writes key, kindCode and scope as optional groups holding one boxed
                // TimeUuid each, then the plain fields, the nested marker and parent node, the
                // version long and two optional anchors.
                IdentifiedEntry value = (IdentifiedEntry) object;
                ComparableValueBox key = value.key;
                if (key != null) {
                    encoder.writePresence(true);
                    encoder.writeTypeCode(1);
                    TimeUuid.typeToken.write(encoder, (TimeUuid) key.value);
                    encoder.endGroup();
                } else {
                    encoder.writePresence(false);
                }
                ComparableValueBox kindCode = value.kindCode;
                if (kindCode != null) {
                    encoder.writePresence(true);
                    encoder.writeTypeCode(1);
                    TimeUuid.typeToken.write(encoder, (TimeUuid) kindCode.value);
                    encoder.endGroup();
                } else {
                    encoder.writePresence(false);
                }
                ComparableValueBox scope = value.scope;
                if (scope != null) {
                    encoder.writePresence(true);
                    encoder.writeTypeCode(1);
                    TimeUuid.typeToken.write(encoder, (TimeUuid) scope.value);
                    encoder.endGroup();
                } else {
                    encoder.writePresence(false);
                }
                encoder.writeString(value.label);
                encoder.writeString(value.description);
                ImageResource.decoderFactory.write(encoder, value.binding);
                encoder.writeInt(value.flags);
                encoder.writeString(value.tag);
                encoder.writeLong(value.createdAt);
                encoder.writeLong(value.updatedAt);
                TurnMarker marker = value.state;
                if (marker != null) {
                    encoder.writePresence(true);
                    encoder.writeTypeCode(1);
                    // The marker group nests its own optional timestamp group: type, then the
                    // optional variant, then turn, with the inner endGroup coming before the outer
                    // one.
                    LifecyclePhase.BY_LABEL.write(encoder, marker.type);
                    DateTime timestamp = marker.variant;
                    if (timestamp != null) {
                        encoder.writePresence(true);
                        encoder.writeTypeCode(1);
                        encoder.writeLong(timestamp.millis);
                        encoder.endGroup();
                    } else {
                        encoder.writePresence(false);
                    }
                    encoder.writeLong(marker.turn);
                    encoder.endGroup();
                } else {
                    encoder.writePresence(false);
                }
                Settings2 parentNode = value.parentNode;
                if (parentNode != null) {
                    encoder.writePresence(true);
                    encoder.writeTypeCode(1);
                    // The parent node is an item count followed by one optional group per
                    // QueueItem. A null item writes only a false flag; a present item holds its id
                    // and an optional texture reference.
                    encoder.writeInt(parentNode.state.size);
                    for (int i = 0; i < parentNode.state.size; i++) {
                        QueueItem entry = (QueueItem) parentNode.state.get(i);
                        if (entry != null) {
                            encoder.writePresence(true);
                            encoder.writeTypeCode(1);
                            encoder.writeLong(entry.id);
                            ComparableValueBox itemRef = entry.texture;
                            if (itemRef != null) {
                                encoder.writePresence(true);
                                encoder.writeTypeCode(1);
                                TimeUuid.typeToken.write(encoder, (TimeUuid) itemRef.value);
                                encoder.endGroup();
                            } else {
                                encoder.writePresence(false);
                            }
                            encoder.endGroup();
                        } else {
                            encoder.writePresence(false);
                        }
                    }
                    encoder.endGroup();
                } else {
                    encoder.writePresence(false);
                }
                encoder.writeLong(value.version);
                if (value.primaryAnchor != null) {
                    encoder.writePresence(true);
                    encoder.writeTypeCode(1);
                    encoder.writeLong(value.primaryAnchor.millis);
                    encoder.endGroup();
                } else {
                    encoder.writePresence(false);
                }
                if (value.secondaryAnchor != null) {
                    encoder.writePresence(true);
                    encoder.writeTypeCode(1);
                    encoder.writeLong(value.secondaryAnchor.millis);
                    encoder.endGroup();
                } else {
                    encoder.writePresence(false);
                }
                break;
            }
            case 8: {
                // The ordinal is written as a byte; readValue bounds-checks it against
                // Gender.VALUES.
                encoder.writeByteValue((byte) ((Gender) object).ordinal());
                break;
            }
            case 9: {
                GameMode mode = (GameMode) object;
                // A linear identity search finds the index; break leaves i at the match, so i
                // equal to the array length means no match and the value is rejected.
                int i;
                for (i = 0; i < VictoryCondition.getDefaults().length; i++) {
                    if (VictoryCondition.getDefaults()[i] == mode) {
                        encoder.writeInt(i);
                        break;
                    }
                }
                if (i == VictoryCondition.getDefaults().length) {
                    ThrowHelper.throwWithMessage(mode,
                        "Element not found: ");
                }
                break;
            }
            case 10: {
                AngleSpan value = (AngleSpan) object;
                encoder.writeInt(value.startValue);
                encoder.writeInt(value.endValue);
                encoder.writeShort(value.degrees);
                break;
            }
            case 11: {
                TreeNode value = (TreeNode) object;
                encoder.writeInt(value.depth);
                encoder.writeInt(value.index);
                ObjectSerializer holderSerializer = DualSurfaceHolder.EMPTY_CONFIG;
                holderSerializer.write(encoder, value.left);
                holderSerializer.write(encoder, value.right);
                // Each array is length-prefixed so readHolders knows how many holders follow.
                encoder.writeInt(value.leftChildren.length);
                for (int i = 0; i < value.leftChildren.length; i++) {
                    holderSerializer.write(encoder, value.leftChildren[i]);
                }
                encoder.writeInt(value.rightChildren.length);
                for (int i = 0; i < value.rightChildren.length; i++) {
                    holderSerializer.write(encoder, value.rightChildren[i]);
                }
                break;
            }
            case 12: {
                DualSurfaceHolder value = (DualSurfaceHolder) object;
                ObjectSerializer imageSerializer = ImageResource.decoderFactory;
                // The surfaces and insets interleave in the order readValue expects.
                imageSerializer.write(encoder, value.primarySurface);
                encoder.writeInt(value.leftInset);
                encoder.writeInt(value.topInset);
                imageSerializer.write(encoder, value.overlaySurface);
                encoder.writeInt(value.rightInset);
                encoder.writeInt(value.bottomInset);
                break;
            }
            case 13: {
                KeyedItem value = (KeyedItem) object;
                UnsignedByte.CODEC.write(encoder, value.key);
                encoder.writeString(value.label);
                encoder.writeString(value.description);
                encoder.writeInt(value.sortOrder);
                break;
            }
            case 14: {
                DualStage value = (DualStage) object;
                ObjectSerializer imageSerializer = ImageResource.decoderFactory;
                imageSerializer.write(encoder, value.firstStage);
                imageSerializer.write(encoder, value.secondStage);
                encoder.writeInt(value.retryCount);
                encoder.writeInt(value.maxRetries);
                break;
            }
            case 15: {
                ColorDelta value = (ColorDelta) object;
                // The four floats are written in the order of ColorDelta's constructor arguments
                // on the read side.
                encoder.writeFloat(value.hue);
                encoder.writeFloat(value.saturation);
                encoder.writeFloat(value.brightness);
                encoder.writeFloat(value.alpha);
                break;
            }
            case 16: {
                LookupTable value = (LookupTable) object;
                // The table size is narrowed to a short, the type readValue reads the count back
                // as.
                encoder.writeShort((short) value.table.size);
                for (int i = 0; i < value.table.size; i++) {
                    FrameHeader frame = (FrameHeader) value.table.get(i);
                    // This packs kind, month and year into one int, (year * 12 + month - 1) *
                    // kinds + ordinal, the inverse of readValue's floor decoding. With three
                    // kinds, year 0, month 2 and ordinal 0 give 1 * 3 + 0 = 3.
                    int ordinal = frame.info.kind.ordinal();
                    MonthYearKey info = frame.info;
                    int monthIndex = info.month - 1;
                    MonthPart[] kinds = MonthPart.VALUES;
                    int counter = monthIndex * kinds.length + ordinal;
                    counter = info.year * kinds.length * 12 + counter;
                    short offset = (short) frame.offset;
                    encoder.writeInt(counter);
                    encoder.writeShort(frame.width);
                    encoder.writeShort(frame.height);
                    encoder.writeShort(frame.depth);
                    encoder.writeShort(offset);
                }
                break;
            }
            case 17: {
                HostPort value = (HostPort) object;
                // The host string comes before the port, matching the argument order readValue
                // uses.
                encoder.writeString(value.host);
                encoder.writeInt(value.port);
                break;
            }
            case 18: {
                EntryArray value = (EntryArray) object;
                // A null list is written as count -1, which readValue turns back into a null list;
                // a null entry writes only a false presence flag.
                if (value.entries != null) {
                    encoder.writeInt(value.entries.size);
                    for (int i = 0; i < value.entries.size; i++) {
                        HostPort entry = (HostPort) value.entries.get(i);
                        if (entry != null) {
                            encoder.writePresence(true);
                            encoder.writeTypeCode(1);
                            encoder.writeString(entry.host);
                            encoder.writeInt(entry.port);
                            encoder.endGroup();
                        } else {
                            encoder.writePresence(false);
                        }
                    }
                } else {
                    encoder.writeInt(-1);
                }
                break;
            }
            case 19: {
                ComparableValueBox wrapper = (ComparableValue2) object;
                TimeUuid.typeToken.write(encoder, (TimeUuid) wrapper.value);
                break;
            }
            case 20: {
                IdHolder value = (IdHolder) object;
                // The source goes through the same ComparableValue2 serializer readValue uses,
                // followed by the Assembly.
                comparableSerializer.write(encoder, value.source);
                Assembly.ROOT_KIND.write(encoder, value.cache);
                break;
            }
            case 21: {
                OwnerIdentifier value = (OwnerIdentifier) object;
                ComparableWrapper3.FACTORY.write(encoder, value.owner);
                DateTime view = value.view;
                if (view != null) {
                    encoder.writePresence(true);
                    encoder.writeTypeCode(1);
                    // The optional view is framed like every other optional timestamp.
                    encoder.writeLong(view.millis);
                    encoder.endGroup();
                } else {
                    encoder.writePresence(false);
                }
                break;
            }
            case 22: {
                ComparableValueBox wrapper = (ComparableWrapper3) object;
                comparableSerializer.write(encoder, (ComparableValue2) ((SortablePair) wrapper.value).first);
                textureSerializer.write(encoder, (MapTexture) ((SortablePair) wrapper.value).second);
                break;
            }
            case 23: {
                // Tag 23 writes in readValue's order and fills the legacy slots with fixed values:
                // the AlarmKey value, a null string, a TRUE optional boolean, a null byte array, a
                // present group of empty bytes and an empty string.
                GameEntity value = (GameEntity) object;
                ComparableValueBox ownerRef = value.ownerRef;
                if (ownerRef != null) {
                    encoder.writePresence(true);
                    encoder.writeTypeCode(1);
                    TimeUuid.typeToken.write(encoder, (TimeUuid) ownerRef.value);
                    encoder.endGroup();
                } else {
                    encoder.writePresence(false);
                }
                // legacy fields kept for format compatibility
                AlarmKey.codec.write(encoder, AlarmKey.value);
                encoder.writeString(null);
                ObjectSerializer smallIntSerializer = SmallInt.tag;
                smallIntSerializer.write(encoder, value.category);
                ComparableValueBox mapRef = value.mapRef;
                if (mapRef != null) {
                    encoder.writePresence(true);
                    encoder.writeTypeCode(1);
                    TimeUuid.typeToken.write(encoder, (TimeUuid) mapRef.value);
                    encoder.endGroup();
                } else {
                    encoder.writePresence(false);
                }
                encoder.writeString(value.name);
                encoder.writeString(value.title);
                ImageResource.decoderFactory.write(encoder, value.region);
                encoder.writeInt(value.count);
                encoder.writeString(value.tag);
                encoder.writeOptionalBoolean(Boolean.TRUE);
                // Version 2 fields sit between setVersion(2) and setVersion(1); readValue reads
                // them only when version is 2 or more, so they have to stay inside those brackets.
                encoder.setVersion(2);
                encoder.writeLong(value.elapsed);
                encoder.setVersion(1);
                encoder.setVersion(2);
                encoder.writePresence(value.visible);
                AvatarType.DEFAULT_PARTS.write(encoder, value.avatarType);
                Breed.SERIALIZER.write(encoder, value.breed);
                encoder.writePresence(value.locked);
                encoder.setVersion(1);
                encoder.writeBytes((byte[]) null);
                // This group is always written as present, and readValue skips its bytes.
                byte[] legacyBytes = GameUtils.emptyBytes;
                encoder.writePresence(true);
                encoder.writeTypeCode(1);
                encoder.writeBytes(legacyBytes);
                encoder.endGroup();
                encoder.writeString("");
                encoder.writeLong(value.createdAt);
                // This is the second version 2 block, matching readValue's later version check.
                encoder.setVersion(2);
                encoder.writeLong(value.updatedAt);
                encoder.writeLong(value.deletedAt);
                smallIntSerializer.write(encoder, value.subCategory);
                encoder.setVersion(1);
                if (value.startAt != null) {
                    encoder.writePresence(true);
                    encoder.writeTypeCode(1);
                    encoder.writeLong(value.startAt.millis);
                    encoder.endGroup();
                } else {
                    encoder.writePresence(false);
                }
                if (value.endAt != null) {
                    encoder.writePresence(true);
                    encoder.writeTypeCode(1);
                    encoder.writeLong(value.endAt.millis);
                    encoder.endGroup();
                } else {
                    encoder.writePresence(false);
                }
                break;
            }
            case 24: {
                TimedEffect2 effect = (TimedEffect2) object;
                // The effect type goes first so readValue can choose the body reader; it must be
                // one of the numbers readValue dispatches on.
                encoder.writeInt(effect.getEffectType());
                int effectType = effect.getEffectType();
                switch (effectType) {
                    case 100: {
                        EmptyEffect empty = (EmptyEffect) effect;
                        // Type 100 is always written as present, holding only the index.
                        encoder.writePresence(true);
                        encoder.writeTypeCode(1);
                        encoder.writeInt(empty.index);
                        encoder.endGroup();
                        break;
                    }
                    case 200:
                        MemoStoreAction.DEFAULT_FACTORY.write(encoder, (MemoStoreAction) effect);
                        break;
                    // Types 300 to 304 write their key and ProgressStep inline inside a present
                    // group instead of through the class serializer.
                    case 300: {
                        AttributeStyle typed = (AttributeStyle) effect;
                        encoder.writePresence(true);
                        encoder.writeTypeCode(1);
                        UnsignedByte.CODEC.write(encoder, typed.key);
                        ProgressStep.descriptorTable.write(encoder, typed.value);
                        encoder.endGroup();
                        break;
                    }
                    case 301: {
                        TargetedEffect typed = (TargetedEffect) effect;
                        encoder.writePresence(true);
                        encoder.writeTypeCode(1);
                        UnsignedByte.CODEC.write(encoder, typed.targetId);
                        ProgressStep.descriptorTable.write(encoder, typed.value);
                        encoder.endGroup();
                        break;
                    }
                    case 302: {
                        DefenseSlotCommand typed = (DefenseSlotCommand) effect;
                        encoder.writePresence(true);
                        encoder.writeTypeCode(1);
                        UnsignedByte.CODEC.write(encoder, typed.bindingTarget);
                        ProgressStep.descriptorTable.write(encoder, typed.bindingValue);
                        encoder.endGroup();
                        break;
                    }
                    case 303: {
                        StaticOrderEffect typed = (StaticOrderEffect) effect;
                        encoder.writePresence(true);
                        encoder.writeTypeCode(1);
                        UnsignedByte.CODEC.write(encoder, typed.target);
                        ProgressStep.descriptorTable.write(encoder, typed.value);
                        encoder.endGroup();
                        break;
                    }
                    case 304: {
                        TimedEffect304 typed = (TimedEffect304) effect;
                        encoder.writePresence(true);
                        encoder.writeTypeCode(1);
                        UnsignedByte.CODEC.write(encoder, typed.target);
                        ProgressStep.descriptorTable.write(encoder, typed.value);
                        encoder.endGroup();
                        break;
                    }
                    case 305:
                        SetFlagAction.FACTORY.write(encoder, (SetFlagAction) effect);
                        break;
                    case 306:
                        ReferenceAction.FACTORY.write(encoder, (ReferenceAction) effect);
                        break;
                    case 307:
                        LinkedTargetEffect.KEY.write(encoder, (LinkedTargetEffect) effect);
                        break;
                    case 308:
                        NationTimedEffect.CODEC.write(encoder, (NationTimedEffect) effect);
                        break;
                    case 309:
                        FlagAction.FACTORY.write(encoder, (FlagAction) effect);
                        break;
                    case 310:
                        MoveOrder2.PRIORITY.write(encoder, (MoveOrder2) effect);
                        break;
                    case 311:
                        SelectOthersAction.FACTORY.write(encoder, (SelectOthersAction) effect);
                        break;
                    case 401:
                        OrderActionEvent.TYPE.write(encoder, (OrderActionEvent) effect);
                        break;
                    case 402:
                        ConditionalEffectRule.ruleStyle.write(encoder, (ConditionalEffectRule) effect);
                        break;
                    case 403:
                        ConflictCheckRule.TYPE.write(encoder, (ConflictCheckRule) effect);
                        break;
                    case 404:
                        TimedEffect404.CODEC.write(encoder, (TimedEffect404) effect);
                        break;
                    case 405:
                        ObjectVisibilityRule.RULE_TYPE.write(encoder, (ObjectVisibilityRule) effect);
                        break;
                    case 406:
                        ResourceGateEffect.FACTORY.write(encoder, (ResourceGateEffect) effect);
                        break;
                    case 407:
                        ExploreOrder.TYPE.write(encoder, (ExploreOrder) effect);
                        break;
                    case 408:
                        MoveCheckRule.CODEC.write(encoder, (MoveCheckRule) effect);
                        break;
                    case 409:
                        OrderLink.FACTORY.write(encoder, (OrderLink) effect);
                        break;
                    case 410:
                        TimedEffect410.FACTORY.write(encoder, (TimedEffect410) effect);
                        break;
                    case 411:
                        UnitOrderRule.CODEC.write(encoder, (UnitOrderRule) effect);
                        break;
                    case 412:
                        StaticOrderPolicy.DESCRIPTOR.write(encoder, (StaticOrderPolicy) effect);
                        break;
                    case 413:
                        TimedEffect413.CODEC.write(encoder, (TimedEffect413) effect);
                        break;
                    case 414:
                        OrderRule.SERIALIZER.write(encoder, (OrderRule) effect);
                        break;
                    case 415:
                        TimedEffect415.CODEC.write(encoder, (TimedEffect415) effect);
                        break;
                    case 416:
                        ActiveOrderRule.CODEC.write(encoder, (ActiveOrderRule) effect);
                        break;
                    case 417:
                        TimedEffect417.CODEC.write(encoder, (TimedEffect417) effect);
                        break;
                    case 418:
                        MoveAction.FACTORY.write(encoder, (MoveAction) effect);
                        break;
                    case 419:
                        // RenameRule is written at version 2 and StaticOrderRule below at version
                        // 3. The highest version used under tag 24 is 3, which is what getTypeCode
                        // reports for this tag.
                        encoder.setVersion(2);
                        RenameRule.FACTORY.write(encoder, (RenameRule) effect);
                        encoder.setVersion(1);
                        break;
                    case 420:
                        encoder.setVersion(3);
                        StaticOrderRule.SERIALIZER.write(encoder, (StaticOrderRule) effect);
                        encoder.setVersion(1);
                        break;
                    case 500:
                        ConnectionRule.TYPE.write(encoder, (ConnectionRule) effect);
                        break;
                    case 501:
                        DiplomacyModifier.typeToken.write(encoder, (DiplomacyModifier) effect);
                        break;
                    case 502:
                        TopicStatusRule.CODEC.write(encoder, (TopicStatusRule) effect);
                        break;
                    case 503:
                        GiftRequestEvent.SPEC.write(encoder, (GiftRequestEvent) effect);
                        break;
                    case 504:
                        SelectDispatchAction.CODEC.write(encoder, (SelectDispatchAction) effect);
                        break;
                    case 505:
                        OwnedItemCondition.SERIALIZER.write(encoder, (OwnedItemCondition) effect);
                        break;
                    case 506:
                        ModeStateOp.FACTORY.write(encoder, (ModeStateOp) effect);
                        break;
                    case 507:
                        AttackOrder.CODEC.write(encoder, (AttackOrder) effect);
                        break;
                    case 508:
                        SpacingConstraint.DESCRIPTOR.write(encoder, (SpacingConstraint) effect);
                        break;
                    case 513:
                        StaticOrderBinding.STATIC_ORDER_FLAG.write(encoder, (StaticOrderBinding) effect);
                        break;
                    case 514:
                        ConditionalDeliveryEffect.SERIALIZER.write(encoder, (ConditionalDeliveryEffect) effect);
                        break;
                    default:
                        // An unhandled type is accepted only for PlaceholderEffect, which writes
                        // no body; any other class is reported as not serializable and returns
                        // before the duration.
                        if (!(effect instanceof PlaceholderEffect)) {
                            ThrowHelper.throwWithMessage(effect,
                                "Class not serializable: ");
                            return;
                        }
                        break;
                }
                // The duration closes every effect, matching the final readLong in readValue.
                encoder.writeLong(effect.duration);
                break;
            }
            case 25: {
                // Tags 25 to 36 write bare effect bodies with no type number or duration, in the
                // field order their readValue cases expect.
                DefenseSlotCommand target = (DefenseSlotCommand) object;
                UnsignedByte.CODEC.write(encoder, target.bindingTarget);
                ProgressStep.descriptorTable.write(encoder, target.bindingValue);
                break;
            }
            case 26: {
                SetFlagAction target = (SetFlagAction) object;
                UnsignedByte.CODEC.write(encoder, target.flag);
                encoder.writeByteValue(target.value);
                break;
            }
            case 27: {
                StaticOrderEffect target = (StaticOrderEffect) object;
                UnsignedByte.CODEC.write(encoder, target.target);
                ProgressStep.descriptorTable.write(encoder, target.value);
                break;
            }
            case 28: {
                TimedEffect304 target = (TimedEffect304) object;
                UnsignedByte.CODEC.write(encoder, target.target);
                ProgressStep.descriptorTable.write(encoder, target.value);
                break;
            }
            case 30: {
                ConditionalDeliveryEffect target = (ConditionalDeliveryEffect) object;
                UnsignedByte.CODEC.write(encoder, target.playerId);
                // Written with writeBoolean rather than as a presence flag, matching readBoolean
                // on the read side.
                encoder.writeBoolean(target.enabled);
                break;
            }
            case 31: {
                UnsignedByte.CODEC.write(encoder, ((TimedEffect404) object).target);
                break;
            }
            case 32: {
                UnsignedByte.CODEC.write(encoder, ((TimedEffect415) object).target);
                break;
            }
            case 33: {
                TimedEffect413 target = (TimedEffect413) object;
                UnsignedByte.CODEC.write(encoder, target.sourceRef);
                UnsignedByte.CODEC.write(encoder, target.targetRef);
                UnsignedByte.CODEC.write(encoder, target.contextRef);
                break;
            }
            case 34: {
                TimedEffect417 target = (TimedEffect417) object;
                UnsignedByte.CODEC.write(encoder, target.target);
                encoder.writeInt(target.amount);
                break;
            }
            case 35: {
                RenameRule target = (RenameRule) object;
                UnsignedByte.CODEC.write(encoder, target.key);
                encoder.writeString(target.name);
                break;
            }
            case 36: {
                UnsignedByte.CODEC.write(encoder, ((ResourceGateEffect) object).target);
                break;
            }
            default: {
                // Any tag without a case, 29 included, writes the two keys of a
                // LinkedTargetEffect, targetKey before sourceKey.
                LinkedTargetEffect target = (LinkedTargetEffect) object;
                ObjectSerializer vectorSerializer = UnsignedByte.CODEC;
                vectorSerializer.write(encoder, target.targetKey);
                vectorSerializer.write(encoder, target.sourceKey);
                break;
            }
        }
    }

    /**
     * Reads a length-prefixed holder array for tag 11, and reports a negative length through
     * Errors.throwMessage. The array starts with at most 16 slots and doubles as needed, capped at
     * count, so a large length from the stream allocates only as holders are actually read. For
     * count 40 it starts at 16, grows to 32 at index 16 and to 40 at index 32. The doubling is
     * computed as a long so it cannot overflow an int before the cap is applied.
     */
    private static DualSurfaceHolder[] readHolders(TagAwareReader decoder, ObjectSerializer serializer) {
        int count = decoder.readInt();
        if (count < 0) {
            Errors.throwMessage("Invalid array length: " + count);
            return new DualSurfaceHolder[0];
        }
        DualSurfaceHolder[] holders = new DualSurfaceHolder[Math.min(count, 16)];
        for (int i = 0; i < count; i++) {
            if (i == holders.length) {
                holders = Arrays.copyOf(holders, (int) Math.min(count, holders.length * 2L));
            }
            holders[i] = (DualSurfaceHolder) serializer.read(decoder);
        }
        return holders;
    }

    /**
     * Reports the format version recorded for values of this tag. It returns 2 for tags 3 and 23,
     * whose readValue cases read extra fields at version 2 or more, and 3 for tag 24, whose writer
     * uses versions up to 3. Every other tag gets 1.
     */
    @Override
    public final int getTypeCode() {
        switch (tag) {
            case 3:
            case 23:
            return 2;
            case 24:
            return 3;
            default: return 1;
        }
    }
}
