/*
 * Reads and writes a family of game and animation values in a tagged binary stream, with kind6
 * choosing one fixed layout per instance: diplomacy messages, prerequisites and tables, route
 * state, transaction logs, victory conditions and their goal types, layer managers and their frame
 * tracks, search options, data-source items, and timeline indexes, entries and buckets. readField
 * and writeField are mirror images, branch by branch, so each field must be read in exactly the
 * order it was written. getVersion reports the layout version this codec writes, and readField
 * receives the stored version so it can skip fields that older streams lack. Nested values go
 * through other codecs' readValue, readObject and writeOptional, with the carrier (world, layer
 * manager, movie frame or data source) passed along so stored keys can be turned back into live
 * objects. readBody and writeBody only cast the generic reader and writer to their tagged forms
 * and delegate.
 */
package unnamed;

public final class TaggedValueCodec2 extends GameUtil {

	// Switch-based codec keyed by the kind6 discriminator.
	public final byte kind6;

	/**
	 * kind6 is fixed for the life of the codec and selects the branch in getVersion, readField and
	 * writeField alike; any value outside 0 to 17 falls into the default branches, which handle
	 * the TimeBucket layout.
	 */
	public TaggedValueCodec2(final byte kind6) {
		super((byte) 12);
		this.kind6 = kind6;
	}

	/** The value stored in these bytes, read in the carrier's context, as decode (a film reads its layer metadata block so). */
	public final Object load(final Object carrier, final byte[] bytes) {
		return decode(carrier, bytes);
	}

	// Initial capacity for a collection whose element count comes from the stream;
	// the collection grows further as elements are actually read.
	private static int presize(final int count) {
		// For example a count of 10 stays 10 and a count of 5000 becomes 256, so a corrupt or very
		// large count never makes the first allocation bigger than 256 slots.
		return count > 256 ? 256 : count;
	}

	@Override
	public final int getVersion() {
		// The returned number must match the highest version gate readField checks for the same
		// kind; kinds with no gates report 1.
		switch(this.kind6) {
			case 0:
			case 1:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 12:
			case 13:
			case 14:
			case 16:
			case 17: {
				return 1;
			}
			// Frame tracks have three gates in readField, at 2 for the name, 3 for the hidden flag
			// and 4 for overlays, so 4 is the layout this codec writes for them.
			case 11: {
				return 4;
			}
			// Reached by kind 2, kind 15 and every out-of-range kind; each of these has a version
			// >= 2 gate in readField.
			default: {
				return 2;
			}
		}
	}

