/*
 * Converts records of about thirty kinds to and from a tagged binary stream, choosing the kind by
 * the byte `type` fixed when the codec is built. `readValue` and `writeValue` each switch on that
 * byte, and for a given type they must visit fields in the same order. Nested objects go through
 * other classes' codecs. Optional values are written as a presence boolean followed by a block
 * opened with `beginBlock(1)` and closed with `endBlock()`. Fields added in later formats are
 * written between `markVersion(n)` and `markVersion(1)`, and the reader checks its `version`
 * argument against the same thresholds.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Each instance serves exactly one type code, and that byte is its only state, so one instance can
 * be reused across any number of reads and writes.
 */
public final class TypedRecordCodec extends Codec {

	@Override
	public final int getTypeCode() {
		// Types 9 and 23 return 3 and types 24 and 26 return 2, matching the highest markVersion each
		// writes; every other type returns 1.
		switch (this.type) {
		case 9:
		case 23:
			return 3;
		case 24:
		case 26:
			return 2;
		default:
			return 1;
		}
	}

	/**
	 * Only type 7 sizes the value itself, using the byte length of the bitmap's raw data; every
	 * other type falls back to the base `Codec` estimate.
	 */
	@Override
	public final int estimateSize(Object value) {
		switch (this.type) {
		case 7:
			return ((Bitmap) value).data.length;
		default:
			return super.estimateSize(value);
		}
	}

