/*
 * Reads, writes and copies one of many record and enum types, picking the type from a tag byte
 * fixed when the codec is built; there are twenty-nine numbered tags, and any other tag falls to a
 * default branch for PlayerMarker. copy, readValue, writeValue and getTypeCode all switch on the
 * same tag, so one instance always handles one type. readValue must consume fields in exactly the
 * order writeValue emits them, and nested values go through the static codecs of their own types.
 * Optional values are framed by a boolean flag and, when present, a section opened with 1 and
 * closed afterwards.
 */
package unnamed;

/**
 * Serializer for a group of unrelated record types. The tag byte given at
 * construction selects which type is copied, read and written.
 *
 * <p>Serialization format varies per tag: some types write optional sections
 * prefixed by a boolean, some write their fields directly.</p>
 */
public final class TaggedValueCodec extends Codec {

    /**
     * Chooses the branch in every method; it is final, so an instance never changes the type it
     * handles after construction.
     */
    public final byte tag;

    public TaggedValueCodec(byte tag) {
        this.tag = tag;
    }

    /**
     * Only the Assembly tag adds anything to the inherited copy; every other tag returns exactly
     * what the base class copy produces.
     */
    @Override
    public final Object copy(Object value) {
        switch (tag) {
            case 14: {
                // ---- Assembly ----
                Assembly a = (Assembly) value;
                // The base copy is made first, then its owner is taken from the source's first
                // layer; with an empty layer list (size 0) the copy's owner is set to null rather
                // than reading index 0.
                Assembly result = (Assembly) super.copy(a);
                ObjectArrayList layers = a.layers;
                result.assignOwner(layers.size > 0 ? ((AssemblyPart) layers.get(0)).owner : null);
                return result;
            }
            default:
                // All tags other than 14 need no post-copy fixup and defer entirely to the base
                // class.
                return super.copy(value);
        }
    }

