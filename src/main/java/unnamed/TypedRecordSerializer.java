/*
 * Converts many unrelated record types to and from a tagged binary stream, choosing the record
 * type by the byte tag fixed at construction. writeValue, readValue, estimateSize and getTypeCode
 * all switch on that one tag, so every instance handles exactly one layout. For each tag,
 * readValue must consume fields in the same order writeValue produced them. getTypeCode reports
 * the newest format level for the tag, and readValue's int argument is compared against level
 * thresholds so that data written at an older level still loads, with defaults for fields it
 * lacks. Optional nested values use a presence boolean followed by a bracketed block.
 */
package unnamed;

import java.lang.reflect.Array;

import lombok.SneakyThrows;

/**
 * Serializes and deserializes one record type, selected by the tag given to the constructor.
 */
public final class TypedRecordSerializer extends Codec {


    /**
     * Selects the branch taken in writeValue, readValue, estimateSize and getTypeCode; it never
     * changes after construction, so one instance can only handle one record layout.
     */
    public final byte computedKeyTag;

    /**
     * Any tag outside 0 to 28 falls into the default branch of writeValue and readValue, which
     * handles the five-BitVector schedule layout, and into the default of estimateSize and
     * getTypeCode.
     */
    public TypedRecordSerializer(byte tag) {
        this.computedKeyTag = tag;
    }

    @SneakyThrows
    private static int checkedSize(int size) {
        // A negative size such as -5 is rejected with "Invalid size: -5"; zero passes and produces
        // an empty collection or grid.
        if (size < 0) {
            throw new WrappedIoException("Invalid size: " + size, (Object[]) null);
        }
        return size;
    }