	@Override
	public final Object readValue(TagAwareReader input, int version) {
		try {
			switch (this.type) {
			case 0: {
				MappingEntry item = new MappingEntry();
				item.first = (TimeUnitValue) TimeUnitValue.CODEC.readObject(input);
				item.second = (TimeUnitValue) TimeUnitValue.CODEC.readObject(input);
				item.rate = (Fraction) Fraction.codec.readObject(input);
				return item;
			}
			case 1: {
				MappingTable agg = new MappingTable();
				// The count comes from the stream and `initialCapacity` limits only the
				// preallocation; the loop still reads every element, so a count of 5000
				// preallocates 1024 and then reads 5000 entries.
				int length = input.readInt();
				agg.entries = new ObjectList(initialCapacity(length), 0);
				for (int i = 0; i < length; i++) {
					agg.entries.add((MappingEntry) MappingEntry.EMPTY.readObject(input));
				}
				return agg;
			}
			case 2:
				// The byte is used directly as an index into `values()`, so an index outside the
				// enum raises an array index exception, which `rethrow` passes on unchanged.
				return NoticeKey.values()[input.readByte()];
			case 3: {
				SkuItem record = new SkuItem((LocaleText) LocaleText.defaultFormatter.readObject(input));
				record.price = (TimeStamp) TimeStamp.CODEC.readObject(input);
				int length = input.readInt();
				// The writer sends -1 when the options map is null, so any negative count restores
				// a null map rather than an empty one.
				if (length >= 0) {
					record.options = new KeyedSortedCollection(initialCapacity(length), (byte) 1);
					for (int i = 0; i < length; i++) {
						TimeStamp entry = (TimeStamp) TimeStamp.CODEC.readObject(input);
						// Null entries are skipped instead of stored, and each kept entry is keyed
						// by its own `format`.
						if (entry != null) record.options.put(entry.format, entry);
					}
				} else {
					record.options = null;
				}
				record.scale = (TimedScale) TimedScale.CODEC.readObject(input);
				record.titleText = input.readString();
				record.description = input.readString();
				record.region = (ImageResource) ImageResource.CODEC.readObject(input);
				record.quantity = input.readInt();
				record.iconName = input.readString();
				record.subtitle = input.readString();
				record.name = input.readString();
				record.albumKey = (TimeUnitValue) TimeUnitValue.CODEC.readObject(input);
				record.timestamp = input.readLong();
				record.purchased = input.readBoolean();
				// The product list reads these under its own names; they mirror the fields above.
				record.productId = record.albumKey;
				record.nameKey = record.name;
				record.discount = record.scale;
				record.active = record.purchased;
				record.coins = record.timestamp;
				DateTime firstTime;
				// Each optional timestamp is a presence flag followed by a one-long block; when
				// the flag is false no block follows and the date stays null.
				if (input.readBoolean()) {
					input.beginBlock(1);
					long time = input.readLong();
					firstTime = new DateTime(time);
					input.endBlock();
				} else {
					firstTime = null;
				}
				record.startDate = firstTime;
				DateTime secondTime = null;
				if (input.readBoolean()) {
					input.beginBlock(1);
					long time = input.readLong();
					secondTime = new DateTime(time);
					input.endBlock();
				}
				record.endDate = secondTime;
				return record;
			}
			case 4: {
				String text = input.readString();
				return new ComparableHolder(text);
			}
			case 5: {
				// The bitmap is optional and carried in its own block, while `size` is always read
				// after it, whether or not the bitmap was present.
				BitVector slot = new BitVector(0, false);
				BitSet2 bitmap = null;
				if (input.readBoolean()) {
					input.beginBlock(1);
					byte[] data = input.readByteArray();
					bitmap = new BitSet2(data);
					input.endBlock();
				}
				slot.bits = bitmap;
				slot.size = input.readInt();
				return slot;
			}
			case 6:
				try {
					// Any failure while decoding the byte array is wrapped with a decompression
					// message, so callers see one exception type for a bad image payload.
					return PixelBuffer.decode(input.readByteArray());
				} catch (Exception exception) {
					throw new WrappedIoException(exception, "Error decompressing bitmap.", null);
				}
			case 7: {
				byte[] data = input.readByteArray();
				return new Bitmap(data);
			}
			case 8: {
				byte index = input.readByte();
				Shape[] values = Shape.ALL;
				// Out of range indices map to Shape.NONE rather than failing.
				return index >= 0 && index < values.length ? values[index] : Shape.NONE;
			}
			case 9: {
				DataEntry entry = new DataEntry();
				entry.data = (UnsignedByte) UnsignedByte.CODEC.readObject(input);
				entry.label = input.readString();
				// The first label is the pre-version-2 field, in which the writer collapses every
				// level past ordinal 2 into "Level3".
				entry.type = Level.fromLabel(input.readString());

				// From version 2 on, the second label holds the exact level and replaces the
				// first; older streams carry only the first label, and a `LEVEL_3` result is
				// promoted to `LEVEL_5`.
				if (version >= 2) entry.type = Level.fromLabel(input.readString());

				else if (entry.type == Level.LEVEL_3) entry.type = Level.LEVEL_5;

				entry.owner = Biome.fromKey(input.readString());

				// `enabled` exists only from version 3; older data gets false.
				if (version >= 3) entry.enabled = input.readBoolean();

				else entry.enabled = false;

				return entry;
			}
			case 10:
				return BloodType.cachedValues[input.readByte()];
			case 11: {
				ChessBoard field = new ChessBoard();
				// Width and height are single bytes, and the square array holds width times height
				// cells read in order, so an 8 by 8 board reads 64 pieces.
				field.width = input.readByte();
				byte rows = (byte) (field.height = input.readByte());
				field.squares = new Piece[field.width * rows];
				for (int i = 0; i < field.squares.length; i++) {
					field.squares[i] = (Piece) Piece.CODEC.readObject(input);
				}
				field.halfMoveClock = input.readInt();
				// The history array always has 100 slots, but only min(halfMoveClock + 1, 100)
				// longs are in the stream: a clock of 7 reads 8 entries, and a clock of 250 reads
				// 100.
				field.positionHistory = new long[100];
				field.fiftyMoveCounter = input.readInt();

				// at most 100 history entries are stored
				for (int i = 0, length = Math.min(field.halfMoveClock + 1, 100); i < length; i++) {
					field.positionHistory[i] = input.readLong();
				}

				field.sideToMove = (PlayerColor) PlayerColor.FACTORY.readObject(input);
				int length = input.readInt();
				// Castling rights arrive as a count followed by that many pairs, each a colour
				// marker and its int value.
				field.castlingRights = new KeyedSortedCollection(initialCapacity(length), (byte) 2);
				for (int i = 0; i < length; i++) {
					PlayerColor marker = (PlayerColor) PlayerColor.FACTORY.readObject(input);
					int count = input.readInt();
					field.castlingRights.putInt(marker, count);
				}

				// Unlike the timestamps, en passant has a presence flag but no block; when it is
				// present, the board's existing `enPassantStore` object is reused and filled with
				// file and rank.
				if (input.readBoolean()) {
					(field.enPassant = field.enPassantStore).file = input.readInt();
					field.enPassant.rank = input.readInt();
				} else {
					field.enPassant = null;
				}

				// This call comes after every field is read, so it sees the complete board.
				field.updateState();
				return field;
			}
			case 12: {
				char code = input.readChar();

				// The status is found by a linear scan for a matching symbol character; a symbol
				// that no status has yields null.
				for (int i = 0; i < FriendStatus.VALUES.length; i++) {
					FriendStatus record = FriendStatus.VALUES[i];

					if (record.symbol == code) return record;
				}

				return null;
			}
			case 13: {
				Session info = new Session((ScrollableHost) ScrollableHost.CODEC.readObject(input));
				info.player = (FriendStatus) FriendStatus.CODEC.readObject(input);
				info.name = input.readString();
				info.token = input.readString();
				DateTime time = null;
				if (input.readBoolean()) {
					input.beginBlock(1);
					long millis = input.readLong();
					time = new DateTime(millis);
					input.endBlock();
				}
				info.listener = time;
				return info;
			}
			case 14: {
				// The two textures are read in the order the writer takes them from the host's
				// pair, first and then second.
				MapTexture first = (MapTexture) MapTexture.CODEC.readObject(input);
				MapTexture second = (MapTexture) MapTexture.CODEC.readObject(input);
				return new ScrollableHost(first, second);
			}
			case 15: {
				IdHolder2 req = new IdHolder2((ComparableValue3) ComparableValue3.CODEC.readObject(input));
				req.active = input.readBoolean();
				DateTime time = null;
				if (input.readBoolean()) {
					input.beginBlock(1);
					long millis = input.readLong();
					time = new DateTime(millis);
					input.endBlock();
				}
				req.currentTarget = time;
				return req;
			}
			case 16: {
				MapTexture first = (MapTexture) MapTexture.CODEC.readObject(input);
				MapTexture second = (MapTexture) MapTexture.CODEC.readObject(input);
				SortablePair pair = new SortablePair(first, second);
				// Type 16 has the same layout as type 14, two textures, but wraps them in a
				// `SortablePair` inside a `ComparableValue3`.
				return new ComparableValue3(pair);
			}
			case 17: {
				LedgerEntryType direction = (LedgerEntryType) LedgerEntryType.CODEC.readObject(input);
				DateUnit destination = (DateUnit) DateUnit.CODEC.readObject(input);
				// The direction and destination are read before the two longs, matching the order
				// `writeValue` uses for type 17.
				TimeSpan transfer = new TimeSpan(direction, destination);
				transfer.duration = input.readLong();
				transfer.offset = input.readLong();
				return transfer;
			}
			case 18: {
				LedgerEntryType direction = (LedgerEntryType) LedgerEntryType.CODEC.readObject(input);
				DateUnit destination = (DateUnit) DateUnit.CODEC.readObject(input);
				return new CodeWrapper(direction, destination);
			}
			case 19: {
				String name = input.readString();
				LedgerEntryType found = null;
				// The name is matched against each known type's `code`, the same string
				// `writeValue` emits for type 19.
				for (int i = 0; i < LedgerEntryType.all.length; i++) {
					if (LedgerEntryType.all[i].code.equals(name)) {
						found = LedgerEntryType.all[i];
						break;
					}
				}
				// unknown names fall back by their first letter
				if (found == null) {
					// A null name skips `startsWith` and lands on OUT, so "I9" maps to PUT while
					// "X" or null maps to OUT.
					if (name != null && name.startsWith("I")) {
						found = LedgerEntryType.PUT;
					} else {
						found = LedgerEntryType.OUT;
					}
				}
				return found == null ? LedgerEntryType.OUT : found;
			}
			case 20: {
				CoinStatsSource list = new CoinStatsSource();
				int length = input.readInt();
				// A negative count stands for a null array, which the writer sends as -1; a count
				// of 0 gives an empty array.
				if (length < 0) {
					list.entries = null;
				} else {
					ArrayList<TimeSpan> transfers = new ArrayList<TimeSpan>(initialCapacity(length));
					for (int i = 0; i < length; i++) {
						transfers.add((TimeSpan) TimeSpan.FACTORY.readObject(input));
					}
					list.entries = transfers.toArray(new TimeSpan[0]);
				}
				return list;
			}
			case 21: {
				int index = input.readInt();
				// Out-of-range indices return null here and in type 22, unlike types 8 and the
				// default branch, which fall back to a NONE constant.
				ScreenMode[] values = ScreenMode.values();
				return index >= 0 && index < values.length ? values[index] : null;
			}
			case 22: {
				int index = input.readInt();
				ElementierarchyField[] values = ElementierarchyField.VALUES;
				return index >= 0 && index < values.length ? values[index] : null;
			}
			case 23: {
				PackProperty key = (PackProperty) PackProperty.CODEC.readObject(input);
				ScenarioMap mapData = new ScenarioMap();
				mapData.key = key;
				mapData.bundle = (AlarmKey) AlarmKey.CODEC.readObject(input);
				mapData.code = input.readString();
				mapData.lastAction = (SmallInt) SmallInt.CODEC.readObject(input);
				DateTime created;
				if (input.readBoolean()) {
					input.beginBlock(1);
					long millis = input.readLong();
					created = new DateTime(millis);
					input.endBlock();
				} else {
					created = null;
				}
				mapData.primaryPlayer = created;
				DateTime modified;
				if (input.readBoolean()) {
					input.beginBlock(1);
					long millis = input.readLong();
					modified = new DateTime(millis);
					input.endBlock();
				} else {
					modified = null;
				}
				mapData.secondaryPlayer = modified;

				// The timestamp was added in version 2; older data gets -1 as its marker.
				if (version >= 2) { mapData.timestamp = input.readLong(); }

				else mapData.timestamp = -1L;

				// Pictures exist only from version 3 and are counted by a short, where -1 means
				// null. Older data always gets null.
				if (version >= 3) {
					short length = input.readShort();

					if (length >= 0) {
						mapData.pictures = new ImageResource[length];

						for (int i = 0; i < length; i++) { mapData.pictures[i] = (ImageResource) ImageResource.CODEC.readObject(input); }
					}

					else { mapData.pictures = null; }
				}

				else { mapData.pictures = null; }

				IdAllocator counter = null;
				// The optional allocator follows the usual presence flag and block layout, holding
				// a single int.
				if (input.readBoolean()) {
					// The block is opened on the line that makes the holder, and closed after its value.
					input.beginBlock(1); counter = new IdAllocator();
					counter.counter = input.readInt();
					input.endBlock();
				}
				mapData.scenarioOwner = counter;
				return mapData;
			}
			case 24: {
				PackProperty key = (PackProperty) PackProperty.CODEC.readObject(input);
				ClipSnapshot query = new ClipSnapshot(key);
				query.source = (AlarmKey) AlarmKey.CODEC.readObject(input);
				query.code = input.readString();
				query.extra = (SmallInt) SmallInt.CODEC.readObject(input);
				DateTime created;
				if (input.readBoolean()) {
					input.beginBlock(1);
					long millis = input.readLong();
					created = new DateTime(millis);
					input.endBlock();
				} else {
					created = null;
				}
				query.startTime = created;
				DateTime modified = null;
				if (input.readBoolean()) {
					input.beginBlock(1);
					long millis = input.readLong();
					modified = new DateTime(millis);
					input.endBlock();
				}
				query.endTime = modified;

				// `duration` was added in version 2, and older data gets -1, as in type 23.
				if (version >= 2) query.duration = input.readLong();

				else query.duration = -1L;

				query.meta = (MapSizeInfo) MapSizeInfo.TYPE.readObject(input);
				// Frames are a count followed by that many tagged items, each decoded with the
				// type 26 layout through `TaggedItem.CODEC`.
				int length = input.readInt();
				query.frames = new ObjectList(initialCapacity(length), 0);

				for (int i = 0; i < length; i++) {
					query.frames.add((TaggedItem) TaggedItem.CODEC.readObject(input));
				}

				return query;
			}
			case 25: {
				Entry detail = new Entry();
				detail.source = (UnsignedByte) UnsignedByte.CODEC.readObject(input);
				detail.kind = (MapTexture) MapTexture.CODEC.readObject(input);
				detail.name = input.readString();
				detail.label = input.readString();
				// This type uses `ImageResource.decoderFactory` and `GameWorld.COPIER` instead of
				// the usual codecs, and the writer uses the same pair.
				detail.owner = (ImageResource) ImageResource.decoderFactory.readObject(input);
				detail.parent = (GameWorld) GameWorld.COPIER.readObject(input);
				return detail;
			}
			case 26: {
				TaggedItem entry = new TaggedItem();
				entry.key = (UnsignedByte) UnsignedByte.CODEC.readObject(input);
				entry.owner = (MapTexture) MapTexture.CODEC.readObject(input);
				entry.title = input.readString();
				entry.subtitle = input.readString();
				entry.image = (ImageResource) ImageResource.CODEC.readObject(input);

				// `visible` exists only from version 2; older data gets false.
				if (version >= 2) entry.visible = input.readBoolean();

				else entry.visible = false;

				entry.style = (SafetyMode) SafetyMode.CODEC.readObject(input);
				entry.count = input.readInt();
				entry.rowCount = input.readInt();
				entry.columnCount = input.readInt();
				entry.index = input.readInt();
				return entry;
			}
			case 27: {
				ItemSummary summary = new ItemSummary();
				summary.itemId = (MapTexture) MapTexture.CODEC.readObject(input);
				summary.name = input.readString();
				summary.description = input.readString();
				summary.label = (ImageResource) ImageResource.CODEC.readObject(input);
				summary.style = (AbstractEffect) AbstractEffect.CODEC.readObject(input);
				return summary;
			}
			case 28: {
				MapSizeInfo res = new MapSizeInfo();
				res.texture = (MapTexture) MapTexture.CODEC.readObject(input);
				res.name = input.readString();
				res.label = input.readString();
				res.region = (ImageResource) ImageResource.CODEC.readObject(input);
				res.size = input.readInt();
				return res;
			}
			default: {
				byte index = input.readByte();
				InviteType[] values = InviteType.VALUES;
				// Any type code above 28 lands here; its byte index uses the same bounds fallback
				// as type 8.
				return index >= 0 && index < values.length ? values[index] : InviteType.NONE;
			}
			}
		} catch (Throwable throwable) { throw rethrow(throwable); }
	}

