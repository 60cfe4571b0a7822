/*
 * Holds the read and write logic for about thirty unrelated value kinds in one codec, chosen by
 * the type byte. readValue rebuilds an object from the reader, writeValue emits its fields in a
 * fixed order, and getTypeCode reports the format version for the kind. Nested values are
 * delegated to other serializers. Optional parts use a flag followed by a bracketed block, and
 * fields added later are gated on the version passed to readValue. Readers and writers share no
 * state beyond the type byte, but each case depends on the exact field order of its counterpart.
 */
package unnamed;

public final class ValueSerializer extends Codec {

    /**
     * Selects the case used by every method. It is fixed at construction, and any value not listed
     * from 0 to 28 falls to the effect-kind default branch.
     */
    public final byte type;

    public ValueSerializer(byte type) {
        this.type = type;
    }

    @Override
    public final Object copy(Object value) {
        switch (this.type) {
            case 15:
                throw null;

            default:
                return super.copy(value);
        }
    }

    @Override
    public final Object readValue(TagAwareReader reader, int version) {
        // Shared across cases and starts null. A second optional timestamp whose flag is false is
        // therefore stored as null, and case 14 returns null when no tier matches.
        Object result = null;
        ObjectSerializer serializer;
        switch (this.type) {
            case 0:
                ScaledDuration duration = new ScaledDuration();
                duration.factor = reader.readInt();
                return duration;
            case 1:
                ProgressCounter counter = new ProgressCounter();
                counter.total = reader.readLong();
                return counter;
            case 2:
                TimeOffsetSource offsetSource = new TimeOffsetSource();
                offsetSource.startOffset = reader.readLong();
                offsetSource.endOffset = reader.readLong();
                return offsetSource;
            case 3:
                // The stored byte is an ordinal. An index at or past the end of ALL falls back to
                // NEEDLE instead of failing.
                byte styleIndex = reader.readByte();
                IndicatorStyle[] styles = IndicatorStyle.ALL;
                return styleIndex < styles.length ? styles[styleIndex] : IndicatorStyle.NEEDLE;
            case 4:
                Range3 range = new Range3();
                serializer = Point2i.DEFAULT_SERIALIZER;
                // The first point is read before the second, the same order in which writeValue
                // emits them.
                range.first = (Point2i) serializer.readObject(reader);
                range.second = (Point2i) serializer.readObject(reader);
                return range;
            case 5:
                // The pair is read first because TeamRoster is constructed from it. The leader
                // follows, and then the version-gated name.
                SliderAdapter slider = (SliderAdapter) SliderAdapter.DEFAULT.readObject(reader);
                TeamRoster roster = new TeamRoster(slider);
                roster.leader = (MemberRole2) MemberRole2.CODEC.readObject(reader);
                // A name is present only in data of version 2 or later; older data leaves it null.
                if (version >= 2) {
                    roster.name = reader.readString();
                } else {
                    roster.name = null;
                }

                DateTime rosterTime;
                // An optional timestamp is stored as a flag and, when set, a nested block holding
                // one long. readUntil(1) enters the block and restoreState leaves it, matching
                // writeValue's putFlag, writeSmallInt(1), writeLong, writeEnd sequence.
                if (reader.readFlag()) {
                    reader.readUntil(1);
                    rosterTime = new DateTime(reader.readLong());
                    reader.restoreState();
                } else {
                    rosterTime = null;
                }

                roster.roster = rosterTime;
                // result is still null at this point, so a false flag leaves stats null.
                if (reader.readFlag()) {
                    reader.readUntil(1);
                    result = new DateTime(reader.readLong());
                    reader.restoreState();
                }

                roster.stats = (DateTime) result;
                return roster;
            case 6:
                serializer = MapTexture.CODEC;
                // Java evaluates arguments left to right, so the first texture read becomes the
                // first constructor argument.
                return new SliderAdapter((MapTexture) serializer.readObject(reader), (MapTexture) serializer.readObject(reader));
            case 7:
                ComparableWrapper7 wrapper = (ComparableWrapper7) ComparableWrapper7.FACTORY.readObject(reader);
                ElementHandle handle = new ElementHandle(wrapper);
                handle.label = reader.readString();
                DateTime firstTime;
                if (reader.readFlag()) {
                    reader.readUntil(1);
                    firstTime = new DateTime(reader.readLong());
                    reader.restoreState();
                } else {
                    firstTime = null;
                }

                handle.first = firstTime;
                // As in case 5, result has not been set yet, so an absent second timestamp stays
                // null.
                if (reader.readFlag()) {
                    reader.readUntil(1);
                    result = new DateTime(reader.readLong());
                    reader.restoreState();
                }

                handle.second = (DateTime) result;
                return handle;
            case 8:
                serializer = MapTexture.CODEC;
                return new ComparableWrapper7(new SortablePair((MapTexture) serializer.readObject(reader), (MapTexture) serializer.readObject(reader)));
            case 9:
                SerializedValue serializedKey = (SerializedValue) SerializedValue.KEY.readObject(reader);
                Item item = new Item(serializedKey);
                item.startPos = reader.readLong();
                item.endPos = reader.readLong();
                // The two edges that follow are optional blocks, read in the same way as in case
                // 5.
                item.layout = (UpdateMark) UpdateMark.SERIALIZER.readObject(reader);
                DateTime leftEdge;
                if (reader.readFlag()) {
                    reader.readUntil(1);
                    leftEdge = new DateTime(reader.readLong());
                    reader.restoreState();
                } else {
                    leftEdge = null;
                }

                item.leftEdge = leftEdge;
                if (reader.readFlag()) {
                    reader.readUntil(1);
                    result = new DateTime(reader.readLong());
                    reader.restoreState();
                }

                item.rightEdge = (DateTime) result;
                return item;
            case 10:
                // The marker is read before the locale, matching the order writeValue uses for
                // type 10.
                return new SerializedValue((MarkerValue) MarkerValue.PARSER.readObject(reader), (AppLocale) AppLocale.sharedMarker.readObject(reader));
            case 11:
                TextSource textSource = (TextSource) TextSource.FACTORY.readObject(reader);
                // The fields after the text source must be read in exactly this order, with
                // strings, textures, a locale and dates interleaved as writeValue emits them.
                ServiceKey serviceKey = new ServiceKey(textSource);
                serviceKey.label = reader.readString();
                serviceKey.header = (MapTexture) MapTexture.CODEC.readObject(reader);
                serviceKey.path = reader.readString();
                serviceKey.host = reader.readString();
                serviceKey.trailer = (MapTexture) MapTexture.CODEC.readObject(reader);
                serviceKey.settings = (AppLocale) AppLocale.sharedMarker.readObject(reader);
                serviceKey.locale = reader.readString();
                // One date serializer is reused for three fields. The policy sits between lastUsed
                // and createdAt, so reordering these lines corrupts the rest of the stream.
                ObjectSerializer dateSerializer = DateTime.BYTE_TYPE;
                serviceKey.lastUsed = (DateTime) dateSerializer.readObject(reader);
                serviceKey.policy = (UpdateMark) UpdateMark.SERIALIZER.readObject(reader);
                serviceKey.createdAt = (DateTime) dateSerializer.readObject(reader);
                serviceKey.updatedAt = (DateTime) dateSerializer.readObject(reader);
                return serviceKey;
            case 12:
                return new TextSource((MarkerValue) MarkerValue.PARSER.readObject(reader), (AppLocale) AppLocale.sharedMarker.readObject(reader), reader.readString());
            case 13:
                // Arguments are evaluated left to right, so the first long is the start and the
                // second is the end.
                return new TimeRange(reader.readLong(), reader.readLong());
            case 14:
                char symbol = reader.readChar();
                AccountTier[] tiers = AccountTier.VALUES;
                int tierCount = tiers.length;

                // Linear search by symbol character. The first tier whose symbol matches wins, and
                // no match returns null.
                for (int i = 0; i < tierCount; ++i) {
                    AccountTier tier = tiers[i];
                    if (tier.symbol == symbol) {
                        result = tier;
                        break;
                    }
                }

                return result;
            case 15:
                return new DateTime(reader.readLong());
            case 16:
                byte timelineTag = reader.readByte();
                byte mode;
                // Maps the stored tag to a mode. Tag 1 gives mode 1 and tag 2 gives mode 0. Any
                // other tag, for example 5, is logged and falls back to mode 1.
                if (timelineTag != 1) {
                    if (timelineTag != 2) {
                        AppHelpers.logUnknownError("Version not up-do-date; using default for timeline ID/SUB " + timelineTag + ".");
                        mode = 1;
                    } else {
                        mode = 0;
                    }
                } else {
                    mode = 1;
                }

                CompositeTimeline timeline = new CompositeTimeline(mode);
                // The effect count is a short. The list is presized to it and then filled with
                // that many effects in stored order.
                short effectCount = reader.readShort();
                timeline.children = new ObjectList(effectCount, 0);

                for (int i = 0; i < effectCount; ++i) {
                    timeline.children.add((AbstractEffect) AbstractEffect.CODEC.readObject(reader));
                }

                return timeline;
            case 17:
                ToonFile toonFile = new ToonFile();
                toonFile.vectorPart = (VideoClip) VideoClip.SERIALIZER.readObject(reader);
                toonFile.rasterPart = (SceneGroup) SceneGroup.SERIALIZER.readObject(reader);
                return toonFile;
            case 18:
                String typeName = reader.readString();
                SystemInfoBase translatorType;
                label129:
                {
                    // A null or empty name skips the search. A match is case-insensitive against
                    // each type's payload, and breaking out of the labelled block skips the null
                    // assignment.
                    if (typeName != null && !"".equals(typeName)) {
                        for (int i = 0; i < TextTranslator.getTypes().length; ++i) {
                            if (((String) TextTranslator.getTypes()[i].payload).equalsIgnoreCase(typeName)) {
                                translatorType = TextTranslator.getTypes()[i];
                                break label129;
                            }
                        }
                    }

                    translatorType = null;
                }

                // An unknown name, or the not-available type, yields a placeholder without reading
                // any more data.
                if (translatorType != null && translatorType != NotAvailableValue.NA) {
                    if (translatorType == GoogleTranslator.GOOGLE_SERVICE) {
                        // Each recognised type keeps its key strings inside an optional block. A
                        // false flag returns null rather than a translator.
                        if (reader.readFlag()) {
                            reader.readUntil(1);
                            result = new GoogleTranslator(reader.readString());
                            reader.restoreState();
                        }
                    } else if (translatorType == YandexTranslator.SERVICE) {
                        if (reader.readFlag()) {
                            reader.readUntil(1);
                            result = new YandexTranslator(reader.readString());
                            reader.restoreState();
                        }
                    } else if (translatorType == MicrosoftTokenProvider.PROVIDER) {
                        if (reader.readFlag()) {
                            reader.readUntil(1);
                            result = new MicrosoftTokenProvider(reader.readString());
                            reader.restoreState();
                        }
                    } else if (translatorType == MyMemoryTranslator.PROVIDER) {
                        if (reader.readFlag()) {
                            reader.readUntil(1);
                            result = new MyMemoryTranslator(reader.readString(), reader.readString());
                            reader.restoreState();
                        }
                    } else {
                        // The name matched a registered type that has no reader here, so the code
                        // logs it and returns a placeholder without consuming a block.
                        AppHelpers.logUnknownError("Version not up-do-date; using dummy for translate type " + translatorType + ".");
                        result = new NotAvailableValue();
                    }
                } else {
                    result = new NotAvailableValue();
                }

                return result;
            case 19:
                return new GoogleTranslator(reader.readString());
            case 20:
                return new MicrosoftTokenProvider(reader.readString());
            case 21:
                return new MyMemoryTranslator(reader.readString(), reader.readString());
            case 22:
                return new YandexTranslator(reader.readString());
            case 23:
                // An int count is followed by that many nested translators, each decoded through
                // the shared descriptor and added in stored order.
                int translatorCount = reader.readInt();
                RetryingTranslator retrying = new RetryingTranslator(translatorCount);

                for (int i = 0; i < translatorCount; ++i) {
                    retrying.addTranslator((TextTranslator) TextTranslator.DESCRIPTOR.readObject(reader));
                }

                return retrying;
            case 24:
                // The sound data is stored as one raw byte array.
                return new SoundResource(reader.readBytes());
            case 25:
                LifecyclePhase2 phase = (LifecyclePhase2) LifecyclePhase2.BY_LABEL.readObject(reader);
                DateTime variant;
                if (reader.readFlag()) {
                    reader.readUntil(1);
                    variant = new DateTime(reader.readLong());
                    reader.restoreState();
                } else {
                    variant = null;
                }

                // Arguments are evaluated left to right: phase, then the optional variant
                // timestamp, then the long passed last.
                return new TurnMarker(phase, variant, reader.readLong());
            case 26:
                // The stored byte indexes VALUES directly as an ordinal.
                return LifecyclePhase.VALUES[reader.readByte()];
            case 27:
                TimingLimit limit = new TimingLimit();
                limit.type = (TimingMode) TimingMode.TAG.readObject(reader);
                // Version gating with defaults. Version 1 data gets start 0 and percent 100.
                // Version 2 reads start but still defaults percent to 100. Version 3 reads both.
                if (version >= 2) {
                    limit.start = reader.readLong();
                } else {
                    limit.start = 0L;
                }

                limit.span = reader.readLong();
                if (version >= 3) {
                    limit.percent = reader.readInt();
                } else {
                    limit.percent = 100;
                }

                limit.dailyLimit = (DaySchedule) DaySchedule.DEFAULT_TYPE.readObject(reader);
                Tick tick;
                // The optional tick uses the same flag and block layout as the timestamps above.
                if (reader.readFlag()) {
                    reader.readUntil(1);
                    tick = new Tick(reader.readLong());
                    reader.restoreState();
                } else {
                    tick = null;
                }

                limit.turnInfo = tick;
                return limit;
            case 28:
                // The byte is used directly as an index into ALL.
                return TimingMode.ALL[reader.readByte()];
            default:
                // Effect kind byte: 0 keeps DEFAULT_EFFECT, 1 reads a timed animation, 2 reads a
                // time filter and 3 reads a composite timeline. Any other kind is logged and also
                // yields DEFAULT_EFFECT.
                byte effectKind = reader.readByte();
                AbstractEffect effect = AbstractEffect.DEFAULT_EFFECT;
                if (effectKind != 0) {
                    if (effectKind != 1) {
                        if (effectKind == 2) {
                            effect = (AbstractEffect) DelegatingTimeFilter.ORIGIN.readObject(reader);
                        } else if (effectKind != 3) {
                            AppHelpers.logUnknownError("Version not up-do-date; using dummy for tween ID " + effectKind + ".");
                        } else {
                            effect = (AbstractEffect) CompositeTimeline.EMPTY.readObject(reader);
                        }
                    } else {
                        effect = (AbstractEffect) AbstractTimedAnimation.ZERO_ANIMATION.readObject(reader);
                    }
                }

                return effect;
        }
    }

