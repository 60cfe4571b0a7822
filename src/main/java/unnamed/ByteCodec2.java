/*
 * Maps one kind byte to one wire layout. readValue and writeValue switch on the same kind, and
 * each branch moves the fields in a fixed order, either through the field types' shared codecs or
 * through the reader's and writer's primitive calls. The kind itself is never written, so a stream
 * can only be read back by a codec built with the same kind. Optional parts are preceded by a
 * boolean presence flag, and a kind missing from the switch fails on both sides through
 * Errors.throwMessage.
 */
package unnamed;

/**
 * Codec for a family of ids and small records, picked by the kind byte given at construction.
 * Each kind's branch in readValue must read exactly what its branch in writeValue writes.
 * Kinds 1 and 22 are enums stored by ordinal; 2, 28 and 30 are ids stored as their TimeUuid;
 * 5 the user search's settings (AccountSettingsEditor); 9 is an id provider record; 27 a victory record; 13 a user's profile (SocialContact); 16 the client's report (AppInfoBuilder); 31 is the logon cookie and 32
 * the session header of a request.
 */
public final class ByteCodec2 extends Codec {
    /**
     * Set once by the constructor, it picks the branch in both readValue and writeValue.
     */
    public final byte kind;
    /** The account record's flags (kind 4): TypeCodec4's FlagSet2 kind, which no class holds. */
    private static final TypeCodec4 FLAG_SET = new TypeCodec4((byte) 23);

