/*
 * Reads and writes a family of unrelated record types over a tagged binary stream, picking the
 * layout by the kind byte fixed at construction. readValue and writeValue each switch on the same
 * kind values and hand nested values to other types' static codecs. readValue also takes a
 * version, and getTypeCode reports the newest layout version for each kind. writeValue puts
 * writeTinyInt of a version before each versioned group of fields. Optional values commonly use a
 * boolean presence flag followed by a block opened with a small integer and closed by an end
 * marker.
 */
package unnamed;

/**
 * Holds no state but kind, so every call's behavior is fixed at construction.
 */
public final class TypeCodec extends Codec
{
	/**
	 * Selects the record layout in readValue, writeValue and getTypeCode. Values 0 to 28 have
	 * branches; any other value reads as a new ClampedOffset, writes nothing and reports type code
	 * 1.
	 */
	public final byte kind;

	/**
	 * Stores the layout selector; nothing checks its range here.
	 */
	public TypeCodec(final byte kind)
	{
		super();
		this.kind = kind;
	}

	/**
	 * Decodes one value of the kind's type from in. version gates fields added in later layouts,
	 * so an older stream gets defaults (null, true, 0 or a constant) for those fields instead of
	 * reading them. Each branch must consume fields in the order they sit in the stream, because
	 * reading one out of order shifts every later field.
	 */
	@Override
	public final Object readValue(final TagAwareReader in, final int version)
	{
		// Codecs used by several branches are loaded once into locals.
		final byte kind = this.kind;
		final Codec treeCodec = TreeNode.FACTORY;
		final Codec wrapperCodec = ComparableWrapper.INSTANCE;
		final Codec keyCodec = ComparableKey2.DEFAULT_STYLE;
		final Codec textureCodec = MapTexture.CODEC;

		switch (kind)
		{
		// Kinds 0, 8, 9 and 12 carry no fields: reading consumes nothing and returns a fresh
		// instance.
		case 0:
			{
				final ConstantsHolder holder = new ConstantsHolder();
				
				return holder;
			}
		case 1:
			{
				final PlayerRestriction restriction = new PlayerRestriction();
				// The three flags are present at every version and always come first.
				restriction.noRanked = in.readBoolean();
				restriction.noUnranked = in.readBoolean();
				restriction.noClans = in.readBoolean();
				
				// Rank bounds exist only from version 4. With version 3, for example, neither long
				// is read and both stay null, so the next bytes go to the level block.
				if (version >= 4)
				{
					restriction.minRank = in.readOptionalLong();
					restriction.maxRank = in.readOptionalLong();
				}
				else
				{
					restriction.minRank = null;
					restriction.maxRank = null;
				}
				
				// Version 2 added the pair read through the Milliseconds codec and three optional
				// limits, read in this order.
				if (version >= 2)
				{
					final Codec codec = Milliseconds.FACTORY;
					restriction.minLevel = (Milliseconds) codec.readObject(in);
					restriction.maxLevel = (Milliseconds) codec.readObject(in);
					restriction.minLimit = in.readOptionalLong();
					restriction.maxLimit = in.readOptionalLong();
					restriction.clanLimit = in.readOptionalLong();
				}
				else
				{
					restriction.minLevel = null;
					restriction.maxLevel = null;
					restriction.minLimit = null;
					restriction.maxLimit = null;
					restriction.clanLimit = null;
				}
				
				// Streams before version 3 have no clanMode flag, and the reader defaults it to
				// true rather than false.
				if (version >= 3)
				{
					restriction.clanMode = in.readBoolean();
				}
				else
				{
					restriction.clanMode = true;
				}
				
				return restriction;
			}
		case 2:
			{
				// Java evaluates constructor arguments left to right, so the first long read
				// becomes the first argument; the writer sends mostSigBits before leastSigBits.
				final TimeUuid uuid = new TimeUuid(in.readLong(), in.readLong());
				
				return uuid;
			}
		case 3:
			{
				final LocaleText host;
				
				// From version 2 the host is a full LocaleText. Version 1 stored only the product
				// type, which is wrapped in a LocaleText with a null first argument.
				if (version >= 2)
				{
					host = (LocaleText) LocaleText.defaultFormatter.readObject(in);
					
					// the separately stored consumable type is read and discarded
					ProductType.CODEC.readObject(in);
				}
				else
				{
					final ProductType consumable = (ProductType) ProductType.CODEC.readObject(in);
					host = new LocaleText(null, consumable);
				}
				
				final ItemState item = new ItemState(host);
				item.info = (TimeStamp) TimeStamp.FORMATTER.readObject(in);

				{
					// A negative count marks absent bounds and leaves the field null. A count of 0
					// gives an empty collection, and a count of 3 reads three stamps, each keyed
					// by its own format.
					final int readInt = in.readInt();
					
					if (readInt >= 0)
					{
						final KeyedSortedCollection bounds = new KeyedSortedCollection(readInt, (byte) 1);
						
						for (int i2 = 0; i2 < readInt; i2++)
						{
							final TimeStamp stamp = (TimeStamp) TimeStamp.FORMATTER.readObject(in);
							// Keys come from each stamp's format, so two stamps with the same
							// format land under one key; how putValue treats that is up to the
							// collection.
							bounds.putValue(stamp.format, stamp);
						}
						
						item.bounds = bounds;
					}
					else
					{
						item.bounds = null;
					}
					
				}
				// The remaining fields follow in a fixed order with no version checks.
				item.owner = (TimedScale) TimedScale.CODEC.readObject(in);
				item.url = in.readString();
				item.path = in.readString();
				item.state = (ImageResource) ImageResource.decoderFactory.readObject(in);
				item.count = in.readInt();
				item.title = in.readString();
				item.subtitle = in.readString();
				item.label = in.readString();
				
				final DateTime startTime;
				// Each optional time is a presence flag, then a block opened with readSmallInt(1),
				// one long of milliseconds and readEnd. A false flag means no block follows and
				// the time stays null.
				if (in.readBoolean())
				{
					in.readSmallInt(1);
					startTime = new DateTime(in.readLong());
					in.readEnd();
				}
				else
				{
					startTime = null;
				}
				item.startTime = startTime;
				
				final DateTime endTime;
				// Same optional-time block as startTime, read right after it.
				if (in.readBoolean())
				{
					in.readSmallInt(1);
					endTime = new DateTime(in.readLong());
					in.readEnd();
				}
				else
				{
					endTime = null;
				}
				item.endTime = endTime;
				
				return item;
			}
		case 4:
			{
				final AlterMakeAction action = new AlterMakeAction();
				
				// Two optional blocks in a row, each with its own presence flag; the second holds
				// a seed long rather than a time.
				final DateTime first;
				if (in.readBoolean())
				{
					in.readSmallInt(1);
					first = new DateTime(in.readLong());
					in.readEnd();
				}
				else
				{
					first = null;
				}
				action.first = first;
				
				final SeededRandom second;
				if (in.readBoolean())
				{
					in.readSmallInt(1);
					second = new SeededRandom(in.readLong());
					in.readEnd();
				}
				else
				{
					second = null;
				}
				action.second = second;
				
				return action;
			}
		case 5:
			{
				final StampedRecord record = new StampedRecord();
				
				final DateTime stamp;
				if (in.readBoolean())
				{
					in.readSmallInt(1);
					stamp = new DateTime(in.readLong());
					in.readEnd();
				}
				else
				{
					stamp = null;
				}
				record.stamp = stamp;
				
				// Before version 2 no symbol is stored, and Symbols.DEFAULT is substituted.
				if (version >= 2)
				{
					record.symbol = (Symbol) Symbol.CODEC.readObject(in);
				}
				else
				{
					record.symbol = Symbols.DEFAULT;
				}
				
				return record;
			}
		case 6:
			{
				final AlterJoinMessage message = new AlterJoinMessage();
				// Sender, payload and target are read in sequence, each through its own codec.
				message.sender = (SessionState2) SessionState2.FACTORY.readObject(in);
				message.payload = Payload.CODEC.readObject(in);
				message.target = (MapTexture) textureCodec.readObject(in);
				
				return message;
			}
		case 7:
			{
				final AlterKickMessage message = new AlterKickMessage();
				message.target = (MapTexture) textureCodec.readObject(in);
				
				return message;
			}
		case 8:
			{
				final AlterQuitAction action = new AlterQuitAction();
				
				return action;
			}
		case 9:
			{
				return new AlterSendType();
			}
		case 10:
			{
				final SceneRecordExt record = new SceneRecordExt();
				// Four fields read in the order writeValue emits them: node, payload, texture,
				// then the string.
				record.node = (TreeNode) treeCodec.readObject(in);
				record.value = Payload.CODEC.readObject(in);
				record.texture = (MapTexture) textureCodec.readObject(in);
				record.flag = in.readString();
				
				return record;
			}
		case 11:
			{
				final OwnerHolder2 holder = new OwnerHolder2();
				holder.owner = (MapTexture) textureCodec.readObject(in);
				
				return holder;
			}
		case 12:
			{
				final EmptyRecordC empty = new EmptyRecordC();
				
				return empty;
			}
		case 13:
			{
				// The char is matched by linear search over SelectionState.allValues. The first
				// match wins, and a char with no match returns null rather than failing.
				final char readChar = in.readChar();
				Object result = null;
				
				for (int i2 = 0; i2 < SelectionState.allValues.length; i2++)
				{
					final SelectionState candidate = SelectionState.allValues[i2];
					
					if (candidate.symbol == readChar)
					{
						result = candidate;
						break;
					}
					
				}
				
				return result;
			}
		case 14:
			{
				final SceneGroup map = new SceneGroup();
				// Width and height come before the child count.
				map.width = in.readInt();
				map.height = in.readInt();
				{
					// Children take two passes. The first pass builds one BalloonPopup or null per
					// slot so the list is complete. The second pass lets Balloon.DEFAULT_SETTINGS
					// fill each slot through getChild(i2), which needs that slot to exist already.
					final short readShort = in.readShort();
					map.children = new ObjectList(readShort, 0);
					
					for (int i2 = 0; i2 < readShort; i2++)
					{
						final ObjectList children = map.children;
						final BalloonPopup balloon;
						if (in.readBoolean())
						{
							// The block holds no fields of its own; the popup is built from the
							// map alone.
							in.readSmallInt(2);
							balloon = new BalloonPopup(map);
							in.readEnd();
						}
						else
						{
							balloon = null;
						}
						children.add(balloon);
					}
					
					for (int i2 = 0; i2 < readShort; i2++)
					{
						Balloon.DEFAULT_SETTINGS.readInto(in, map, map.getChild(i2));
					}
					
				}
				
				return map;
			}
		case 15:
			{
				// Kind 15 stores each dimension as an int, while kind 16 stores the same IntSize
				// as two shorts.
				final IntSize size = new IntSize();
				size.width = in.readInt();
				size.height = in.readInt();
				
				return size;
			}
		case 16:
			{
				final IntSize size = new IntSize();
				// Shorts widen back to int. A width of 40000 is written by the cast as -25536 and
				// comes back as -25536.
				size.width = in.readShort();
				size.height = in.readShort();
				
				return size;
			}
		case 17:
			{
				// The byte indexes OrdinalValue.VALUES. A negative byte, or one at or past the
				// array length, returns null instead of throwing.
				final byte index = in.readByte();
				final Object result = (index >= 0 && index < OrdinalValue.VALUES.length) ? OrdinalValue.VALUES[index] : null;
				
				return result;
			}
		case 18:
			{
				// The phase, the optional stamp and the turn long are read in this order; the turn
				// is read inside the constructor call, after the stamp block.
				final LifecyclePhase2 phase = (LifecyclePhase2) LifecyclePhase2.lookup.readObject(in);
				
				final DateTime stamp;
				if (in.readBoolean())
				{
					in.readSmallInt(1);
					stamp = new DateTime(in.readLong());
					in.readEnd();
				}
				else
				{
					stamp = null;
				}
				
				final TurnMarker record = new TurnMarker(phase, stamp, in.readLong());
				
				return record;
			}
		case 19:
			{
				// Same bounds-checked lookup as kind 17, over LifecyclePhase2.valuesCache. The
				// writer sends ordinal(), so a round trip needs the cache in ordinal order.
				final byte index = in.readByte();
				final Object result = (index >= 0 && index < LifecyclePhase2.valuesCache.length) ? LifecyclePhase2.valuesCache[index] : null;
				
				return result;
			}
		case 20:
			{
				// The key travels only as the TimeUuid it wraps; the writer sends key.value
				// through the same typeToken codec.
				final ComparableKey2 key = new ComparableKey2(((TimeUuid) TimeUuid.typeToken.readObject(in)));
				
				return key;
			}
		case 21:
			{
				// The owning key is read first because the constructor takes it. Head, tail,
				// timestamp and closed follow in the order writeValue emits them.
				final ComparableKey3 key = (ComparableKey3) ComparableKey3.ORDER.readObject(in);
				final ResourceRef3 ref = new ResourceRef3(key);
				ref.headRef = (ComparableWrapper) wrapperCodec.readObject(in);
				ref.tailRef = (ComparableWrapper) wrapperCodec.readObject(in);
				ref.timestamp = in.readLong();
				ref.closed = in.readBoolean();
				
				return ref;
			}
		case 22:
			{
				// Three values are read and nested. The key and first texture form a TypedLink,
				// that link is paired with the second texture, and the pair is wrapped in a
				// ComparableKey3.
				final ComparableKey2 key = (ComparableKey2) keyCodec.readObject(in);
				final MapTexture texture = (MapTexture) textureCodec.readObject(in);
				final MapTexture extraTexture = (MapTexture) textureCodec.readObject(in);
				final TypedLink link = new TypedLink(key, texture);
				final SortablePair pair = new SortablePair(link, extraTexture);
				final ComparableKey3 result = new ComparableKey3(pair);
				
				return result;
			}
		case 23:
			{
				// The link is read first because the constructor needs it; the four remaining
				// fields are set after construction.
				final TypedLink link = (TypedLink) TypedLink.CODEC.readObject(in);
				final IdentifiedProvider provider = new IdentifiedProvider(link);
				provider.sourceSeries = (MapTexture) textureCodec.readObject(in);
				provider.sourceItem = (MemberRole2) MemberRole2.CODEC.readObject(in);
				provider.sourceBlock = (ComparableWrapper) wrapperCodec.readObject(in);
				provider.dirty = in.readBoolean();
				
				return provider;
			}
		case 24:
			{
				// Same key-then-texture pair as kind 22, without the extra texture or the
				// wrapping.
				final ComparableKey2 key = (ComparableKey2) keyCodec.readObject(in);
				final MapTexture texture = (MapTexture) textureCodec.readObject(in);
				final TypedLink link = new TypedLink(key, texture);
				
				return link;
			}
		case 25:
			{
				final ComparableKey2 key = (ComparableKey2) keyCodec.readObject(in);
				final TopicData topic = new TopicData(key);
				topic.name = in.readString();
				topic.description = in.readString();
				topic.data = (ImageResource) ImageResource.decoderFactory.readObject(in);
				
				final DateTime stamp;
				// Same optional-time block as elsewhere; the result goes into topic.owner.
				if (in.readBoolean())
				{
					in.readSmallInt(1);
					stamp = new DateTime(in.readLong());
					in.readEnd();
				}
				else
				{
					stamp = null;
				}
				topic.owner = stamp;
				
				return topic;
			}
		case 26:
			{
				final AlarmRecord alarm = new AlarmRecord();
				alarm.version = (AlarmKey) AlarmKey.CODEC.readObject(in);
				
				final DateTime stamp;
				// Optional time block, read after the AlarmKey.
				if (in.readBoolean())
				{
					in.readSmallInt(1);
					stamp = new DateTime(in.readLong());
					in.readEnd();
				}
				else
				{
					stamp = null;
				}
				alarm.timestamp = stamp;
				
				return alarm;
			}
		case 27:
			{
				// Identity and build info come first, then the optional settings time and the
				// start time. After them, versioned groups are interleaved with longs present at
				// every version.
				final GameSnapshot snapshot = new GameSnapshot();
				snapshot.header = (SystemIdentity) SystemIdentity.CODEC.readObject(in);
				snapshot.board = (BuildInfo) BuildInfo.TYPE.readObject(in);
				
				final DateTime settings;
				if (in.readBoolean())
				{
					in.readSmallInt(1);
					settings = new DateTime(in.readLong());
					in.readEnd();
				}
				else
				{
					settings = null;
				}
				snapshot.settings = settings;
				snapshot.startTime = in.readLong();
				
				// Version 2 added five optional scores, read in this order; earlier streams leave
				// all five null.
				if (version >= 2)
				{
					snapshot.bestScore = in.readOptionalLong();
					snapshot.lastScore = in.readOptionalLong();
					snapshot.totalScore = in.readOptionalLong();
					snapshot.maxScore = in.readOptionalLong();
					snapshot.minScore = in.readOptionalLong();
				}
				else
				{
					snapshot.bestScore = null;
					snapshot.lastScore = null;
					snapshot.totalScore = null;
					snapshot.maxScore = null;
					snapshot.minScore = null;
				}
				
				snapshot.elapsedMs = in.readLong();
				snapshot.pausedMs = in.readLong();
				
				// Version 3 added two single-byte indexes, and earlier streams leave both 0. A
				// version 2 stream therefore goes straight from pausedMs to createdAt.
				if (version >= 3)
				{
					snapshot.levelIndex = in.readByte();
					snapshot.speedIndex = in.readByte();
				}
				else
				{
					snapshot.levelIndex = 0;
					snapshot.speedIndex = 0;
				}
				
				snapshot.createdAt = in.readLong();
				snapshot.updatedAt = in.readLong();
				snapshot.finished = in.readBoolean();
				snapshot.title = in.readString();
				
				return snapshot;
			}
		case 28:
			{
				// The first byte picks the concrete filter type, matching getLevel on the write
				// side. Tags 1 to 4 wrap their fields in a presence-flagged block, while tag 0 has
				// no block.
				final byte tag = in.readByte();
				DelegatingTimeFilter filter = null;
				
				switch (tag)
				{
				case 0:
					{
						filter = new LengthWrapper();
						break;
					}
				case 1:
					{
						if (in.readBoolean())
						{
							in.readSmallInt(1);
							filter = new ClampedOffset();
							in.readEnd();
						}
						break;
					}
				case 2:
					{
						if (in.readBoolean())
						{
							in.readSmallInt(1);
							final ProgressCounter counter = new ProgressCounter();
							filter = counter;
							counter.total = in.readLong();
							in.readEnd();
						}
						break;
					}
				case 3:
					{
						if (in.readBoolean())
						{
							in.readSmallInt(1);
							final TimeOffsetSource source = new TimeOffsetSource();
							filter = source;
							source.startOffset = in.readLong();
							source.endOffset = in.readLong();
							in.readEnd();
						}
						break;
					}
				case 4:
					{
						if (in.readBoolean())
						{
							in.readSmallInt(1);
							final ScaledDuration duration = new ScaledDuration();
							filter = duration;
							duration.factor = in.readInt();
							in.readEnd();
						}
						break;
					}
				// An unknown tag is logged and replaced by a LengthWrapper; no tag-specific fields
				// are consumed for it.
				default:
					{
						AppHelpers.logUnknownError("Version not up-do-date; using default for tween/MOD ID/SUB " + tag + ".");
						filter = new LengthWrapper();
					}
				}
				
				// Every tag path reaches this read, so the delegate effect always follows the
				// tag-specific data.
				filter.delegate = (AbstractEffect) AbstractEffect.CODEC.readObject(in);
				
				return filter;
			}
		// Any kind outside 0 to 28 reads nothing and returns a new ClampedOffset.
		default:
			return new ClampedOffset();
		}
	}
	
