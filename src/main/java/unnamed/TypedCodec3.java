/*
 * Turns about thirty value types into a tagged byte stream and back. The wire layout is picked by
 * the kind byte fixed when the codec is built. For each kind, readValue and writeValue must list
 * the same fields in the same order, because the stream carries no field names. A nested optional
 * value is written as a presence flag, then a block header of 1, its payload and an end marker.
 * getTypeCode reports the newest layout version for each kind; readValue receives the version of
 * the stream being read and fills defaults for fields that older streams lack. estimateSize and
 * copy defer to the base Codec except for kinds 22 and 20.
 */
package unnamed;

/**
 * One class serves 29 numbered layouts, kinds 0 to 28, plus a string-to-string map layout that any
 * other kind value falls through to.
 */
public final class TypedCodec3 extends Codec {
	/**
	 * Chosen once per instance and switched on by every override. Any value outside 0 to 28,
	 * including negatives since this is a signed byte, reads and writes the PropertyMap layout.
	 */
	public final byte kind;
	
	public TypedCodec3(byte kind) {
		this.kind = kind;
	}
	
	@Override
	public final int estimateSize(Object value) {
		switch(kind) {
			default:return super.estimateSize(value);
			case 22: {
				final PurchaseRecord2 record = (PurchaseRecord2)value;
				final ImageResource image = record.status;
				// A fixed 400 covers the record's scalar and string fields; the status image's raw
				// bytes are added only when real data is present. For example, a status holding
				// 1024 bytes gives 1424. A null status, a PictureProxy status or one whose data is
				// null gives 400.
				return image == null || image instanceof PictureProxy || image.getData() == null ? 400 : 400 + record.status.getData().length;
			}
		}
	}
	
	@Override
	public final Object copy(Object value) {
		switch(kind) {
			default:return super.copy(value);
			// throw null raises a NullPointerException, so a copy request for a kind 20 TimeStamp
			// always ends in that exception.
			case 20: throw null;
		}
	}
	