    /**
     * Writes obj using the layout for computedKeyTag; obj is cast to that tag's record type, so
     * passing an object of another type fails with a ClassCastException.
     */
    @Override
    @SneakyThrows
    public final void writeValue(TaggedWriter writer, Object obj) {
        switch (this.computedKeyTag) {
            case 0:
                CanvasDocument inst = (CanvasDocument) obj;
                // The signature bytes come first so readValue can compare them with
                // GameUtils.bytesEqual and refuse input that is not this document type before
                // reading anything else.
                writer.writeBytes(CanvasDocument.CATEGORIES.signature);


                // The kind is written ahead of the body because readValue needs it to pick which
                // body decoder to run.
                WorkStatus temp = inst.kind;
                Quantity.CODEC.writeObject(writer, temp);
                WorkStatus kind = inst.kind;
                // When kind is null no body is written at all, and readValue takes its null-kind
                // path that clears every source field.
                if (kind != null) {
                    // The switch uses the ordinal of WorkStatus, so reordering its constants changes
                    // which branch old files take.
                    switch (kind.ordinal()) {
                        case 0:
                            // Each snapshot call passes true; the resulting object is written with
                            // the codec of its own type, matching the reader's case for the same
                            // ordinal.
                            ImageResource video = inst.toRegionSnapshot(true);
                            ImageResource.decoderFactory.writeObject(writer, video);
                            break;
                        case 1:
                            Movie video2 = inst.toMovieSnapshot(true);
                            Movie.copier.writeObject(writer, video2);
                            break;
                        case 2:
                            VideoClip video3 = inst.toSnapshot(true);
                            VideoClip.CODEC.writeObject(writer, video3);
                            break;
                        // The vector snapshot and the separate comicSource are packed into one
                        // ToonFile so both travel as a single object; readValue unpacks rasterPart
                        // and vectorPart back onto the document.
                        case 3:
                            VideoClip snapshot = inst.toSnapshot(true);
                            SceneGroup comicSource = inst.comicSource;
                            ToonFile movie = new ToonFile();
                            movie.vectorPart = snapshot;
                            movie.rasterPart = comicSource;
                            ToonFile.TAG.writeObject(writer, movie);
                            break;
                        // An ordinal outside 0 to 3 stops the write with an exception rather than
                        // producing a stream the reader could not decode.
                        default:
                            throw new WrappedIoException("Type not implemented: " + inst.kind, (Object[]) null);
                    }
                }
                writer.writeBoolean(inst.hasClip);


                // Optional timestamps use a presence boolean; when present, writeSmallInt(1) opens
                // a block holding the millisecond value and writeEnd closes it, which readValue
                // mirrors with readUntil(1) and restoreState.
                DateTime drudge = inst.primaryTrack;
                if (drudge != null) {
                    writer.writeBoolean(true);
                    writer.writeSmallInt(1);
                    writer.writeLong(drudge.millis);
                    writer.writeEnd();
                } else {
                    writer.writeBoolean(false);
                }


                // Same optional block layout as primaryTrack; the two tracks must stay in this
                // order because the reader assigns the first block to primaryTrack and the second
                // to secondaryTrack.
                DateTime chronicle = inst.secondaryTrack;
                if (chronicle != null) {
                    writer.writeBoolean(true);
                    writer.writeSmallInt(1);
                    writer.writeLong(chronicle.millis);
                    writer.writeEnd();
                } else {
                    writer.writeBoolean(false);
                }
                // Returns directly instead of breaking; nothing follows the switch, so the effect
                // is the same.
                return;
            case 1:
                // Field order here is name, type, optional value timestamp, description, summary,
                // icon, and the tag-1 reader assigns them in that exact sequence.
                NamedEntry schedule = (NamedEntry) obj;
                writer.writeString(schedule.name);

                ChatSender senderType = schedule.type;

                ChatSender.CODEC.writeObject(writer, senderType);
                // The due time uses the same presence boolean plus bracketed millisecond block as
                // the document timestamps.
                DateTime due = schedule.value;
                if (due != null) {
                    writer.writeBoolean(true);
                    writer.writeSmallInt(1);
                    writer.writeLong(due.millis);
                    writer.writeEnd();
                } else {
                    writer.writeBoolean(false);
                }

                String label = schedule.description;

                writer.writeString(label);
                String text = schedule.summary;

                writer.writeString(text);
                RouteGroup rGroup = schedule.icon;
                RouteGroup.FACTORY.writeObject(writer, rGroup);
                break;
            case 2:
                // Only the key string is stored; readValue recovers the constant by scanning
                // ChatSender.VALUES for a matching key.
                String key = ((ChatSender) obj).key;

                writer.writeString(key);
                break;
            case 3:
                // Layout is key string, parent via the ProductType codec, a signed count, then one
                // platform and string pair per entry.
                LocaleText desc = (LocaleText) obj;
                String defaultValue = desc.key;

                writer.writeString(defaultValue);


                ProductType entry = desc.parent;


                ProductType.CODEC.writeObject(writer, entry);


                // The count is -1 when the cache is null and its size otherwise, so the reader can
                // tell null from empty: -1 yields a null cache, 0 yields an empty one.
                KeyedSortedCollection<StorePlatform, String> storePlatformStringKeyedSortedCollection = desc.cache;
                int i = -1;
                if (storePlatformStringKeyedSortedCollection != null) {

                    i = storePlatformStringKeyedSortedCollection.order.size;
                }

                writer.writeInt(i);

                // order.get(i2) and valueAt(i2) address the same position, so each platform is
                // written immediately before its own string; the reader re-inserts them pairwise.
                if (desc.cache != null) {
                    for (int i2 = 0; i2 < desc.cache.order.size; i2++) {


                        StorePlatform storePlatform = (StorePlatform) desc.cache.order.get(i2);


                        StorePlatform.CODEC.writeObject(writer, storePlatform);

                        String str = (String) desc.cache.valueAt(i2);

                        writer.writeString(str);
                    }
                }
                break;
            case 4:

                // A single char code identifies the constant; readValue searches
                // ProductType.VALUES for the first constant with that code.
                writer.writeChar(((ProductType) obj).code);
                break;
            case 5:
                // The subtype byte from getTag is written first so readValue can choose the
                // matching codec before reading the body.
                ChatLine entryHandler = (ChatLine) obj;
                byte tag = entryHandler.getTag();

                writer.writeByte(tag);
                switch (tag) {
                    // Tag 0 carries no body; the reader returns ChatLineDefaults.DEFAULT for it.
                    case 0:
                        break;
                    case 16:
                        ConfigDefaults.CODEC.writeObject(writer, (ConfigDefaults) entryHandler);
                        break;
                    case 17:
                        EmptyDescriptor.NO_OP_HANDLER.writeObject(writer, (EmptyDescriptor) entryHandler);
                        break;
                    case 48:
                        PlaceholderItem.PLACEHOLDER_TAG.writeObject(writer, (PlaceholderItem) entryHandler);
                        break;
                    case 49:
                        ProfileResponseHandler.CODEC.writeObject(writer, (ProfileResponseHandler) entryHandler);
                        break;
                    case 32:
                        TypedNode.codec.writeObject(writer, (TypedNode) entryHandler);
                        break;
                    // For tags 33 and 34 the body is framed by writeTinyInt(2) before it and
                    // writeTinyInt(1) after it, unlike the other subtypes, which write the body
                    // alone.
                    case 33:
                        writer.writeTinyInt(2);


                        ChatLineType4.CODEC.writeObject(writer, (ChatLineType4) entryHandler);

                        writer.writeTinyInt(1);
                        break;
                    case 34:
                        writer.writeTinyInt(2);


                        NamedEntry2.CLASS_KEY.writeObject(writer, (NamedEntry2) entryHandler);

                        writer.writeTinyInt(1);
                        break;
                    // An unrecognised subtype fails on write, while readValue instead logs unknown
                    // tags and substitutes the default entry.
                    default:
                        ThrowHelper.throwWithMessage(entryHandler, "Class not serializable: ");
                        break;
                }
                break;
            // Tags 6 to 12 share one header: writeSmallInt(1), the kind ordinal as a byte, an
            // optional ref block, label, note, then writeEnd. A null object writes nothing at all
            // for that header.
            case 6:
                ConfigDefaults value1 = (ConfigDefaults) obj;
                if (value1 != null) {
                    writer.writeSmallInt(1);

                    // The ordinal is narrowed to a byte; readValue maps it back through
                    // Quality.ALL and falls back to Quality.NORM for any byte outside the array,
                    // such as -1.
                    writer.writeByte((byte) value1.kind.ordinal());

                    // The ref box is written as its own nested block holding only the TimeUuid; on
                    // read the TimeUuid is wrapped in a new MapTexture.
                    ComparableValueBox<TimeUuid> box = value1.ref;
                    if (box != null) {
                        writer.writeBoolean(true);
                        writer.writeSmallInt(1);

                        TimeUuid uuid = box.value;
                        TimeUuid.typeToken.writeObject(writer, uuid);
                        writer.writeEnd();
                    } else {
                        writer.writeBoolean(false);
                    }

                    String str2 = value1.label;

                    writer.writeString(str2);
                    String str3 = value1.note;

                    writer.writeString(str3);
                    writer.writeEnd();
                }
                break;
            // Same header layout as tag 6, with no fields after it.
            case 7:
                EmptyDescriptor value2 = (EmptyDescriptor) obj;
                if (value2 != null) {
                    writer.writeSmallInt(1);

                    writer.writeByte((byte) value2.kind.ordinal());

                    ComparableValueBox<TimeUuid> box2 = value2.ref;
                    if (box2 != null) {
                        writer.writeBoolean(true);
                        writer.writeSmallInt(1);

                        TimeUuid uuid2 = box2.value;
                        TimeUuid.typeToken.writeObject(writer, uuid2);
                        writer.writeEnd();
                    } else {
                        writer.writeBoolean(false);
                    }

                    String str4 = value2.label;

                    writer.writeString(str4);
                    String str5 = value2.note;

                    writer.writeString(str5);
                    writer.writeEnd();
                }
                break;
            // Same header layout as tag 6, with no fields after it.
            case 8:
                TypedNode value3 = (TypedNode) obj;
                if (value3 != null) {
                    writer.writeSmallInt(1);

                    writer.writeByte((byte) value3.kind.ordinal());

                    ComparableValueBox<TimeUuid> box3 = value3.ref;
                    if (box3 != null) {
                        writer.writeBoolean(true);
                        writer.writeSmallInt(1);

                        TimeUuid uuid3 = box3.value;
                        TimeUuid.typeToken.writeObject(writer, uuid3);
                        writer.writeEnd();
                    } else {
                        writer.writeBoolean(false);
                    }

                    String str6 = value3.label;

                    writer.writeString(str6);
                    String str7 = value3.note;

                    writer.writeString(str7);
                    writer.writeEnd();
                }
                break;
            // The shared header is followed by name2, which the reader reads after closing the
            // header block.
            case 9:
                NamedEntry2 group = (NamedEntry2) obj;
                if (group != null) {
                    writer.writeSmallInt(1);

                    writer.writeByte((byte) group.kind.ordinal());

                    ComparableValueBox<TimeUuid> box4 = group.ref;
                    if (box4 != null) {
                        writer.writeBoolean(true);
                        writer.writeSmallInt(1);

                        TimeUuid uuid4 = box4.value;
                        TimeUuid.typeToken.writeObject(writer, uuid4);
                        writer.writeEnd();
                    } else {
                        writer.writeBoolean(false);
                    }

                    String str8 = group.label;

                    writer.writeString(str8);
                    String str9 = group.note;

                    writer.writeString(str9);
                    writer.writeEnd();
                }

                // name2 sits outside the bracketed header, so it is written after writeEnd and
                // read after restoreState.
                String name2 = group.name2;

                writer.writeString(name2);
                break;
            // Shared header, then the texture box as a second optional TimeUuid block after the
            // header is closed.
            case 10:
                ChatLineType4 value4 = (ChatLineType4) obj;
                if (value4 != null) {
                    writer.writeSmallInt(1);

                    writer.writeByte((byte) value4.kind.ordinal());

                    ComparableValueBox<TimeUuid> box5 = value4.ref;
                    if (box5 != null) {
                        writer.writeBoolean(true);
                        writer.writeSmallInt(1);

                        TimeUuid uuid5 = box5.value;
                        TimeUuid.typeToken.writeObject(writer, uuid5);
                        writer.writeEnd();
                    } else {
                        writer.writeBoolean(false);
                    }

                    String str10 = value4.label;

                    writer.writeString(str10);
                    String str11 = value4.note;

                    writer.writeString(str11);
                    writer.writeEnd();
                }

                ComparableValueBox<TimeUuid> security = value4.texture;

                if (security != null) {
                    writer.writeBoolean(true);
                    writer.writeSmallInt(1);

                    TimeUuid uuid6 = security.value;
                    TimeUuid.typeToken.writeObject(writer, uuid6);
                    writer.writeEnd();
                } else {
                    writer.writeBoolean(false);
                }
                break;
            // Shared header, then an image payload written with the ImageResource codec.
            case 11:
                PlaceholderItem value5 = (PlaceholderItem) obj;
                if (value5 != null) {
                    writer.writeSmallInt(1);

                    writer.writeByte((byte) value5.kind.ordinal());

                    ComparableValueBox<TimeUuid> box6 = value5.ref;
                    if (box6 != null) {
                        writer.writeBoolean(true);
                        writer.writeSmallInt(1);

                        TimeUuid uuid7 = box6.value;
                        TimeUuid.typeToken.writeObject(writer, uuid7);
                        writer.writeEnd();
                    } else {
                        writer.writeBoolean(false);
                    }

                    String str12 = value5.label;

                    writer.writeString(str12);
                    String str13 = value5.note;

                    writer.writeString(str13);
                    writer.writeEnd();
                }

                ImageResource unit = value5.payload;

                ImageResource.decoderFactory.writeObject(writer, unit);
                break;
            // Shared header, then a sound payload written with the SoundResource codec.
            case 12:
                ProfileResponseHandler aliasOption = (ProfileResponseHandler) obj;
                if (aliasOption != null) {
                    writer.writeSmallInt(1);

                    writer.writeByte((byte) aliasOption.kind.ordinal());

                    ComparableValueBox<TimeUuid> box7 = aliasOption.ref;
                    if (box7 != null) {
                        writer.writeBoolean(true);
                        writer.writeSmallInt(1);

                        TimeUuid uuid8 = box7.value;
                        TimeUuid.typeToken.writeObject(writer, uuid8);
                        writer.writeEnd();
                    } else {
                        writer.writeBoolean(false);
                    }

                    String str14 = aliasOption.label;

                    writer.writeString(str14);
                    String str15 = aliasOption.note;

                    writer.writeString(str15);
                    writer.writeEnd();
                }

                SoundResource sound = aliasOption.payload;

                SoundResource.EMPTY.writeObject(writer, sound);
                break;
            // Layout is count, entry count, each ChatLine through ChatLine.DEFAULT, the timestamp,
            // a level-2 marker, then active.
            case 13:
                TimedEntry2 allTasks = (TimedEntry2) obj;


                int i3 = allTasks.count;

                writer.writeInt(i3);


                // A null list and an empty list both write 0, and readValue turns any count of 0
                // or less into a null list, so an empty list comes back as null.
                ObjectList<ChatLine> objectArrayList = allTasks.owner;
                int i4 = 0;
                if (objectArrayList != null) {

                    i4 = objectArrayList.size;
                }

                writer.writeInt(i4);

                if (allTasks.owner != null) {
                    int length = allTasks.owner.size;
                    for (int i5 = 0; i5 < length; i5++) {


                        ChatLine entryHandler9 = (ChatLine) allTasks.owner.get(i5);


                        ChatLine.DEFAULT.writeObject(writer, entryHandler9);
                    }
                }

                long j = allTasks.timestamp;

                writer.writeLong(j);
                // Marker 2 precedes active, matching readValue, which reads active only when its
                // level argument is 2 or more and otherwise sets false.
                writer.writeTinyInt(2);

                boolean interesting = allTasks.active;

                writer.writeBoolean(interesting);
                break;
            // Stored as the ordinal byte; the reader returns null for any byte outside
            // EnumTypeA.VALUES.
            case 14:

                writer.writeByte((byte) ((EnumTypeA) obj).ordinal());
                break;
            // Same ordinal-byte scheme as tag 14, checked on read against Climate.VALUES.
            case 15:

                writer.writeByte((byte) ((Climate) obj).ordinal());
                break;
            // Order is video, audio, startTime as int, volume as byte; the tag-16 reader and the
            // document's clip decoding both depend on it.
            case 16:
                VideoClip format = (VideoClip) obj;


                ImageResource video4 = format.video;

                ImageResource.decoderFactory.writeObject(writer, video4);


                SoundResource sound2 = format.audio;

                SoundResource.EMPTY.writeObject(writer, sound2);

                int offset = format.startTime;

                writer.writeInt(offset);

                byte volume = format.volume;

                writer.writeByte(volume);
                break;
            case 17:
                TextKey2 player = (TextKey2) obj;


                UnsignedByte podcast = player.key;

                UnsignedByte.CACHE_KEY.writeObject(writer, podcast);
                String str16 = player.text;

                writer.writeString(str16);
                break;
            // Layout is root image, presence boolean, row count, column count, then every cell row
            // by row.
            case 18:
                WidgetTree card = (WidgetTree) obj;


                ImageResource logo = card.root;

                ImageResource.decoderFactory.writeObject(writer, logo);

                if (card.cells != null) {
                    writer.writeBoolean(true);
                    int i6 = card.cells.length;

                    writer.writeInt(i6);
                    // The column count comes from the first row, and the loops below use
                    // cells[0].length for every row, so the grid is treated as rectangular; with
                    // zero rows the column count is 0.
                    int i7 = card.cells.length > 0 ? card.cells[0].length : 0;

                    writer.writeInt(i7);

                    // Row-major order: a 2 by 3 grid writes 2, 3, then cells [0][0], [0][1],
                    // [0][2], [1][0], [1][1], [1][2].
                    for (int i8 = 0; i8 < card.cells.length; i8++) {
                        for (int i9 = 0; i9 < card.cells[0].length; i9++) {


                            ImageResource cover = card.cells[i8][i9];


                            ImageResource.decoderFactory.writeObject(writer, cover);
                        }
                    }
                } else {
                    writer.writeBoolean(false);
                }
                break;
            // Layout is text, string map size, key and value pairs in collection order, then list
            // size and its strings.
            case 19:
                CacheEntry3 entry2 = (CacheEntry3) obj;


                String str17 = entry2.text;

                writer.writeString(str17);


                // The map is written by position, so order.get(i11) and valueAt(i11) give the key
                // and value of the same entry.
                writer.writeInt(entry2.source.order.size);

                for (int i11 = 0; i11 < entry2.source.order.size; i11++) {


                    String str18 = (String) entry2.source.order.get(i11);
                    writer.writeString(str18);

                    String str19 = (String) entry2.source.valueAt(i11);

                    writer.writeString(str19);
                }


                writer.writeInt(entry2.buffer.size);

                for (int i13 = 0; i13 < entry2.buffer.size; i13++) {


                    String bufferItem = entry2.buffer.get(i13);
                    writer.writeString(bufferItem);
                }
                break;
            // A size followed by each string; the reader validates the size before allocating.
            case 20:
                ListRecord aliases = (ListRecord) obj;


                int i14 = aliases.items.size;
                writer.writeInt(i14);

                for (int i15 = 0; i15 < aliases.items.size; i15++) {


                    String alias = aliases.items.get(i15);


                    writer.writeString(alias);
                }
                break;
            // The flags are written in one fixed sequence interleaved with writeTinyInt markers.
            // Each marker value equals the level at which readValue starts reading the fields
            // after it, so marker 5 precedes flagF, which the reader reads only when its level is
            // 5 or more.
            case 21:
                TutorialOptions simOptions = (TutorialOptions) obj;
                // Called before any field is read so the codec fields hold current values;
                // readValue calls syncAliases after reading as the counterpart.
                simOptions.syncCodecFields();

                writer.writeTinyInt(1);


                TimingLimit temp2 = simOptions.timing;

                TimingLimit.helper.writeObject(writer, temp2);


                Boolean siteEntry = simOptions.flagB;

                writer.writeNullableBoolean(siteEntry);
                Boolean bool = simOptions.flagC;

                writer.writeNullableBoolean(bool);
                Boolean bool2 = simOptions.flagD;

                writer.writeNullableBoolean(bool2);
                Boolean bool3 = simOptions.flagE;

                writer.writeNullableBoolean(bool3);
                // flagF: read at level 5 and above, otherwise defaulted to TRUE.
                writer.writeTinyInt(5);


                Boolean bool4 = simOptions.flagF;

                writer.writeNullableBoolean(bool4);
                // flagG: level 14 and above, and the only gated flag here that defaults to FALSE.
                writer.writeTinyInt(14);


                Boolean bool5 = simOptions.flagG;

                writer.writeNullableBoolean(bool5);
                writer.writeTinyInt(6);


                Boolean bool6 = simOptions.flagH;

                writer.writeNullableBoolean(bool6);
                writer.writeTinyInt(10);


                Boolean bool7 = simOptions.flagI;

                writer.writeNullableBoolean(bool7);
                writer.writeTinyInt(15);


                Boolean bool8 = simOptions.flagJ;

                writer.writeNullableBoolean(bool8);
                writer.writeTinyInt(13);


                Boolean bool9 = simOptions.flagK;

                writer.writeNullableBoolean(bool9);
                writer.writeTinyInt(8);


                Boolean bool10 = simOptions.flagL;

                writer.writeNullableBoolean(bool10);
                writer.writeTinyInt(2);


                Boolean bool11 = simOptions.flagM;

                writer.writeNullableBoolean(bool11);
                writer.writeTinyInt(3);


                Boolean bool12 = simOptions.flagN;

                writer.writeNullableBoolean(bool12);
                // Marker 7 covers both flagO and flagP, which the reader reads together or
                // defaults together to TRUE.
                writer.writeTinyInt(1);
                writer.writeTinyInt(7);


                Boolean bool13 = simOptions.flagO;

                writer.writeNullableBoolean(bool13);


                Boolean bool14 = simOptions.flagP;

                writer.writeNullableBoolean(bool14);
                writer.writeTinyInt(1);


                // This slot is read at every level: readers at level 9 or above discard it, while
                // older readers copy it into all four entry fields, so computeFlagB stands in for
                // them in old-level data.
                Boolean bool15 = simOptions.computeFlagB();

                writer.writeNullableBoolean(bool15);
                // Marker 9 precedes the four individual entry flags and flagU, which only readers
                // at level 9 or above read separately.
                writer.writeTinyInt(9);


                Boolean bool16 = simOptions.primaryEntry;

                writer.writeNullableBoolean(bool16);


                Boolean bool17 = simOptions.primaryEntryAlt;

                writer.writeNullableBoolean(bool17);


                Boolean bool18 = simOptions.otherEntry;

                writer.writeNullableBoolean(bool18);


                Boolean bool19 = simOptions.otherEntryAlt;

                writer.writeNullableBoolean(bool19);


                Boolean bool20 = simOptions.flagU;

                writer.writeNullableBoolean(bool20);
                // flagV through flagY after this marker are read unconditionally by every level.
                writer.writeTinyInt(1);


                Boolean bool21 = simOptions.flagV;

                writer.writeNullableBoolean(bool21);


                Boolean bool22 = simOptions.flagW;

                writer.writeNullableBoolean(bool22);


                Boolean bool23 = simOptions.flagX;

                writer.writeNullableBoolean(bool23);


                Boolean bool24 = simOptions.flagY;

                writer.writeNullableBoolean(bool24);
                writer.writeTinyInt(4);


                Boolean bool25 = simOptions.flagZ;

                writer.writeNullableBoolean(bool25);
                writer.writeTinyInt(11);


                Boolean bool26 = simOptions.extraA;

                writer.writeNullableBoolean(bool26);
                // extraB, aiDifficulty and extraD that follow are always read, regardless of
                // level.
                writer.writeTinyInt(1);


                Boolean bool27 = simOptions.extraB;

                writer.writeNullableBoolean(bool27);


                AiDifficulty aiDifficulty = simOptions.aiDifficulty;

                AiDifficulty.FACTORY.writeObject(writer, aiDifficulty);


                Boolean entry3 = simOptions.extraD;

                writer.writeNullableBoolean(entry3);
                // The two booleans encode gameMode for readers at levels 4 to 11: TRUE in the
                // first gives TOTAL_WAR, TRUE only in the second gives TOTAL_PEACE, both FALSE
                // gives null.
                writer.writeTinyInt(4);


                Boolean bool29 = simOptions.gameMode == InitialDiplomacy.TOTAL_WAR ? Boolean.TRUE : Boolean.FALSE;

                writer.writeNullableBoolean(bool29);


                Boolean bool30 = simOptions.gameMode == InitialDiplomacy.TOTAL_PEACE ? Boolean.TRUE : Boolean.FALSE;

                writer.writeNullableBoolean(bool30);
                // From level 12 the reader skips both booleans and takes gameMode from the enum
                // written next, so the booleans and the enum must stay in this order.
                writer.writeTinyInt(12);


                InitialDiplomacy temp3 = simOptions.gameMode;

                InitialDiplomacy.LOOKUP.writeObject(writer, temp3);
                // The last three flags are read at every level.
                writer.writeTinyInt(1);


                Boolean bool31 = simOptions.extraF;

                writer.writeNullableBoolean(bool31);


                Boolean bool32 = simOptions.extraG;

                writer.writeNullableBoolean(bool32);


                Boolean bool33 = simOptions.extraH;

                writer.writeNullableBoolean(bool33);
                break;
            case 22:

                // Ordinal byte, bounds-checked on read against InitialDiplomacy.ALL, with null for
                // out-of-range bytes.
                writer.writeByte((byte) ((InitialDiplomacy) obj).ordinal());
                break;
            case 23:
                // Fixed fields come first; later groups are each preceded by the level marker the
                // reader checks before reading them.
                SystemIdentity testCase = (SystemIdentity) obj;


                String str22 = testCase.identicatorName;

                writer.writeString(str22);


                // The locale slot always carries AppLocale.DEFAULT; readValue reads this value and
                // discards it.
                AppLocale.sharedMarker.writeObject(writer, AppLocale.DEFAULT);


                PlatformType test = testCase.environment;

                PlatformType.CODEC.writeObject(writer, test);
                String str23 = testCase.os;

                writer.writeString(str23);
                String str24 = testCase.architecture;

                writer.writeString(str24);
                String str25 = testCase.osVersion;

                writer.writeString(str25);
                // environmentVm is read only at level 4 or above, otherwise set to null.
                writer.writeTinyInt(4);
                String str26 = testCase.environmentVm;

                writer.writeString(str26);
                // distributor and distributorRelease are read as a pair at level 3 or above.
                writer.writeTinyInt(3);
                String str27 = testCase.distributor;

                writer.writeString(str27);
                String str28 = testCase.distributorRelease;

                writer.writeString(str28);
                // manufacturer and model are read as a pair at level 2 or above.
                writer.writeTinyInt(2);
                String str29 = testCase.manufacturer;

                writer.writeString(str29);
                String str30 = testCase.model;

                writer.writeString(str30);
                writer.writeTinyInt(1);
                // executioner and its version are read at level 5 or above, the highest level
                // getTypeCode reports for this tag.
                writer.writeTinyInt(5);
                String str31 = testCase.executioner;

                writer.writeString(str31);
                String str32 = testCase.executionerVersion;

                writer.writeString(str32);
                writer.writeTinyInt(1);
                break;
            case 24:
                // Layout is build number, optional build-time block, devel flag, a level-2 marker
                // with stage, the four app strings, market, then marketMode.
                BuildInfo info = (BuildInfo) obj;


                AlarmKey appId = info.buildNumber;

                AlarmKey.CODEC.writeObject(writer, appId);


                DateTime item2 = info.buildTime;

                if (item2 != null) {
                    writer.writeBoolean(true);
                    writer.writeSmallInt(1);

                    long j2 = item2.millis;
                    writer.writeLong(j2);
                    writer.writeEnd();
                } else {
                    writer.writeBoolean(false);
                }

                boolean wrapper = info.devel;

                writer.writeBoolean(wrapper);
                String str34 = info.stage;
                // stage is the only field gated by level; readers below level 2 leave it null and
                // continue with the app strings.
                writer.writeTinyInt(2);

                writer.writeString(str34);
                String str35 = info.appName;
                writer.writeTinyInt(1);

                writer.writeString(str35);
                String str36 = info.appPackage;

                writer.writeString(str36);
                String str37 = info.appMode;

                writer.writeString(str37);
                String str38 = info.appPath;

                writer.writeString(str38);


                StorePlatform marketCap = info.market;


                StorePlatform.CODEC.writeObject(writer, marketCap);


                ReplayOption cPub = info.marketMode;


                LicenseType.FACTORY.writeObject(writer, cPub);
                break;
            case 25:
                // Name, then entry count and each contact through ContactInfo.SERIALIZER;
                // estimateSize reports 1024 for this tag.
                RouteGroup language = (RouteGroup) obj;


                String pool = language.name;

                writer.writeString(pool);


                int i16 = language.entries.size;

                writer.writeInt(i16);

                for (int i17 = 0; i17 < language.entries.size; i17++) {


                    ContactInfo contact = (ContactInfo) language.entries.get(i17);


                    ContactInfo.SERIALIZER.writeObject(writer, contact);
                }
                break;
            case 26:
                // Label, email list, phone list, address. List entries may be null and each
                // carries its own presence boolean.
                ContactInfo category2 = (ContactInfo) obj;


                String originField = category2.label;

                writer.writeString(originField);


                int i18 = category2.emails.size;

                writer.writeInt(i18);

                for (int i19 = 0; i19 < category2.emails.size; i19++) {


                    // Each email is an optional block holding only its text; a null entry writes
                    // just false and is restored as a null element.
                    PlayerItem has = (PlayerItem) category2.emails.get(i19);


                    if (has != null) {
                        writer.writeBoolean(true);
                        writer.writeSmallInt(1);


                        String str39 = has.text;

                        writer.writeString(str39);
                        writer.writeEnd();
                    } else {
                        writer.writeBoolean(false);
                    }
                }


                int i20 = category2.phones.size;

                writer.writeInt(i20);

                for (int i21 = 0; i21 < category2.phones.size; i21++) {


                    // Each phone block holds text then the primary and secondary booleans, and the
                    // reader restores them in that order.
                    PlayerTag description = (PlayerTag) category2.phones.get(i21);


                    if (description != null) {
                        writer.writeBoolean(true);
                        writer.writeSmallInt(1);


                        String str40 = description.text;

                        writer.writeString(str40);


                        boolean bool53 = description.primary;

                        writer.writeBoolean(bool53);


                        boolean bool54 = description.secondary;

                        writer.writeBoolean(bool54);
                        writer.writeEnd();
                    } else {
                        writer.writeBoolean(false);
                    }
                }


                Descriptor buttons = category2.address;

                Descriptor.BLANK.writeObject(writer, buttons);
                break;
            case 27:

                // percent is narrowed to a short; readValue compares the short with each step's
                // percent to find the constant.
                short thisMonth = (short) ((ProgressStep) obj).percent;

                writer.writeShort(thisMonth);
                break;
            case 28:

                // Stored by code string and rebuilt on read with Country.of.
                writer.writeString(((Country) obj).code);
                break;
            default:
                // Every tag not listed above writes the five schedule BitVectors in the order
                // minutes, hours, days of week, days of month, months.
                ScheduleExpression uiState2 = (ScheduleExpression) obj;


                BitVector rank = uiState2.minutes;

                BitVector.DEFAULT_CODEC.writeObject(writer, rank);


                BitVector tl3 = uiState2.hours;

                BitVector.DEFAULT_CODEC.writeObject(writer, tl3);


                BitVector tl3_2 = uiState2.daysOfWeek;

                BitVector.DEFAULT_CODEC.writeObject(writer, tl3_2);


                BitVector tl3_3 = uiState2.daysOfMonth;

                BitVector.DEFAULT_CODEC.writeObject(writer, tl3_3);


                BitVector tl3_4 = uiState2.months;

                BitVector.DEFAULT_CODEC.writeObject(writer, tl3_4);
                break;
        }
    }