    public ByteCodec2(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int getTypeCode() {
        // Every kind reports type code 1, so only the instance's kind byte tells the layouts
        // apart.
        return 1;
    }

    /**
     * No branch consults version, so each kind has a single layout for all versions.
     */
    @Override
    public final Object readValue(TagAwareReader reader, int version) {
        switch (this.kind) {
            case 1:
                // The stored byte is used as an index into RelationshipStatus.all, while
                // writeValue stores the ordinal. The array order and the constants' order must
                // therefore match: an ordinal of 2 reads back as all[2].
                return RelationshipStatus.all[reader.readByte()];
            case 2:
                // The id is a bare TimeUuid. writeValue unwraps it from ComparableValueBox.value,
                // and kinds 28 and 30 share this layout, differing only in the wrapper built on
                // read.
                return new MapTexture((TimeUuid) TimeUuid.typeToken.read(reader));
            case 4: {
                // The account record, its stored fields in declared order; the translated name and
                // its locale are a cache that getLocalizedName rebuilds.
                SessionState2 record = new SessionState2((MapTexture) MapTexture.CODEC.read(reader));
                record.state = (AccountMode) AccountMode.SERIALIZER.read(reader);
                record.verification = (AccountTier) AccountTier.CODEC.read(reader);
                // Read through FLAG_SET, the same TypeCodec4 instance that writeValue uses, so
                // both sides agree on the flags' layout.
                record.settings = (FlagSet2) FLAG_SET.read(reader);
                record.name = reader.readString();
                record.resourceKey = reader.readString();
                record.listener = (PictureProxy) PictureProxy.DEFAULT_FLAGS.read(reader);
                record.primaryRef = (DateTime) DateTime.CODEC.read(reader);
                record.secondaryRef = (Calendar) Calendar.CODEC.read(reader);
                record.tertiaryRef = (DateTime) DateTime.CODEC.read(reader);
                record.pending = (Country) Country.CODEC.read(reader);
                record.quaternaryRef = (DateTime) DateTime.CODEC.read(reader);
                record.gender = (Gender) Gender.CODEC.read(reader);
                return record;
            }
            case 5: {
                // The user search's settings: the record's base block (as the game search's), then
                // the fields that the search sets; layoutParams and renderer are never sent.
                AccountSettingsEditor search = new AccountSettingsEditor();
                // enter(1) pairs with writeSmallInt(1) in writeValue, and leave pairs with
                // writeEnd. The four fields between them must stay inside that frame on both
                // sides, or every later field is read from the wrong place.
                reader.enter(1);
                search.reader = (MapTexture) MapTexture.CODEC.read(reader);
                search.userType = (UserType) UserType.CODEC.read(reader);
                search.category = (SmallInt) SmallInt.CODEC.read(reader);
                search.note = reader.readString();
                reader.leave();
                // After the frame, the remaining fields follow flat, one call each, in the same
                // order as writeValue.
                search.model = (SortKey2) SortKey2.FACTORY.read(reader);
                search.enabled = reader.readBoolean();
                search.query = reader.readString();
                search.backgroundColor = (Calendar) Calendar.CODEC.read(reader);
                search.borderColor = (Calendar) Calendar.CODEC.read(reader);
                search.textColor = (Calendar) Calendar.CODEC.read(reader);
                search.primaryColor = (Calendar) Calendar.CODEC.read(reader);
                search.secondaryColor = (Calendar) Calendar.CODEC.read(reader);
                search.permissions = (AccountTier) AccountTier.CODEC.read(reader);
                search.accountMode = (AccountMode) AccountMode.SERIALIZER.read(reader);
                search.country = (Country) Country.CODEC.read(reader);
                return search;
            }
            case 9: {
                // Kind 9 uses SmallInt.tag and DateTime.BYTE_TYPE instead of the CODEC fields used
                // elsewhere. writeValue uses the same two, and changing either on one side alone
                // would break the layout.
                SmallInt source = (SmallInt) SmallInt.tag.read(reader);
                MapTexture target = (MapTexture) MapTexture.CODEC.read(reader);
                IdProvider provider = new IdProvider(source, target);
                // time and timestamp are not constructor arguments, so they are set after the
                // provider is built from source and target.
                provider.time = (DateTime) DateTime.BYTE_TYPE.read(reader);
                provider.timestamp = reader.readLong();
                return provider;
            }
            case 13: {
                // The profile sheet's record: the fields that its readers show, in declared order;
                // its picture is the sheet's to load (ConnectionManager.attachListener).
                SocialContact contact = new SocialContact();
                contact.contactId = (MapTexture) MapTexture.CODEC.read(reader);
                // The region goes through PictureProxy.DEFAULT_FLAGS, the codec kind 4 also uses
                // for its listener, and is cast to ImageResource.
                contact.region = (ImageResource) PictureProxy.DEFAULT_FLAGS.read(reader);
                contact.name = reader.readString();
                contact.nickname = reader.readString();
                contact.note = reader.readString();
                contact.relationship = (RelationshipStatus) RelationshipStatus.codec.read(reader);
                contact.notes = (ItemList4) ItemList4.CODEC.read(reader);
                contact.place = reader.readString();
                contact.country = (Country) Country.CODEC.read(reader);
                return contact;
            }
            case 16: {
                // The client's report that a login and a sign-in send (AppInfoBuilder): its id and
                // fields in declared order; the release (clientId) and its distribution each after
                // a presence flag.
                AppInfoBuilder info = new AppInfoBuilder((ComparableKey4) ComparableKey4.FACTORY.read(reader));
                info.database = (MapTexture) MapTexture.CODEC.read(reader);
                info.time = (DateTime) DateTime.CODEC.read(reader);
                info.token = reader.readString();
                info.deviceId = (Country) Country.CODEC.read(reader);
                String appId = reader.readString();
                // A missing appId travels as a null string, and only a non-null string is wrapped
                // in a TextKey; writeValue unwraps the text in the same way.
                info.appId = appId != null ? new TextKey(appId) : null;
                // Example: a release without a distribution is written as true, version, build
                // date, id, false. Here the first true opens the block, three fields are read, and
                // the final false leaves the distribution null. Without any release, only a single
                // false is present.
                if (reader.readBoolean()) {
                    AlarmKey build = (AlarmKey) AlarmKey.CODEC.read(reader);
                    DateTime buildDate = (DateTime) DateTime.CODEC.read(reader);
                    String id = reader.readString();
                    // Java evaluates arguments left to right. So the id is read before the
                    // distribution's presence flag, and inside DistributionInfo the market is read
                    // before the official flag, matching writeValue's order.
                    info.clientId = new ReplayInfo(build, buildDate, id, reader.readBoolean()
                            ? new DistributionInfo((StorePlatform) StorePlatform.CODEC.read(reader), reader.readBoolean()) : null);
                }
                info.deviceInfo = (SystemIdentity) SystemIdentity.CODEC.read(reader);
                info.platformSettings = (AppLocale) AppLocale.CODEC.read(reader);
                return info;
            }
            case 22:
                // Same scheme as kind 1: the byte indexes Period.VALUES, against the ordinal
                // stored on write.
                return Period.VALUES[reader.readByte()];
            case 27: {
                // A victory record (the victory sheet's): the fields that the victory list shows.
                ChallengeCategory record = new ChallengeCategory((SortedKey) SortedKey.TYPE.read(reader));
                record.icon = (SmallInt) SmallInt.tag.read(reader);
                record.title = reader.readString();
                // The tier count comes first as an int and sizes the array. A count of 0 gives an
                // empty array and no tier reads; a count of 3 reads exactly three MapTexture
                // values before the date.
                record.tiers = new MapTexture[reader.readInt()];
                for (int i = 0; i < record.tiers.length; i++) record.tiers[i] = (MapTexture) MapTexture.CODEC.read(reader);
                record.date = (DateTime) DateTime.CODEC.read(reader);
                record.active = reader.readBoolean();
                return record;
            }
            case 28:
                // Same bytes as kind 2, a bare TimeUuid, returned inside a different wrapper type.
                return new SortedKey((TimeUuid) TimeUuid.typeToken.read(reader));
            case 30:
                return new Attr((TimeUuid) TimeUuid.typeToken.read(reader));
            case 31: {
                // The logon cookie: the user, then the session key.
                MapTexture user = (MapTexture) MapTexture.CODEC.read(reader);
                SecretKey key = (SecretKey) SecretKey.codec.read(reader);
                // The cookie is rebuilt from the user, then the key, the order in which writeValue
                // writes texture and key.
                return new SyncTime(user, key);
            }
            case 32:
                // The session header: the session key alone; the endpoint's salt stays with the
                // connection that built it.
                return new SessionConfig((SecretKey) SecretKey.codec.read(reader), null);
            default:
                // The return after Errors.throwMessage is needed because the compiler cannot tell
                // that the call ends the method; kinds outside the switch never yield a value.
                Errors.throwMessage("Class not implemented: " + this.kind);
                return null;
        }
    }

    /**
     * Writes the value with no kind marker in front. The value must be of the class this kind
     * casts to, or a ClassCastException is thrown before anything is written.
     */
    @Override
    public final void writeValue(TaggedWriter writer, Object value) {
        switch (this.kind) {
            case 1:
                // The ordinal is narrowed to a byte, which readValue then uses as an array index.
                writer.writeByte2((byte) ((RelationshipStatus) value).ordinal());
                return;
            case 2:
            case 28:
            case 30:
                // All three id kinds unwrap ComparableValueBox.value, so they write identical
                // bytes; the kind used on read decides which wrapper comes back.
                TimeUuid.typeToken.write(writer, (TimeUuid) ((ComparableValueBox) value).value);
                return;
            case 4: {
                SessionState2 record = (SessionState2) value;
                // This field order defines the layout that kind 4's read follows line for line. A
                // new field must go in at the same position in both branches.
                MapTexture.CODEC.write(writer, record.key);
                AccountMode.SERIALIZER.write(writer, record.state);
                AccountTier.CODEC.write(writer, record.verification);
                FLAG_SET.write(writer, record.settings);
                writer.writeString(record.name);
                writer.writeString(record.resourceKey);
                PictureProxy.DEFAULT_FLAGS.write(writer, record.listener);
                DateTime.CODEC.write(writer, record.primaryRef);
                Calendar.CODEC.write(writer, record.secondaryRef);
                DateTime.CODEC.write(writer, record.tertiaryRef);
                Country.CODEC.write(writer, record.pending);
                DateTime.CODEC.write(writer, record.quaternaryRef);
                Gender.CODEC.write(writer, record.gender);
                return;
            }
            case 5: {
                AccountSettingsEditor search = (AccountSettingsEditor) value;
                // Opens the framed base block, which writeEnd closes below; readValue's enter(1)
                // and leave depend on both calls.
                writer.writeSmallInt(1);
                MapTexture.CODEC.write(writer, search.reader);
                UserType.CODEC.write(writer, search.userType);
                SmallInt.CODEC.write(writer, search.category);
                writer.writeString(search.note);
                writer.writeEnd();
                SortKey2.FACTORY.write(writer, search.model);
                writer.writeBoolean(search.enabled);
                writer.writeString(search.query);
                Calendar.CODEC.write(writer, search.backgroundColor);
                Calendar.CODEC.write(writer, search.borderColor);
                Calendar.CODEC.write(writer, search.textColor);
                Calendar.CODEC.write(writer, search.primaryColor);
                Calendar.CODEC.write(writer, search.secondaryColor);
                AccountTier.CODEC.write(writer, search.permissions);
                AccountMode.SERIALIZER.write(writer, search.accountMode);
                Country.CODEC.write(writer, search.country);
                return;
            }
            case 9: {
                IdProvider provider = (IdProvider) value;
                SmallInt.tag.write(writer, provider.source);
                MapTexture.CODEC.write(writer, provider.target);
                DateTime.BYTE_TYPE.write(writer, provider.time);
                writer.writeLong(provider.timestamp);
                return;
            }
            case 13: {
                SocialContact contact = (SocialContact) value;
                MapTexture.CODEC.write(writer, contact.contactId);
                PictureProxy.DEFAULT_FLAGS.write(writer, contact.region);
                writer.writeString(contact.name);
                writer.writeString(contact.nickname);
                writer.writeString(contact.note);
                RelationshipStatus.codec.write(writer, contact.relationship);
                ItemList4.CODEC.write(writer, contact.notes);
                writer.writeString(contact.place);
                Country.CODEC.write(writer, contact.country);
                return;
            }
            case 16: {
                AppInfoBuilder info = (AppInfoBuilder) value;
                ComparableKey4.FACTORY.write(writer, info.owner);
                MapTexture.CODEC.write(writer, info.database);
                DateTime.CODEC.write(writer, info.time);
                writer.writeString(info.token);
                Country.CODEC.write(writer, info.deviceId);
                // A null appId is written as a null string, which readValue turns back into a null
                // field.
                writer.writeString(info.appId != null ? info.appId.text : null);
                ReplayInfo release = info.clientId;
                // The presence flag comes before the release so that readValue knows whether to
                // read its fields. The nested distribution gets its own flag one level down.
                writer.writeBoolean(release != null);
                if (release != null) {
                    AlarmKey.CODEC.write(writer, release.version);
                    DateTime.CODEC.write(writer, release.buildDate);
                    writer.writeString(release.id());
                    writer.writeBoolean(release.distribution != null);
                    if (release.distribution != null) {
                        StorePlatform.CODEC.write(writer, release.distribution.market);
                        writer.writeBoolean(release.distribution.official);
                    }
                }
                SystemIdentity.CODEC.write(writer, info.deviceInfo);
                AppLocale.CODEC.write(writer, info.platformSettings);
                return;
            }
            case 22:
                writer.writeByte2((byte) ((Period) value).ordinal());
                return;
            case 27: {
                ChallengeCategory record = (ChallengeCategory) value;
                SortedKey.TYPE.write(writer, record.key);
                SmallInt.tag.write(writer, record.icon);
                writer.writeString(record.title);
                // The length precedes the entries so that the reader can size its array before
                // reading them.
                writer.writeInt(record.tiers.length);
                for (MapTexture winner : record.tiers) MapTexture.CODEC.write(writer, winner);
                DateTime.CODEC.write(writer, record.date);
                writer.writeBoolean(record.active);
                return;
            }
            case 31: {
                SyncTime cookie = (SyncTime) value;
                MapTexture.CODEC.write(writer, cookie.texture);
                SecretKey.codec.write(writer, cookie.key);
                return;
            }
            case 32:
                // Only the key is written; the second SessionConfig field is not sent, and
                // readValue rebuilds it as null.
                SecretKey.codec.write(writer, ((SessionConfig) value).key);
                return;
            default:
                // An unsupported kind fails here, just as it does in readValue.
                Errors.throwMessage("Class not implemented: " + this.kind);
        }
    }
}