    /**
     * The flags argument is compared against 2 in the cases for tags 5, 9, 14 and 15, which are
     * the tags getTypeCode reports as 2; every other case ignores it. Each case must read fields
     * in the same order writeValue writes them for that tag.
     */
    @Override
    public final Object readValue(TagAwareReader reader, int flags) {
        // Shared local reused by the SlotPair and TypedRecord cases to hold the codec for repeated
        // reads.
        ObjectSerializer ser;
        switch (tag) {
            // ---- 0: AI difficulty (1 byte → AiDifficulty) ----
            case 0: {
                // The byte is an ordinal written by writeValue's case 0; a negative value or one
                // equal to or beyond VALUES.length is reported as an error instead of indexing out
                // of bounds.
                byte idx = reader.readByte();
                if (idx < 0 || idx >= AiDifficulty.VALUES.length) {
                    Errors.throwWrapped("Unknown AI difficulty index " + idx + ".");
                    // Reached only if Errors.throwWrapped returns instead of throwing, in which
                    // case the read yields null.
                    return null;
                }
                return AiDifficulty.VALUES[idx];
            }

            // ---- 1: SlotTable ----
            case 1: {
                SlotTable st = new SlotTable();
                // The size field comes before the table in the stream, matching writeValue, which
                // writes st.size before the entry count.
                st.size = reader.readInt();

                int count = reader.readInt();
                // The sorted collection is presized to the entry count read just above, and
                // entries are added in stream order.
                st.table = new KeyedSortedCollection<>(count, (byte) 1);
                for (int i = 0; i < count; i++) {
                    // Each entry is a key followed by its TimerState, in the order writeValue
                    // walks table.order, so insertion order survives the round trip.
                    UnsignedByte key = (UnsignedByte) UnsignedByte.DEFAULT_SERIALIZER.readObject(reader);
                    TimerState entry = (TimerState) TimerState.defaultFormat.readObject(reader);
                    st.table.putValue(key, entry);
                }

                SeededRandom random = null;
                // Optional seed: a false flag leaves the field null; a true flag opens a section
                // holding one long, from which a new SeededRandom is built.
                if (reader.readBoolean()) {
                    reader.beginSection(1);
                    long seed = reader.readLong();
                    random = new SeededRandom(seed);
                    reader.endSection();
                }
                st.reader = random;

                return st;
            }

            // ---- 2: EmptyListener ----
            case 2: {
                EmptyListener el = new EmptyListener();
                int count = reader.readInt();
                el.attribute = new KeyedSortedCollection<>(count, (byte) 1);

                for (int i = 0; i < count; i++) {
                    // Keys are stored as the Direction ordinal in a short; an index outside VALUES
                    // is reported as an error rather than producing a wrong key.
                    short idx = reader.readShort();
                    if (idx < 0 || idx >= Direction.VALUES.length) {
                        Errors.throwWrapped("Unknown bucket index " + idx + ".");
                        return null;
                    }
                    Direction key = Direction.VALUES[idx];
                    LocalizedKey entry = (LocalizedKey) LocalizedKey.SERIALIZER.readObject(reader);
                    el.attribute.putValue(key, entry);
                }
                return el;
            }

            // ---- 3: PlayerEntry ----
            case 3: {
                PlayerEntry pe = new PlayerEntry();

                // The colour is stored as its symbol character and found by a linear scan of
                // PlayerColor.ALL; a symbol that matches nothing falls back to WHITE instead of
                // failing, unlike the index checks in cases 0 and 26.
                char colorSym = reader.readChar();
                PlayerColor color = null;
                for (int i = 0; i < PlayerColor.ALL.length; i++) {
                    if (colorSym == PlayerColor.ALL[i].symbol) {
                        color = PlayerColor.ALL[i];
                        break;
                    }
                }
                pe.color = color;
                if (pe.color == null) {
                    pe.color = PlayerColor.WHITE;
                }

                // Texture and flag come between the two symbol characters, matching the order of
                // writeValue case 3.
                pe.texture = (MapTexture) MapTexture.CODEC.readObject(reader);
                pe.flag = reader.readBoolean();

                // Same symbol scan for the mark; an unmatched character yields ALIVE, so pe.mark
                // is never left null.
                char statusSym = reader.readChar();
                MarkType result = null;
                for (int i = 0; i < MarkType.VALUES.length; i++) {
                    if (statusSym == MarkType.VALUES[i].symbol) {
                        result = MarkType.VALUES[i];
                        break;
                    }
                }
                pe.mark = result;
                if (pe.mark == null) {
                    pe.mark = MarkType.ALIVE;
                }

                return pe;
            }

            // ---- 4: PlayerColor (1 byte → PlayerColor) ----
            case 4: {
                // An out-of-range index returns null quietly here, whereas the AI difficulty and
                // Phase cases report it as an error.
                byte idx = reader.readByte();
                return idx >= 0 && idx < PlayerColor.ALL.length ? PlayerColor.ALL[idx] : null;
            }

            // ---- 5: SlotPair (3 fields with version-conditional third) ----
            case 5: {
                SlotPair sp = new SlotPair();
                // One codec instance decodes all three images.
                ser = ImageResource.decoderFactory;

                sp.first = (ImageResource) ser.readObject(reader);
                sp.second = (ImageResource) ser.readObject(reader);
                sp.firstIndex = reader.readInt();
                sp.secondIndex = reader.readInt();

                // The third image is present in the stream only when flags is at least 2; for
                // lower values it is set to null, and nothing more is read.
                if (flags >= 2) {
                    sp.third = (ImageResource) ser.readObject(reader);
                } else {
                    sp.third = null;
                }
                // Called after every field, including the third image, has been assigned, so it
                // sees the final state; with flags below 2 it sees a null third image.
                sp.nameImages();
                return sp;
            }

            // ---- 6: Descriptor ----
            case 6: {
                Descriptor d = new Descriptor();
                // Seven strings in a fixed order followed by the Country; the order must match
                // writeValue case 6 field for field or the labels land in the wrong fields.
                d.label = reader.readString();
                d.subLabel = reader.readString();
                d.extraLabel = reader.readString();
                d.footer = reader.readString();
                d.tooltip = reader.readString();
                d.caption = reader.readString();
                d.headline = reader.readString();
                d.source = (Country) Country.CODEC.readObject(reader);
                return d;
            }

            // ---- 7: TextKey ----
            case 7: {
                TextKey tk = new TextKey();
                tk.text = reader.readString();
                return tk;
            }

            // ---- 8: TileGrid ----
            case 8: {
                TileGrid tm = new TileGrid();
                // Width and height are read as plain ints and not checked against the tile count.
                tm.width = reader.readInt();
                tm.height = reader.readInt();

                int count = reader.readInt();
                // writeValue emits -1 for a null tile array, so any negative count restores null;
                // a non-negative count allocates an array of that length whose slots stay null,
                // because no tile contents are in the stream.
                if (count >= 0) {
                    tm.tiles = new ImageResource[count];
                } else {
                    tm.tiles = null;
                }

                int syms = reader.readInt();
                // All five maps are presized to the symbol count, although the two override-style
                // pairs only receive keys whose optional blocks are present.
                tm.blockMap = new KeyedSortedCollection<>(syms, (byte) 1);
                tm.dataMap = new KeyedSortedCollection<>(syms, (byte) 1);
                tm.colorMap = new KeyedSortedCollection<>(syms, (byte) 1);
                tm.dataMapOverride = new KeyedSortedCollection<>(syms, (byte) 1);
                tm.colorMapOverride = new KeyedSortedCollection<>(syms, (byte) 1);

                for (int i = 0; i < syms; i++) {
                    // Per symbol the stream holds the key, its DataEntry for blockMap, then two
                    // independent optional point arrays.
                    UnsignedByte key = (UnsignedByte) UnsignedByte.DEFAULT_SERIALIZER.readObject(reader);
                    DataEntry entry = (DataEntry) DataEntry.SERIAL.readObject(reader);
                    tm.blockMap.putValue(key, entry);

                    // First optional block: a length, then that many optional points; the points
                    // go to dataMap, and colorMap gets an ImageResource array of the same length
                    // under the same key whose slots remain null, since the stream carries no
                    // images for it.
                    if (reader.readBoolean()) {
                        int len = reader.readInt();
                        Point2i[] coords = new Point2i[len];
                        ImageResource[] tileVal = new ImageResource[len];
                        for (int j = 0; j < len; j++) {
                            Point2i pt = null;
                            // Each point has its own presence flag and section of two shorts, so a
                            // null slot in the written array reads back as a null slot at the same
                            // index.
                            if (reader.readBoolean()) {
                                reader.beginSection(1);
                                pt = new Point2i();
                                pt.x = reader.readShort();
                                pt.y = reader.readShort();
                                reader.endSection();
                            }
                            coords[j] = pt;
                        }
                        tm.dataMap.putValue(key, coords);
                        tm.colorMap.putValue(key, tileVal);
                    }

                    // Second optional block, same layout as the first, feeding the override maps;
                    // writeValue sets its flag from whether dataMapOverride contains the key.
                    if (reader.readBoolean()) {
                        int len = reader.readInt();
                        Point2i[] coords = new Point2i[len];
                        ImageResource[] tileVal = new ImageResource[len];
                        for (int j = 0; j < len; j++) {
                            Point2i pt = null;
                            if (reader.readBoolean()) {
                                reader.beginSection(1);
                                pt = new Point2i();
                                pt.x = reader.readShort();
                                pt.y = reader.readShort();
                                reader.endSection();
                            }
                            coords[j] = pt;
                        }
                        tm.dataMapOverride.putValue(key, coords);
                        tm.colorMapOverride.putValue(key, tileVal);
                    }
                }
                return tm;
            }

            // ---- 9: ItemList ----
            case 9: {
                ItemList il = new ItemList();
                // The count is a short, matching writeValue, which casts the list size to short.
                short aCount = reader.readShort();
                il.primaryItems = new ObjectList(aCount, 0);
                for (int i = 0; i < aCount; i++) {
                    Point2i pt = null;
                    // Absent points are still added as null, so the rebuilt list keeps the written
                    // length and the original positions.
                    if (reader.readBoolean()) {
                        reader.beginSection(1);
                        pt = new Point2i();
                        pt.x = reader.readShort();
                        pt.y = reader.readShort();
                        reader.endSection();
                    }
                    il.primaryItems.add(pt);
                }

                short bCount = reader.readShort();
                il.secondaryItems = new ObjectList(bCount, 0);
                for (int i = 0; i < bCount; i++) {
                    Point2i pt = null;
                    if (reader.readBoolean()) {
                        reader.beginSection(1);
                        pt = new Point2i();
                        pt.x = reader.readShort();
                        pt.y = reader.readShort();
                        reader.endSection();
                    }
                    il.secondaryItems.add(pt);
                }

                // The listener label exists in the stream only when flags is at least 2; older
                // data gets LEVEL_2 as its listener.
                if (flags >= 2) {
                    String listenerKey = reader.readString();
                    il.listener = Level.fromLabel(listenerKey);
                } else {
                    il.listener = Level.LEVEL_2;
                }

                return il;
            }

            // ---- 10: AvatarType ----
            case 10: {
                // The id is optional and framed by a section; when absent, null is passed to
                // AvatarType.fromId together with the display name.
                ComparableBox a = null;
                if (reader.readBoolean()) {
                    reader.beginSection(1);
                    a = new ComparableBox(reader.readString());
                    reader.endSection();
                }
                String b = reader.readString();
                // The instance returned comes from AvatarType.fromId, not from a constructor in
                // this class.
                return AvatarType.fromId(a, b);
            }

            // ---- 11: ComparableBox ----
            case 11: {
                return new ComparableBox(reader.readString());
            }

            // ---- 12: Breed ----
            case 12: {
                // Same optional id plus display name layout as the AvatarType case, resolved
                // through Breed.resolveBreed.
                ComparableWrapper6 a = null;
                if (reader.readBoolean()) {
                    reader.beginSection(1);
                    a = new ComparableWrapper6(reader.readString());
                    reader.endSection();
                }
                String b = reader.readString();
                return Breed.resolveBreed(a, b);
            }

            // ---- 13: ComparableWrapper6 ----
            case 13: {
                return new ComparableWrapper6(reader.readString());
            }

            // ---- 14: Assembly ----
            case 14: {
                // Header fields are read only when flags is at least 2, then the layer list in
                // every format.
                Assembly asm = new Assembly();
                if (flags >= 2) {
                    byte[] sig = reader.readBytes();
                    // The stream must start with the same bytes writeValue writes from
                    // Assembly.KIND_NAMES.defaults; any difference is reported as an error and the
                    // read stops.
                    if (!GameUtils.bytesEqual(sig, Assembly.KIND_NAMES.defaults)) {
                        Errors.throwWrapped("Signature does not match .idol.");
                        return null;
                    }
                    asm.type = (AvatarType) AvatarType.DEFAULT_PARTS.readObject(reader);
                    asm.style = (Breed) Breed.SERIALIZER.readObject(reader);
                    asm.changed = reader.readBoolean();
                } else {
                    // Data read with flags below 2 has no header, so type, style and changed get
                    // fixed defaults.
                    asm.type = AvatarType.DEFAULT_TYPE;
                    asm.style = Breed.REGULAR;
                    asm.changed = false;
                }

                // Layer count followed by each part, decoded through AssemblyPart.CODEC in stream
                // order, so layer order is kept.
                int count = reader.readInt();
                asm.layers = new ObjectList(count, 0);
                for (int i = 0; i < count; i++) {
                    AssemblyPart layer = (AssemblyPart) AssemblyPart.CODEC.readObject(reader);
                    asm.layers.add(layer);
                }
                return asm;
            }

            // ---- 15: AssemblyPart ----
            case 15: {
                // Two layouts: with flags at least 2 the fields follow writeValue case 15;
                // otherwise a legacy layout is read and converted.
                AssemblyPart ap = new AssemblyPart();
                if (flags >= 2) {
                    // Field order in this layout: category, name, visible, images, colorA, colorB,
                    // optional colors, hasDetails, then the optional detail block.
                    ap.category = (SmallInt) SmallInt.tag.readObject(reader);
                    ap.name = reader.readString();
                    ap.visible = reader.readBoolean();

                    // Array length comes straight from the stream; each image is decoded through
                    // ImageResource.decoderFactory.
                    ap.images = new ImageResource[reader.readInt()];
                    for (int i = 0; i < ap.images.length; i++) {
                        ap.images[i] = (ImageResource) ImageResource.decoderFactory.readObject(reader);
                    }

                    ap.colorA = reader.readInt();
                    ap.colorB = reader.readInt();

                    // A false flag leaves colors null, matching writeValue's false for a null
                    // array.
                    if (reader.readBoolean()) {
                        ap.colors = new ColorFilter[reader.readInt()];
                        for (int i = 0; i < ap.colors.length; i++) {
                            ap.colors[i] = (ColorFilter) ColorFilter.CODEC.readObject(reader);
                        }
                    } else {
                        ap.colors = null;
                    }

                    // When set, the detail block is skipped in this order: two headers, a count of
                    // key-key-value triples, an optional list whose entries each carry a flag that
                    // triggers reader.reset, then a trailer.
                    ap.hasDetails = reader.readBoolean();
                    if (ap.hasDetails) {
                        // The detail block is read and discarded
                        reader.skipHeader();
                        reader.skipHeader();
                        int count = reader.readInt();
                        for (int i = 0; i < count; i++) {
                            reader.skipKey();
                            reader.skipKey();
                            reader.skipValue();
                        }

                        if (reader.readBoolean()) {
                            count = reader.readInt();
                            for (int i = 0; i < count; i++) {
                                if (reader.readBoolean()) {
                                    reader.reset();
                                }
                            }
                        }
                        reader.skipTrailer();
                    }
                } else {
                    // Legacy format (version 1): name and a discarded second string come first
                    ap.hasDetails = true;
                    // Legacy parts always get hasDetails true, so a later writeValue also emits
                    // the legacy copy for them.
                    ap.name = reader.readString();
                    // The second legacy string is read only to advance past it.
                    reader.readString();
                    // The category comes from the translated name, not the raw one; for example a
                    // translated name of Beard maps to PART_BEARD_ID, and any text not in the
                    // list, such as Cape, falls through to PART_EFFECT_ID.
                    String pc = GdxUtils.translateText(ap.name);
                    ap.category = "Head".equals(pc) ? AvatarType.PART_HEAD_ID
                            : "Eyes".equals(pc) ? AvatarType.PART_EYES_ID
                                    : "Eyebrows".equals(pc) ? AvatarType.PART_EYEBROWS_ID
                                            : "Mouth".equals(pc) ? AvatarType.PART_MOUTH_ID
                                                    : "Scars".equals(pc) ? AvatarType.PART_FEATURE_ID
                                                            : "Beard".equals(pc) ? AvatarType.PART_BEARD_ID
                                                                    : "Hair".equals(pc) ? AvatarType.PART_HAIR_ID
                                                                            : "Jewellery".equals(pc)
                                                                                    ? AvatarType.PART_ACCESSORIES_ID
                                                                                    : "Glasses".equals(pc)
                                                                                            ? AvatarType.PART_EYEWEAR_ID
                                                                                            : "Hat".equals(pc)
                                                                                                    ? AvatarType.PART_HEADGEAR_ID
                                                                                                    : AvatarType.PART_EFFECT_ID;
                    // Legacy images are stored as width, height and a compressed pixel buffer;
                    // each is decompressed with QuickLzDecoder, wrapped in a PixelBuffer of that
                    // size and turned into an ImageResource with ImageFilter.INT_SMOOTH.
                    ap.images = new ImageResource[reader.readInt()];
                    for (int i = 0; i < ap.images.length; i++) {
                        int w = reader.readInt();
                        int h = reader.readInt();
                        ap.images[i] = ImageResource
                                .wrapBitmap(
                                        new PixelBuffer(QuickLzDecoder.decompress(reader.readBytes()), w, h),
                                        ImageFilter.INT_SMOOTH);
                    }

                    // When the legacy color block is present, colorA and colorB get fixed values
                    // and each slot becomes an HsbaFilter; without it both colors are -1 and
                    // colors stays null.
                    if (reader.readBoolean()) {
                        ap.colorA = -65281;
                        ap.colorB = -1;
                        ap.colors = new ColorFilter[reader.readInt()];
                        for (int i = 0; i < ap.colors.length; i++) {
                            ColorDelta delta = null;
                            // Each delta is optional, but an HsbaFilter is built even when it is
                            // absent (with a null delta), so the colors array never holds null
                            // slots.
                            if (reader.readBoolean()) {
                                reader.beginSection(1);
                                float hue = reader.readFloat();
                                float sat = reader.readFloat();
                                float bri = reader.readFloat();
                                float alpha = reader.readFloat();
                                delta = new ColorDelta(hue, sat, bri, alpha);
                                reader.endSection();
                            }
                            ap.colors[i] = new HsbaFilter(delta);
                        }
                    } else {
                        ap.colorA = -1;
                        ap.colorB = -1;
                        ap.colors = null;
                    }

                    // In the legacy layout visibility is the last field, whereas the newer layout
                    // reads it right after the name.
                    ap.visible = reader.readBoolean();
                }
                return ap;
            }

            // ---- 16: PlannerState ----
            case 16: {
                PlannerState state = new PlannerState();
                // Field order: origin, destination, route, optional departure, vehicle pairs,
                // start, end, startTime, endTime, matching writeValue case 16.
                state.origin = (MapTexture) MapTexture.CODEC.readObject(reader);
                state.destination = (MapTexture) MapTexture.CODEC.readObject(reader);
                state.route = (Range4) Range4.FORMATTER.readObject(reader);

                DateTime departure = null;
                // Departure is optional; a true flag opens a section holding epoch milliseconds
                // for a new DateTime.
                if (reader.readBoolean()) {
                    reader.beginSection(1);
                    long epochMs = reader.readLong();
                    departure = new DateTime(epochMs);
                    reader.endSection();
                }
                state.departure = departure;

                int vehicleCount = reader.readInt();
                // A negative count, written as -1 by writeValue for a null array, restores null;
                // otherwise each pair is read as mode then options.
                if (vehicleCount >= 0) {
                    state.vehicles = new Pair[vehicleCount];
                    for (int i = 0; i < vehicleCount; i++) {
                        PackProperty mode = (PackProperty) PackProperty.CODEC.readObject(reader);
                        AlarmKey options = (AlarmKey) AlarmKey.CODEC.readObject(reader);
                        state.vehicles[i] = new Pair(mode, options);
                    }
                } else {
                    state.vehicles = null;
                }

                // Start and end are decoded with LiveMode.CODEC and the two timestamps follow as
                // raw longs.
                state.start = (LiveMode) LiveMode.CODEC.readObject(reader);
                state.end = (LiveMode) LiveMode.CODEC.readObject(reader);
                state.startTime = reader.readLong();
                state.endTime = reader.readLong();
                return state;
            }

            // ---- 17: Attribute (polymorphic by subtype) ----
            case 17: {
                // The mask byte selects the subtype; obj starts as ZeroTag.INSTANCE, which is what
                // mask 0 and any unrecognised mask return.
                byte mask = reader.readByte();
                Object obj = ZeroTag.INSTANCE;
                switch (mask) {
                    case 0:
                        break;

                    // Mask 16 holds an optional LongTag; unlike mask 0, a false flag here yields
                    // null rather than ZeroTag.INSTANCE.
                    case 16: {
                        obj = null;
                        if (reader.readBoolean()) {
                            reader.beginSection(1);
                            LongTag lt = new LongTag();
                            obj = lt;
                            lt.value = reader.readLong();
                            reader.endSection();
                        }
                        break;
                    }

                    // Mask 64 uses the same optional framing for a LabelHolder with one string.
                    case 64: {
                        obj = null;
                        if (reader.readBoolean()) {
                            reader.beginSection(1);
                            LabelHolder lh = new LabelHolder();
                            obj = lh;
                            lh.label = reader.readString();
                            reader.endSection();
                        }
                        break;
                    }

                    // Mask 32 delegates the whole record to TypedRecord.DEFAULT2 with no presence
                    // flag of its own.
                    case 32: {
                        obj = (AbstractFlagged) TypedRecord.DEFAULT2.readObject(reader);
                        break;
                    }

                    // An unknown mask is logged and the ZeroTag.INSTANCE placeholder returned; no
                    // further bytes are read for it.
                    default: {
                        AppHelpers.logUnknownError(
                                "Version not up-do-date; using dummy for pool entry ID " + mask + ".");
                        break;
                    }
                }
                return obj;
            }

            // ---- 18: LabelHolder ----
            case 18: {
                LabelHolder lh = new LabelHolder();
                lh.label = reader.readString();
                return lh;
            }

            // ---- 19: TypedRecord ----
            case 19: {
                TypedRecord tr = new TypedRecord();
                // The owner reference is decoded through Attr.CODEC and the value reference
                // through PlayKey.DEFAULT_CODEC, in that order.
                ser = Attr.CODEC;

                tr.ownerRef = (Attr) ser.readObject(reader);
                tr.valueRef = (PlayKey) PlayKey.DEFAULT_CODEC.readObject(reader);
                return tr;
            }

            // ---- 20: LongTag ----
            case 20: {
                LongTag lt = new LongTag();
                lt.value = reader.readLong();
                return lt;
            }

            // ---- 21: PlayerRecord ----
            case 21: {
                // The key is read first because PlayerRecord is built from it; the remaining
                // fields follow in fixed order and are assigned one by one.
                ComparableKey8 key = (ComparableKey8) ComparableKey8.SERIALIZER.readObject(reader);
                PlayerRecord pr = new PlayerRecord(key);
                pr.status = (MapTexture) MapTexture.CODEC.readObject(reader);
                pr.title = reader.readString();
                pr.subtitle = reader.readString();
                pr.listener = (ImageResource) ImageResource.decoderFactory.readObject(reader);
                pr.rank = reader.readInt();
                pr.description = reader.readString();
                pr.avatar = (GameSettings2) GameSettings2.CONVERTER.readObject(reader);
                pr.pendingTask = (GameOptionsValidator) GameOptionsValidator.CODEC.readObject(reader);
                pr.ready = reader.readBoolean();
                pr.owner = (SmallInt) SmallInt.tag.readObject(reader);
                pr.snapshot = (ComparableWrapper5) ComparableWrapper5.TAG_INT.readObject(reader);
                pr.cursor = (Attr) Attr.CODEC.readObject(reader);
                pr.createdAt = reader.readLong();
                pr.updatedAt = reader.readLong();
                // Three of the four badge fields use DateTime.BYTE_TYPE and the second uses
                // RecordBadge.CODEC, interleaved in this exact order.
                pr.primaryBadge = (DateTime) DateTime.BYTE_TYPE.readObject(reader);
                pr.secondaryBadge = (RecordBadge) RecordBadge.CODEC.readObject(reader);
                pr.tertiaryBadge = (DateTime) DateTime.BYTE_TYPE.readObject(reader);
                pr.quaternaryBadge = (DateTime) DateTime.BYTE_TYPE.readObject(reader);
                return pr;
            }

            // ---- 22: TimeUuidWrapper ----
            case 22: {
                // Reads a TimeUuid and wraps it as the value of a new ComparableKey8.
                TimeUuid key = (TimeUuid) TimeUuid.typeToken.readObject(reader);
                return new ComparableKey8(key);
            }

            // ---- 23: ShapeList ----
            case 23: {
                // A negative count leaves shapes null, and a ShapeList is constructed in either
                // case.
                CellPlacement[] shapes = null;
                int count = reader.readInt();

                if (count >= 0) {
                    shapes = new CellPlacement[count];
                    for (int i = 0; i < count; i++) {
                        // Each placement is four values read in this order and passed in the same
                        // order to the CellPlacement constructor.
                        ComparableValue2 bid = (ComparableValue2) ComparableValue2.COMPARATOR.readObject(reader);
                        int timestamp = reader.readInt();
                        int lastTimestamp = reader.readInt();
                        ColorFilter color = (ColorFilter) ColorFilter.CODEC.readObject(reader);
                        shapes[i] = new CellPlacement(bid, timestamp, lastTimestamp, color);
                    }
                }
                return new ShapeList(shapes);
            }

            // ---- 24: FriendEntry ----
            case 24: {
                // The key is read first and given to the FriendEntry constructor; the other fields
                // are assigned afterwards in fixed order.
                ScoreValue key = (ScoreValue) ScoreValue.FACTORY.readObject(reader);
                FriendEntry fe = new FriendEntry(key);
                fe.presence = (SmallInt) SmallInt.tag.readObject(reader);
                fe.profile = (MapTexture) MapTexture.CODEC.readObject(reader);
                fe.displayName = reader.readString();
                fe.avatarUrl = reader.readString();
                fe.colorScheme = (ImageResource) ImageResource.decoderFactory.readObject(reader);
                fe.rank = reader.readInt();
                fe.nickname = reader.readString();
                fe.lastSeen = reader.readLong();
                return fe;
            }

            // ---- 25: ScoreValue ----
            case 25: {
                // Reads a TimeUuid and wraps it in a new ScoreValue.
                TimeUuid ref = (TimeUuid) TimeUuid.typeToken.readObject(reader);
                return new ScoreValue(ref);
            }

            // ---- 26: Phase (1 byte → Phase) ----
            case 26: {
                // Same range check as the AI difficulty case: an index outside Phase.VALUES is
                // reported as an error.
                byte idx = reader.readByte();
                if (idx < 0 || idx >= Phase.VALUES.length) {
                    Errors.throwWrapped("Unknown phase index " + idx + ".");
                    return null;
                }
                return Phase.VALUES[idx];
            }

            // ---- 27: ComparableValue ----
            case 27: {
                return new ComparableValue(reader.readString());
            }

            // ---- 28: TimedRecord ----
            case 28: {
                // The key and sub-key build the TimedKey; the optional DateTime and the raw epoch
                // long follow in that order.
                MapTexture key = (MapTexture) MapTexture.CODEC.readObject(reader);
                TimeUnitValue subKey = (TimeUnitValue) TimeUnitValue.TYPE_KEY.readObject(reader);
                TimedKey tr = new TimedKey(key, subKey);

                DateTime time = null;
                if (reader.readBoolean()) {
                    reader.beginSection(1);
                    long epochMs = reader.readLong();
                    time = new DateTime(epochMs);
                    reader.endSection();
                }
                tr.dateTime = time;
                tr.epochMillis = reader.readLong();
                return tr;
            }

            // ---- Default: PlayerMarker ----
            default: {
                // Any tag other than 0 to 28 lands here, reading a MapTexture and a TimeUnitValue
                // to build a PlayerMarker.
                MapTexture key = (MapTexture) MapTexture.CODEC.readObject(reader);
                TimeUnitValue subKey = (TimeUnitValue) TimeUnitValue.TYPE_KEY.readObject(reader);
                return new PlayerMarker(key, subKey);
            }
        }
    }