	/**
	 * Reports the newest layout version of the kind: 4 for kind 1, 2 for kinds 3 and 5, 3 for kind
	 * 27, and 1 otherwise. These match the highest version threshold each readValue branch tests,
	 * and kinds returning 1 have no version checks in readValue.
	 */
	@Override
	public final int getTypeCode()
	{
		final byte kind = this.kind;
		
		switch (kind)
		{
		case 1:
			{
				return 4;
			}
		case 3:
			{
				return 2;
			}
		case 5:
			{
				return 2;
			}
		case 27:
			{
				return 3;
			}
		default:
			return 1;
		}
	}
	
	/**
	 * Encodes value for the current kind. value is cast to the kind's type, so passing another
	 * type throws ClassCastException. Versioned kinds always write the newest layout. Each
	 * versioned group is preceded by writeTinyInt of the version readValue checks for it, and
	 * writeTinyInt(1) marks a return to fields read at every version.
	 */
	@Override
	public final void writeValue(final TaggedWriter out, final Object value)
	{
		final byte kind = this.kind;

		switch (kind)
		{
		case 0:
			{
				// Kinds 0, 8, 9, 12 and unknown kinds write nothing; the cast only checks the
				// type.
				final ConstantsHolder holder = (ConstantsHolder) value;
				
				return;
			}
		case 1:
			{
				final PlayerRestriction restriction = (PlayerRestriction) value;
				out.writeBoolean(restriction.noRanked);
				out.writeBoolean(restriction.noUnranked);
				out.writeBoolean(restriction.noClans);
				// 4 announces the rank group that readValue reads only at version 4 or later. The
				// 2 and 3 below do the same for the level group and clanMode.
				out.writeTinyInt(4);
				out.writeNullableLong(restriction.minRank);
				out.writeNullableLong(restriction.maxRank);
				out.writeTinyInt(2);
				
				{
					final Codec codec = Milliseconds.FACTORY;
					codec.writeObject(out, restriction.minLevel);
					codec.writeObject(out, restriction.maxLevel);
					out.writeNullableLong(restriction.minLimit);
					out.writeNullableLong(restriction.maxLimit);
					out.writeNullableLong(restriction.clanLimit);
				}
				out.writeTinyInt(3);
				out.writeBoolean(restriction.clanMode);
				out.writeTinyInt(1);
				
				return;
			}
		case 2:
			{
				final TimeUuid uuid = (TimeUuid) value;
				out.writeLong(uuid.mostSigBits);
				out.writeLong(uuid.leastSigBits);
				
				return;
			}
		case 3:
			{
				final ItemState item = (ItemState) value;
				out.writeTinyInt(2);
				LocaleText.defaultFormatter.writeObject(out, item.host);
				out.writeTinyInt(1);
				
				{
					final LocaleText host = item.host;
					final ProductType consumable;
					// The parent is read under the host's monitor before it is encoded. The host's
					// own encoding is written first, so the stream holds host then parent, as
					// version 2 reading expects.
					synchronized (host)
					{
						consumable = host.parent;
					}
					ProductType.CODEC.writeObject(out, consumable);
					
					final TimeStamp info = item.info;
					// The info stamp is written as a presence flag and a block carrying its format
					// key and millis.
					if (info != null)
					{
						out.writeBoolean(true);
						out.writeSmallInt(1);
						ContextKey.CODEC.writeObject(out, info.format);
						out.writeLong(info.millis);
						out.writeEnd();
					}
					else
					{
						out.writeBoolean(false);
					}
					
					final KeyedSortedCollection bounds = item.bounds;
					// -1 encodes a null collection, matching the reader's negative check;
					// otherwise the entry count comes before the entries.
					out.writeInt(bounds != null ? bounds.entries.size : -1);
					if (item.bounds != null)
					{
						// Entries are written in the collection's index order, each as its own
						// presence-flagged block.
						for (int i2 = 0; i2 < item.bounds.entries.size; i2++)
						{
							final TimeStamp stamp = (TimeStamp) item.bounds.valueAt(i2);
							if (stamp != null)
							{
								out.writeBoolean(true);
								out.writeSmallInt(1);
								ContextKey.CODEC.writeObject(out, stamp.format);
								out.writeLong(stamp.millis);
								out.writeEnd();
							}
							else
							{
								out.writeBoolean(false);
							}
						}
					}
					
					TimedScale.CODEC.writeObject(out, item.owner);
					out.writeString(item.url);
					out.writeString(item.path);
					ImageResource.decoderFactory.writeObject(out, item.state);
					out.writeInt(item.count);
					out.writeString(item.title);
					out.writeString(item.subtitle);
					out.writeString(item.label);
					
					// Optional times mirror the reader: true, the marker 1, the millis and the end
					// marker; or a lone false.
					final DateTime startTime = item.startTime;
					if (startTime != null)
					{
						out.writeBoolean(true);
						out.writeSmallInt(1);
						out.writeLong(startTime.millis);
						out.writeEnd();
					}
					else
					{
						out.writeBoolean(false);
					}
					
					final DateTime endTime = item.endTime;
					if (endTime != null)
					{
						out.writeBoolean(true);
						out.writeSmallInt(1);
						out.writeLong(endTime.millis);
						out.writeEnd();
					}
					else
					{
						out.writeBoolean(false);
					}
				}
				
				return;
			}
		case 4:
			{
				final AlterMakeAction action = (AlterMakeAction) value;
				
				final DateTime first = action.first;
				if (first != null)
				{
					out.writeBoolean(true);
					out.writeSmallInt(1);
					out.writeLong(first.millis);
					out.writeEnd();
				}
				else
				{
					out.writeBoolean(false);
				}
				
				final SeededRandom second = action.second;
				// The seed is the only field written for the random source, so the reader
				// recreates it from that long.
				if (second != null)
				{
					out.writeBoolean(true);
					out.writeSmallInt(1);
					out.writeLong(second.seed);
					out.writeEnd();
				}
				else
				{
					out.writeBoolean(false);
				}
				
				return;
			}
		case 5:
			{
				final StampedRecord record = (StampedRecord) value;
				
				final DateTime stamp = record.stamp;
				if (stamp != null)
				{
					out.writeBoolean(true);
					out.writeSmallInt(1);
					out.writeLong(stamp.millis);
					out.writeEnd();
				}
				else
				{
					out.writeBoolean(false);
				}
				
				out.writeTinyInt(2);
				Symbol.CODEC.writeObject(out, record.symbol);
				out.writeTinyInt(1);
				
				return;
			}
		case 6:
			{
				final AlterJoinMessage message = (AlterJoinMessage) value;
				SessionState2.FACTORY.writeObject(out, message.sender);
				Payload.CODEC.writeObject(out, message.payload);
				
				final MapTexture target = message.target;
				// A non-null target is written as a presence-flagged block around the TimeUuid
				// held in its value field.
				if (target != null)
				{
					out.writeBoolean(true);
					out.writeSmallInt(1);
					TimeUuid.typeToken.writeObject(out, (TimeUuid) target.value);
					out.writeEnd();
				}
				else
				{
					out.writeBoolean(false);
				}
				
				return;
			}
		case 7:
			{
				final MapTexture target = ((AlterKickMessage) value).target;
				if (target != null)
				{
					out.writeBoolean(true);
					out.writeSmallInt(1);
					TimeUuid.typeToken.writeObject(out, (TimeUuid) target.value);
					out.writeEnd();
				}
				else
				{
					out.writeBoolean(false);
				}
				
				return;
			}
		case 8:
			{
				final AlterQuitAction action = (AlterQuitAction) value;
				
				return;
			}
		case 9:
			{
				final AlterSendType filter = (AlterSendType) value;
				
				return;
			}
		case 10:
			{
				final SceneRecordExt record = (SceneRecordExt) value;
				TreeNode.FACTORY.writeObject(out, record.node);
				Payload.CODEC.writeObject(out, record.value);
				MapTexture.CODEC.writeObject(out, record.texture);
				out.writeString(record.flag);
				
				return;
			}
		case 11:
			{
				final MapTexture owner = ((OwnerHolder2) value).owner;
				if (owner != null)
				{
					out.writeBoolean(true);
					out.writeSmallInt(1);
					TimeUuid.typeToken.writeObject(out, (TimeUuid) owner.value);
					out.writeEnd();
				}
				else
				{
					out.writeBoolean(false);
				}
				
				return;
			}
		case 12:
			{
				final EmptyRecordC empty = (EmptyRecordC) value;
				
				return;
			}
		case 13:
			{
				final SelectionState state = (SelectionState) value;
				out.writeChar(state.symbol);
				
				return;
			}
		case 14:
			{
				final SceneGroup map = (SceneGroup) value;
				out.writeInt(map.width);
				out.writeInt(map.height);
				
				{
					// The count is sent as a short, matching the reader's readShort.
					out.writeShort((short) map.children.size);
					
					for (int i2 = 0; i2 < map.children.size; i2++)
					{
						// In the first pass each child gets a presence flag, plus an empty block
						// when the popup is non-null. The second pass hands every child, null or
						// not, to writeInto.
						if ((BalloonPopup) map.children.get(i2) != null)
						{
							out.writeBoolean(true);
							out.writeSmallInt(2);
							out.writeEnd();
						}
						else
						{
							out.writeBoolean(false);
						}
					}
					
					for (int i2 = 0; i2 < map.children.size; i2++)
					{
						BalloonPopup.DEFAULT_SETTINGS.writeInto(out, map, (BalloonPopup) map.children.get(i2));
					}
					
				}
				
				return;
			}
		case 15:
			{
				final IntSize size = (IntSize) value;
				out.writeInt(size.width);
				out.writeInt(size.height);
				
				return;
			}
		case 16:
			{
				final IntSize size = (IntSize) value;
				// Casting to short keeps only the low 16 bits, as traced in the kind 16 read.
				out.writeShort((short) size.width);
				out.writeShort((short) size.height);
				
				return;
			}
		case 17:
			{
				final OrdinalValue pair = (OrdinalValue) value;
				// Only the ordinal is sent, as one byte, and readValue maps it back through
				// OrdinalValue.VALUES.
				out.writeByte2((byte) pair.ordinal());
				
				return;
			}
		case 18:
			{
				final TurnMarker record = (TurnMarker) value;
				LifecyclePhase2.lookup.writeObject(out, record.type);
				
				final DateTime stamp = record.variant;
				if (stamp != null)
				{
					out.writeBoolean(true);
					out.writeSmallInt(1);
					out.writeLong(stamp.millis);
					out.writeEnd();
				}
				else
				{
					out.writeBoolean(false);
				}
				out.writeLong(record.turn);
				
				return;
			}
		case 19:
			{
				final LifecyclePhase2 phase = (LifecyclePhase2) value;
				out.writeByte2((byte) phase.ordinal());
				
				return;
			}
		case 20:
			{
				final ComparableKey2 key = (ComparableKey2) value;
				TimeUuid.typeToken.writeObject(out, (TimeUuid) key.value);
				
				return;
			}
		case 21:
			{
				ComparableKey3.ORDER.writeObject(out, ((ResourceRef3) value).owner);
				ComparableWrapper.INSTANCE.writeObject(out, ((ResourceRef3) value).headRef);
				ComparableWrapper.INSTANCE.writeObject(out, ((ResourceRef3) value).tailRef);
				out.writeLong(((ResourceRef3) value).timestamp);
				out.writeBoolean(((ResourceRef3) value).closed);
				
				return;
			}
		case 22:
			{
				final ComparableKey3 key = (ComparableKey3) value;
				// The three values come out of the nested key in the order the kind 22 read builds
				// them back.
				ComparableKey2.DEFAULT_STYLE.writeObject(out, ((TypedLink) ((SortablePair) key.value).first).getType());
				MapTexture.CODEC.writeObject(out, ((TypedLink) ((SortablePair) key.value).first).getNode());
				MapTexture.CODEC.writeObject(out, (MapTexture) ((SortablePair) key.value).second);
				
				return;
			}
		case 23:
			{
				final IdentifiedProvider provider = (IdentifiedProvider) value;
				TypedLink.CODEC.writeObject(out, provider.owner);
				MapTexture.CODEC.writeObject(out, provider.sourceSeries);
				MemberRole2.CODEC.writeObject(out, provider.sourceItem);
				ComparableWrapper.INSTANCE.writeObject(out, provider.sourceBlock);
				out.writeBoolean(provider.dirty);
				
				return;
			}
		case 24:
			{
				final TypedLink link = (TypedLink) value;
				ComparableKey2.DEFAULT_STYLE.writeObject(out, link.getType());
				MapTexture.CODEC.writeObject(out, link.getNode());
				
				return;
			}
		case 25:
			{
				final TopicData topic = (TopicData) value;
				
				final ComparableValueBox key = topic.key;
				if (key != null)
				{
					out.writeBoolean(true);
					out.writeSmallInt(1);
					TimeUuid.typeToken.writeObject(out, (TimeUuid) key.value);
					out.writeEnd();
				}
				else
				{
					out.writeBoolean(false);
				}
				out.writeString(topic.name);
				out.writeString(topic.description);
				ImageResource.decoderFactory.writeObject(out, topic.data);
				
				final DateTime stamp = topic.owner;
				if (stamp != null)
				{
					out.writeBoolean(true);
					out.writeSmallInt(1);
					out.writeLong(stamp.millis);
					out.writeEnd();
				}
				else
				{
					out.writeBoolean(false);
				}
				
				return;
			}
		case 26:
			{
				final AlarmRecord alarm = (AlarmRecord) value;
				AlarmKey.CODEC.writeObject(out, alarm.version);
				
				final DateTime stamp = alarm.timestamp;
				if (stamp != null)
				{
					out.writeBoolean(true);
					out.writeSmallInt(1);
					out.writeLong(stamp.millis);
					out.writeEnd();
				}
				else
				{
					out.writeBoolean(false);
				}
				
				return;
			}
		case 27:
			{
				final GameSnapshot snapshot = (GameSnapshot) value;
				SystemIdentity.CODEC.writeObject(out, snapshot.header);
				BuildInfo.TYPE.writeObject(out, snapshot.board);
				
				final DateTime settings = snapshot.settings;
				if (settings != null)
				{
					out.writeBoolean(true);
					out.writeSmallInt(1);
					out.writeLong(settings.millis);
					out.writeEnd();
				}
				else
				{
					out.writeBoolean(false);
				}
				out.writeLong(snapshot.startTime);
				// Scores are framed by version 2 and the level and speed bytes by version 3,
				// matching the readValue thresholds for kind 27.
				out.writeTinyInt(2);
				out.writeNullableLong(snapshot.bestScore);
				out.writeNullableLong(snapshot.lastScore);
				out.writeNullableLong(snapshot.totalScore);
				out.writeNullableLong(snapshot.maxScore);
				out.writeNullableLong(snapshot.minScore);
				out.writeTinyInt(1);
				out.writeLong(snapshot.elapsedMs);
				out.writeLong(snapshot.pausedMs);
				out.writeTinyInt(3);
				out.writeByte2(snapshot.levelIndex);
				out.writeByte2(snapshot.speedIndex);
				out.writeTinyInt(1);
				out.writeLong(snapshot.createdAt);
				out.writeLong(snapshot.updatedAt);
				out.writeBoolean(snapshot.finished);
				out.writeString(snapshot.title);
				
				return;
			}
		case 28:
			{
				final DelegatingTimeFilter filter = (DelegatingTimeFilter) value;
				// getLevel supplies the tag byte that readValue switches on. Each level's cast
				// must agree with the subclass that level is read as.
				final byte level = filter.getLevel();
				out.writeByte2(level);
				
				switch (level)
				{
				case 4:
					{
						final ScaledDuration duration = (ScaledDuration) filter;
						out.writeBoolean(true);
						out.writeSmallInt(1);
						{
							out.writeInt(duration.factor);
						}
						out.writeEnd();
						break;
					}
				case 3:
					{
						final TimeOffsetSource source = (TimeOffsetSource) filter;
						out.writeBoolean(true);
						out.writeSmallInt(1);
						{
							out.writeLong(source.startOffset);
							out.writeLong(source.endOffset);
						}
						out.writeEnd();
						break;
					}
				case 2:
					{
						final ProgressCounter counter = (ProgressCounter) filter;
						out.writeBoolean(true);
						out.writeSmallInt(1);
						{
							out.writeLong(counter.total);
						}
						out.writeEnd();
						break;
					}
				case 1:
					{
						final ClampedOffset offset = (ClampedOffset) filter;
						out.writeBoolean(true);
						out.writeSmallInt(1);
						out.writeEnd();
						break;
					}
				// Level 0 writes no block, just as the tag 0 read takes no fields for a
				// LengthWrapper.
				case 0:
					{
						break;
					}
				// An unrecognized level is logged, and nothing else is written for it before the
				// delegate.
				default:
					{
						AppHelpers.logUnknownError("Class not serializable: " + filter + " (using default).");
					}
				}
				
				// The delegate follows the level data on every path, matching the read order.
				AbstractEffect.CODEC.writeObject(out, filter.delegate);
				
				return;
			}
		default:
			{
				// Unknown kinds only cast the value and write nothing.
				final ClampedOffset offset = (ClampedOffset) value;
				
				return;
			}
		}
	}

	/**
	 * Takes an extra leading argument that is not stored; kind is set the same way as in the
	 * one-argument constructor.
	 */
	public TypeCodec(final Object ignored, final byte kind)
	{
		super();
		this.kind = kind;
	}
}