    @Override
    public final int getTypeCode() {
        switch (this.type) {
            case 5:
                return 2;
            case 27:
                return 3;
            default:
                return 1;
        }
    }

    @Override
    public final void writeValue(TaggedWriter writer, Object value) {
        int index;
        ObjectSerializer serializer;
        switch (this.type) {
            case 0:
                writer.writeInt(((ScaledDuration) value).factor);
                break;
            case 1:
                writer.writeLong(((ProgressCounter) value).total);
                break;
            case 2:
                TimeOffsetSource offsetSource = (TimeOffsetSource) value;
                writer.writeLong(offsetSource.startOffset);
                writer.writeLong(offsetSource.endOffset);
                break;
            case 3:
                // Only the ordinal is stored, as one byte, and case 3 of readValue indexes back
                // into ALL with it.
                writer.putByte((byte) ((IndicatorStyle) value).ordinal());
                break;
            case 4:
                Range3 range = (Range3) value;
                Point2i first = range.first;
                serializer = Point2i.DEFAULT_SERIALIZER;
                serializer.writeObject(writer, first);
                serializer.writeObject(writer, range.second);
                break;
            case 5:
                TeamRoster roster = (TeamRoster) value;
                SliderAdapter.DEFAULT.writeObject(writer, roster.pair);
                MemberRole2.CODEC.writeObject(writer, roster.leader);
                // The tiny-int markers 2 and 1 bracket the name, which readValue reads only for
                // version 2 or later.
                writer.writeTinyInt(2);
                writer.putString(roster.name);
                writer.writeTinyInt(1);
                if (roster.roster != null) {
                    writer.putFlag(true);
                    writer.writeSmallInt(1);
                    writer.writeLong(roster.roster.millis);
                    writer.writeEnd();
                } else {
                    writer.putFlag(false);
                }

                if (roster.stats != null) {
                    writer.putFlag(true);
                    writer.writeSmallInt(1);
                    writer.writeLong(roster.stats.millis);
                    writer.writeEnd();
                } else {
                    writer.putFlag(false);
                }
                break;
            case 6:
                SliderAdapter sliderValue = (SliderAdapter) value;
                serializer = MapTexture.CODEC;
                // The adapter's value is cast to a Pair and its two textures are written first
                // then second, the order in which case 6 of readValue passes them to the
                // constructor.
                serializer.writeObject(writer, (MapTexture) ((Pair) sliderValue.value).first);
                serializer.writeObject(writer, (MapTexture) ((Pair) sliderValue.value).second);
                break;
            case 7:
                ElementHandle handle = (ElementHandle) value;
                ComparableWrapper7.FACTORY.writeObject(writer, handle.handle);
                writer.putString(handle.label);
                if (handle.first != null) {
                    writer.putFlag(true);
                    writer.writeSmallInt(1);
                    writer.writeLong(handle.first.millis);
                    writer.writeEnd();
                } else {
                    writer.putFlag(false);
                }

                if (handle.second != null) {
                    writer.putFlag(true);
                    writer.writeSmallInt(1);
                    writer.writeLong(handle.second.millis);
                    writer.writeEnd();
                } else {
                    writer.putFlag(false);
                }
                break;
            case 8:
                ComparableWrapper7 wrapper = (ComparableWrapper7) value;
                serializer = MapTexture.CODEC;
                serializer.writeObject(writer, (MapTexture) ((SortablePair) wrapper.value).first);
                serializer.writeObject(writer, (MapTexture) ((SortablePair) wrapper.value).second);
                break;
            case 9:
                Item item = (Item) value;
                // The key goes inside an optional block containing its marker and then its locale,
                // so a null key writes only a false flag.
                if (item.key != null) {
                    writer.putFlag(true);
                    writer.writeSmallInt(1);
                    MarkerValue.PARSER.writeObject(writer, (MarkerValue) ((Pair) item.key.value).first);
                    AppLocale.sharedMarker.writeObject(writer, item.key.getLocale());
                    writer.writeEnd();
                } else {
                    writer.putFlag(false);
                }

                writer.writeLong(item.startPos);
                writer.writeLong(item.endPos);
                UpdateMark.SERIALIZER.writeObject(writer, item.layout);
                if (item.leftEdge != null) {
                    writer.putFlag(true);
                    writer.writeSmallInt(1);
                    writer.writeLong(item.leftEdge.millis);
                    writer.writeEnd();
                } else {
                    writer.putFlag(false);
                }

                if (item.rightEdge != null) {
                    writer.putFlag(true);
                    writer.writeSmallInt(1);
                    writer.writeLong(item.rightEdge.millis);
                    writer.writeEnd();
                } else {
                    writer.putFlag(false);
                }
                break;
            case 10:
                SerializedValue serializedKey = (SerializedValue) value;
                MarkerValue.PARSER.writeObject(writer, (MarkerValue) ((Pair) serializedKey.value).first);
                AppLocale.sharedMarker.writeObject(writer, serializedKey.getLocale());
                break;
            case 11:
                ServiceKey serviceKey = (ServiceKey) value;
                TextSource source = serviceKey.key;
                // The text source is written as an optional block of marker, locale and name. The
                // remaining fields follow in a fixed order.
                if (source != null) {
                    writer.putFlag(true);
                    writer.writeSmallInt(1);
                    MarkerValue.PARSER.writeObject(writer, source.getMarker());
                    AppLocale.sharedMarker.writeObject(writer, source.getLocale());
                    writer.putString(source.getName());
                    writer.writeEnd();
                } else {
                    writer.putFlag(false);
                }

                writer.putString(serviceKey.label);
                MapTexture.CODEC.writeObject(writer, serviceKey.header);
                writer.putString(serviceKey.path);
                writer.putString(serviceKey.host);
                MapTexture.CODEC.writeObject(writer, serviceKey.trailer);
                AppLocale.sharedMarker.writeObject(writer, serviceKey.settings);
                writer.putString(serviceKey.locale);
                // Dates and the policy must keep this exact interleaving: lastUsed, policy,
                // createdAt, updatedAt.
                ObjectSerializer dateSerializer = DateTime.BYTE_TYPE;
                dateSerializer.writeObject(writer, serviceKey.lastUsed);
                UpdateMark.SERIALIZER.writeObject(writer, serviceKey.policy);
                dateSerializer.writeObject(writer, serviceKey.createdAt);
                dateSerializer.writeObject(writer, serviceKey.updatedAt);
                break;
            case 12:
                TextSource textSource = (TextSource) value;
                MarkerValue.PARSER.writeObject(writer, textSource.getMarker());
                AppLocale.sharedMarker.writeObject(writer, textSource.getLocale());
                writer.putString(textSource.getName());
                break;
            case 13:
                TimeRange timeRange = (TimeRange) value;
                writer.writeLong(timeRange.start);
                writer.writeLong(timeRange.end);
                break;
            case 14:
                writer.putChar(((AccountTier) value).symbol);
                break;
            case 15:
                writer.writeLong(((DateTime) value).millis);
                break;
            case 16:
                CompositeTimeline timeline = (CompositeTimeline) value;
                byte tag;
                // Inverse of the read mapping: mode 0 is written as tag 2 and every other mode as
                // tag 1.
                switch (timeline.mode) {
                    case 0:
                        tag = 2;
                        break;
                    default:
                        tag = 1;
                }

                writer.putByte((byte) tag);
                if (tag != 1 && tag != 2) {
                    AppHelpers.logUnknownError("Class not serializable: " + timeline + " (using default).");
                }

                // The child count is narrowed to a short, followed by each child encoded through
                // the effect codec.
                writer.putShort((short) timeline.children.size);

                for (index = 0; index < timeline.children.size; ++index) {
                    AbstractEffect timelineEffect = (AbstractEffect) timeline.children.get(index);
                    AbstractEffect.CODEC.writeObject(writer, timelineEffect);
                }
                break;
            case 17:
                ToonFile toonFile = (ToonFile) value;
                VideoClip.SERIALIZER.writeObject(writer, toonFile.vectorPart);
                SceneGroup.SERIALIZER.writeObject(writer, toonFile.rasterPart);
                break;
            case 18:
                TextTranslator translator = (TextTranslator) value;
                SystemInfoBase translatorType = translator.getType();
                // The type payload is written first so that readValue can find the translator type
                // by name, ignoring case.
                writer.putString((String) translatorType.payload);
                // The not-available type writes only its name and no block. Each recognised type
                // always writes a set flag with its key strings inside.
                if (translatorType != NotAvailableValue.NA) {
                    if (translatorType == GoogleTranslator.GOOGLE_SERVICE) {
                        writer.putFlag(true);
                        writer.writeSmallInt(1);
                        writer.putString(((GoogleTranslator) translator).apiKey);
                        writer.writeEnd();
                    } else if (translatorType == YandexTranslator.SERVICE) {
                        writer.putFlag(true);
                        writer.writeSmallInt(1);
                        writer.putString(((YandexTranslator) translator).apiKey);
                        writer.writeEnd();
                    } else if (translatorType == MicrosoftTokenProvider.PROVIDER) {
                        writer.putFlag(true);
                        writer.writeSmallInt(1);
                        writer.putString(((MicrosoftTokenProvider) translator).subscriptionKey);
                        writer.writeEnd();
                    } else if (translatorType == MyMemoryTranslator.PROVIDER) {
                        writer.putFlag(true);
                        writer.writeSmallInt(1);
                        writer.putString(((MyMemoryTranslator) translator).email);
                        writer.putString(((MyMemoryTranslator) translator).appName);
                        writer.writeEnd();
                    } else {
                        // A translator type not listed here cannot be written and the helper
                        // throws with a message.
                        ThrowHelper.throwWithMessage(translator, "Class not serializable: ");
                    }
                }
                break;
            case 19:
                writer.putString(((GoogleTranslator) value).apiKey);
                break;
            case 20:
                writer.putString(((MicrosoftTokenProvider) value).subscriptionKey);
                break;
            case 21:
                writer.putString(((MyMemoryTranslator) value).email);
                writer.putString(((MyMemoryTranslator) value).appName);
                break;
            case 22:
                writer.putString(((YandexTranslator) value).apiKey);
                break;
            case 23:
                RetryingTranslator retrying = (RetryingTranslator) value;
                // An int count is followed by each nested translator, in list order.
                writer.writeInt(retrying.translators.size);

                for (index = 0; index < retrying.translators.size; ++index) {
                    TextTranslator nested = (TextTranslator) retrying.translators.get(index);
                    TextTranslator.DESCRIPTOR.writeObject(writer, nested);
                }
                break;
            case 24:
                writer.writeBytes(((SoundResource) value).data);
                break;
            case 25:
                TurnMarker marker = (TurnMarker) value;
                LifecyclePhase.BY_LABEL.writeObject(writer, marker.type);
                if (marker.variant != null) {
                    writer.putFlag(true);
                    writer.writeSmallInt(1);
                    writer.writeLong(marker.variant.millis);
                    writer.writeEnd();
                } else {
                    writer.putFlag(false);
                }

                writer.writeLong(marker.turn);
                break;
            case 26:
                writer.putByte((byte) ((LifecyclePhase2) value).ordinal());
                break;
            case 27:
                TimingLimit limit = (TimingLimit) value;
                TimingMode.TAG.writeObject(writer, limit.type);
                // Markers 2, 1, 3 and 1 bracket start and percent, the fields readValue reads only
                // from version 2 and version 3 data respectively.
                writer.writeTinyInt(2);
                writer.writeLong(limit.start);
                writer.writeTinyInt(1);
                writer.writeLong(limit.span);
                writer.writeTinyInt(3);
                writer.writeInt(limit.percent);
                writer.writeTinyInt(1);
                DaySchedule.DEFAULT_TYPE.writeObject(writer, limit.dailyLimit);
                // The optional tick stores only its tick number inside the block.
                if (limit.turnInfo != null) {
                    writer.putFlag(true);
                    writer.writeSmallInt(1);
                    writer.writeLong(limit.turnInfo.tickNumber);
                    writer.writeEnd();
                } else {
                    writer.putFlag(false);
                }
                break;
            case 28:
                writer.putByte((byte) ((TimingMode) value).ordinal());
                break;
            default:
                AbstractEffect effect = (AbstractEffect) value;
                // The kind byte is always written. Kind 0 stops here because readValue rebuilds it
                // as DEFAULT_EFFECT from the byte alone.
                byte kind = effect.getKind();
                writer.putByte(kind);
                if (kind == 0) {
                    return;
                }

                if (kind != 1) {
                    if (kind == 2) {
                        DelegatingTimeFilter.ORIGIN.writeObject(writer, (DelegatingTimeFilter) effect);
                    } else if (kind != 3) {
                        // An unknown kind is logged and writes no payload after its byte;
                        // readValue logs the same byte and returns DEFAULT_EFFECT.
                        AppHelpers.logUnknownError("Class not serializable: " + effect + " (using void by default).");
                    } else {
                        CompositeTimeline.EMPTY.writeObject(writer, (CompositeTimeline) effect);
                    }
                } else {
                    AbstractTimedAnimation.ZERO_ANIMATION.writeObject(writer, (AbstractTimedAnimation) effect);
                }
        }

    }
}