    /**
     * Returns 2 for tags 5, 9, 14 and 15, the tags whose readValue branches on flags at least 2
     * and whose writeValue emits writeTinyInt(2); every other tag returns 1.
     */
    @Override
    public final int getTypeCode() {
        switch (tag) {
            case 5:
            case 9:
            case 14:
            case 15:
                return 2;
            default:
                return 1;
        }
    }

    /**
     * Each case casts value to its tag's type, so passing an object of another class fails with a
     * ClassCastException; the order of writes defines what the matching readValue case must
     * consume.
     */
    @Override
    public final void writeValue(TaggedWriter writer, Object value) {
        switch (tag) {
            // ---- 0: AI difficulty ----
            case 0: {
                // Writes the ordinal as one byte; readValue case 0 checks it against the enum's
                // range.
                writer.writeByte2((byte) ((AiDifficulty) value).ordinal());
                break;
            }

            // ---- 1: SlotTable ----
            case 1: {
                SlotTable st = (SlotTable) value;
                // The size comes first, then the entry count from table.order; keys are written in
                // order-list order and each entry is looked up by key in the entries map.
                writer.writeInt(st.size);
                writer.writeInt(st.table.order.size);
                for (int i = 0; i < st.table.order.size; i++) {
                    UnsignedByte key = (UnsignedByte) st.table.order.get(i);
                    UnsignedByte.DEFAULT_SERIALIZER.writeObject(writer, key);
                    TimerState entry = (TimerState) st.table.entries.get(key);
                    TimerState.defaultFormat.writeObject(writer, entry);
                }
                // Optional framing used throughout this method: true, a section opened with 1, the
                // payload, then writeEnd; readValue mirrors it with readBoolean, beginSection(1)
                // and endSection.
                if (st.reader != null) {
                    writer.writeBoolean(true);
                    writer.writeSmallInt(1);
                    writer.writeLong(st.reader.seed);
                    writer.writeEnd();
                } else {
                    writer.writeBoolean(false);
                }
                break;
            }

            // ---- 2: EmptyListener ----
            case 2: {
                EmptyListener el = (EmptyListener) value;
                writer.writeInt(el.attribute.order.size);
                for (int i = 0; i < el.attribute.order.size; i++) {
                    Direction key = (Direction) el.attribute.order.get(i);
                    // Keys are written as their Direction ordinal in a short, which readValue case
                    // 2 looks up in Direction.VALUES.
                    writer.writeShort((short) key.ordinal());
                    LocalizedKey entry = (LocalizedKey) el.attribute.entries.get(key);
                    LocalizedKey.SERIALIZER.writeObject(writer, entry);
                }
                break;
            }

            // ---- 3: PlayerEntry ----
            case 3: {
                PlayerEntry pe = (PlayerEntry) value;
                // Both enums are written as symbol characters; pe.color and pe.mark must be
                // non-null here, since their symbol fields are read directly.
                writer.writeChar(pe.color.symbol);
                MapTexture.CODEC.writeObject(writer, pe.texture);
                writer.writeBoolean(pe.flag);
                writer.writeChar(pe.mark.symbol);
                break;
            }

            // ---- 4: PlayerColor ----
            case 4: {
                writer.writeByte2((byte) ((PlayerColor) value).ordinal());
                break;
            }

            // ---- 5: SlotPair ----
            case 5: {
                SlotPair sp = (SlotPair) value;
                ImageResource.decoderFactory.writeObject(writer, sp.first);
                ImageResource.decoderFactory.writeObject(writer, sp.second);
                writer.writeInt(sp.firstIndex);
                writer.writeInt(sp.secondIndex);
                // The third image sits between the markers 2 and 1; readValue case 5 reads it only
                // when flags is at least 2.
                writer.writeTinyInt(2);
                ImageResource.decoderFactory.writeObject(writer, sp.third);
                writer.writeTinyInt(1);
                break;
            }

            // ---- 6: Descriptor ----
            case 6: {
                Descriptor d = (Descriptor) value;
                // Strings go out in the same fixed order readValue case 6 assigns them.
                writer.writeString(d.label);
                writer.writeString(d.subLabel);
                writer.writeString(d.extraLabel);
                writer.writeString(d.footer);
                writer.writeString(d.tooltip);
                writer.writeString(d.caption);
                writer.writeString(d.headline);
                Country.CODEC.writeObject(writer, d.source);
                break;
            }

            // ---- 7: TextKey ----
            case 7: {
                writer.writeString(((TextKey) value).text);
                break;
            }

            // ---- 8: TileGrid ----
            case 8: {
                TileGrid tm = (TileGrid) value;
                writer.writeInt(tm.width);
                writer.writeInt(tm.height);

                // Only the tile array's length is written, with -1 standing for null; its contents
                // are not part of the stream.
                if (tm.tiles != null) {
                    writer.writeInt(tm.tiles.length);
                } else {
                    writer.writeInt(-1);
                }

                // Symbols are written in blockMap order, and the DataEntry is taken by position
                // with valueAt(i) rather than by key lookup.
                writer.writeInt(tm.blockMap.order.size);
                for (int i = 0; i < tm.blockMap.order.size; i++) {
                    UnsignedByte key = (UnsignedByte) tm.blockMap.order.get(i);
                    UnsignedByte.DEFAULT_SERIALIZER.writeObject(writer, key);
                    DataEntry entry = (DataEntry) tm.blockMap.valueAt(i);
                    DataEntry.SERIAL.writeObject(writer, entry);

                    // The presence flag depends only on whether dataMap contains the key; colorMap
                    // contents are not written, and readValue rebuilds an array of matching length
                    // with null slots.
                    if (tm.dataMap.entries.containsKey(key)) {
                        writer.writeBoolean(true);
                        Point2i[] coords = (Point2i[]) tm.dataMap.entries.get(key);
                        writer.writeInt(coords.length);
                        for (int j = 0; j < coords.length; j++) {
                            Point2i pt = coords[j];
                            // Coordinates are cast to short, so only values from -32768 to 32767
                            // round-trip; for example x = 40000 is written as -25536.
                            if (pt != null) {
                                writer.writeBoolean(true);
                                writer.writeSmallInt(1);
                                writer.writeShort((short) pt.x);
                                writer.writeShort((short) pt.y);
                                writer.writeEnd();
                            } else {
                                writer.writeBoolean(false);
                            }
                        }
                    } else {
                        writer.writeBoolean(false);
                    }

                    // Same layout for the override map, checked independently, so a symbol may
                    // have either block, both or neither.
                    if (tm.dataMapOverride.entries.containsKey(key)) {
                        writer.writeBoolean(true);
                        Point2i[] coords = (Point2i[]) tm.dataMapOverride.entries.get(key);
                        writer.writeInt(coords.length);
                        for (int j = 0; j < coords.length; j++) {
                            Point2i pt = coords[j];
                            if (pt != null) {
                                writer.writeBoolean(true);
                                writer.writeSmallInt(1);
                                writer.writeShort((short) pt.x);
                                writer.writeShort((short) pt.y);
                                writer.writeEnd();
                            } else {
                                writer.writeBoolean(false);
                            }
                        }
                    } else {
                        writer.writeBoolean(false);
                    }
                }
                break;
            }

            // ---- 9: ItemList ----
            case 9: {
                ItemList il = (ItemList) value;
                // The list size is cast to short, so only lists of up to 32767 points round-trip;
                // each point is optional, so null entries are kept.
                writer.writeShort((short) il.primaryItems.size);
                for (int i = 0; i < il.primaryItems.size; i++) {
                    Point2i pt = (Point2i) il.primaryItems.get(i);
                    if (pt != null) {
                        writer.writeBoolean(true);
                        writer.writeSmallInt(1);
                        writer.writeShort((short) pt.x);
                        writer.writeShort((short) pt.y);
                        writer.writeEnd();
                    } else {
                        writer.writeBoolean(false);
                    }
                }

                writer.writeShort((short) il.secondaryItems.size);
                for (int i = 0; i < il.secondaryItems.size; i++) {
                    Point2i pt = (Point2i) il.secondaryItems.get(i);
                    if (pt != null) {
                        writer.writeBoolean(true);
                        writer.writeSmallInt(1);
                        writer.writeShort((short) pt.x);
                        writer.writeShort((short) pt.y);
                        writer.writeEnd();
                    } else {
                        writer.writeBoolean(false);
                    }
                }

                // The listener label is written between markers 2 and 1; a null listener is
                // written as a null string, which readValue passes to Level.fromLabel.
                writer.writeTinyInt(2);
                writer.writeString(il.listener != null ? il.listener.label : null);
                writer.writeTinyInt(1);
                break;
            }

            // ---- 10: AvatarType ----
            case 10: {
                AvatarType at = (AvatarType) value;

                // The id's value is cast to String; a null id is written as a false flag and
                // becomes a null argument to AvatarType.fromId on read.
                if (at.id != null) {
                    writer.writeBoolean(true);
                    writer.writeSmallInt(1);
                    writer.writeString((String) at.id.value);
                    writer.writeEnd();
                } else {
                    writer.writeBoolean(false);
                }
                writer.writeString(at.displayName);
                break;
            }

            // ---- 11: ComparableBox ----
            case 11: {
                writer.writeString((String) ((ComparableBox) value).value);
                break;
            }

            // ---- 12: Breed ----
            case 12: {
                Breed b = (Breed) value;

                // Same optional key plus display name layout as AvatarType, with the key's value
                // cast to String.
                if (b.breedKey != null) {
                    writer.writeBoolean(true);
                    writer.writeSmallInt(1);
                    writer.writeString((String) b.breedKey.value);
                    writer.writeEnd();
                } else {
                    writer.writeBoolean(false);
                }
                writer.writeString(b.displayName);
                break;
            }

            // ---- 13: ComparableWrapper6 ----
            case 13: {
                writer.writeString((String) ((ComparableWrapper6) value).value);
                break;
            }

            // ---- 14: Assembly ----
            case 14: {
                Assembly asm = (Assembly) value;
                // Marker 2, signature bytes, type, style and changed, then marker 1 and the
                // layers; readValue case 14 checks the signature before anything else when flags
                // is at least 2.
                writer.writeTinyInt(2);
                writer.writeBytes(Assembly.KIND_NAMES.defaults);
                AvatarType.DEFAULT_PARTS.writeObject(writer, asm.type);
                Breed.SERIALIZER.writeObject(writer, asm.style);
                writer.writeBoolean(asm.changed);
                writer.writeTinyInt(1);
                // Each layer goes through AssemblyPart.CODEC in list order, so readValue rebuilds
                // the layers in the same order.
                writer.writeInt(asm.layers.size);
                for (int i = 0; i < asm.layers.size; i++) {
                    AssemblyPart part = (AssemblyPart) asm.layers.get(i);
                    AssemblyPart.CODEC.writeObject(writer, part);
                }
                break;
            }

            // ---- 15: AssemblyPart ----
            case 15: {
                AssemblyPart ap = (AssemblyPart) value;
                // After marker 2 the fields follow the order the flags-at-least-2 branch of
                // readValue case 15 reads them; ap.images must be non-null here because its length
                // is read unconditionally.
                writer.writeTinyInt(2);
                SmallInt.tag.writeObject(writer, ap.category);
                writer.writeString(ap.name);
                writer.writeBoolean(ap.visible);

                writer.writeInt(ap.images.length);
                for (int i = 0; i < ap.images.length; i++) {
                    ImageResource.decoderFactory.writeObject(writer, ap.images[i]);
                }

                writer.writeInt(ap.colorA);
                writer.writeInt(ap.colorB);

                // A null colors array is written as a false flag and restored as null.
                if (ap.colors != null) {
                    writer.writeBoolean(true);
                    writer.writeInt(ap.colors.length);
                    for (int i = 0; i < ap.colors.length; i++) {
                        ColorFilter.CODEC.writeObject(writer, ap.colors[i]);
                    }
                } else {
                    writer.writeBoolean(false);
                }

                // When hasDetails is set, a legacy copy of the same part follows, starting with
                // marker 1; parts read from legacy data always have hasDetails set.
                writer.writeBoolean(ap.hasDetails);
                if (ap.hasDetails) {
                    // Legacy (version 1) copy of the part for older readers
                    writer.writeTinyInt(1);
                    // The legacy copy starts with the name and a group string; readValue's legacy
                    // branch reads and discards that second string.
                    writer.writeString(ap.name);

                    // The group comes from comparing the category's id value against part ids in
                    // ascending order; a part above mouth but at or below beard gets Face+, and
                    // anything above accessories gets Hats.
                    int level = AvatarType.DEFAULT_TYPE.partForLevel(ap.category).id.value;
                    writer.writeString(
                            level <= AvatarType.PART_MOUTH_ID.value ? "Face"
                                    : level <= AvatarType.PART_BEARD_ID.value ? "Face+"
                                            : level <= AvatarType.PART_HAIR_ID.value ? "Hair"
                                                    : level <= AvatarType.PART_ACCESSORIES_ID.value ? "Item" : "Hats");

                    // Each image is written as width, height and the bitmap's pixel data
                    // compressed with Lz77Compressor.
                    writer.writeInt(ap.images.length);
                    for (int i = 0; i < ap.images.length; i++) {
                        BitmapBase bmp = ap.images[i].getBitmap();
                        writer.writeInt(bmp.getWidth());
                        writer.writeInt(bmp.getHeight());
                        writer.writeBytes(Lz77Compressor.compress(bmp.getPixelData()));
                    }

                    // Every filter is cast to HsbaFilter to reach its source delta, so the array
                    // must hold only that type; a null delta is written as a false flag.
                    if (ap.colors != null) {
                        writer.writeBoolean(true);
                        writer.writeInt(ap.colors.length);
                        for (int i = 0; i < ap.colors.length; i++) {
                            ColorFilter src = ap.colors[i];
                            ColorDelta delta = ((HsbaFilter) src).source;
                            if (delta != null) {
                                writer.writeBoolean(true);
                                writer.writeSmallInt(1);
                                writer.writeFloat(delta.hue);
                                writer.writeFloat(delta.saturation);
                                writer.writeFloat(delta.brightness);
                                writer.writeFloat(delta.alpha);
                                writer.writeEnd();
                            } else {
                                writer.writeBoolean(false);
                            }
                        }
                    } else {
                        writer.writeBoolean(false);
                    }

                    // Visibility closes the legacy copy, in the position the legacy read branch
                    // expects it.
                    writer.writeBoolean(ap.visible);
                }
                break;
            }

            // ---- 16: PlannerState ----
            case 16: {
                PlannerState state = (PlannerState) value;
                MapTexture.CODEC.writeObject(writer, state.origin);
                MapTexture.CODEC.writeObject(writer, state.destination);
                Range4.FORMATTER.writeObject(writer, state.route);

                // Departure uses the optional framing around its epoch milliseconds; a null
                // departure is written as a false flag and read back as null.
                if (state.departure != null) {
                    writer.writeBoolean(true);
                    writer.writeSmallInt(1);
                    writer.writeLong(state.departure.millis);
                    writer.writeEnd();
                } else {
                    writer.writeBoolean(false);
                }

                // A null vehicle array is written as -1; otherwise each pair's first and second
                // are cast and written in that order.
                if (state.vehicles != null) {
                    writer.writeInt(state.vehicles.length);
                    for (int i = 0; i < state.vehicles.length; i++) {
                        PackProperty item = (PackProperty) state.vehicles[i].first;
                        PackProperty.CODEC.writeObject(writer, item);
                        AlarmKey options = (AlarmKey) state.vehicles[i].second;
                        AlarmKey.CODEC.writeObject(writer, options);
                    }
                } else {
                    writer.writeInt(-1);
                }

                // The trailing fields mirror the end of readValue case 16: start, end, then the
                // two raw timestamps.
                LiveMode.CODEC.writeObject(writer, state.start);
                LiveMode.CODEC.writeObject(writer, state.end);
                writer.writeLong(state.startTime);
                writer.writeLong(state.endTime);
                break;
            }

            // ---- 17: Attribute (polymorphic) ----
            case 17: {
                AbstractFlagged obj = (AbstractFlagged) value;
                // The mask from getMask is written before the switch, so readValue can choose the
                // subtype from it.
                byte mask = obj.getMask();
                writer.writeByte2(mask);

                switch (mask) {
                    case 0:
                        break;

                    // For masks 16 and 64 the presence flag is always true, since obj is non-null
                    // here; only readValue handles the false case.
                    case 16: {
                        LongTag lt = (LongTag) obj;
                        writer.writeBoolean(true);
                        writer.writeSmallInt(1);
                        writer.writeLong(lt.value);
                        writer.writeEnd();
                        break;
                    }

                    case 64: {
                        LabelHolder lh = (LabelHolder) obj;
                        writer.writeBoolean(true);
                        writer.writeSmallInt(1);
                        writer.writeString(lh.label);
                        writer.writeEnd();
                        break;
                    }

                    // Mask 32 hands the whole record to TypedRecord.DEFAULT2 with no presence
                    // flag, matching the read side.
                    case 32: {
                        TypedRecord tr = (TypedRecord) obj;
                        TypedRecord.DEFAULT2.writeObject(writer, tr);
                        break;
                    }

                    // Any other mask throws through ThrowHelper, after the mask byte has already
                    // been written.
                    default:
                        ThrowHelper.throwWithMessage(obj, "Class not serializable: ");
                }
                break;
            }

            // ---- 18: LabelHolder ----
            case 18: {
                writer.writeString(((LabelHolder) value).label);
                break;
            }

            // ---- 19: TypedRecord ----
            case 19: {
                TypedRecord tr = (TypedRecord) value;
                Attr.CODEC.writeObject(writer, tr.ownerRef);
                PlayKey.DEFAULT_CODEC.writeObject(writer, tr.valueRef);
                break;
            }

            // ---- 20: LongTag ----
            case 20: {
                writer.writeLong(((LongTag) value).value);
                break;
            }

            // ---- 21: PlayerRecord ----
            case 21: {
                PlayerRecord pr = (PlayerRecord) value;

                // The key is written as an optional section containing the TimeUuid held in
                // pr.key.value.
                if (pr.key != null) {
                    writer.writeBoolean(true);
                    writer.writeSmallInt(1);
                    TimeUuid.typeToken.writeObject(writer, (TimeUuid) pr.key.value);
                    writer.writeEnd();
                } else {
                    writer.writeBoolean(false);
                }

                // The status reference gets the same optional framing, with its value cast to
                // TimeUuid.
                if (pr.status != null) {
                    writer.writeBoolean(true);
                    writer.writeSmallInt(1);
                    TimeUuid.typeToken.writeObject(writer, (TimeUuid) pr.status.value);
                    writer.writeEnd();
                } else {
                    writer.writeBoolean(false);
                }

                writer.writeString(pr.title);
                writer.writeString(pr.subtitle);
                ImageResource.decoderFactory.writeObject(writer, pr.listener);
                writer.writeInt(pr.rank);
                writer.writeString(pr.description);
                GameSettings2.CONVERTER.writeObject(writer, pr.avatar);

                // A present pending task is written as one section holding requirements, rules and
                // sponsorship, then a nested presence flag for the reporter.
                if (pr.pendingTask != null) {
                    writer.writeBoolean(true);
                    writer.writeSmallInt(1);
                    PlayerRestriction.FACTORY.writeObject(writer, pr.pendingTask.requirements);
                    Rules.CODEC.writeObject(writer, pr.pendingTask.rules);
                    PurchaseCart.DEFAULT_ITEM.writeObject(writer, pr.pendingTask.sponsorship);
                    // Only the reporter's presence is recorded, as an empty section; none of its
                    // content is written.
                    if (pr.pendingTask.reporter != null) {
                        writer.writeBoolean(true);
                        writer.writeSmallInt(1);
                        writer.writeEnd();
                    } else {
                        writer.writeBoolean(false);
                    }
                    writer.writeEnd();
                } else {
                    writer.writeBoolean(false);
                }

                writer.writeBoolean(pr.ready);
                SmallInt.tag.writeObject(writer, pr.owner);

                // Snapshot and cursor each use the optional framing around their TimeUuid values,
                // in that order.
                if (pr.snapshot != null) {
                    writer.writeBoolean(true);
                    writer.writeSmallInt(1);
                    TimeUuid.typeToken.writeObject(writer, (TimeUuid) pr.snapshot.value);
                    writer.writeEnd();
                } else {
                    writer.writeBoolean(false);
                }

                if (pr.cursor != null) {
                    writer.writeBoolean(true);
                    writer.writeSmallInt(1);
                    TimeUuid.typeToken.writeObject(writer, (TimeUuid) pr.cursor.value);
                    writer.writeEnd();
                } else {
                    writer.writeBoolean(false);
                }

                // The timestamps and then four badge fields close the record, in the same order
                // readValue case 21 lists them.
                writer.writeLong(pr.createdAt);
                writer.writeLong(pr.updatedAt);
                DateTime.BYTE_TYPE.writeObject(writer, pr.primaryBadge);
                RecordBadge.CODEC.writeObject(writer, pr.secondaryBadge);
                DateTime.BYTE_TYPE.writeObject(writer, pr.tertiaryBadge);
                DateTime.BYTE_TYPE.writeObject(writer, pr.quaternaryBadge);
                break;
            }

            // ---- 22: TimeUuidWrapper ----
            case 22: {
                ComparableKey8 ts = (ComparableKey8) value;
                // Writes only the wrapped TimeUuid, which readValue case 22 wraps again in a new
                // ComparableKey8.
                TimeUuid.typeToken.writeObject(writer, (TimeUuid) ts.value);
                break;
            }

            // ---- 23: ShapeList ----
            case 23: {
                ShapeList asl = (ShapeList) value;

                // A null shape array is written as -1, which readValue restores as a ShapeList
                // holding null.
                if (asl.shapes != null) {
                    writer.writeInt(asl.shapes.length);
                    // The local refers to the same array as asl.shapes; nothing is cloned.
                    CellPlacement[] copy = asl.shapes;
                    for (int i = 0; i < copy.length; i++) {
                        CellPlacement p = copy[i];
                        // Per placement: horizontal, gapX, gapY and vertical, in the positions
                        // readValue case 23 passes to the CellPlacement constructor.
                        ComparableValue2 bidRange = (ComparableValue2) p.horizontal;
                        ComparableValue2.COMPARATOR.writeObject(writer, bidRange);
                        writer.writeInt(p.gapX);
                        writer.writeInt(p.gapY);
                        ColorFilter.CODEC.writeObject(writer, (ColorFilter) p.vertical);
                    }
                } else {
                    writer.writeInt(-1);
                }
                break;
            }

            // ---- 24: FriendEntry ----
            case 24: {
                FriendEntry fe = (FriendEntry) value;

                // The handle and the profile are each written as optional sections with their
                // values cast to TimeUuid; presence sits between them.
                if (fe.handle != null) {
                    writer.writeBoolean(true);
                    writer.writeSmallInt(1);
                    TimeUuid.typeToken.writeObject(writer, (TimeUuid) fe.handle.value);
                    writer.writeEnd();
                } else {
                    writer.writeBoolean(false);
                }

                SmallInt.tag.writeObject(writer, fe.presence);

                if (fe.profile != null) {
                    writer.writeBoolean(true);
                    writer.writeSmallInt(1);
                    TimeUuid.typeToken.writeObject(writer, (TimeUuid) fe.profile.value);
                    writer.writeEnd();
                } else {
                    writer.writeBoolean(false);
                }

                // The remaining strings, image, rank and lastSeen follow in the order readValue
                // case 24 assigns them.
                writer.writeString(fe.displayName);
                writer.writeString(fe.avatarUrl);
                ImageResource.decoderFactory.writeObject(writer, fe.colorScheme);
                writer.writeInt(fe.rank);
                writer.writeString(fe.nickname);
                writer.writeLong(fe.lastSeen);
                break;
            }

            // ---- 25: ScoreValue ----
            case 25: {
                ScoreValue score = (ScoreValue) value;
                // Writes only the wrapped TimeUuid; readValue case 25 wraps it again in a
                // ScoreValue.
                TimeUuid.typeToken.writeObject(writer, (TimeUuid) score.value);
                break;
            }

            // ---- 26: Phase ----
            case 26: {
                // Ordinal as one byte; readValue case 26 checks it against Phase.VALUES.
                writer.writeByte2((byte) ((Phase) value).ordinal());
                break;
            }

            // ---- 27: ComparableValue ----
            case 27: {
                writer.writeString((String) ((ComparableValue) value).value);
                break;
            }

            // ---- 28: TimedRecord ----
            case 28: {
                TimedKey tr = (TimedKey) value;
                // Backend, then priority, then the optional DateTime and the raw epoch millis.
                MapTexture.CODEC.writeObject(writer, tr.backend);
                TimeUnitValue.TYPE_KEY.writeObject(writer, tr.priority);

                if (tr.dateTime != null) {
                    writer.writeBoolean(true);
                    writer.writeSmallInt(1);
                    writer.writeLong(tr.dateTime.millis);
                    writer.writeEnd();
                } else {
                    writer.writeBoolean(false);
                }
                writer.writeLong(tr.epochMillis);
                break;
            }

            // ---- Default: PlayerMarker ----
            default: {
                PlayerMarker place = (PlayerMarker) value;
                // The marker's value must be a SortablePair whose first element is a MapTexture
                // and whose second is a TimeUnitValue; these two are all that gets written.
                SortablePair entry = (SortablePair) place.value;
                MapTexture.CODEC.writeObject(writer, (MapTexture) entry.first);
                TimeUnitValue.TYPE_KEY.writeObject(writer, (TimeUnitValue) entry.second);
                break;
            }
        }
    }
}