	@Override
	public final void writeValue(TaggedWriter output, Object value) {
		try {
			switch (this.type) {
			case 0: {
				MappingEntry item = (MappingEntry) value;
				TimeUnitValue.CODEC.writeObject(output, item.first);
				TimeUnitValue.CODEC.writeObject(output, item.second);
				Fraction.codec.writeObject(output, item.rate);
				return;
			}
			case 1: {
				MappingTable agg = (MappingTable) value;
				// The list size is written first, and then each entry goes through the same
				// `MappingEntry.EMPTY` codec the reader uses.
				output.writeInt(agg.entries.size);
				for (int i = 0; i < agg.entries.size; i++) {
					MappingEntry item = (MappingEntry) agg.entries.get(i);
					MappingEntry.EMPTY.writeObject(output, item);
				}
				return;
			}
			case 2:
				output.writeByte((byte) ((NoticeKey) value).ordinal());
				return;
			case 3: {
				SkuItem record = (SkuItem) value;
				LocaleText.defaultFormatter.writeObject(output, record.text);
				TimeStamp primary = record.price;
				// The price is written inline as a presence flag and a block holding its format
				// key and its millis.
				if (primary != null) {
					output.writeBoolean(true);
					output.beginBlock(1);
					Codecs.ENTRY_KEY.writeObject(output, primary.format);
					output.writeLong(primary.millis);
					output.endBlock();
				} else {
					output.writeBoolean(false);
				}
				KeyedSortedCollection entries = record.options;
				// The count is -1 for a null map, or otherwise the key count; each value then
				// follows with its own presence flag and block.
				output.writeInt(entries != null ? entries.keys.size : -1);
				if (record.options != null) {
					for (int i = 0; i < record.options.order.size; i++) {
						TimeStamp entry = (TimeStamp) record.options.valueAt(i);
						if (entry != null) {
							output.writeBoolean(true);
							output.beginBlock(1);
							Codecs.ENTRY_KEY.writeObject(output, entry.format);
							output.writeLong(entry.millis);
							output.endBlock();
						} else {
							output.writeBoolean(false);
						}
					}
				}
				TimedScale.CODEC.writeObject(output, record.scale);
				output.writeString(record.titleText);
				output.writeString(record.description);
				ImageResource.CODEC.writeObject(output, record.region);
				output.writeInt(record.quantity);
				output.writeString(record.iconName);
				output.writeString(record.subtitle);
				output.writeString(record.name);
				TimeUnitValue recordId = record.albumKey;
				// The album key is written as a flag and a block holding the `TimeUuid` it wraps.
				if (recordId != null) {
					output.writeBoolean(true);
					output.beginBlock(1);
					TimeUuid.CODEC.writeObject(output, (TimeUuid) recordId.value);
					output.endBlock();
				} else {
					output.writeBoolean(false);
				}
				output.writeLong(record.timestamp);
				output.writeBoolean(record.purchased);
				DateTime firstTime = record.startDate;
				if (firstTime != null) {
					output.writeBoolean(true);
					output.beginBlock(1);
					output.writeLong(firstTime.millis);
					output.endBlock();
				} else {
					output.writeBoolean(false);
				}
				DateTime secondTime = record.endDate;
				if (secondTime != null) {
					output.writeBoolean(true);
					output.beginBlock(1);
					output.writeLong(secondTime.millis);
					output.endBlock();
				} else {
					output.writeBoolean(false);
				}
				return;
			}
			case 4:
				output.writeString((String) ((ComparableHolder) value).value);
				return;
			case 5: {
				BitVector slot = (BitVector) value;
				BitSet2 bitmap = slot.bits;
				if (bitmap != null) {
					output.writeBoolean(true);
					output.beginBlock(1);
					// The raw bit bytes go inside the block, and `size` follows it whether or not
					// a bitmap was present.
					output.writeBytes(bitmap.bits);
					output.endBlock();
				} else {
					output.writeBoolean(false);
				}
				output.writeInt(slot.size);
				return;
			}
			case 6: {
				BitmapBase image = (BitmapBase) value;
				try {
					// Encoding failures are wrapped with a compression message, matching the way
					// type 6 reports decoding failures.
					output.writeBytes(BitmapBase.encode(image, null));
					return;
				} catch (Exception exception) {
					throw new WrappedIoException(exception, "Error compressing bitmap.", null);
				}
			}
			case 7:
				output.writeBytes(((Bitmap) value).data);
				return;
			case 8:
				output.writeByte((byte) ((Shape) value).ordinal());
				return;
			case 9: {
				DataEntry entry = (DataEntry) value;
				UnsignedByte.CODEC.writeObject(output, entry.data);
				output.writeString(entry.label);
				// The ordinal is taken before the null checks below, so a null type fails here
				// rather than being written as null.
				int ordinal = entry.type.ordinal();
				Level key = entry.type;

				// readers before version 2 get "Level3" for any later level
				if (ordinal <= 2) output.writeString(key != null ? key.label : null);

				else output.writeString(key != null ? "Level3" : null);

				// Readers at version 2 or later read this exact label, and `markVersion(1)` then
				// returns to the base format. For a level with ordinal 4, the stream holds
				// "Level3" followed by that level's own label.
				output.markVersion(2);
				Level current = entry.type;
				output.writeString(current != null ? current.label : null);
				output.markVersion(1);
				Biome record = entry.owner;
				output.writeString(record != null ? record.key : null);
				// `enabled` is marked as a version-3 field, the highest this type writes, which is
				// why `getTypeCode` reports 3 for type 9.
				output.markVersion(3);
				output.writeBoolean(entry.enabled);
				output.markVersion(1);
				return;
			}
			case 10:
				output.writeByte((byte) ((BloodType) value).ordinal());
				return;
			case 11: {
				ChessBoard field = (ChessBoard) value;
				output.writeByte((byte) field.width);
				output.writeByte((byte) field.height);

				for (int i = 0; i < field.squares.length; i++) {
					Piece cell = field.squares[i];
					Piece.CODEC.writeObject(output, cell);
				}

				output.writeInt(field.halfMoveClock);
				output.writeInt(field.fiftyMoveCounter);

				// This uses the same bound as the reader, min(halfMoveClock + 1, 100), so both
				// sides agree on how many history longs follow.
				for (int i = 0, length = Math.min(field.halfMoveClock + 1, 100); i < length; i++) {
					output.writeLong(field.positionHistory[i]);
				}

				PlayerColor.FACTORY.writeObject(output, field.sideToMove);
				output.writeInt(field.castlingRights.keys.size);

				// Each castling key is written in the collection's order, followed by its int
				// value, giving the pairs the reader collects with `putInt`.
				for (int i = 0; i < field.castlingRights.order.size; ++i) {
					PlayerColor marker = (PlayerColor) field.castlingRights.order.get(i);
					PlayerColor.FACTORY.writeObject(output, marker);
					output.writeInt(field.castlingRights.getInt(marker));
				}

				// En passant has a flag and two ints with no block, as the reader expects.
				if (field.enPassant != null) {
					output.writeBoolean(true);
					output.writeInt(field.enPassant.file);
					output.writeInt(field.enPassant.rank);
				}

				else output.writeBoolean(false);

				return;
			}
			case 12:
				// Only the symbol character is written; the reader finds the status by scanning
				// for it.
				output.writeChar(((FriendStatus) value).symbol);
				return;
			case 13: {
				Session info = (Session) value;
				ScrollableHost.CODEC.writeObject(output, info.owner);
				FriendStatus.CODEC.writeObject(output, info.player);
				output.writeString(info.name);
				output.writeString(info.token);
				DateTime time = info.listener;
				if (time != null) {
					output.writeBoolean(true);
					output.beginBlock(1);
					output.writeLong(time.millis);
					output.endBlock();
				} else {
					output.writeBoolean(false);
				}
				return;
			}
			case 14: {
				// The host holds a `SortablePair`, and its two textures are written first and then
				// second, the order the type 14 reader uses to rebuild it.
				ComparableValueBox item = (ScrollableHost) value;
				MapTexture.CODEC.writeObject(output, (MapTexture) ((SortablePair) item.value).first);
				MapTexture.CODEC.writeObject(output, (MapTexture) ((SortablePair) item.value).second);
				return;
			}
			case 15: {
				IdHolder2 req = (IdHolder2) value;
				ComparableValue3.CODEC.writeObject(output, req.owner);
				output.writeBoolean(req.active);
				DateTime time = req.currentTarget;
				if (time != null) {
					output.writeBoolean(true);
					output.beginBlock(1);
					output.writeLong(time.millis);
					output.endBlock();
				} else {
					output.writeBoolean(false);
				}
				return;
			}
			case 16: {
				ComparableValueBox item = (ComparableValue3) value;
				MapTexture.CODEC.writeObject(output, (MapTexture) ((SortablePair) item.value).first);
				MapTexture.CODEC.writeObject(output, (MapTexture) ((SortablePair) item.value).second);
				return;
			}
			case 17: {
				TimeSpan transfer = (TimeSpan) value;
				LedgerEntryType.CODEC.writeObject(output, transfer.source);
				DateUnit.CODEC.writeObject(output, transfer.target);
				output.writeLong(transfer.duration);
				output.writeLong(transfer.offset);
				return;
			}
			case 18: {
				ComparableValueBox item = (CodeWrapper) value;
				LedgerEntryType.CODEC.writeObject(output, (LedgerEntryType) ((SortablePair) item.value).first);
				DateUnit.CODEC.writeObject(output, (DateUnit) ((SortablePair) item.value).second);
				return;
			}
			case 19:
				output.writeString(((LedgerEntryType) value).code);
				return;
			case 20: {
				CoinStatsSource list = (CoinStatsSource) value;
				// A null array is sent as -1, and `writeValue` returns early after the elements
				// when the array is present.
				if (list.entries != null) {
					output.writeInt(list.entries.length);
					for (int i = 0; i < list.entries.length; i++) {
						TimeSpan.FACTORY.writeObject(output, list.entries[i]);
					}
					return;
				}
				output.writeInt(-1);
				return;
			}
			case 21:
				output.writeInt(((ScreenMode) value).ordinal());
				return;
			case 22:
				output.writeInt(((ElementierarchyField) value).ordinal());
				return;
			case 23: {
				ScenarioMap mapData = (ScenarioMap) value;
				PackProperty owner = mapData.key;
				// The key is written as a flag and a block holding its wrapped `TimeUuid`.
				if (owner != null) {
					output.writeBoolean(true);
					output.beginBlock(1);
					TimeUuid.CODEC.writeObject(output, (TimeUuid) owner.value);
					output.endBlock();
				} else {
					output.writeBoolean(false);
				}
				AlarmKey.CODEC.writeObject(output, mapData.bundle);
				output.writeString(mapData.code);
				SmallInt.CODEC.writeObject(output, mapData.lastAction);
				DateTime created = mapData.primaryPlayer;
				if (created != null) {
					output.writeBoolean(true);
					output.beginBlock(1);
					output.writeLong(created.millis);
					output.endBlock();
				} else {
					output.writeBoolean(false);
				}
				DateTime modified = mapData.secondaryPlayer;
				if (modified != null) {
					output.writeBoolean(true);
					output.beginBlock(1);
					output.writeLong(modified.millis);
					output.endBlock();
				} else {
					output.writeBoolean(false);
				}
				// The timestamp is a version-2 field and the pictures a version-3 field; each
				// group is followed by `markVersion(1)`, so later fields stay in the base format.
				output.markVersion(2);
				output.writeLong(mapData.timestamp);
				output.markVersion(1);
				output.markVersion(3);

				if (mapData.pictures != null) {
					// The picture count is written as a short, with -1 for a null array.
					output.writeShort((short) mapData.pictures.length);

					for (ImageResource label : mapData.pictures) {
						ImageResource.CODEC.writeObject(output, label);
					}
				}

				else output.writeShort((short) -1);

				output.markVersion(1);
				// The allocator is written as a flag and a block holding its int counter.
				IdAllocator counter = mapData.scenarioOwner;
				if (counter != null) {
					output.writeBoolean(true);
					output.beginBlock(1);
					output.writeInt(counter.counter);
					output.endBlock();
				} else {
					output.writeBoolean(false);
				}
				return;
			}
			case 24: {
				ClipSnapshot query = (ClipSnapshot) value;
				Key2.CODEC.writeObject(output, query.owner);
				AlarmKey.CODEC.writeObject(output, query.source);
				output.writeString(query.code);
				SmallInt.CODEC.writeObject(output, query.extra);
				DateTime created = query.startTime;
				if (created != null) {
					output.writeBoolean(true);
					output.beginBlock(1);
					output.writeLong(created.millis);
					output.endBlock();
				} else {
					output.writeBoolean(false);
				}
				DateTime modified = query.endTime;
				if (modified != null) {
					output.writeBoolean(true);
					output.beginBlock(1);
					output.writeLong(modified.millis);
					output.endBlock();
				} else {
					output.writeBoolean(false);
				}
				// `duration` is a version-2 field and `markVersion(1)` follows it; the highest
				// this type writes is 2, which is what `getTypeCode` reports for type 24.
				output.markVersion(2);
				output.writeLong(query.duration);
				output.markVersion(1);
				MapSizeInfo.TYPE.writeObject(output, query.meta);
				// The frame count is followed by each frame in list order, which is the order the
				// reader appends them.
				output.writeInt(query.frames.size);

				for (int i = 0; i < query.frames.size; i++) {
					TaggedItem member = (TaggedItem) query.frames.get(i);
					TaggedItem.CODEC.writeObject(output, member);
				}

				return;
			}
			case 25: {
				Entry detail = (Entry) value;
				UnsignedByte.CODEC.writeObject(output, detail.source);
				MapTexture itemId = detail.kind;
				// The kind's wrapped `TimeUuid` goes into a flag and block; types 26, 27 and 28
				// write their `MapTexture` the same way.
				if (itemId != null) {
					output.writeBoolean(true);
					output.beginBlock(1);
					TimeUuid.CODEC.writeObject(output, (TimeUuid) itemId.value);
					output.endBlock();
				} else {
					output.writeBoolean(false);
				}
				output.writeString(detail.name);
				output.writeString(detail.label);
				ImageResource.decoderFactory.writeObject(output, detail.owner);
				GameWorld.COPIER.writeObject(output, detail.parent);
				return;
			}
			case 26: {
				TaggedItem entry = (TaggedItem) value;
				UnsignedByte.CODEC.writeObject(output, entry.key);
				MapTexture itemId = entry.owner;
				if (itemId != null) {
					output.writeBoolean(true);
					output.beginBlock(1);
					TimeUuid.CODEC.writeObject(output, (TimeUuid) itemId.value);
					output.endBlock();
				} else {
					output.writeBoolean(false);
				}
				output.writeString(entry.title);
				output.writeString(entry.subtitle);
				ImageResource.CODEC.writeObject(output, entry.image);
				// `visible` is the only version-2 field for this type, and the writer returns to
				// version 1 immediately after it.
				output.markVersion(2);
				output.writeBoolean(entry.visible);
				output.markVersion(1);
				SafetyMode.CODEC.writeObject(output, entry.style);
				output.writeInt(entry.count);
				output.writeInt(entry.rowCount);
				output.writeInt(entry.columnCount);
				output.writeInt(entry.index);
				return;
			}
			case 27: {
				ItemSummary summary = (ItemSummary) value;
				MapTexture itemId = summary.itemId;
				if (itemId != null) {
					output.writeBoolean(true);
					output.beginBlock(1);
					TimeUuid.CODEC.writeObject(output, (TimeUuid) itemId.value);
					output.endBlock();
				} else {
					output.writeBoolean(false);
				}
				output.writeString(summary.name);
				output.writeString(summary.description);
				ImageResource.CODEC.writeObject(output, summary.label);
				AbstractEffect.CODEC.writeObject(output, summary.style);
				return;
			}
			case 28: {
				MapSizeInfo res = (MapSizeInfo) value;
				MapTexture itemId = res.texture;
				if (itemId != null) {
					output.writeBoolean(true);
					output.beginBlock(1);
					TimeUuid.CODEC.writeObject(output, (TimeUuid) itemId.value);
					output.endBlock();
				} else {
					output.writeBoolean(false);
				}
				output.writeString(res.name);
				output.writeString(res.label);
				ImageResource.CODEC.writeObject(output, res.region);
				output.writeInt(res.size);
				return;
			}
			default:
				// This branch serves every type code not listed above and writes the invite type's
				// ordinal as a single byte.
				output.writeByte((byte) ((InviteType) value).ordinal());
				return;
			}
		} catch (Throwable throwable) { throw rethrow(throwable); }
	}

	/**
	 * The byte picks the branch used by every method, and it cannot change after construction.
	 */
	public TypedRecordCodec(byte type) {
		super();
		this.type = type;
	}

	// Initial capacity for a collection whose element count was read from the input;
	// the collection grows as elements are actually read.
	private static int initialCapacity(int length) {
		// A count of 10 gives 10 and a count of 1000000 gives 1024, so a corrupt or huge count
		// cannot force a large allocation before any element is read.
		return Math.min(length, 1024);
	}

	// Rethrows any throwable without wrapping it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so a checked exception passes through without
		// being declared. The `RuntimeException` return type lets callers write `throw
		// rethrow(...)` so that the compiler treats the branch as ending.
		throw (T) thrown;
	}

	/**
	 * This field selects the branch in `getTypeCode`, `estimateSize`, `readValue` and
	 * `writeValue`.
	 */
	public final byte type;
}