	@Override
	public final Object readField(TagAwareReader reader, Object carrier, int version) {
		switch(this.kind6) {
			case 0: {
				GameWorld world = (GameWorld) carrier;
				// The key and player arguments are left null and the numeric argument zero; only
				// the message key travels in the stream.
				DiplomacyMessage message = new DiplomacyMessage((UnsignedByte)null, (UnsignedByte)null, 0L, (PlayerState)null, (PlayerState)null);
				message.messageKey = reader.readString();
				return message;
			}
			case 1: {
				GameWorld world = (GameWorld) carrier;
				DiplomacyPrerequisite prerequisite = new DiplomacyPrerequisite((UnsignedByte)null, (UnsignedByte)null, 0L, (PlayerState)null, (PlayerState)null);
				prerequisite.kind = (DiplomacyTopic) DiplomacyTopic.CODEC.readObject(reader);
				// The byte is used directly as an index into MessageKind.ALL, so it must be the
				// ordinal writeField stored; any other value throws
				// ArrayIndexOutOfBoundsException.
				prerequisite.scope = MessageKind.ALL[reader.readByte()];
				prerequisite.parameters = (RouteState) RouteState.EMPTY.readValue(reader, world);
				return prerequisite;
			}
			case 2: {
				GameWorld world = (GameWorld) carrier;
				RouteState routeState = new RouteState();
				// Each reference in a route is stored as a nullable cache key and resolved against
				// the world; a null key leaves the field null without calling the lookup.
				UnsignedByte startKey = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
				routeState.startPoint = startKey != null ? world.findStore(startKey) : null;
				routeState.startIndex = reader.readInt();
				UnsignedByte endKey = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
				routeState.endPoint = endKey != null ? world.findStore(endKey) : null;
				routeState.endIndex = reader.readInt();
				UnsignedByte startLabelKey = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
				routeState.startLabel = startLabelKey != null ? world.findConfig(startLabelKey) : null;
				UnsignedByte endLabelKey = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
				routeState.endLabel = endLabelKey != null ? world.findConfig(endLabelKey) : null;
				UnsignedByte styleKey = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
				routeState.style = styleKey != null ? world.findPieceById(styleKey) : null;
				UnsignedByte ownerKey = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
				routeState.owner = ownerKey != null ? world.findNationById(ownerKey) : null;
				// The path key exists only from version 2 on; older data gets a null path, and
				// writeField brackets this key with the tiny ints 2 and 1.
				if(version >= 2) {
					UnsignedByte pathKey = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
					routeState.path = pathKey != null ? world.regions.findRegion(pathKey) : null;
				} else {
					routeState.path = null;
				}

				// The three cursor coordinates come last in the writer too, after the
				// version-bracketed path.
				routeState.cursorX = reader.readInt();
				routeState.cursorY = reader.readInt();
				routeState.cursorZ = reader.readInt();
				return routeState;
			}
			case 3: {
				GameWorld world = (GameWorld) carrier;
				TransactionLog transactionLog = new TransactionLog();
				IdAllocator allocator = null;
				// An optional block is a flag followed, when true, by a section the writer opens
				// with writeSmallInt(1) and closes with writeEnd; here the section is read by
				// readIdAllocator with 1 and closed by restoreState, which must run before the
				// next field.
				if(reader.readFlag()) {
					allocator = GameUtils2.readIdAllocator(reader, 1);
					allocator.counter = reader.readInt();
					reader.restoreState();
				}

				transactionLog.index = allocator;
				// For example an entry count of 1000 gives an initial capacity of 256 + 16 = 272,
				// and a count of 3 gives 19.
				int entryCount = reader.readInt();
				transactionLog.entries =
					new ObjectList(presize(entryCount) + 16, (byte) 0);
				for(int i = 0; i < entryCount; i++) {
					ResourceKey entry = (ResourceKey) ResourceKey.DEFAULT_KEY.readValue(reader, world);
					// Only DiplomacyMessage entries and DiplomacyPrerequisite entries with a
					// non-null kind are kept; a prerequisite with null kind, any other type and a
					// null entry (null fails instanceof) are dropped, so three stored entries of
					// message, kindless prerequisite and null read back as a list of one.
					if((!(entry instanceof DiplomacyPrerequisite) || ((DiplomacyPrerequisite) entry).kind == null) && !(entry instanceof DiplomacyMessage)) {
						continue;
					}

					transactionLog.entries.add(entry);
				}

				return transactionLog;
			}
			case 4: {
				GameWorld world = (GameWorld) carrier;
				StyledText2 styledText = new StyledText2();
				UnsignedByte contentKey = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
				// Unlike the route keys, the content key is passed to findEntry without a null
				// check.
				styledText.content = world.findEntry(contentKey);
				return styledText;
			}
			case 5: {
				GameWorld world = (GameWorld) carrier;
				VictoryCondition victoryCondition = null;
				// The int tag comes from getPriority on the writing side and decides which
				// concrete goal is built.
				int type = reader.readInt();
				switch(type) {
					case 1: {
						// Types 1, 3 and 4 carry no data beyond an empty optional block;
						// writeField always writes that flag as true, so a stream it produced
						// always yields an instance here.
						if(reader.readFlag()) {
							reader.readUntil(1);
							victoryCondition = new SupremacyGoal();
							reader.restoreState();
						}
						break;
					}
					case 3: {
						if(reader.readFlag()) {
							reader.readUntil(1);
							victoryCondition = new DominationGoal();
							reader.restoreState();
						}
						break;
					}
					case 4: {
						if(reader.readFlag()) {
							reader.readUntil(1);
							victoryCondition = new PercentCalculator();
							reader.restoreState();
						}
						break;
					}
					case 5: {
						victoryCondition = (CaptureControlGoal) CaptureControlGoal.ARROW_STYLE.readValue(reader, world);
						break;
					}
					case 6: {
						victoryCondition = (TurnLimitRule) TurnLimitRule.TEXT_FORMAT.readValue(reader, world);
						break;
					}
					// Any other tag, including the 0 that writeField stores for an
					// UpgradeNoteRule, is logged and replaced by an UpgradeNoteRule wrapping a new
					// SupremacyGoal, so reading can go on.
					default:
						AppHelpers.logUnknownError("Version not up-do-date; using dummy for " + type);
						victoryCondition = new UpgradeNoteRule();
						((UpgradeNoteRule)victoryCondition).delegate = new SupremacyGoal();
						break;
				}

				// The carrier world is attached to the condition whatever type produced it.
				victoryCondition.game = world;
				return victoryCondition;
			}
			case 6: {
				GameWorld world = (GameWorld) carrier;
				// Nothing is stored for this kind; the matching writeField branch only casts, so a
				// fresh instance is the whole result, as with kinds 9 and 10.
				PercentCalculator percentCalculator = new PercentCalculator();
				return percentCalculator;
			}
			case 7: {
				GameWorld world = (GameWorld) carrier;
				CaptureControlGoal captureControlGoal = new CaptureControlGoal();
				// Both tiles stay raw cache keys rather than being resolved against the world,
				// unlike the route keys of kind 2.
				UnsignedByte tile = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
				captureControlGoal.goalTile = tile;
				long targetTurns = reader.readLong();
				captureControlGoal.targetTurns = targetTurns;
				tile = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
				captureControlGoal.ownerTile = tile;
				long startTurn = reader.readLong();
				captureControlGoal.startTurn = startTurn;
				return captureControlGoal;
			}
			case 8: {
				GameWorld world = (GameWorld) carrier;
				TurnLimitRule turnLimitRule = new TurnLimitRule();
				// Targets are a plain count followed by that many raw cache keys, in the writer's
				// list order.
				int count = reader.readInt();
				turnLimitRule.targets = new ObjectList(presize(count), (byte) 0);
				for(int i = 0; i < count; ++i) {
					Object obj;
					obj = UnsignedByte.CACHE_KEY.readObject(reader);
					turnLimitRule.targets.add((UnsignedByte) obj);
				}

				return turnLimitRule;
			}
			case 9: {
				GameWorld world = (GameWorld) carrier;
				DominationGoal dominationGoal = new DominationGoal();
				return dominationGoal;
			}
			case 10: {
				GameWorld world = (GameWorld) carrier;
				SupremacyGoal supremacyGoal = new SupremacyGoal();
				return supremacyGoal;
			}
			case 11: {
				LayerManager layerManager = (LayerManager) carrier;
				InnerRecord frameTrack = new InnerRecord(layerManager);
				// Version 1 streams have no name and get null; version 2 and later store it first.
				if(version >= 2) {
					frameTrack.name = reader.readString();
				} else {
					frameTrack.name = null;
				}

				boolean autoRefresh = reader.readFlag();
				frameTrack.autoRefresh = autoRefresh;
				// Streams older than version 3 have no hidden flag, so tracks from them are always
				// shown.
				if(version >= 3) {
					boolean hidden = reader.readFlag();
					frameTrack.hidden = hidden;
				} else {
					frameTrack.hidden = false;
				}

				short originX = reader.readShort();
				frameTrack.originX = originX;
				short originY = reader.readShort();
				frameTrack.originY = originY;
				short frameWidth = reader.readShort();
				frameTrack.frameWidth = frameWidth;
				short frameHeight = reader.readShort();
				frameTrack.frameHeight = frameHeight;
				// computePeak runs once the four size fields are set and before any frame is read,
				// so it can only depend on origin and frame size.
				frameTrack.computePeak();
				int frameCount = reader.readInt();
				frameTrack.frames = new ObjectList(presize(frameCount), (byte) 0);

				for(int i = 0; i < frameCount; ++i) {
					Object sprite;
					// Frames are stored as indices into layerManager.document.frames rather than
					// as sprites, so the layer manager's document must already hold its frame list
					// and each index must be in range for get.
					int frameIndex = reader.readInt();
					sprite = (TintedSprite) layerManager.document.frames.get(frameIndex);
					frameTrack.frames.add((TintedSprite) sprite);
				}

				int overlayCount;
				// Overlays exist only from version 4; updateOverlays runs after the whole list is
				// filled, while older tracks get an empty list and no update call.
				if(version >= 4) {
					overlayCount = reader.readInt();
					frameTrack.overlays = new ObjectList(presize(overlayCount), (byte) 0);

					for(int i = 0; i < overlayCount; ++i) {
						Object snapshot;
						snapshot=(PieceSnapshot) PieceSnapshot.CODEC.readObject(reader);
						frameTrack.overlays.add((PieceSnapshot) snapshot);
					}

					frameTrack.updateOverlays();
				} else {
					frameTrack.overlays = new ObjectList(2, (byte) 0);
				}

				return frameTrack;
			}
			case 12: {
				MovieFrame movieFrame = (MovieFrame) carrier;
				// The new layer manager, not the movie frame, is the carrier for every layer read
				// below, so kind 11 resolves frame indices against its document.
				LayerManager layerManager = new LayerManager(movieFrame);
				int number = reader.readInt();
				layerManager.zoom = number;
				number = reader.readInt();
				layerManager.layers = new ObjectList(presize(number), (byte) 0);

				for(int i = 0; i < number; ++i) {
					Object layer;
					layer = (FrameTrack) FrameTrack.DEFAULT_FORMAT.readValue(reader, layerManager);
					layerManager.layers.add((FrameTrack) layer);
				}

				return layerManager;
			}
			case 13: {
				GameWorld world = (GameWorld) carrier;
				SearchOptions searchOptions = new SearchOptions();
				// Only the two flags are kept; the fields after them mirror what writeField emits
				// and are consumed just to keep the stream position right.
				boolean flag = reader.readFlag();
				searchOptions.enabled = flag;
				flag = reader.readFlag();
				searchOptions.active = flag;

				// The remaining values are read and discarded.
				if(reader.readFlag()) {
					reader.readUntil(1);
					reader.readInt();
					reader.restoreState();
				}
				reader.readInt();

				if(reader.readFlag()) {
					reader.readUntil(1);
					reader.readInt();
					reader.restoreState();
				}

				reader.readInt();
				return searchOptions;
			}
			case 14: {
				DataSource dataSource = (DataSource) carrier;
				Value item = new Value();
				// The one stored key fills both source and id, and the first string fills text,
				// name and typeName; the writer stores none of the copies.
				UnsignedByte source = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
				item.source = source;
				item.id = source;
				String text = reader.readString();
				item.text = text;
				item.name = item.typeName = text;
				// The second string fills both tag and description.
				text = reader.readString();
				item.tag = text;
				item.description = text;
				ChildA styleFlags = null;
				// When the style block is present, enabled mirrors active, and style and access
				// share the same object.
				if(reader.readFlag()) {
					reader.readUntil(1);
					styleFlags = new ChildA((byte) 3);
					styleFlags.active = reader.readFlag();
					styleFlags.pinned = reader.readFlag();
					styleFlags.enabled = styleFlags.active;
					reader.restoreState();
				}

				item.style = styleFlags;
				item.access = styleFlags;
				// dirty records whether a style block was present; attachTo links the part back to
				// this item, as it does for each part below.
				if(styleFlags != null) {
					item.dirty = true;
					item.style.attachTo(item);
				} else {
					item.dirty = false;
				}

				ChildB childB = null;
				if(reader.readFlag()) {
					reader.readUntil(1);
					// syncFlags runs after the offsets and both scroll flags are set, and before
					// restoreState closes the block.
					childB = new ChildB((byte) 3);
					childB.offsetX = reader.readInt();
					childB.offsetY = reader.readInt();
					childB.canScrollLeft = reader.readFlag();
					childB.canScrollRight = reader.readFlag();
					childB.syncFlags();
					reader.restoreState();
				}

				item.scale = childB;
				if(childB != null) {
					item.enabled = true;
					item.scale.attachTo(item);
				} else {
					item.enabled = false;
				}

				DimensionSpec childA = (DimensionSpec) DimensionSpec.DEFAULT_ADAPTER.readValue(reader, dataSource);
				item.font = childA;
				if(childA != null) {
					item.locked = true;
					item.font.attachTo(item);
				} else {
					item.locked = false;
				}

				// One condition rule object fills five fields; present or not, harvests and active
				// track it, and bold marks that it exists.
				ConditionRule conditionRule = (ConditionRule) ConditionRule.NO_RESTRICTION.readValue(reader, dataSource);
				item.color = conditionRule;
				item.rule = conditionRule;
				item.transport = conditionRule;
				item.pricing = conditionRule;
				item.harvest = conditionRule;
				item.harvests = conditionRule != null;
				item.active = conditionRule != null;
				// The rule's value, base and text back-references all point at this item.
				if(conditionRule != null) {
					item.bold = true;
					item.color.attachTo(item);
					item.color.value = item;
					item.color.base = item;
					item.color.text = item;
				} else {
					item.bold = false;
				}

				// Bounds are the four ints left, top, right and bottom in that order inside an
				// optional block.
				Bounds bounds = null;
				if(reader.readFlag()) {
					reader.readUntil(1);
					bounds = new Bounds((byte) 3);
					bounds.left = reader.readInt();
					bounds.top = reader.readInt();
					bounds.right = reader.readInt();
					bounds.bottom = reader.readInt();
					reader.restoreState();
				}

				item.shadow = bounds;
				if(bounds != null) {
					item.italic = true;
					item.shadow.attachTo(item);
				} else {
					item.italic = false;
				}

				ItemList3 itemList = (ItemList3) ItemList3.TYPE.readValue(reader, dataSource);
				item.strike = itemList;
				if(itemList != null) {
					item.underline = true;
					item.strike.attachTo(item);
				} else {
					item.underline = false;
				}

				GameSettingsState settingsState = (GameSettingsState) GameSettingsState.settingsStyle.readValue(reader, dataSource);
				item.padding = settingsState;
				if(settingsState != null) {
					item.visible = true;
					item.padding.attachTo(item);
				} else {
					item.visible = false;
				}

				CitySizing citySizing = (CitySizing) CitySizing.CODEC.readValue(reader, dataSource);
				item.margin = citySizing;
				if(citySizing != null) {
					item.inset = true;
					item.margin.attachTo(item);
				} else {
					item.inset = false;
				}

				Widget widget = (Widget) Widget.CODEC.readValue(reader, dataSource);
				item.gravity = widget;
				if(widget != null) {
					item.align = true;
					item.gravity.attachTo(item);
				} else {
					item.align = false;
				}
				// Derived flags are computed last: recruitable follows the presence of bounds and
				// available the presence of a rule, while land and naval need a style and rely on
				// the && short-circuit to avoid reading a null style. For example a style with
				// active true and pinned false gives land true and naval false.
				item.recruitable = item.italic;
				item.available = item.bold;
				item.land = item.dirty && item.style.active;
				item.naval = item.dirty && item.style.pinned;

				return item;
			}
			case 15: {
				GameWorld world= (GameWorld) carrier;
				DiplomacyTable table = new DiplomacyTable();
				int count = reader.readInt();
				
				// All three capacities come out as 256 for any count, because presize caps at 256
				// too; a count of 10 gives 256 and a count of 1000 gives presize(1000), which is
				// 256.
				table.relations = new KeyedSortedCollection((256 >= count ? 256 : presize(count)), (byte) 1);
				table.attackFlags = new KeyedSortedCollection((256 >= count ? 256 : presize(count)), (byte) 1);
				table.levels = new KeyedSortedCollection((256 < count ? presize(count) : 256), (byte) 1);
				
				for(int i = 0 ; i < count ; i++) {
					// The count is the number of entries writeField emits, which covers only the
					// nations that the world currently lists.
					PlayerState state = world.findNationById((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
					// Each entry is a nation key, a stance, a level and, from version 2, an attack
					// flag, all keyed by the same resolved nation in three maps.
					DiplomaticStance stance = (DiplomaticStance) DiplomaticStance.CODE.readObject(reader);
					
					table.relations.putValue(state,stance);
					int level = reader.readInt();
					table.levels.putValue(state, level);
					
					// Streams older than version 2 have no attack flags, so every nation reads as
					// FALSE.
					if (version >= 2)
					 table.attackFlags.putValue(state, reader.readFlag());
					else
					 table.attackFlags.putValue(state, Boolean.FALSE);
				}
				
				return table;
			}
			case 16: {
				GameWorld world = (GameWorld) carrier;
				TimelineIndex timelineIndex = new TimelineIndex();
				int entryCount = reader.readInt();

				// Timed entries come first with a spare capacity of 4, then buckets with a spare
				// capacity of 2, each read with the world as carrier.
				timelineIndex.entries = new ObjectList(presize(entryCount) + 4, (byte)0);

				for(int i = 0; i < entryCount; i++) {
					TimedValue entry = (TimedValue) TimedValue.DEFAULT_CONFIG.readValue(reader, world);
					timelineIndex.entries.add(entry);
				}

				int timelineCount = reader.readInt();
				timelineIndex.timeline = new ObjectList(presize(timelineCount) + 2, (byte)0);

				for(int j = 0; j < timelineCount; j++) {
					TimeBucket bucket = (TimeBucket) TimeBucket.CODEC.readValue(reader, world);
					timelineIndex.timeline.add(bucket);
				}

				return timelineIndex;
			}
			case 17: {
				GameWorld world = (GameWorld) carrier;
				TimedValue timedValue = new TimedValue();
				
				// Timestamp, nation key and count are read in the writer's order; the nation is
				// resolved against the world.
				timedValue.timestamp = reader.readLong();
				timedValue.value = (PlayerState) world.findNationById((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
				timedValue.count = reader.readInt();
				return timedValue;
			}
			default: {
				GameWorld world = (GameWorld) carrier;
				TimeBucket timeBucket = new TimeBucket();
				
				timeBucket.time = reader.readLong();
				// The head map holds nation-to-int pairs; each key is resolved through
				// findNationById before it is stored.
				int headEntries = reader.readInt();

				timeBucket.head =
					new KeyedSortedCollection(
						presize(headEntries),
						(byte) 1);

				for(int headIndex = 0; headIndex < headEntries; headIndex++) {
					PlayerState key = world.findNationById((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
					timeBucket.head.putValue(key, reader.readInt());
				}

				int bucketCount2 = 0;
				int bucketCount3 = 0;
				// Tail and spare maps exist only from version 2 and are read in that order; older
				// buckets get two empty maps with capacity 0.
				if(version >= 2) {
					bucketCount2 = reader.readInt();
					timeBucket.tail = new KeyedSortedCollection(
							presize(bucketCount2),
							(byte) 1);
					for(int index = 0; index < bucketCount2; index++) {
						PlayerState key = world.findNationById((UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader));
						timeBucket.tail.putValue(key, reader.readInt());
					}

					bucketCount3 = reader.readInt();
					timeBucket.spare = new KeyedSortedCollection(
							presize(bucketCount3),
							(byte) 1);
					for(int index = 0; index < bucketCount3; index++) {
						PlayerState key = (PlayerState) world.findNationById((UnsignedByte) UnsignedByte.CACHE_KEY
								.readObject(reader));
						timeBucket.spare.putValue(key, reader.readInt());
					}
				} else {
					bucketCount2 = 0;
					bucketCount3 = 0;
					timeBucket.tail = new KeyedSortedCollection(
							bucketCount2,
							(byte) 1);
					timeBucket.spare = new KeyedSortedCollection(
							bucketCount3,
							(byte) 1);
				}

				return timeBucket;
			}
		}
	}

	@Override
	public final void writeField(TaggedWriter writer, Object carrier, Object value) {
		switch(this.kind6) {
			case 0: {
				GameWorld game = (GameWorld) carrier;
				DiplomacyMessage message = (DiplomacyMessage) value;
				writer.writeString(message.messageKey);
				return;
			}
			case 1: {
				GameWorld game = (GameWorld) carrier;
				DiplomacyPrerequisite prerequisite = (DiplomacyPrerequisite) value;
				DiplomacyTopic.CODEC.writeObject(writer, prerequisite.kind);
				// The scope is stored as its ordinal in one byte, which readField uses to index
				// MessageKind.ALL.
				writer.writeByte2((byte) prerequisite.scope.ordinal());
				RouteState.EMPTY.writeOptional(writer, game, prerequisite.parameters);
				return;
			}
			case 2: {
				GameWorld value1 = (GameWorld) carrier;
				RouteState routeState = (RouteState) value;
				UnsignedByte data;
				if(routeState.startPoint != null) {
					data = (UnsignedByte) routeState.startPoint.state;
				} else {
					data = null;
				}

				UnsignedByte.CACHE_KEY.writeObject(writer, data);
				writer.writeInt(routeState.startIndex);
				if(routeState.endPoint != null) {
					data = (UnsignedByte) routeState.endPoint.state;
				} else {
					data = null;
				}

				UnsignedByte.CACHE_KEY.writeObject(writer, data);
				writer.writeInt(routeState.endIndex);
				if(routeState.startLabel != null) {
					data = (UnsignedByte) routeState.startLabel.key;
				} else {
					data = null;
				}

				UnsignedByte.CACHE_KEY.writeObject(writer, data);
				if(routeState.endLabel != null) {
					data = (UnsignedByte) routeState.endLabel.key;
				} else {
					data = null;
				}

				UnsignedByte.CACHE_KEY.writeObject(writer, data);
				if(routeState.style != null) {
					data = (UnsignedByte) routeState.style.key;
				} else {
					data = null;
				}

				UnsignedByte.CACHE_KEY.writeObject(writer, data);
				if(routeState.owner != null) {
					data = (UnsignedByte) routeState.owner.entityRef;
				} else {
					data = null;
				}

				UnsignedByte.CACHE_KEY.writeObject(writer, data);
				// The tiny ints 2 and 1 bracket the path key, the field readField only reads when
				// version >= 2.
				writer.writeTinyInt((int) (byte) 2);
				if(routeState.path != null) {
					data = (UnsignedByte) routeState.path.id;
				} else {
					data = null;
				}

				UnsignedByte.CACHE_KEY.writeObject(writer, data);
				writer.writeTinyInt((int) (byte) 1);
				writer.writeInt(routeState.cursorX);
				writer.writeInt(routeState.cursorY);
				writer.writeInt(routeState.cursorZ);
				return;
			}
			case 3: {
				GameWorld game = (GameWorld) carrier;
				TransactionLog transactionLog = (TransactionLog) value;
				// Writes the optional block readField opens with readIdAllocator: a true flag, a
				// section opened with 1, the counter and the section end.
				if(transactionLog.index != null) {
					writer.writeBoolean(true);
					writer.writeSmallInt(1);
					writer.writeInt(transactionLog.index.counter);
					writer.writeEnd();
				} else {
					writer.writeBoolean(false);
				}

				// Every entry is written, including any that readField will later drop, so a log
				// can shrink after a write and read.
				writer.writeInt(transactionLog.entries.size);

				for(int i = 0; i < transactionLog.entries.size; ++i) {
					ResourceKey entry = (ResourceKey) transactionLog.entries.get(i);
					ResourceKey.DEFAULT_KEY.writeOptional(writer, game, entry);
				}

				return;
			}
			case 4: {
				GameWorld game = (GameWorld) carrier;
				StyledText2 styledText2 = (StyledText2) value;
				// content is dereferenced to get its key, so a StyledText2 with null content
				// cannot be written.
				UnsignedByte.CACHE_KEY.writeObject(writer, (UnsignedByte) styledText2.content.entityRef);
				return;
			}
			case 5: {
				GameWorld game = (GameWorld) carrier;
				VictoryCondition victoryCondition = (VictoryCondition) value;
				// The priority becomes the type tag and decides the cast, so a condition's
				// priority must match its class for the cast below to succeed.
				int priorityType = victoryCondition.getPriority();
				switch(priorityType) {
					case 1: {
						writer.writeInt(1);
						SupremacyGoal goalSu = (SupremacyGoal) victoryCondition;
						writer.writeBoolean(true);
						writer.writeSmallInt(1);
						writer.writeEnd();
						break;
					}
					case 3: {
						writer.writeInt(3);
						DominationGoal domination = (DominationGoal) victoryCondition;
						// An empty optional block is written with its flag set to true, so
						// readField always builds the goal for this tag; types 1 and 4 do the
						// same.
						writer.writeBoolean(true);
						writer.writeSmallInt(1);
						writer.writeEnd();
						break;
					}
					case 4: {
						writer.writeInt(4);
						PercentCalculator percentCalculator = (PercentCalculator) victoryCondition;
						writer.writeBoolean(true);
						writer.writeSmallInt(1);
						writer.writeEnd();
						break;
					}
					case 5: {
						writer.writeInt(5);
						CaptureControlGoal captureControl = (CaptureControlGoal) victoryCondition;
						CaptureControlGoal.ARROW_STYLE.writeOptional(writer, game, captureControl);
						break;
					}
					case 6: {
						writer.writeInt(6);
						TurnLimitRule turnLimitRule = (TurnLimitRule) victoryCondition;
						TurnLimitRule.TEXT_FORMAT.writeOptional(writer, game, turnLimitRule);
						break;
					}
					default:
						// An UpgradeNoteRule is written as tag 0 with no payload, which readField
						// turns back into a new UpgradeNoteRule; any other class is passed to
						// ThrowHelper.throwWithMessage instead.
						if(victoryCondition instanceof UpgradeNoteRule) {
							writer.writeInt(0);
						} else {
							ThrowHelper.throwWithMessage(victoryCondition, "Class not serializable: ");
						}
						break;
				}

				return;
			}
			case 6: {
				GameWorld game = (GameWorld) carrier;
				PercentCalculator percentCalculator = (PercentCalculator) value;
				return;
			}
			case 7: {
				GameWorld game = (GameWorld) carrier;
				CaptureControlGoal captureControlGoal = (CaptureControlGoal) value;
				UnsignedByte.CACHE_KEY.writeObject(writer, captureControlGoal.goalTile);
				writer.writeLong(captureControlGoal.targetTurns);
				UnsignedByte.CACHE_KEY.writeObject(writer, captureControlGoal.ownerTile);
				writer.writeLong(captureControlGoal.startTurn);
				return;
			}
			case 8: {
				GameWorld game = (GameWorld) carrier;
				TurnLimitRule turnLimitRule = (TurnLimitRule) value;
				writer.writeInt(turnLimitRule.targets.size);

				for(int index = 0; index < turnLimitRule.targets.size; index++) {
					UnsignedByte targetEntry = (UnsignedByte) turnLimitRule.targets.get(index);
					UnsignedByte.CACHE_KEY.writeObject(writer, targetEntry);
				}

				return;
			}
			case 9: {
				GameWorld game = (GameWorld) carrier;
				DominationGoal dominationGoal = (DominationGoal) value;
				return;
			}
			case 10: {
				GameWorld game = (GameWorld) carrier;
				SupremacyGoal supremacyGoal = (SupremacyGoal) value;
				return;
			}
			case 11: {
				LayerManager layerManager = (LayerManager) carrier;
				InnerRecord frameTrack = (InnerRecord) value;
				// The tiny ints 2, 3 and 4 open the sections readField reads only from those
				// versions on, and each 1 closes the section before it.
				writer.writeTinyInt(2);
				writer.writeString(frameTrack.name);
				writer.writeTinyInt(1);
				writer.writeBoolean(frameTrack.autoRefresh);
				writer.writeTinyInt(3);
				writer.writeBoolean(frameTrack.hidden);
				writer.writeTinyInt(1);
				writer.writeShort(frameTrack.originX);
				writer.writeShort(frameTrack.originY);
				writer.writeShort(frameTrack.frameWidth);
				writer.writeShort(frameTrack.frameHeight);
				writer.writeInt(frameTrack.frames.size);

				for(int frameIndex = 0; frameIndex < frameTrack.frames.size; frameIndex++) {
					// Each frame is written as its position in the document's frame list, the
					// index readField later hands to get.
					int frameIdx =
						layerManager.document.frames.indexOf((TintedSprite) frameTrack.frames.get(frameIndex),
								false);
					writer.writeInt(frameIdx);
				}

				writer.writeTinyInt(4);
				writer.writeInt(frameTrack.overlays.size);

				for(int overlayIndex = 0; overlayIndex < frameTrack.overlays.size; overlayIndex++) {
					PieceSnapshot snapshotx = (PieceSnapshot) frameTrack.overlays.get(overlayIndex);
					PieceSnapshot.CODEC.writeObject(writer, snapshotx);
				}

				writer.writeTinyInt(1);
				return;
			}
			case 12: {
				MovieFrame movieFrame = (MovieFrame) carrier;
				LayerManager layerManager = (LayerManager) value;
				writer.writeInt(layerManager.zoom);
				writer.writeInt(layerManager.layers.size);

				for(int layerIndex = 0; layerIndex < layerManager.layers.size; layerIndex++) {
					InnerRecord frameTrack = (InnerRecord) layerManager.layers.get(layerIndex);
					FrameTrack.DEFAULT_FORMAT.writeOptional(writer, layerManager, frameTrack);
				}

				return;
			}
			case 13: {
				GameWorld game = (GameWorld) carrier;
				SearchOptions searchOptions = (SearchOptions) value;
				writer.writeBoolean(searchOptions.enabled);
				writer.writeBoolean(searchOptions.active);
				// The optional blocks carry the shared SearchOptions.DEFAULT counter rather than
				// anything from this value, and readField discards them along with the two zeros.
				IdAllocator allocator = SearchOptions.DEFAULT;
				if(allocator != null) {
					writer.writeBoolean(true);
					writer.writeSmallInt(1);
					writer.writeInt(allocator.counter);
					writer.writeEnd();
				} else {
					writer.writeBoolean(false);
				}

				writer.writeInt(0);
				if(allocator != null) {
					writer.writeBoolean(true);
					writer.writeSmallInt(1);
					writer.writeInt(allocator.counter);
					writer.writeEnd();
				} else {
					writer.writeBoolean(false);
				}

				writer.writeInt(0);
				return;
			}
			case 14: {
				DataSource dataSource = (DataSource) carrier;
				Value item = (Value) value;
				// Only source, text and tag are written in the clear; readField rebuilds id, name,
				// typeName and description from them.
				UnsignedByte.CACHE_KEY.writeObject(writer, (UnsignedByte) item.source);
				writer.writeString(item.text);
				writer.writeString(item.tag);
				ChildA styleFlags = item.style;
				if(styleFlags != null) {
					writer.writeBoolean(true);
					writer.writeSmallInt(1);
					writer.writeBoolean(styleFlags.active);
					writer.writeBoolean(styleFlags.pinned);
					writer.writeEnd();
				} else {
					writer.writeBoolean(false);
				}

				ChildB scale = item.scale;
				if(scale != null) {
					writer.writeBoolean(true);
					writer.writeSmallInt(1);
					writer.writeInt(scale.offsetX);
					writer.writeInt(scale.offsetY);
					writer.writeBoolean(scale.canScrollLeft);
					writer.writeBoolean(scale.canScrollRight);
					writer.writeEnd();
				} else {
					writer.writeBoolean(false);
				}

				// The font and condition rule are delegated with the data source as carrier, in
				// the same order readField reads them.
				DimensionSpec.DEFAULT_ADAPTER.writeOptional(writer, dataSource, item.font);

				ConditionRule.NO_RESTRICTION.writeOptional(writer, dataSource, item.color);

				Bounds bounds = item.shadow;
				if(bounds != null) {
					writer.writeBoolean(true);
					writer.writeSmallInt(1);
					writer.writeInt(bounds.left);
					writer.writeInt(bounds.top);
					writer.writeInt(bounds.right);
					writer.writeInt(bounds.bottom);
					writer.writeEnd();
				} else {
					writer.writeBoolean(false);
				}

				// The last four parts are delegated in the order readField reads them: item list,
				// settings, city sizing, widget.
				ItemList3.TYPE.writeOptional(writer, dataSource, item.strike);

				GameSettingsState.settingsStyle.writeOptional(writer, dataSource, item.padding);

				CitySizing.CODEC.writeOptional(writer, dataSource, item.margin);

				Widget.CODEC.writeOptional(writer, dataSource, item.gravity);
				return;
			}
			case 15: {
				GameWorld world = (GameWorld) carrier;
				DiplomacyTable table = (DiplomacyTable) value;
				int written = 0;
				// The first pass counts the world's nations that have a relation, so the stored
				// count equals the entries the second pass writes; nations only in the table are
				// not written.
				for(int i = 0 ; i < world.getNationCount() ; i++)
				{
					if (table.relations.entries.containsKey(world.getNation(i)))
						written++;
				}
				writer.writeInt(written);
				for(int i = 0 ; i < world.getNationCount() ; i++)
				{
					PlayerState key = (PlayerState) world.getNation(i);
					
					if (!table.relations.entries.containsKey(key))
						continue;
					
					UnsignedByte.CACHE_KEY.writeObject(writer, key.entityRef);
					DiplomaticStance.CODE.writeObject(writer, (DiplomaticStance) table.relations.entries.get(key));
					// The level is unboxed directly, so every nation with a relation must also
					// have a level entry.
					writer.writeInt((Integer) table.levels.entries.get(key));
					// The tiny ints 2 and 1 bracket the attack flag that readField only reads from
					// version 2; a missing flag is written as false.
					writer.writeTinyInt((int) (byte)2);
					writer.writeBoolean((boolean) table.attackFlags.getOrDefault(key,Boolean.FALSE));
					writer.writeTinyInt((int) (byte)1);
				}
				return;
			}
			case 16: {
				GameWorld game = (GameWorld) carrier;
				TimelineIndex timelineIndex = (TimelineIndex) value;
				writer.writeInt(timelineIndex.entries.size);

				for(int entryIndex = 0; entryIndex < timelineIndex.entries.size; entryIndex++) {
					TimedValue timedValue = (TimedValue) timelineIndex.entries.get(entryIndex);
					TimedValue.DEFAULT_CONFIG.writeOptional(writer, game, timedValue);
				}

				writer.writeInt(timelineIndex.timeline.size);

				for(int bucketIndex = 0; bucketIndex < timelineIndex.timeline.size; bucketIndex++) {
					TimeBucket timeBucket = (TimeBucket) timelineIndex.timeline.get(bucketIndex);
					TimeBucket.CODEC.writeOptional(writer, game, timeBucket);
				}

				return;
			}
			case 17: {
				GameWorld game = (GameWorld) carrier;
				TimedValue timedValue = (TimedValue) value;
				writer.writeLong(timedValue.timestamp);
				// The value is dereferenced for its key, so a TimedValue must hold a nation to be
				// written.
				UnsignedByte val =
					(UnsignedByte) timedValue.value.entityRef;
				UnsignedByte.CACHE_KEY.writeObject(writer, val);
				writer.writeInt(timedValue.count);
				return;
			}
			default: {
				GameWorld value2 = (GameWorld) carrier;
				TimeBucket timeBucket = (TimeBucket) value;
				writer.writeLong(timeBucket.time);
				// Entries are written in the head map's order list, each as the nation's key
				// followed by its unboxed int.
				writer.writeInt(timeBucket.head.order.size);

				for(int headIndex = 0; headIndex < timeBucket.head.order.size; headIndex++) {
					PlayerState headEntry = (PlayerState) timeBucket.head.order.get(headIndex);
					UnsignedByte.CACHE_KEY.writeObject(writer, (UnsignedByte) headEntry.entityRef);
					writer.writeInt((int) timeBucket.head.entries.get(headEntry));
				}

				// The tiny ints 2 and 1 bracket the tail and spare maps, the part readField reads
				// only from version 2.
				writer.writeTinyInt((int) (byte) 2);
				writer.writeInt(timeBucket.tail.order.size);

				for(int tailIndex = 0; tailIndex < timeBucket.tail.order.size; ++tailIndex) {
					PlayerState tailEntry = (PlayerState) timeBucket.tail.order.get(tailIndex);
					UnsignedByte.CACHE_KEY.writeObject(writer, tailEntry.entityRef);
					writer.writeInt((int) timeBucket.tail.entries.get(tailEntry));
				}

				writer.writeInt(timeBucket.spare.order.size);

				for(int spareIndex = 0; spareIndex < timeBucket.spare.order.size; ++spareIndex) {
					PlayerState spareEntry = (PlayerState) timeBucket.spare.order.get(spareIndex);
					UnsignedByte.CACHE_KEY.writeObject(writer, spareEntry.entityRef);
					writer.writeInt((int) timeBucket.spare.entries.get(spareEntry));
				}

				writer.writeTinyInt((int) (byte) 1);
				return;
			}
		}
	}

	@Override
	public final Object readBody(DataReader reader, Object context, int version) {
		// The generic reader must be a TagAwareReader; any other reader fails the cast with
		// ClassCastException.
		return readField((TagAwareReader) reader, context, version);
	}

	@Override
	public final void writeBody(DataWriter writer, Object context, Object value) {
		// The generic writer must be a TaggedWriter, or the cast fails before anything is written.
		writeField((TaggedWriter) writer, context, value);
	}
}