	@Override
	public final Object readValue(TagAwareReader reader, int version) {
		switch(kind) {
			default: {
				// Fallback layout: an int count followed by that many key/value string pairs. The
				// map is presized to count, so a count of zero yields an empty map.
				final int count = reader.readInt();
				final PropertyMap map = new PropertyMap(count);
				for(int i = 0; i < count; i++) {
					map.put(reader.readString(), reader.readString());
				}
				return map;
			}
			// Kind 0 has no payload; writeValue writes nothing for it, and reading always yields
			// the shared NULL_PICTURE instance.
			case 0: return (Object)PictureProxy.NULL_PICTURE;
			// The symbol travels as a single byte. A byte widened to char sign-extends, so only
			// symbols 0 to 127 survive the round trip: symbol 200 is written as byte -56 and read
			// back as char 65480.
			case 1: return (Object)Piece.fromSymbol(((char)reader.readByte()));
			case 2: {
				// SortKey, PlayKey (kind 6), TimeUnitValue (kind 23) and MarkerValue (kind 25) all
				// have the same body, one TimeUuid, so their bytes are interchangeable and only
				// the kind decides which wrapper is built.
				final TimeUuid uuid = (TimeUuid)TimeUuid.typeToken.read(reader);
				return (Object)new SortKey(uuid);
			}
			case 3: {
				// The owner key must be read first because the Friend constructor takes it. Every
				// later assignment follows the exact field order of the kind 3 branch in
				// writeValue, including the three DateTime fields separated by a Fraction.
				final SortKey owner = (SortKey)SortKey.DEFAULT_ORDER.read(reader);
				final Friend friend = new Friend(owner);
				friend.pageLoader = (MapTexture)MapTexture.CODEC.read(reader);
				friend.text = reader.readString();
				friend.caption = reader.readString();
				friend.state = (ImageResource)ImageResource.decoderFactory.read(reader);
				friend.index = reader.readInt();
				friend.title = reader.readString();
				friend.model = (GameSettings2)GameSettings2.CONVERTER.read(reader);
				friend.screen = (BoundsRecord)BoundsRecord.CODEC.read(reader);
				friend.loader = (MapTexture)MapTexture.CODEC.read(reader);
				friend.nameKey = reader.readString();
				friend.nameLabel = reader.readString();
				friend.presenceFilter = (ImageResource)ImageResource.decoderFactory.read(reader);
				friend.count = reader.readInt();
				friend.note = reader.readString();
				friend.flagged = reader.readNullableBoolean();
				friend.filter = (SmallInt)SmallInt.tag.read(reader);
				friend.sorter = (ComparableWrapper5)ComparableWrapper5.TAG_INT.read(reader);
				friend.holder = (Attr)Attr.CODEC.read(reader);
				friend.timer = (ScheduleExpression)ScheduleExpression.FORMAT.read(reader);
				friend.firstSeen = reader.readLong();
				friend.lastSeen = reader.readLong();
				friend.lastUpdate = reader.readLong();
				friend.startTime = (DateTime)DateTime.BYTE_TYPE.read(reader);
				friend.leftTime = (Fraction)Fraction.codec.read(reader);
				friend.rightTime = (DateTime)DateTime.BYTE_TYPE.read(reader);
				friend.finalTime = (DateTime)DateTime.BYTE_TYPE.read(reader);
				return (Object)friend;
			}
			case 4: {
				// The identity goes to the constructor. The writer lays it out by hand as a
				// presence flag around the nested SortKey and nullable Long of its pair, so this
				// codec read must match that layout.
				final ComparableWrapper2 identity = (ComparableWrapper2)ComparableWrapper2.wrapperFactory.read(reader);
				final ConnectionState state = new ConnectionState(identity);
				state.label = reader.readString();
				state.rank = (SmallInt)SmallInt.tag.read(reader);
				state.sessionKey = (Attr)Attr.CODEC.read(reader);
				state.handler = (PlayKey)PlayKey.DEFAULT_CODEC.read(reader);
				state.texture = (MapTexture)MapTexture.CODEC.read(reader);
				state.title = reader.readString();
				state.subtitle = reader.readString();
				state.image = (ImageResource)ImageResource.decoderFactory.read(reader);
				state.count = reader.readInt();
				state.note = reader.readString();
				state.createdAt = (DateTime)DateTime.BYTE_TYPE.read(reader);
				state.updatedAt = (DateTime)DateTime.BYTE_TYPE.read(reader);
				state.startedAt = (DateTime)DateTime.BYTE_TYPE.read(reader);
				state.closedAt = (DateTime)DateTime.BYTE_TYPE.read(reader);
				state.ratio = (Fraction)Fraction.codec.read(reader);
				return (Object)state;
			}
			case 5: {
				final SortKey sortKey = (SortKey)SortKey.DEFAULT_ORDER.read(reader);
				// The Long may be null, and SortablePair keeps it as is; the writer puts it back
				// with writeNullableLong.
				final Long number = reader.readNullableLong();
				final SortablePair pair = new SortablePair(sortKey, number);
				return (Object)new ComparableWrapper2(pair);
			}
			case 6: {
				final TimeUuid uuid = (TimeUuid)TimeUuid.typeToken.read(reader);
				return (Object)new PlayKey(uuid);
			}
			case 7: {
				final CachedDataSource source = (CachedDataSource)CachedDataSource.CODEC.read(reader);
				final ItemRecord item = new ItemRecord(source);
				DateTime at;
				// Inline optional DateTime: a true flag means a block header of 1, the epoch
				// millis and an end marker follow; a false flag means nothing follows and the
				// field stays null.
				if(reader.readNullableBoolean()) {
					reader.readBlockHeader((int)(byte)1);
					at = new DateTime(reader.readLong());
					reader.endBlock();
				} else {
					at = null;
				}
				item.date = at;
				item.lowerBound = reader.readNullableLong();
				item.texture = (MapTexture)MapTexture.CODEC.read(reader);
				item.upperBound = reader.readNullableLong();
				// offset was added in layout version 2, so version 1 streams carry no long here
				// and get 0. Skipping this check would shift startMillis and endMillis by one
				// long.
				if(version >= 2) {
					item.offset = reader.readLong();
				} else {
					item.offset = 0;
				}
				item.startMillis = reader.readLong();
				item.endMillis = reader.readLong();
				return (Object)item;
			}
			case 8: {
				final PlayKey playKey = (PlayKey)PlayKey.DEFAULT_CODEC.read(reader);
				final MapTexture texture = (MapTexture)MapTexture.CODEC.read(reader);
				return (Object)new CachedDataSource(playKey, texture);
			}
			case 9: {
				final Key key = new Key();
				key.first = (Attr)Attr.CODEC.read(reader);
				key.second = (PlayKey)PlayKey.DEFAULT_CODEC.read(reader);
				return (Object)key;
			}
			case 10: {
				final ExpiringSetCache cache = new ExpiringSetCache();
				final int count = reader.readInt();
				// The collection starts with room for count + 4 entries. Pairs are inserted in
				// stream order, a PackProperty key followed by its TextSettings value, which is
				// the order the writer walks the collection's order list.
				cache.backingStore = new KeyedSortedCollection(count + 4, (byte)1);
				for(int i = 0; i < count; i++) {
					cache.backingStore.putValue((PackProperty)PackProperty.CODEC.read(reader), (TextSettings)TextSettings.DEFAULT_CONVERTER.read(reader));
				}
				return (Object)cache;
			}
			case 11: {
				final TextSettings textSettings = new TextSettings();
				final int count = reader.readInt();
				// Keys are added in the order the writer took them from orderList. A null key read
				// by Key.TYPE is passed to addItem as is.
				textSettings.styleSource = new DualIndexSet(count + 4);
				for(int i = 0; i < count; i++) {
					textSettings.styleSource.addItem((Key)Key.TYPE.read(reader));
				}
				DateTime at;
				if(reader.readNullableBoolean()) {
					reader.readBlockHeader((int)(byte)1);
					at = new DateTime(reader.readLong());
					reader.endBlock();
				} else {
					at = null;
				}
				textSettings.styleFormat = at;
				return (Object)textSettings;
			}
			case 12: {
				final PlayKey playKey = (PlayKey)PlayKey.DEFAULT_CODEC.read(reader);
				final ProgressTracker2 tracker = new ProgressTracker2(playKey);
				tracker.initialized = reader.readNullableBoolean();
				tracker.color = (MapTexture)MapTexture.CODEC.read(reader);
				tracker.label = reader.readString();
				tracker.tooltip = reader.readString();
				tracker.renderer = (ImageResource)ImageResource.decoderFactory.read(reader);
				tracker.index = reader.readInt();
				tracker.caption = reader.readString();
				tracker.config = (GameSettings2)GameSettings2.CONVERTER.read(reader);
				tracker.state = (BoundsRecord)BoundsRecord.CODEC.read(reader);
				tracker.category = (SmallInt)SmallInt.CODEC.read(reader);
				tracker.currentStep = (TurnMarker)TurnMarker.EMPTY_KEY.read(reader);
				tracker.queue = (Settings2)Settings2.defaults.read(reader);
				// primaryText arrives only from version 2 onward and is null for version 1
				// streams.
				if(version >= 2) {
					DateTime at;
					if(reader.readNullableBoolean()) {
						reader.readBlockHeader((int)(byte)1);
						at = new DateTime(reader.readLong());
						reader.endBlock();
					} else {
						at = null;
					}
					tracker.primaryText = at;
				} else {
					tracker.primaryText = null;
				}
				tracker.secondaryText = (DateTime)DateTime.BYTE_TYPE.read(reader);
				// enabled arrives from version 4 and mode from version 3, in that order, which
				// matches the writer's version 4 marker coming before its version 3 marker. Older
				// streams get false and PlanningType.NONE.
				if(version >= 4) {
					tracker.enabled = reader.readNullableBoolean();
				} else {
					tracker.enabled = false;
				}
				if(version >= 3) {
					tracker.mode = (PlanningType)PlanningType.CODEC.read(reader);
				} else {
					tracker.mode = PlanningType.NONE;
				}
				tracker.deadline = reader.readLong();
				tracker.titleText = (DateTime)DateTime.BYTE_TYPE.read(reader);
				tracker.subtitleText = (DateTime)DateTime.BYTE_TYPE.read(reader);
				// the play's clock (its competition), which the games list, the round widget and the popups read
				tracker.clock = (CompetitionRequest)CompetitionRequest.FORMAT.read(reader);
				// Called only after every field, including clock, is assigned, so it sees the
				// fully decoded tracker.
				tracker.adoptAliases();
				return (Object)tracker;
			}
			case 13: {
				final ThemeEntry entry = new ThemeEntry();
				// The session is decoded first and then given a ListenerHolder before being
				// attached to the entry.
				final SessionState2 content = (SessionState2)SessionState2.FACTORY.read(reader);
				content.listener = new ListenerHolder(content);
				entry.node = content;
				// Read back after the holder is installed, so previous is that ListenerHolder. The
				// TransformedCursor that replaces it therefore wraps the holder and knows its
				// owning entry; swapping these steps would leave the cursor wrapping whatever
				// listener the decoder had set.
				final PictureProxy previous = entry.node.listener;
				content.listener = new TransformedCursor(entry, previous);
				entry.source = (ImageResource)ImageResource.decoderFactory.read(reader);
				return (Object)entry;
			}
			case 14: {
				final Point2i point = new Point2i();
				// Kind 14 stores full ints. Kind 15 below has the same Point2i but only 16 bits
				// per axis.
				point.x = reader.readInt();
				point.y = reader.readInt();
				return (Object)point;
			}
			case 15: {
				final Point2i point = new Point2i();
				// The writer casts each axis to short, so coordinates outside -32768 to 32767
				// wrap: x = 40000 is written and read back as -25536.
				point.x = reader.readShort();
				point.y = reader.readShort();
				return (Object)point;
			}
			case 16: {
				final int count = reader.readInt();
				// The cluster is presized to count, and null points are appended as null, so the
				// list keeps its length and positions.
				final PointCluster cluster = new PointCluster(count);
				for(int i = 0; i < count; i++) {
					Point2i point;
					// Each entry has its own presence flag; a present point uses the same short
					// layout as kind 15, wrapped in a block.
					if(reader.readNullableBoolean()) {
						reader.readBlockHeader((int)(byte)1);
						point = new Point2i();
						point.x = reader.readShort();
						point.y = reader.readShort();
						reader.endBlock();
					} else {
						point = null;
					}
					cluster.points.add(point);
				}
				return (Object)cluster;
			}
			case 17: {
				final char code = reader.readChar();
				// Linear search over VALUES by the one-char code. The first constant with a
				// matching code wins, and an unknown code returns null instead of failing.
				for(int i = 0; i < PlanningType.VALUES.length; i++) {
					final PlanningType type = PlanningType.VALUES[i];
					if(type.code == code) {
						return (Object)type;
					}
				}
				return null;
			}
			case 18: {
				final ThemeSlots slots = new ThemeSlots();
				slots.primary = (Fraction)Fraction.codec.read(reader);
				slots.secondary = (Fraction)Fraction.codec.read(reader);
				slots.tertiary = (Fraction)Fraction.codec.read(reader);
				return (Object)slots;
			}
			case 19: {
				PropertyMap map = null;
				// The whole map is optional: a false flag builds a ConfigStore around a null map,
				// while a true flag reads the count-and-pairs layout inside a block.
				if(reader.readNullableBoolean()) {
					reader.readBlockHeader((int)(byte)1);
					final int count = reader.readInt();
					map = new PropertyMap(count);
					for(int i = 0; i < count; i++) {
						map.put(reader.readString(), reader.readString());
					}
					reader.endBlock();
				}
				return (Object)new ConfigStore(map);
			}
			case 20: {
				final ContextKey contextKey = (ContextKey)ContextKey.CODEC.read(reader);
				// The ContextKey comes first, then the raw millis long, mirroring the kind 20
				// writer.
				final long millis = reader.readLong();
				return (Object)new TimeStamp(contextKey, millis);
			}
			case 21: {
				final EarningsSummary summary = new EarningsSummary();
				summary.baseAmount = reader.readLong();
				summary.loginBonus = reader.readLong();
				summary.loginOnMondayBonus = reader.readLong();
				summary.translationBonus = reader.readLong();
				// Fields added in later versions are read only when the stream's version reaches
				// them. The rename, create and link figures are not on the wire; they are copied
				// from the field read just before each of them.
				if(version >= 2) {
					summary.sponsoredPlayBonus = reader.readLong();
				} else {
					// A version 1 stream has no sponsoredPlayBonus, so this constant is used.
					// Through the copy below it also becomes renameInterval.
					summary.sponsoredPlayBonus = 86400000;
				}
				summary.usernameChangeCost = reader.readLong();
				// renameCost always equals usernameChangeCost after decoding; the writer sends
				// only usernameChangeCost.
				summary.renameCost = summary.usernameChangeCost;
				summary.renameInterval = summary.sponsoredPlayBonus;
				summary.gameCount = reader.readLong();
				summary.createCost = summary.gameCount;
				// The four totals come only from version 4 streams. For a version 3 stream they
				// are 0, so linkCost, copied from hourCount, is 0 too.
				if(version >= 4) {
					summary.hourCount = reader.readLong();
					summary.tipTotal = reader.readLong();
					summary.bonusTotal = reader.readLong();
					summary.refundTotal = reader.readLong();
				} else {
					summary.hourCount = 0;
					summary.tipTotal = 0;
					summary.bonusTotal = 0;
					summary.refundTotal = 0;
				}
				summary.linkCost = summary.hourCount;
				summary.creatingGameCost = reader.readLong();
				summary.penaltyTotal = reader.readLong();
				summary.dailyLimit = reader.readLong();
				summary.weeklyLimit = reader.readLong();
				summary.maxPayout = reader.readLong();
				summary.minPayout = reader.readLong();
				summary.reserve = reader.readLong();
				summary.surplus = reader.readLong();
				if(version >= 3) {
					summary.taxTotal = reader.readLong();
					summary.feeTotal = reader.readLong();
					summary.valueTotal = reader.readLong();
					summary.weight = reader.readLong();
					summary.xpTotal = reader.readLong();
					summary.yieldTotal = reader.readLong();
					summary.zoneTotal = reader.readLong();
					summary.adjustedTotal = reader.readLong();
				} else {
					// Streams older than version 3 get fixed defaults. valueTotal and weight take
					// Long.MAX_VALUE (9223372036854775807).
					summary.taxTotal = 99;
					summary.feeTotal = 99;
					summary.valueTotal = 9223372036854775807L;
					summary.weight = 9223372036854775807L;
					summary.xpTotal = 999;
					summary.yieldTotal = 999;
					summary.zoneTotal = 999;
					summary.adjustedTotal = 999;
				}
				return (Object)summary;
			}
			case 22: {
				final TimeUnitValue productId = (TimeUnitValue)TimeUnitValue.TYPE_KEY.read(reader);
				final PurchaseRecord2 purchase = new PurchaseRecord2(productId);
				purchase.token = reader.readString();
				purchase.wallet = (SmallInt)SmallInt.tag.read(reader);
				// receipt exists from version 2 onward; version 1 purchases decode with a null
				// receipt. getTypeCode returns 2 for this kind.
				if(version >= 2) {
					purchase.receipt = (Fraction)Fraction.codec.read(reader);
				} else {
					purchase.receipt = null;
				}
				purchase.signature = reader.readString();
				purchase.account = (MapTexture)MapTexture.CODEC.read(reader);
				purchase.title = reader.readString();
				purchase.description = reader.readString();
				purchase.status = (ImageResource)ImageResource.decoderFactory.read(reader);
				purchase.quantity = reader.readInt();
				purchase.orderNumber = reader.readString();
				DateTime purchaseTime;
				// Purchase and refund times use the inline optional DateTime layout, one after the
				// other; either may be absent.
				if(reader.readNullableBoolean()) {
					reader.readBlockHeader((int)(byte)1);
					purchaseTime = new DateTime(reader.readLong());
					reader.endBlock();
				} else {
					purchaseTime = null;
				}
				purchase.purchaseTime = purchaseTime;
				DateTime refundTime;
				if(reader.readNullableBoolean()) {
					reader.readBlockHeader((int)(byte)1);
					refundTime = new DateTime(reader.readLong());
					reader.endBlock();
				} else {
					refundTime = null;
				}
				purchase.refundTime = refundTime;
				return (Object)purchase;
			}
			case 23: {
				final TimeUuid uuid = (TimeUuid)TimeUuid.typeToken.read(reader);
				return (Object)new TimeUnitValue(uuid);
			}
			case 24: {
				final char code = reader.readChar();
				// Same first-match, null-on-miss char lookup as kind 17, over ProductType.
				for(int i = 0; i < ProductType.VALUES.length; i++) {
					final ProductType type = ProductType.VALUES[i];
					if(type.code == code) {
						return (Object)type;
					}
				}
				return null;
			}
			case 25: {
				final TimeUuid uuid = (TimeUuid)TimeUuid.typeToken.read(reader);
				return (Object)new MarkerValue(uuid);
			}
			case 26: {
				final MarkerValue marker = (MarkerValue)MarkerValue.PARSER.read(reader);
				final ItemRecord2 item = new ItemRecord2(marker);
				item.prefix = reader.readString();
				item.range = (SmallInt)SmallInt.tag.read(reader);
				item.timestamp = (MapTexture)MapTexture.CODEC.read(reader);
				item.title = reader.readString();
				item.summary = reader.readString();
				item.parent = (ImageResource)ImageResource.decoderFactory.read(reader);
				item.flags = reader.readInt();
				item.label = reader.readString();
				item.source = (AppLocale)AppLocale.CODEC.read(reader);
				item.owner = (Fraction)Fraction.codec.read(reader);
				// Both bounds use the inline optional DateTime layout, lower first, matching the
				// writer.
				DateTime lowerBound;
				if(reader.readNullableBoolean()) {
					reader.readBlockHeader((int)(byte)1);
					lowerBound = new DateTime(reader.readLong());
					reader.endBlock();
				} else {
					lowerBound = null;
				}
				item.lowerBound = lowerBound;
				DateTime upperBound;
				if(reader.readNullableBoolean()) {
					reader.readBlockHeader((int)(byte)1);
					upperBound = new DateTime(reader.readLong());
					reader.endBlock();
				} else {
					upperBound = null;
				}
				item.upperBound = upperBound;
				return (Object)item;
			}
			case 27: {
				final FilteredRequest request = (FilteredRequest)FilteredRequest.CODEC.read(reader);
				final TrackedItem genre = new TrackedItem(request);
				// The key request is read first for the constructor. Then come the flag and six
				// longs in fixed order, then the revision mark, then two optional dates.
				genre.isDefault = reader.readNullableBoolean();
				genre.count = reader.readLong();
				genre.total = reader.readLong();
				genre.minimum = reader.readLong();
				genre.maximum = reader.readLong();
				genre.sum = reader.readLong();
				genre.last = reader.readLong();
				genre.revision = (UpdateMark)UpdateMark.SERIALIZER.read(reader);
				DateTime primaryTag;
				if(reader.readNullableBoolean()) {
					reader.readBlockHeader((int)(byte)1);
					primaryTag = new DateTime(reader.readLong());
					reader.endBlock();
				} else {
					primaryTag = null;
				}
				genre.createdAt = primaryTag;
				DateTime secondaryTag;
				if(reader.readNullableBoolean()) {
					reader.readBlockHeader((int)(byte)1);
					secondaryTag = new DateTime(reader.readLong());
					reader.endBlock();
				} else {
					secondaryTag = null;
				}
				genre.updatedAt = secondaryTag;
				return (Object)genre;
			}
			case 28: {
				final MarkerValue marker = (MarkerValue)MarkerValue.PARSER.read(reader);
				final MapTexture texture = (MapTexture)MapTexture.CODEC.read(reader);
				return (Object)new FilteredRequest(marker, texture);
			}
		}
	}
	