    /**
     * Rebuilds one record of the tag's type from reader. The int argument is compared against
     * level thresholds: fields added at a later level are read only when it is high enough, and
     * otherwise receive the defaults assigned in the else branches.
     */
    @Override
    @SneakyThrows
    public final Object readValue(TagAwareReader reader, int i) {
        switch (this.computedKeyTag) {
            case 0:
                Object comicSource2 = null;
                DateTime movieSource2 = null;
                // Only the signature bytes are consumed before the check; on a mismatch the method
                // logs and returns null without reading the rest of the record.
                if (GameUtils.bytesEqual(reader.readBytes(), CanvasDocument.CATEGORIES.signature)) {
                    CanvasDocument inst2 = new CanvasDocument();


                    WorkStatus quantity = (WorkStatus) WorkStatus.CODEC.readObject(reader);
                    inst2.kind = quantity;
                    WorkStatus i2 = quantity;
                    if (i2 != null) {
                        // The ordinal decides both which object is read next and how its parts map
                        // onto the document's source fields; the cases must line up with
                        // writeValue's ordinal switch.
                        switch (i2.ordinal()) {
                            case 0:
                                ImageResource regionImage = (ImageResource) ImageResource.decoderFactory.readObject(reader);
                                inst2.comicSource = null;
                                // An image-only document gets level 100 on its decoder, opacity
                                // 100 and volume 0, with no audio or comic source.
                                inst2.movieSource = regionImage.getDecoder();
                                inst2.movieSource.setLevel(100);
                                inst2.imageTransform = regionImage.getPalette();
                                inst2.audioSource = null;
                                inst2.volume = 0;
                                inst2.opacity = 100;
                                break;
                            case 1:
                                Movie movieClip = (Movie) Movie.copier.readObject(reader);
                                inst2.comicSource = null;
                                inst2.movieSource = movieClip.getImage();
                                inst2.imageTransform = movieClip.getMetadata();
                                inst2.audioSource = null;
                                inst2.volume = 0;
                                inst2.opacity = 100;
                                break;
                            case 2:
                                VideoClip clip = (VideoClip) VideoClip.CODEC.readObject(reader);
                                inst2.comicSource = null;
                                inst2.movieSource = clip.video.getDecoder();
                                inst2.imageTransform = clip.video.getPalette();
                                inst2.audioSource = clip.audio;
                                inst2.volume = clip.startTime;
                                inst2.opacity = clip.volume;
                                break;
                            case 3:
                                // The ToonFile supplies comicSource from rasterPart and all movie
                                // and audio fields from vectorPart, reversing the packing done in
                                // writeValue.
                                ToonFile toonFile = (ToonFile) ToonFile.TAG.readObject(reader);
                                inst2.comicSource = toonFile.rasterPart;
                                inst2.movieSource = toonFile.vectorPart.video.getDecoder();
                                inst2.imageTransform = toonFile.vectorPart.video.getPalette();
                                inst2.audioSource = toonFile.vectorPart.audio;
                                inst2.volume = toonFile.vectorPart.startTime;
                                inst2.opacity = toonFile.vectorPart.volume;
                                break;
                            default:
                                throw new WrappedIoException("Type not implemented: " + inst2.kind, (Object[]) null);
                        }
                    } else {
                        // With no kind no body was written, so the sources are cleared and opacity
                        // set to 100 without reading anything further.
                        inst2.comicSource = null;
                        inst2.movieSource = null;
                        inst2.imageTransform = null;
                        inst2.audioSource = null;
                        inst2.volume = 0;
                        inst2.opacity = 100;
                    }

                    boolean hasClip = reader.readBoolean();
                    inst2.hasClip = hasClip;


                    // Mirrors the optional timestamp block: readUntil(1) enters the block the
                    // writer opened with writeSmallInt(1), and restoreState leaves it.
                    DateTime dateTime = null;
                    if (reader.readBoolean()) {
                        reader.readUntil(1);
                        long j = reader.readLong();
                        dateTime = new DateTime(j);
                        reader.restoreState();
                    }
                    inst2.primaryTrack = dateTime;


                    if (reader.readBoolean()) {
                        reader.readUntil(1);
                        long j2 = reader.readLong();
                        movieSource2 = new DateTime(j2);
                        reader.restoreState();
                    }
                    inst2.secondaryTrack = movieSource2;

                    comicSource2 = inst2;
                } else {
                    Log3.error("Signature does not match .work.");
                }
                return comicSource2;
            case 1:
                NamedEntry namedEntry = new NamedEntry();


                // Fields are assigned in the order writeValue wrote them; reading any of them out
                // of turn would misalign every later field.
                String str = reader.readString();
                namedEntry.name = str;


                ChatSender i3 = (ChatSender) ChatSender.CODEC.readObject(reader);
                namedEntry.type = i3;


                DateTime ult2 = null;
                if (reader.readBoolean()) {
                    reader.readUntil(1);
                    long j3 = reader.readLong();
                    ult2 = new DateTime(j3);
                    reader.restoreState();
                }
                namedEntry.value = ult2;


                String description = reader.readString();
                namedEntry.description = description;


                String summary = reader.readString();
                namedEntry.summary = summary;


                RouteGroup routeGroup = (RouteGroup) RouteGroup.FACTORY.readObject(reader);
                namedEntry.icon = routeGroup;
                return namedEntry;
            case 2:
                String key = reader.readString();
                // Linear scan over the constants; a key that matches none returns null instead of
                // failing.
                for (int i4 = 0; i4 < ChatSender.VALUES.length; i4++) {


                    if (ChatSender.VALUES[i4].key.equals(key)) {
                        return ChatSender.VALUES[i4];
                    }
                }
                return null;
            case 3:
                // Java evaluates constructor arguments left to right, so the key string is read
                // before the ProductType, matching the written order.
                LocaleText desc2 = new LocaleText(reader.readString(), (ProductType) ProductType.CODEC.readObject(reader));
                int i5 = reader.readInt();
                // -1 restores a null cache, and 0 or more creates a collection of that capacity,
                // so an empty cache round-trips as empty rather than null.
                if (i5 >= 0) {
                    desc2.cache = new KeyedSortedCollection<>(i5, (byte) 1);
                    for (int i6 = 0; i6 < i5; i6++) {
                        // The platform argument is read before the string, again relying on
                        // left-to-right evaluation to match the pair order.
                        desc2.cache.putValue((StorePlatform) StorePlatform.CODEC.readObject(reader), reader.readString());
                    }
                } else {
                    desc2.cache = null;
                }
                return desc2;
            case 4:
                char code = reader.readChar();
                for (int i7 = 0; i7 < ProductType.VALUES.length; i7++) {


                    if (ProductType.VALUES[i7].code == code) {
                        return ProductType.VALUES[i7];
                    }
                }
                return null;
            case 5:
                byte chatTag = reader.readByte();
                // The default entry is returned both for tag 0 and for any tag this version does
                // not recognise.
                ChatLine classSerializer = ChatLineDefaults.DEFAULT;
                switch (chatTag) {
                    case 0:
                        break;
                    case 16:
                        classSerializer = (ChatLine) ConfigDefaults.CODEC.readObject(reader);
                        break;
                    case 17:
                        classSerializer = (ChatLine) EmptyDescriptor.NO_OP_HANDLER.readObject(reader);
                        break;
                    case 48:
                        classSerializer = (ChatLine) PlaceholderItem.PLACEHOLDER_TAG.readObject(reader);
                        break;
                    case 49:
                        classSerializer = (ChatLine) ProfileResponseHandler.CODEC.readObject(reader);
                        break;
                    case 32:
                        classSerializer = (ChatLine) TypedNode.codec.readObject(reader);
                        break;
                    case 33:
                        classSerializer = (ChatLine) ChatLineType4.CODEC.readObject(reader);
                        break;
                    case 34:
                        classSerializer = (ChatLine) NamedEntry2.CLASS_KEY.readObject(reader);
                        break;
                    default:
                        // An unknown subtype is logged and replaced by the default entry, and its
                        // body is not consumed.
                        AppHelpers.logUnknownError("Version not up-do-date; using dummy for chat entry ID " + (int) chatTag + ".");
                        break;
                }
                return classSerializer;
            case 6:
                ConfigDefaults neural = new ConfigDefaults();
                // Opens the header block written by writeSmallInt(1); the matching restoreState
                // after the note closes it before the method returns.
                reader.readUntil(1);


                byte kindIndex = reader.readByte();
                // A kind byte is accepted only within the array; with four constants, byte 2
                // selects ALL[2] while 7 or -1 falls back to NORM.
                if (kindIndex >= 0 && kindIndex < Quality.ALL.length) {
                    neural.kind = Quality.ALL[kindIndex];
                } else {
                    neural.kind = Quality.NORM;
                }


                MapTexture gl = null;
                // A present ref is read inside its own nested block and wrapped in a new
                // MapTexture.
                if (reader.readBoolean()) {
                    reader.readUntil(1);
                    TimeUuid timeUuid = (TimeUuid) TimeUuid.typeToken.readObject(reader);
                    gl = new MapTexture(timeUuid);
                    reader.restoreState();
                }
                neural.ref = gl;


                String str2 = reader.readString();
                neural.label = str2;


                String str3 = reader.readString();
                neural.note = str3;
                reader.restoreState();
                return neural;
            case 7:
                EmptyDescriptor security2 = new EmptyDescriptor();
                reader.readUntil(1);


                byte kindIndex2 = reader.readByte();
                if (kindIndex2 >= 0 && kindIndex2 < Quality.ALL.length) {
                    security2.kind = Quality.ALL[kindIndex2];
                } else {
                    security2.kind = Quality.NORM;
                }


                MapTexture hasTexture = null;
                if (reader.readBoolean()) {
                    reader.readUntil(1);
                    TimeUuid timeUuid2 = (TimeUuid) TimeUuid.typeToken.readObject(reader);
                    hasTexture = new MapTexture(timeUuid2);
                    reader.restoreState();
                }
                security2.ref = hasTexture;


                String str4 = reader.readString();
                security2.label = str4;


                String str5 = reader.readString();
                security2.note = str5;
                reader.restoreState();
                return security2;
            case 8:
                TypedNode typedNode = new TypedNode();
                // Same header decoding as tag 6.
                reader.readUntil(1);


                byte kindIndex3 = reader.readByte();
                if (kindIndex3 >= 0 && kindIndex3 < Quality.ALL.length) {
                    typedNode.kind = Quality.ALL[kindIndex3];
                } else {
                    typedNode.kind = Quality.NORM;
                }


                MapTexture hasIcon = null;
                if (reader.readBoolean()) {
                    reader.readUntil(1);
                    TimeUuid timeUuid3 = (TimeUuid) TimeUuid.typeToken.readObject(reader);
                    hasIcon = new MapTexture(timeUuid3);
                    reader.restoreState();
                }
                typedNode.ref = hasIcon;


                String str6 = reader.readString();
                typedNode.label = str6;


                String str7 = reader.readString();
                typedNode.note = str7;
                reader.restoreState();
                return typedNode;
            case 9:
                NamedEntry2 disabledDefault = new NamedEntry2();
                // Same header decoding as tag 6, followed by name2.
                reader.readUntil(1);


                byte kindIndex4 = reader.readByte();
                if (kindIndex4 >= 0 && kindIndex4 < Quality.ALL.length) {
                    disabledDefault.kind = Quality.ALL[kindIndex4];
                } else {
                    disabledDefault.kind = Quality.NORM;
                }


                MapTexture style = null;
                if (reader.readBoolean()) {
                    reader.readUntil(1);
                    TimeUuid timeUuid4 = (TimeUuid) TimeUuid.typeToken.readObject(reader);
                    style = new MapTexture(timeUuid4);
                    reader.restoreState();
                }
                disabledDefault.ref = style;


                String str8 = reader.readString();
                disabledDefault.label = str8;


                String str9 = reader.readString();
                disabledDefault.note = str9;
                reader.restoreState();


                // name2 is read after the header block is closed, matching its position after
                // writeEnd on the write side.
                String name2 = reader.readString();
                disabledDefault.name2 = name2;
                return disabledDefault;
            case 10:
                ChatLineType4 movie = new ChatLineType4();
                // Same header decoding as tag 6, followed by a second optional block for the
                // texture.
                reader.readUntil(1);


                byte kindIndex5 = reader.readByte();
                if (kindIndex5 >= 0 && kindIndex5 < Quality.ALL.length) {
                    movie.kind = Quality.ALL[kindIndex5];
                } else {
                    movie.kind = Quality.NORM;
                }


                MapTexture style2 = null;
                if (reader.readBoolean()) {
                    reader.readUntil(1);
                    TimeUuid timeUuid5 = (TimeUuid) TimeUuid.typeToken.readObject(reader);
                    style2 = new MapTexture(timeUuid5);
                    reader.restoreState();
                }
                movie.ref = style2;


                String str10 = reader.readString();
                movie.label = str10;


                String str11 = reader.readString();
                movie.note = str11;
                reader.restoreState();


                // The texture block is separate from the header and is read only after the
                // header's restoreState.
                MapTexture texture = null;
                if (reader.readBoolean()) {
                    reader.readUntil(1);
                    TimeUuid tex = (TimeUuid) TimeUuid.typeToken.readObject(reader);
                    texture = new MapTexture(tex);
                    reader.restoreState();
                }
                movie.texture = texture;
                return movie;
            case 11:
                PlaceholderItem placeholder2 = new PlaceholderItem();
                // Same header decoding as tag 6, followed by an image payload.
                reader.readUntil(1);


                byte kindIndex6 = reader.readByte();
                if (kindIndex6 >= 0 && kindIndex6 < Quality.ALL.length) {
                    placeholder2.kind = Quality.ALL[kindIndex6];
                } else {
                    placeholder2.kind = Quality.NORM;
                }


                MapTexture hasRef = null;
                if (reader.readBoolean()) {
                    reader.readUntil(1);
                    TimeUuid timeUuid6 = (TimeUuid) TimeUuid.typeToken.readObject(reader);
                    hasRef = new MapTexture(timeUuid6);
                    reader.restoreState();
                }
                placeholder2.ref = hasRef;


                String str12 = reader.readString();
                placeholder2.label = str12;


                String str13 = reader.readString();
                placeholder2.note = str13;
                reader.restoreState();


                ImageResource movie2 = (ImageResource) ImageResource.decoderFactory.readObject(reader);
                placeholder2.payload = movie2;
                return placeholder2;
            case 12:
                ProfileResponseHandler empty4 = new ProfileResponseHandler();
                // Same header decoding as tag 6, followed by a sound payload.
                reader.readUntil(1);


                byte abortText = reader.readByte();
                if (abortText >= 0 && abortText < Quality.ALL.length) {
                    empty4.kind = Quality.ALL[abortText];
                } else {
                    empty4.kind = Quality.NORM;
                }


                MapTexture style3 = null;
                if (reader.readBoolean()) {
                    reader.readUntil(1);
                    TimeUuid timeUuid7 = (TimeUuid) TimeUuid.typeToken.readObject(reader);
                    style3 = new MapTexture(timeUuid7);
                    reader.restoreState();
                }
                empty4.ref = style3;


                String str14 = reader.readString();
                empty4.label = str14;


                String str15 = reader.readString();
                empty4.note = str15;
                reader.restoreState();


                SoundResource lang = (SoundResource) SoundResource.EMPTY.readObject(reader);
                empty4.payload = lang;
                return (Object) empty4;
            case 13:
                TimedEntry2 allTasks2 = new TimedEntry2();


                int i8 = reader.readInt();
                allTasks2.count = i8;


                int i9 = reader.readInt();
                // A count of 0 or less yields a null list, so data written from an empty list and
                // from a null list both load as null.
                if (i9 > 0) {
                    allTasks2.owner = new ObjectList<>(i9, 0);
                    for (int i10 = 0; i10 < i9; i10++) {


                        ChatLine entryHandler = (ChatLine) ChatLine.DEFAULT.readObject(reader);


                        allTasks2.owner.add(entryHandler);
                    }
                } else {
                    allTasks2.owner = null;
                }


                long j4 = reader.readLong();
                allTasks2.timestamp = j4;
                // active exists only from level 2; older data leaves it false and reads nothing
                // for it.
                if (i >= 2) {
                    boolean vBool = reader.readBoolean();
                    allTasks2.active = vBool;
                } else {
                    allTasks2.active = false;
                }
                return (Object) allTasks2;
            case 14:
                byte item3 = reader.readByte();
                // Out-of-range ordinal bytes return null rather than throwing.
                if (item3 < 0 || item3 >= EnumTypeA.VALUES.length) {
                    return null;
                }
                return EnumTypeA.VALUES[item3];
            case 15:
                byte action = reader.readByte();
                if (action < 0 || action >= Climate.VALUES.length) {
                    return null;
                }
                return Climate.VALUES[action];
            case 16:
                VideoClip icon = new VideoClip();
                ImageResource image = (ImageResource) ImageResource.decoderFactory.readObject(reader);
                icon.video = image;


                SoundResource noise2 = (SoundResource) SoundResource.EMPTY.readObject(reader);
                icon.audio = noise2;
                // startTime and volume are read as int then byte, the widths writeValue used.
                icon.startTime = reader.readInt();
                icon.volume = reader.readByte();
                return icon;
            case 17:
                TextKey2 player2 = new TextKey2();


                UnsignedByte key2 = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
                player2.key = key2;


                String str16 = reader.readString();
                player2.text = str16;
                // The single stored string fills both text and nameKey.
                player2.nameKey = str16;
                return player2;
            case 18:
                WidgetTree list = new WidgetTree();
                ImageResource category = (ImageResource) ImageResource.decoderFactory.readObject(reader);
                list.root = category;


                if (reader.readBoolean()) {
                    // Both dimensions are checked before the array is built, so a negative count
                    // throws instead of reaching Array.newInstance.
                    int i11 = checkedSize(reader.readInt());
                    int i12 = checkedSize(reader.readInt());
                    // Array.newInstance with two dimensions builds a rectangular rows by columns
                    // grid, matching the assumption that every written row has cells[0].length
                    // entries.
                    list.cells = (ImageResource[][]) Array.newInstance(ImageResource.class, new int[]{i11, i12});
                    for (int i13 = 0; i13 < list.cells.length; i13++) {
                        for (int i14 = 0; i14 < list.cells[0].length; i14++) {


                            ImageResource article = (ImageResource) ImageResource.decoderFactory.readObject(reader);


                            list.cells[i13][i14] = article;
                        }
                    }
                } else {
                    list.cells = null;
                }
                return (Object) list;
            case 19:
                CacheEntry3 default2 = new CacheEntry3();


                String str17 = reader.readString();
                default2.text = str17;


                // The size is validated before being used as the collection's capacity.
                int i15 = checkedSize(reader.readInt());
                default2.source = new KeyedSortedCollection<>(i15, (byte) 1);
                for (int i16 = 0; i16 < i15; i16++) {
                    // The key argument is evaluated before the value, matching the key-then-value
                    // order written.
                    default2.source.putValue(reader.readString(), reader.readString());
                }


                // The buffer count is read and validated only after all map pairs are consumed.
                int i17 = checkedSize(reader.readInt());
                default2.buffer = new ObjectList<>(i17, 0);
                for (int i18 = 0; i18 < i17; i18++) {
                    default2.buffer.add(reader.readString());
                }
                return default2;
            case 20:
                ListRecord card2 = new ListRecord();


                int i19 = checkedSize(reader.readInt());
                card2.items = new ObjectList<>(i19, 0);
                for (int i20 = 0; i20 < i19; i20++) {


                    String listItem = reader.readString();
                    card2.items.add(listItem);
                }
                return card2;
            case 21:
                TutorialOptions tutorialOptions = new TutorialOptions();
                TimingLimit disabledDefault2 = (TimingLimit) TimingLimit.helper.readObject(reader);
                tutorialOptions.timing = disabledDefault2;


                // flagB to flagE have existed at every level and are always read.
                Boolean flagB = reader.readOptionalBoolean();
                tutorialOptions.flagB = flagB;


                Boolean flagC = reader.readOptionalBoolean();
                tutorialOptions.flagC = flagC;


                Boolean flagD = reader.readOptionalBoolean();
                tutorialOptions.flagD = flagD;


                Boolean flagE = reader.readOptionalBoolean();
                tutorialOptions.flagE = flagE;


                // Each gated flag is read only when the level reaches the marker value writeValue
                // placed before it; older data receives the default shown in the else branch.
                if (i >= 5) {
                    Boolean flagF = reader.readOptionalBoolean();
                    tutorialOptions.flagF = flagF;
                } else {
                    tutorialOptions.flagF = Boolean.TRUE;
                }


                // Unlike its neighbours, flagG defaults to FALSE when absent.
                if (i >= 14) {
                    Boolean flagG = reader.readOptionalBoolean();
                    tutorialOptions.flagG = flagG;
                } else {
                    tutorialOptions.flagG = Boolean.FALSE;
                }


                if (i >= 6) {
                    Boolean flagH = reader.readOptionalBoolean();
                    tutorialOptions.flagH = flagH;
                } else {
                    tutorialOptions.flagH = Boolean.TRUE;
                }


                if (i >= 10) {
                    Boolean flagI = reader.readOptionalBoolean();
                    tutorialOptions.flagI = flagI;
                } else {
                    tutorialOptions.flagI = Boolean.TRUE;
                }


                if (i >= 15) {
                    Boolean flagJ = reader.readOptionalBoolean();
                    tutorialOptions.flagJ = flagJ;
                } else {
                    tutorialOptions.flagJ = Boolean.TRUE;
                }


                if (i >= 13) {
                    Boolean flagK = reader.readOptionalBoolean();
                    tutorialOptions.flagK = flagK;
                } else {
                    tutorialOptions.flagK = Boolean.TRUE;
                }


                if (i >= 8) {
                    Boolean flagL = reader.readOptionalBoolean();
                    tutorialOptions.flagL = flagL;
                } else {
                    tutorialOptions.flagL = Boolean.TRUE;
                }


                if (i >= 2) {
                    Boolean flagM = reader.readOptionalBoolean();
                    tutorialOptions.flagM = flagM;
                } else {
                    tutorialOptions.flagM = Boolean.TRUE;
                }


                if (i >= 3) {
                    Boolean flagN = reader.readOptionalBoolean();
                    tutorialOptions.flagN = flagN;
                } else {
                    tutorialOptions.flagN = Boolean.TRUE;
                }


                // flagO and flagP share the level-7 gate and are read or defaulted together.
                if (i >= 7) {
                    Boolean flagO = reader.readOptionalBoolean();
                    tutorialOptions.flagO = flagO;


                    Boolean flagP = reader.readOptionalBoolean();
                    tutorialOptions.flagP = flagP;
                } else {
                    tutorialOptions.flagO = Boolean.TRUE;
                    tutorialOptions.flagP = Boolean.TRUE;
                }


                // From level 9 the slot that older data used for the shared value is skipped, and
                // the four entries and flagU are read individually.
                if (i >= 9) {
                    reader.readOptionalBoolean();


                    Boolean flagQ = reader.readOptionalBoolean();
                    tutorialOptions.primaryEntry = flagQ;


                    Boolean flagR = reader.readOptionalBoolean();
                    tutorialOptions.primaryEntryAlt = flagR;


                    Boolean flagS = reader.readOptionalBoolean();
                    tutorialOptions.otherEntry = flagS;


                    Boolean flagT = reader.readOptionalBoolean();
                    tutorialOptions.otherEntryAlt = flagT;


                    Boolean flagU = reader.readOptionalBoolean();
                    tutorialOptions.flagU = flagU;
                } else {
                    // Below level 9 one stored value fills all four entry fields and flagU
                    // defaults to TRUE.
                    Boolean sharedFlag = reader.readOptionalBoolean();
                    tutorialOptions.primaryEntry = sharedFlag;
                    tutorialOptions.primaryEntryAlt = sharedFlag;
                    tutorialOptions.otherEntry = sharedFlag;
                    tutorialOptions.otherEntryAlt = sharedFlag;
                    tutorialOptions.flagU = Boolean.TRUE;
                }


                // flagV to flagY are read at every level.
                Boolean flagV = reader.readOptionalBoolean();
                tutorialOptions.flagV = flagV;


                Boolean flagW = reader.readOptionalBoolean();
                tutorialOptions.flagW = flagW;


                Boolean flagX = reader.readOptionalBoolean();
                tutorialOptions.flagX = flagX;


                Boolean flagY = reader.readOptionalBoolean();
                tutorialOptions.flagY = flagY;


                // flagZ and extraA are gated at levels 4 and 11 and default to TRUE otherwise.
                if (i >= 4) {
                    Boolean flagZ = reader.readOptionalBoolean();
                    tutorialOptions.flagZ = flagZ;
                } else {
                    tutorialOptions.flagZ = Boolean.TRUE;
                }


                if (i >= 11) {
                    Boolean default3 = reader.readOptionalBoolean();
                    tutorialOptions.extraA = default3;
                } else {
                    tutorialOptions.extraA = Boolean.TRUE;
                }


                // extraB, aiDifficulty and extraD are always present and are read in this order.
                Boolean e = reader.readOptionalBoolean();
                tutorialOptions.extraB = e;


                AiDifficulty difficulty = (AiDifficulty) AiDifficulty.FACTORY.readObject(reader);
                tutorialOptions.aiDifficulty = difficulty;


                Boolean e2 = reader.readOptionalBoolean();
                tutorialOptions.extraD = e2;


                // From level 12 the two legacy booleans are skipped and gameMode comes from the
                // enum codec.
                if (i >= 12) {
                    reader.readOptionalBoolean();


                    reader.readOptionalBoolean();


                    InitialDiplomacy androidFolder = (InitialDiplomacy) InitialDiplomacy.LOOKUP.readObject(reader);
                    tutorialOptions.gameMode = androidFolder;
                } else if (i >= 4) {
                    // Between levels 4 and 11 the booleans decide gameMode; if both are true,
                    // TOTAL_WAR wins because it is checked first.
                    boolean gameMode = reader.readOptionalBoolean();


                    boolean totalPeace = reader.readOptionalBoolean();


                    if (gameMode) {
                        tutorialOptions.gameMode = InitialDiplomacy.TOTAL_WAR;
                    } else if (totalPeace) {
                        tutorialOptions.gameMode = InitialDiplomacy.TOTAL_PEACE;
                    } else {
                        tutorialOptions.gameMode = null;
                    }
                } else {
                    // Data below level 4 has no game-mode information, so gameMode is null.
                    tutorialOptions.gameMode = null;
                }


                Boolean e3 = reader.readOptionalBoolean();
                tutorialOptions.extraF = e3;


                Boolean e4 = reader.readOptionalBoolean();
                tutorialOptions.extraG = e4;


                Boolean e5 = reader.readOptionalBoolean();
                tutorialOptions.extraH = e5;
                // Called after every field is assigned, as the read-side counterpart of
                // syncCodecFields in writeValue.
                tutorialOptions.syncAliases();


                return (Object) tutorialOptions;
            case 22:
                byte code2 = reader.readByte();
                // Ordinal byte validated against InitialDiplomacy.ALL; an invalid byte returns
                // null.
                if (code2 < 0 || code2 >= InitialDiplomacy.ALL.length) {
                    return null;
                }
                return InitialDiplomacy.ALL[code2];
            case 23:
                SystemIdentity systemIdentity = new SystemIdentity();


                String identicator = reader.readString();
                // Names longer than 64 characters are cut to their first 64, so a 70-character
                // name keeps characters 0 to 63; null passes through unchanged.
                if (identicator != null && identicator.length() > 64) {
                    identicator = identicator.substring(0, 64);
                }
                systemIdentity.identicatorName = identicator;


                // The locale value is read only to advance past it and is not stored.
                AppLocale.sharedMarker.readObject(reader);


                PlatformType temp = (PlatformType) PlatformType.CODEC.readObject(reader);
                systemIdentity.environment = temp;


                String str18 = reader.readString();
                systemIdentity.os = str18;


                String str19 = reader.readString();
                systemIdentity.architecture = str19;


                String str20 = reader.readString();
                systemIdentity.osVersion = str20;
                // Each optional group below is read only when the level reaches the marker written
                // before it, and set to null otherwise.
                if (i >= 4) {


                    String environmentVm = reader.readString();
                    systemIdentity.environmentVm = environmentVm;
                } else {
                    systemIdentity.environmentVm = null;
                }
                if (i >= 3) {


                    String str21 = reader.readString();
                    systemIdentity.distributor = str21;


                    String distributorRelease = reader.readString();
                    systemIdentity.distributorRelease = distributorRelease;
                } else {
                    systemIdentity.distributor = null;
                    systemIdentity.distributorRelease = null;
                }
                if (i >= 2) {


                    String manufacturer = reader.readString();
                    systemIdentity.manufacturer = manufacturer;


                    String model = reader.readString();
                    systemIdentity.model = model;
                } else {
                    systemIdentity.manufacturer = null;
                    systemIdentity.model = null;
                }
                if (i >= 5) {


                    String executioner = reader.readString();
                    systemIdentity.executioner = executioner;


                    String executionerVersion = reader.readString();
                    systemIdentity.executionerVersion = executionerVersion;
                } else {
                    systemIdentity.executioner = null;
                    systemIdentity.executionerVersion = null;
                }
                return (Object) systemIdentity;
            case 24:


                // Values are collected into locals and passed to the BuildInfo constructor at the
                // end, so every field must be read before the object exists.
                AlarmKey appId2 = (AlarmKey) AlarmKey.CODEC.readObject(reader);


                DateTime item22 = null;
                if (reader.readBoolean()) {
                    reader.readUntil(1);
                    long j5 = reader.readLong();
                    item22 = new DateTime(j5);
                    reader.restoreState();
                }


                boolean wrapper2 = reader.readBoolean();
                String stage2 = null;
                // stage was added at level 2; older data leaves it null and continues directly
                // with the app strings.
                if (i >= 2) {


                    stage2 = reader.readString();
                }
                String str23 = reader.readString();
                String str24 = reader.readString();
                String str25 = reader.readString();
                String str26 = reader.readString();


                StorePlatform marketCap2 = (StorePlatform) StorePlatform.CODEC.readObject(reader);


                ReplayOption cPub22 = (ReplayOption) ReplayOption.FACTORY.readObject(reader);

                return new BuildInfo(appId2, item22, wrapper2, stage2, str23, str24, str25, str26, marketCap2, cPub22);
            case 25:
                RouteGroup group = new RouteGroup();


                String pool2 = reader.readString();
                group.name = pool2;


                // The entry count is validated before allocating the list.
                int i21 = checkedSize(reader.readInt());
                group.entries = new ObjectList<>(i21, 0);
                for (int i22 = 0; i22 < i21; i22++) {


                    ContactInfo contact = (ContactInfo) ContactInfo.SERIALIZER.readObject(reader);


                    group.entries.add(contact);
                }
                return group;
            case 26:
                ContactInfo category2 = new ContactInfo();


                String originField2 = reader.readString();
                category2.label = originField2;


                // The email count is validated; each element is then either null or a single-text
                // entry.
                int i23 = checkedSize(reader.readInt());
                category2.emails = new ObjectList<>(i23, 0);
                for (int i24 = 0; i24 < i23; i24++) {


                    // A false presence flag adds a null element, so list positions and size match
                    // what was written.
                    PlayerItem has2 = null;
                    if (reader.readBoolean()) {
                        reader.readUntil(1);
                        PlayerItem transactionTextKey3 = new PlayerItem();


                        String str27 = reader.readString();
                        transactionTextKey3.text = str27;
                        reader.restoreState();


                        has2 = transactionTextKey3;
                    }
                    category2.emails.add(has2);
                }


                // Phone entries follow the same presence-flag scheme, reading text, primary and
                // secondary inside the block.
                int i25 = checkedSize(reader.readInt());
                category2.phones = new ObjectList<>(i25, 0);
                for (int i26 = 0; i26 < i25; i26++) {


                    PlayerTag description2 = null;
                    if (reader.readBoolean()) {
                        reader.readUntil(1);
                        PlayerTag playerTag = new PlayerTag();


                        String str28 = reader.readString();
                        playerTag.text = str28;


                        boolean bool = reader.readBoolean();
                        playerTag.primary = bool;


                        boolean bool2 = reader.readBoolean();
                        playerTag.secondary = bool2;
                        reader.restoreState();


                        description2 = playerTag;
                    }
                    category2.phones.add(description2);
                }


                Descriptor address = (Descriptor) Descriptor.BLANK.readObject(reader);
                category2.address = address;
                // Called after the lists and the address are filled, so it sees the fully loaded
                // contact.
                category2.syncEmail();
                return (Object) category2;
            case 27:


                short thisMonth2 = reader.readShort();
                // The first step whose percent equals the stored short is returned; a value no
                // step has gives null.
                for (int i27 = 0; i27 < ProgressStep.allSteps.length; i27++) {


                    if (ProgressStep.allSteps[i27].percent == thisMonth2) {
                        return ProgressStep.allSteps[i27];
                    }
                }
                return null;
            case 28:
                String code3 = reader.readString();
                // The code string is resolved through Country.of.
                return Country.of(code3);
            default:
                // Every tag outside 0 to 28 reads the five schedule BitVectors, in the same order
                // writeValue wrote them.
                ScheduleExpression uiState = new ScheduleExpression();


                BitVector rank2 = (BitVector) BitVector.DEFAULT_CODEC.readObject(reader);
                uiState.minutes = rank2;


                BitVector hours = (BitVector) BitVector.DEFAULT_CODEC.readObject(reader);
                uiState.hours = hours;


                BitVector daysOfWeek2 = (BitVector) BitVector.DEFAULT_CODEC.readObject(reader);
                uiState.daysOfWeek = daysOfWeek2;


                BitVector daysOfMonth = (BitVector) BitVector.DEFAULT_CODEC.readObject(reader);
                uiState.daysOfMonth = daysOfMonth;


                BitVector months2 = (BitVector) BitVector.DEFAULT_CODEC.readObject(reader);
                uiState.months = months2;
                return (Object) uiState;
        }
    }

    /**
     * Tag 25 reports a fixed 1024 as its size hint; all other tags defer to the Codec default.
     */
    @Override
    public final int estimateSize(Object obj) {
        switch (this.computedKeyTag) {
            case 25:
                return 1024;
            default:
                return super.estimateSize(obj);
        }
    }

    /**
     * Reports the newest format level for each tag, which equals the highest level threshold
     * readValue checks for it: 15 for the tutorial options, 5 for the system identity, 2 for chat
     * entries, timed lists and build info, and 1 for layouts without level gates.
     */
    @Override
    public final int getTypeCode() {
        switch (this.computedKeyTag) {
            case 5:
            case 13:
            case 24:
                return 2;
            case 21:
                return 15;
            case 23:
                return 5;
            default:
                return 1;
        }
    }
}