	@Override
	public final int getTypeCode() {
		switch(kind) {
			default:return 1;
			case 7:
			case 22: return 2;
			case 12:
			case 21: return 4;
		}
	}
	
	@Override
	public final void writeValue(TaggedWriter writer, Object value) {
		switch(kind) {
			default: {
				final PropertyMap map = (PropertyMap)value;
				final int count = map.size();
				writer.writeInt(count);
				// Entries are walked by position through keyAt, and each key's value is looked up
				// with get, giving the count followed by ordered pairs that the default read
				// expects.
				for(int i = 0; i < count; i++) {
					final String key = map.keyAt(i);
					writer.writeString(key);
					writer.writeString(map.get(key));
				}
				break;
			}
			case 0: {
				// Nothing is written for kind 0; the reader restores NULL_PICTURE without
				// consuming bytes.
				final PictureProxy picture = (PictureProxy)value;
				break;
			}
			case 1: {
				// Narrowing the symbol char to a byte keeps only its low 8 bits; see the kind 1
				// read for which symbols round-trip.
				writer.writeByteValue(((byte)((Piece)value).toSymbol()));
				break;
			}
			case 2: {
				final ComparableValueBox box = (SortKey)value;
				TimeUuid.typeToken.write(writer, (TimeUuid)box.value);
				break;
			}
			case 3: {
				final Friend friend = (Friend)value;
				// Optional owner key written inline: a presence flag, then inside a block only the
				// wrapped TimeUuid.
				if(friend.owner != null) {
					writer.writeNullableBoolean(true);
					writer.writeBlockHeader(1);
					TimeUuid.typeToken.write(writer, (TimeUuid)friend.owner.value);
					writer.writeEnd();
				} else {
					writer.writeNullableBoolean(false);
				}
				MapTexture.CODEC.write(writer, friend.pageLoader);
				writer.writeString(friend.text);
				writer.writeString(friend.caption);
				ImageResource.decoderFactory.write(writer, friend.state);
				writer.writeInt(friend.index);
				writer.writeString(friend.title);
				GameSettings2.CONVERTER.write(writer, friend.model);
				if(friend.screen != null) {
					writer.writeNullableBoolean(true);
					writer.writeBlockHeader(1);
					// Bounds are written field by field inside one block: rules, requirements and
					// validator.
					Rules.BOUNDS.write(writer, friend.screen.rules);
					PlayerRestriction.FACTORY.write(writer, friend.screen.requirements);
					GameOptionsValidator.TAG.write(writer, friend.screen.validator);
					// Only the presence of details is recorded, as a flag and an empty block; none
					// of its contents reach the stream.
					if(friend.screen.details != null) {
						writer.writeNullableBoolean(true);
						writer.writeBlockHeader(1);
						writer.writeEnd();
					} else {
						writer.writeNullableBoolean(false);
					}
					writer.writeEnd();
				} else {
					writer.writeNullableBoolean(false);
				}
				MapTexture.CODEC.write(writer, friend.loader);
				writer.writeString(friend.nameKey);
				writer.writeString(friend.nameLabel);
				ImageResource.decoderFactory.write(writer, friend.presenceFilter);
				writer.writeInt(friend.count);
				writer.writeString(friend.note);
				writer.writeNullableBoolean(friend.flagged);
				SmallInt.tag.write(writer, friend.filter);
				if(friend.sorter != null) {
					writer.writeNullableBoolean(true);
					writer.writeBlockHeader(1);
					TimeUuid.typeToken.write(writer, (TimeUuid)friend.sorter.value);
					writer.writeEnd();
				} else {
					writer.writeNullableBoolean(false);
				}
				if(friend.holder != null) {
					writer.writeNullableBoolean(true);
					writer.writeBlockHeader(1);
					TimeUuid.typeToken.write(writer, (TimeUuid)friend.holder.value);
					writer.writeEnd();
				} else {
					writer.writeNullableBoolean(false);
				}
				// The schedule's five bit vectors are written in a fixed order (minutes, hours,
				// days of week, days of month, months) inside one optional block.
				if(friend.timer != null) {
					writer.writeNullableBoolean(true);
					writer.writeBlockHeader(1);
					BitVector.DEFAULT_CODEC.write(writer, friend.timer.minutes);
					BitVector.DEFAULT_CODEC.write(writer, friend.timer.hours);
					BitVector.DEFAULT_CODEC.write(writer, friend.timer.daysOfWeek);
					BitVector.DEFAULT_CODEC.write(writer, friend.timer.daysOfMonth);
					BitVector.DEFAULT_CODEC.write(writer, friend.timer.months);
					writer.writeEnd();
				} else {
					writer.writeNullableBoolean(false);
				}
				writer.writeLong(friend.firstSeen);
				writer.writeLong(friend.lastSeen);
				writer.writeLong(friend.lastUpdate);
				DateTime.BYTE_TYPE.write(writer, friend.startTime);
				Fraction.codec.write(writer, friend.leftTime);
				DateTime.BYTE_TYPE.write(writer, friend.rightTime);
				DateTime.BYTE_TYPE.write(writer, friend.finalTime);
				break;
			}
			case 4: {
				final ConnectionState state = (ConnectionState)value;
				if(state.identity != null) {
					writer.writeNullableBoolean(true);
					writer.writeBlockHeader(1);
					// The identity's pair is unpacked here. Its SortKey gets its own nested
					// presence flag and block, and its Long is written as a nullable long, all
					// inside the outer identity block.
					final ComparableValueBox sortKey = (SortKey)((SortablePair)state.identity.value).first;
					if(sortKey != null) {
						writer.writeNullableBoolean(true);
						writer.writeBlockHeader(1);
						TimeUuid.typeToken.write(writer, (TimeUuid)sortKey.value);
						writer.writeEnd();
					} else {
						writer.writeNullableBoolean(false);
					}
					writer.writeNullableLong((Long)((SortablePair)state.identity.value).second);
					writer.writeEnd();
				} else {
					writer.writeNullableBoolean(false);
				}
				writer.writeString(state.label);
				SmallInt.tag.write(writer, state.rank);
				if(state.sessionKey != null) {
					writer.writeNullableBoolean(true);
					writer.writeBlockHeader(1);
					TimeUuid.typeToken.write(writer, (TimeUuid)state.sessionKey.value);
					writer.writeEnd();
				} else {
					writer.writeNullableBoolean(false);
				}
				if(state.handler != null) {
					writer.writeNullableBoolean(true);
					writer.writeBlockHeader(1);
					TimeUuid.typeToken.write(writer, (TimeUuid)state.handler.value);
					writer.writeEnd();
				} else {
					writer.writeNullableBoolean(false);
				}
				if(state.texture != null) {
					writer.writeNullableBoolean(true);
					writer.writeBlockHeader(1);
					TimeUuid.typeToken.write(writer, (TimeUuid)state.texture.value);
					writer.writeEnd();
				} else {
					writer.writeNullableBoolean(false);
				}
				writer.writeString(state.title);
				writer.writeString(state.subtitle);
				ImageResource.decoderFactory.write(writer, state.image);
				writer.writeInt(state.count);
				writer.writeString(state.note);
				DateTime.BYTE_TYPE.write(writer, state.createdAt);
				DateTime.BYTE_TYPE.write(writer, state.updatedAt);
				DateTime.BYTE_TYPE.write(writer, state.startedAt);
				DateTime.BYTE_TYPE.write(writer, state.closedAt);
				Fraction.codec.write(writer, state.ratio);
				break;
			}
			case 5: {
				final ComparableValueBox box = (ComparableWrapper2)value;
				SortKey.DEFAULT_ORDER.write(writer, (SortKey)((SortablePair)box.value).first);
				writer.writeNullableLong((Long)((SortablePair)box.value).second);
				break;
			}
			case 6: {
				final ComparableValueBox box = (PlayKey)value;
				TimeUuid.typeToken.write(writer, (TimeUuid)box.value);
				break;
			}
			case 7: {
				final ItemRecord item = (ItemRecord)value;
				CachedDataSource.CODEC.write(writer, item.source);
				if(item.date != null) {
					writer.writeNullableBoolean(true);
					writer.writeBlockHeader(1);
					writer.writeLong(item.date.millis);
					writer.writeEnd();
				} else {
					writer.writeNullableBoolean(false);
				}
				writer.writeNullableLong(item.lowerBound);
				MapTexture.CODEC.write(writer, item.texture);
				writer.writeNullableLong(item.upperBound);
				// Version markers bracket fields added in later layouts. offset sits between
				// writeVersion(2) and writeVersion(1), which is why the reader checks version >= 2
				// before reading it.
				writer.writeVersion(2);
				writer.writeLong(item.offset);
				writer.writeVersion(1);
				writer.writeLong(item.startMillis);
				writer.writeLong(item.endMillis);
				break;
			}
			case 8: {
				final ComparableValueBox box = (CachedDataSource)value;
				PlayKey.DEFAULT_CODEC.write(writer, (PlayKey)((SortablePair)box.value).first);
				MapTexture.CODEC.write(writer, (MapTexture)((SortablePair)box.value).second);
				break;
			}
			case 9: {
				final Key key = (Key)value;
				Attr.CODEC.write(writer, key.first);
				PlayKey.DEFAULT_CODEC.write(writer, key.second);
				break;
			}
			case 10: {
				final ExpiringSetCache cache = (ExpiringSetCache)value;
				// The count comes from the order list's size. Each key's value is then fetched
				// from the backing store, so the pairs come out in insertion order rather than
				// hash order.
				writer.writeInt(cache.backingStore.order.size);
				for(int i = 0, count = cache.backingStore.order.size; i < count; i++) {
					final PackProperty property = (PackProperty)cache.backingStore.order.get(i);
					PackProperty.CODEC.write(writer, property);
					final TextSettings settings = (TextSettings)((ProbingObjectMap)cache.backingStore.store).get((Object)property);
					TextSettings.DEFAULT_CONVERTER.write(writer, settings);
				}
				break;
			}
			case 11: {
				final TextSettings textSettings = (TextSettings)value;
				writer.writeInt(textSettings.styleSource.orderList.size);
				for(int i = 0, count = textSettings.styleSource.orderList.size; i < count; i++) {
					final Key key = (Key)textSettings.styleSource.orderList.get(i);
					// Each Key is an optional block holding two optional TimeUuid blocks, first
					// and second, each with its own presence flag.
					if(key != null) {
						writer.writeNullableBoolean(true);
						writer.writeBlockHeader(1);
						if(key.first != null) {
							writer.writeNullableBoolean(true);
							writer.writeBlockHeader(1);
							TimeUuid.typeToken.write(writer, (TimeUuid)key.first.value);
							writer.writeEnd();
						} else {
							writer.writeNullableBoolean(false);
						}
						if(key.second != null) {
							writer.writeNullableBoolean(true);
							writer.writeBlockHeader(1);
							TimeUuid.typeToken.write(writer, (TimeUuid)key.second.value);
							writer.writeEnd();
						} else {
							writer.writeNullableBoolean(false);
						}
						writer.writeEnd();
					} else {
						writer.writeNullableBoolean(false);
					}
				}
				if(textSettings.styleFormat != null) {
					writer.writeNullableBoolean(true);
					writer.writeBlockHeader(1);
					writer.writeLong(textSettings.styleFormat.millis);
					writer.writeEnd();
				} else {
					writer.writeNullableBoolean(false);
				}
				break;
			}
			case 12: {
				final ProgressTracker2 tracker = (ProgressTracker2)value;
				if(tracker.key != null) {
					writer.writeNullableBoolean(true);
					writer.writeBlockHeader(1);
					TimeUuid.typeToken.write(writer, (TimeUuid)tracker.key.value);
					writer.writeEnd();
				} else {
					writer.writeNullableBoolean(false);
				}
				writer.writeNullableBoolean(tracker.initialized);
				if(tracker.color != null) {
					writer.writeNullableBoolean(true);
					writer.writeBlockHeader(1);
					TimeUuid.typeToken.write(writer, (TimeUuid)tracker.color.value);
					writer.writeEnd();
				} else {
					writer.writeNullableBoolean(false);
				}
				writer.writeString(tracker.label);
				writer.writeString(tracker.tooltip);
				ImageResource.decoderFactory.write(writer, tracker.renderer);
				writer.writeInt(tracker.index);
				writer.writeString(tracker.caption);
				GameSettings2.CONVERTER.write(writer, tracker.config);
				final BoundsRecord bounds = tracker.state;
				if(bounds != null) {
					writer.writeNullableBoolean(true);
					writer.writeBlockHeader(1);
					Rules.BOUNDS.write(writer, bounds.rules);
					PlayerRestriction.FACTORY.write(writer, bounds.requirements);
					GameOptionsValidator.TAG.write(writer, bounds.validator);
					if(bounds.details != null) {
						writer.writeNullableBoolean(true);
						writer.writeBlockHeader(1);
						writer.writeEnd();
					} else {
						writer.writeNullableBoolean(false);
					}
					writer.writeEnd();
				} else {
					writer.writeNullableBoolean(false);
				}
				Category.CODEC.write(writer, tracker.category);
				// The current step is written inline: its type, an optional variant as raw millis,
				// then the turn number.
				final TurnMarker step = tracker.currentStep;
				if(step != null) {
					writer.writeNullableBoolean(true);
					writer.writeBlockHeader(1);
					LifecyclePhase2.lookup.write(writer, step.type);
					if(step.variant != null) {
						writer.writeNullableBoolean(true);
						writer.writeBlockHeader(1);
						writer.writeLong(step.variant.millis);
						writer.writeEnd();
					} else {
						writer.writeNullableBoolean(false);
					}
					writer.writeLong(step.turn);
					writer.writeEnd();
				} else {
					writer.writeNullableBoolean(false);
				}
				if(tracker.queue != null) {
					writer.writeNullableBoolean(true);
					writer.writeBlockHeader(1);
					// Queue entries are written by index with a per-entry presence flag. Each
					// present entry carries its id and an optional texture uuid.
					writer.writeInt(tracker.queue.state.size);
					for(int i = 0; i < tracker.queue.state.size; i++) {
						final QueueItem queueItem = (QueueItem)tracker.queue.state.get(i);
						if(queueItem != null) {
							writer.writeNullableBoolean(true);
							writer.writeBlockHeader(1);
							writer.writeLong(queueItem.id);
							if(queueItem.texture != null) {
								writer.writeNullableBoolean(true);
								writer.writeBlockHeader(1);
								TimeUuid.typeToken.write(writer, (TimeUuid)queueItem.texture.value);
								writer.writeEnd();
							} else {
								writer.writeNullableBoolean(false);
							}
							writer.writeEnd();
						} else {
							writer.writeNullableBoolean(false);
						}
					}
					writer.writeEnd();
				} else {
					writer.writeNullableBoolean(false);
				}
				// The marker order must mirror the reader's version checks: primaryText under 2,
				// enabled under 4 and then mode under 3, each closed with writeVersion(1).
				writer.writeVersion(2);
				DateTime.BYTE_TYPE.write(writer, tracker.primaryText);
				writer.writeVersion(1);
				DateTime.BYTE_TYPE.write(writer, tracker.secondaryText);
				writer.writeVersion(4);
				writer.writeNullableBoolean(tracker.enabled);
				writer.writeVersion(1);
				writer.writeVersion(3);
				PlanningType.CODEC.write(writer, tracker.mode);
				writer.writeVersion(1);
				writer.writeLong(tracker.deadline);
				DateTime.BYTE_TYPE.write(writer, tracker.titleText);
				DateTime.BYTE_TYPE.write(writer, tracker.subtitleText);
				CompetitionRequest.FORMAT.write(writer, tracker.clock);
				break;
			}
			case 13: {
				final ThemeEntry entry = (ThemeEntry)value;
				SessionState2.FACTORY.write(writer, entry.node);
				ImageResource.decoderFactory.write(writer, entry.source);
				break;
			}
			case 14: {
				final Point2i point = (Point2i)value;
				writer.writeInt(point.x);
				writer.writeInt(point.y);
				break;
			}
			case 15: {
				final Point2i point = (Point2i)value;
				// Casting to short drops the high bits, so only coordinates in short range
				// survive. The same holds for kind 16 points.
				writer.writeShortValue((short)point.x);
				writer.writeShortValue((short)point.y);
				break;
			}
			case 16: {
				final PointCluster cluster = (PointCluster)value;
				// The size is written first, then one flagged entry per slot, so null points keep
				// their positions.
				writer.writeInt(cluster.points.size);
				for(int i = 0; i < cluster.points.size; i++) {
					final Point2i point = (Point2i)cluster.points.get(i);
					if(point != null) {
						writer.writeNullableBoolean(true);
						writer.writeBlockHeader(1);
						writer.writeShortValue((short)point.x);
						writer.writeShortValue((short)point.y);
						writer.writeEnd();
					} else {
						writer.writeNullableBoolean(false);
					}
				}
				break;
			}
			case 17: {
				// Only the one-char code is sent; the reader maps it back with a search over
				// VALUES.
				writer.writeCharValue(((PlanningType)value).code);
				break;
			}
			case 18: {
				final ThemeSlots slots = (ThemeSlots)value;
				Fraction.codec.write(writer, slots.primary);
				Fraction.codec.write(writer, slots.secondary);
				Fraction.codec.write(writer, slots.tertiary);
				break;
			}
			case 19: {
				final PropertyMap map = ((ConfigStore)value).store;
				// A null store writes only a false flag. Otherwise the map layout of the default
				// case is nested in a block.
				if(map != null) {
					writer.writeNullableBoolean(true);
					writer.writeBlockHeader(1);
					final int count = map.size();
					writer.writeInt(count);
					for(int i = 0; i < count; i++) {
						final String key = map.keyAt(i);
						writer.writeString(key);
						writer.writeString(map.get(key));
					}
					writer.writeEnd();
				} else {
					writer.writeNullableBoolean(false);
				}
				break;
			}
			case 20: {
				final TimeStamp timeStamp = (TimeStamp)value;
				ContextKey.CODEC.write(writer, timeStamp.format);
				writer.writeLong(timeStamp.millis);
				break;
			}
			case 21: {
				final EarningsSummary summary = (EarningsSummary)value;
				writer.writeLong(summary.baseAmount);
				writer.writeLong(summary.loginBonus);
				writer.writeLong(summary.loginOnMondayBonus);
				writer.writeLong(summary.translationBonus);
				// Fields are grouped by the version that added them, matching readValue:
				// sponsoredPlayBonus under 2, the four totals under 4, and the eight trailing
				// totals under 3. The derived rename, create and link fields are never written.
				writer.writeVersion(2);
				writer.writeLong(summary.sponsoredPlayBonus);
				writer.writeVersion(1);
				writer.writeLong(summary.usernameChangeCost);
				writer.writeLong(summary.gameCount);
				writer.writeVersion(4);
				writer.writeLong(summary.hourCount);
				writer.writeLong(summary.tipTotal);
				writer.writeLong(summary.bonusTotal);
				writer.writeLong(summary.refundTotal);
				writer.writeVersion(1);
				writer.writeLong(summary.creatingGameCost);
				writer.writeLong(summary.penaltyTotal);
				writer.writeLong(summary.dailyLimit);
				writer.writeLong(summary.weeklyLimit);
				writer.writeLong(summary.maxPayout);
				writer.writeLong(summary.minPayout);
				writer.writeLong(summary.reserve);
				writer.writeLong(summary.surplus);
				writer.writeVersion(3);
				writer.writeLong(summary.taxTotal);
				writer.writeLong(summary.feeTotal);
				writer.writeLong(summary.valueTotal);
				writer.writeLong(summary.weight);
				writer.writeLong(summary.xpTotal);
				writer.writeLong(summary.yieldTotal);
				writer.writeLong(summary.zoneTotal);
				writer.writeLong(summary.adjustedTotal);
				writer.writeVersion(1);
				break;
			}
			case 22: {
				final PurchaseRecord2 purchase = (PurchaseRecord2)value;
				if(purchase.productId != null) {
					writer.writeNullableBoolean(true);
					writer.writeBlockHeader(1);
					TimeUuid.typeToken.write(writer, (TimeUuid)purchase.productId.value);
					writer.writeEnd();
				} else {
					writer.writeNullableBoolean(false);
				}
				writer.writeString(purchase.token);
				SmallInt.tag.write(writer, purchase.wallet);
				// receipt is marked as a version 2 field so version 1 readers of the layout can
				// skip it, and readValue sets it to null for those streams.
				writer.writeVersion(2);
				Fraction.codec.write(writer, purchase.receipt);
				writer.writeVersion(1);
				writer.writeString(purchase.signature);
				if(purchase.account != null) {
					writer.writeNullableBoolean(true);
					writer.writeBlockHeader(1);
					TimeUuid.typeToken.write(writer, (TimeUuid)purchase.account.value);
					writer.writeEnd();
				} else {
					writer.writeNullableBoolean(false);
				}
				writer.writeString(purchase.title);
				writer.writeString(purchase.description);
				ImageResource.decoderFactory.write(writer, purchase.status);
				writer.writeInt(purchase.quantity);
				writer.writeString(purchase.orderNumber);
				if(purchase.purchaseTime != null) {
					writer.writeNullableBoolean(true);
					writer.writeBlockHeader(1);
					writer.writeLong(purchase.purchaseTime.millis);
					writer.writeEnd();
				} else {
					writer.writeNullableBoolean(false);
				}
				if(purchase.refundTime != null) {
					writer.writeNullableBoolean(true);
					writer.writeBlockHeader(1);
					writer.writeLong(purchase.refundTime.millis);
					writer.writeEnd();
				} else {
					writer.writeNullableBoolean(false);
				}
				break;
			}
			case 23: {
				final ComparableValueBox box = (TimeUnitValue)value;
				TimeUuid.typeToken.write(writer, (TimeUuid)box.value);
				break;
			}
			case 24: {
				writer.writeCharValue(((ProductType)value).code);
				break;
			}
			case 25: {
				final ComparableValueBox box = (MarkerValue)value;
				TimeUuid.typeToken.write(writer, (TimeUuid)box.value);
				break;
			}
			case 26: {
				final ItemRecord2 item = (ItemRecord2)value;
				// The item's key is written with MarkerValue.PARSER; readValue reads it with the
				// same codec and passes it to the ItemRecord2 constructor.
				MarkerValue.PARSER.write(writer, item.key);
				writer.writeString(item.prefix);
				SmallInt.tag.write(writer, item.range);
				if(item.timestamp != null) {
					writer.writeNullableBoolean(true);
					writer.writeBlockHeader(1);
					TimeUuid.typeToken.write(writer, (TimeUuid)item.timestamp.value);
					writer.writeEnd();
				} else {
					writer.writeNullableBoolean(false);
				}
				writer.writeString(item.title);
				writer.writeString(item.summary);
				ImageResource.decoderFactory.write(writer, item.parent);
				writer.writeInt(item.flags);
				writer.writeString(item.label);
				AppLocale.CODEC.write(writer, item.source);
				Fraction.codec.write(writer, item.owner);
				if(item.lowerBound != null) {
					writer.writeNullableBoolean(true);
					writer.writeBlockHeader(1);
					writer.writeLong(item.lowerBound.millis);
					writer.writeEnd();
				} else {
					writer.writeNullableBoolean(false);
				}
				if(item.upperBound != null) {
					writer.writeNullableBoolean(true);
					writer.writeBlockHeader(1);
					writer.writeLong(item.upperBound.millis);
					writer.writeEnd();
				} else {
					writer.writeNullableBoolean(false);
				}
				break;
			}
			case 27: {
				final TrackedItem genre = (TrackedItem)value;
				// The key request goes first so the reader can build the TrackedItem before
				// filling the remaining fields.
				FilteredRequest.CODEC.write(writer, genre.key);
				writer.writeNullableBoolean(genre.isDefault);
				writer.writeLong(genre.count);
				writer.writeLong(genre.total);
				writer.writeLong(genre.minimum);
				writer.writeLong(genre.maximum);
				writer.writeLong(genre.sum);
				writer.writeLong(genre.last);
				UpdateMark.SERIALIZER.write(writer, genre.revision);
				if(genre.createdAt != null) {
					writer.writeNullableBoolean(true);
					writer.writeBlockHeader(1);
					writer.writeLong(genre.createdAt.millis);
					writer.writeEnd();
				} else {
					writer.writeNullableBoolean(false);
				}
				if(genre.updatedAt != null) {
					writer.writeNullableBoolean(true);
					writer.writeBlockHeader(1);
					writer.writeLong(genre.updatedAt.millis);
					writer.writeEnd();
				} else {
					writer.writeNullableBoolean(false);
				}
				break;
			}
			case 28: {
				final ComparableValueBox box = (FilteredRequest)value;
				// FilteredRequest is a pair: the MarkerValue first, then the MapTexture, in the
				// order the kind 28 read passes them to its constructor.
				MarkerValue.PARSER.write(writer, (MarkerValue)((SortablePair)box.value).first);
				MapTexture.CODEC.write(writer, (MapTexture)((SortablePair)box.value).second);
				break;
			}
		}
	}
}
