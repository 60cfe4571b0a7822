/*
 * Serializes and deserializes a family of record, list, enum and image values through one codec
 * class whose byte kind selects the wire layout. readValue and writeValue each switch on kind.
 * Each case reads or writes fields in a fixed order and hands nested values to the static codecs
 * of other types. getTypeCode reports the format version for a kind, and readValue receives a
 * version as ver to decide whether newer fields are present. Optional values are a boolean
 * presence flag followed, when true, by a nested block: writeSmallInt(1) … writeEnd() on write,
 * enter(1) … leave() on read.
 */
package unnamed;

/**
 * Its only state is kind and element; readValue, writeValue and getTypeCode use kind plus local
 * variables and never touch element.
 */
final public class TypedCodec2 extends Codec
{
    /**
     * Kinds 0 through 28 have dedicated cases in readValue and writeValue. Any other value, such
     * as 29, takes the image path in their default branches.
     */
    public final byte kind;
    
    /**
     * Creates a plain codec; element is left null.
     */
    public TypedCodec2(byte b)
    {
        kind = b;
    }

    /** The element codec of a wrapping codec (VariantCodec variants 1 and 2); null for the plain kinds. */
    public Codec element;

    /**
     * Chains to the one-argument constructor first, so kind is assigned before element is stored.
     */
    public TypedCodec2(Codec element, byte b)
    {
        this(b);
        this.element = element;
    }
    
    @Override
    public final Object copy(Object obj)
    {
        // Kind 29 copies image resources itself; kinds reaching the default branch use whatever
        // Codec.copy returns.
        switch (kind)
        {
            case 13:
                throw null;
            case 29:
            {
                ImageResource pict = (ImageResource)obj;
                // A proxy is copied through the proxy codec so it stays a proxy. Any other image
                // is rebuilt as a PictImage from its byte array, the same two forms the default
                // branches of readValue and writeValue handle.
                return pict instanceof PictureProxy ? (ImageResource)PictureProxy.DEFAULT_FLAGS.copy(pict) : new PictImage(pict.toByteArray());
            }
            default:
                return super.copy(obj);
        }
    }

    @Override
    public final Object readValue(TagAwareReader in, int ver)
    {
        byte type = kind;
        // Starts null and is assigned only on some paths. Cases 13, 14 and 16 read their optional
        // end time into result and then cast it, so when that presence flag is false the null left
        // here becomes the end time. Case 28 also returns it unchanged when no constant matches.
        // Assigning result earlier in those cases would change these outcomes.
        Object result = null;
        // Aliases used by many cases: Key2.CODEC reads the PackProperty keys and AiReader.CODEC
        // reads the MapTexture values, as the casts below show.
        Codec StressLevelListener = Key2.CODEC;
        Codec StatsProvider = AiReader.CODEC;

        switch (type)
        {
        	case 0:
        	{
                // Layout: an int count, that many HandleTable values into cursor, then one more
                // HandleTable for entries. The trailing table is not included in the count, so a
                // count of 2 means three tables are read.
                PageState w = new PageState();
                int               count = in.readInt();
                w.cursor = new ObjectList(count, 0);
                
                Codec HandleTable_CODEC = HandleTable.CODEC;
                
                for (int i = 0; i < count; i++)
                {
                    w.cursor.add((HandleTable)HandleTable_CODEC.readObject(in));
                }
                
                w.entries =         (HandleTable)HandleTable_CODEC.readObject(in);

                return w;
        	}
        	case 1:
        	{
        		// A TimeUnitValue followed by a long timestamp, the pair writeValue emits from
        		// handle and timestamp.
        		TimeUnitValue albumKey = (TimeUnitValue)TimeUnitValue.TYPE_KEY.readObject(in);
        		long readLong = in.readLong();
                result = new TimedHandle(albumKey,readLong);
        		break;
        	}
        	case 2:
        	{
                // The owner MapTexture comes first and goes to the constructor. Only then are the
                // count and the TimedHandle entries read, mirroring the writer's order of reader,
                // size and elements.
                HandleTable table = new HandleTable((MapTexture)StatsProvider.readObject(in));
                int count = in.readInt();
                table.handles = new ObjectList(count, 0);
                for (int i = 0; i < count; i++)
                {
                    table.handles.add((TimedHandle)TimedHandle.ORDER.readObject(in));
                }
                
                result = table;
                break;
        	}
        	case 3:
        	{
                // An int count of PropertyList entries; a count of 0 yields an empty list and
                // reads nothing more.
                ProfileStore store = new ProfileStore();
                int numSlots = in.readInt();
                store.entries = new ObjectList(numSlots, 0);
                for (int i = 0; i < numSlots; i++)
                {
                    store.entries.add((PropertyList)PropertyList.TYPE.readObject(in));
                }
                result = store;
                break;
        	}
        	case 4:
        	{
                // Same shape as kind 2: the owner MapTexture first, then a counted list, here of
                // TimedValue2 slots.
                PropertyList       r            = new PropertyList( (MapTexture)StatsProvider.readObject(in));
                int               num_slots   = in.readInt();
                r.slots = new ObjectList(num_slots, 0);
                
                for (int i = 0; i < num_slots; i++)
                {
                    r.slots.add((TimedValue2)TimedValue2.CODEC.readObject(in));
                }
                
                result = r;
                break;
        	}
        	case 5:
        	{
            	// A ScoreValue and then a long timestamp, in the order writeValue kind 5 emits
            	// them.
            	ScoreValue d = (ScoreValue)ScoreValue.FACTORY.readObject(in);
            	long readLong2 = in.readLong();
                result = new TimedValue2(d,readLong2);
        		break;
        	}
        	case 6:
        	{
                LayerHolder layerHolder = new LayerHolder();

                // Each of the _num entries is a nullable ValueStamp with its own presence flag. A
                // present stamp may itself hold a nullable string value, so blocks nest two levels
                // deep.
                int _num = in.readInt();

                layerHolder.items = new ObjectList(_num, 0);
                for (int i = 0; i < _num; i++)
                {
                    ValueStamp stamp;
                    // Outer flag: false stores a null element, keeping list positions aligned with
                    // the ones the writer produced.
                    if (in.readBoolean()) {
                        in.enter(1);
                        ComparableValue value;
                        // Inner flag for the ComparableValue. The long timestamp is read whether
                        // or not the value is present, and before the outer leave().
                        if (in.readBoolean()) {
                            in.enter(1);
                            value = new ComparableValue(in.readString());
                            in.leave();
                        } else {
                            value = null;
                        }
                        long readLong = in.readLong();
                        stamp = new ValueStamp(value, readLong);
                        in.leave();
                    } else {
                        stamp = null;
                    }
                    layerHolder.items.add(stamp);
                }
                result = layerHolder;
                break;
        	}
        	case 7:
        	{
            	// Same layout as one present element of kind 6, but at top level, without the
            	// outer flag or block: an optional string in a block, then the timestamp.
            	ComparableValue value = null;
                if (in.readBoolean()) {
                    in.enter(1);
	                value = new ComparableValue(in.readString());
	                in.leave();
	            }
                long readLong3 = in.readLong();
                result = new ValueStamp(value, readLong3);
        		break;
        	}
        	case 8:
        	{
        		// A counted list of ResourceRef2 values, each read through
        		// ResourceRef2.EMPTY_ENTRY, the codec writeValue kind 8 also uses.
        		ItemList5 resourceRefList = new ItemList5();
                int          num     = in.readInt();
                resourceRefList.items = new ObjectList(num, 0);
                Codec NEntry_MANUAL =  ResourceRef2.EMPTY_ENTRY;
                for (int i = 0; i < num; i++)
                {
                    resourceRefList.items.add((ResourceRef2)NEntry_MANUAL.readObject(in));
                }
            	
            	result = resourceRefList;
        		break;
        	}
        	case 9:
        	{
            	// Two leading values go to the constructor. Then comes an optional PointPair whose
            	// two Milliseconds are read as ints inside one block; when the flag is false,
            	// state is set to null.
            	SmallInt group = (SmallInt)SmallInt.CODEC.readObject(in);
                MapTexture locale = (MapTexture)StatsProvider.readObject(in);
                ResourceRef2 resRef = new ResourceRef2(group,locale); 
                PointPair x = null;
                boolean tag_exists = in.readBoolean();
                if (tag_exists) {
                    in.enter(1);
                    x = new PointPair();
    				x.first = new Milliseconds(in.readInt());
    				x.second = new Milliseconds(in.readInt());
                    in.leave();
                }
                resRef.state = x;
            	result = resRef;
        		break;
        	}
        	case 10:
            	// Only a TimeUuid is on the stream; writeValue kind 10 emits just the TimeUuid
            	// held in the key's value.
            	result = new PackProperty((TimeUuid)TimeUuid.typeToken.readObject(in));
        		break;
        	case 11:
        	{
        		// A PackProperty key and an AlarmKey. On write, both are taken back out of the
        		// wrapper's value as a Pair's first and second.
        		PackProperty key = (PackProperty)StressLevelListener.readObject(in);
            	AlarmKey value2 = (AlarmKey)AlarmKey.CODEC.readObject(in);
            	result = new PanelWrapper(key,value2);
            	
        		break;
        	}
        	case 12:
        	{
        		PackProperty key2 = (PackProperty)StressLevelListener.readObject(in);
            	AlarmKey value3 = (AlarmKey)AlarmKey.CODEC.readObject(in);
            	RequestTask requestTask = new RequestTask(key2,value3);
            	// The byte payload follows key and options, the same order writeValue kind 12
            	// uses.
            	requestTask.cachedBytes = in.readBytes();
            	result = requestTask;
            	
        		break;
        	}
        	case 13:
        	{
        	    MapOwnerRecord mapowner = new MapOwnerRecord();
        	    // Field order is name, key, scope, optional start, optional end, then the
        	    // version-gated time long and the code string.
        	    mapowner.name = in.readString();
                mapowner.key = (PackProperty)StressLevelListener.readObject(in);
                mapowner.scope = (AlarmKey)AlarmKey.CODEC.readObject(in);
                if (in.readBoolean()) {
	                in.enter(1);
	                long value5 = in.readLong();
                    DateTime calendar = new DateTime(value5);
	                in.leave();
	                mapowner.startTime = calendar;
	            } else {
	                mapowner.startTime = null;
	            }
                // There is no else branch; result is still null here, so an absent end time
                // becomes null through the cast below.
                if (in.readBoolean()) {
	                in.enter(1);
	                long value5 = in.readLong();
                    DateTime calendar2 = new DateTime(value5);
                    result = calendar2;
                    in.leave();
	            }
	            mapowner.endTime = (DateTime)result;
	            // Data below version 2 carries no time long, and -1 is stored instead. writeValue
	            // fills this slot from getDuration(), and getTypeCode reports 2 for this kind.
	            if (ver >= 2) {
	                mapowner.time = in.readLong();
	            } else {
	                mapowner.time = -1L;
	            }
	            mapowner.code = in.readString();
	            result = mapowner;
	            break;
        	}
        	case 14:
        	{
        		// Kind 14 has the longest layout and the highest version, 4. Each version check
        		// below skips a field that older data lacks and stores a default in its place.
        		PackProperty key3 = (PackProperty)StressLevelListener.readObject(in);
            	AlarmKey value4 = (AlarmKey)AlarmKey.CODEC.readObject(in);
            	TrackedObject trackedObj = new TrackedObject(key3,value4);
            	// Position and destination exist only from version 2; for version 1 data both are
            	// null.
            	if (ver >= 2) {
	                if (in.readBoolean()) {
	                    in.enter(1);
	                    long value5 = in.readLong();
	                    DateTime calendar = new DateTime(value5);
	                    in.leave();
	                	trackedObj.position = calendar;
	                } else {
	                	trackedObj.position = null;
	                }
	                if (in.readBoolean()) {
	                    in.enter(1);
	                    long value5 = in.readLong();
	                    DateTime calendar = new DateTime(value5);
	                    in.leave();
	                	trackedObj.destination = calendar;
	                } else {
	                	trackedObj.destination = null;
	                }
	            } else {
	                trackedObj.position = null;
	                trackedObj.destination = null;
	            }
            	
            	// From version 4 a long time follows; older data gets -1, as in kind 13.
            	if (ver >= 4) {
            		trackedObj.time = in.readLong();
	            } else {
	            	trackedObj.time = -1L;
	            }
            	
            	trackedObj.code = in.readString();
            	trackedObj.source = (Category)Category.CODEC.readObject(in);
            	trackedObj.state = (ToggleState3)ToggleState3.CODEC.readObject(in);
            	// From version 3 the connection is read; older data gets SelectionState.NORMAL,
            	// which selection also receives at the end.
            	if (ver >= 3) {
            		trackedObj.connection = (SelectionState)SelectionState.parser.readObject(in);
	            } else {
	            	trackedObj.connection = SelectionState.NORMAL;
	            }
            	trackedObj.location = (MapTexture)StatsProvider.readObject(in);
            	trackedObj.name = in.readString();
            	trackedObj.label = in.readString();
            	trackedObj.owner = (ImageResource)ImageResource.CODEC.readObject(in);
            	trackedObj.level = in.readInt();
            	trackedObj.title = in.readString();
            	trackedObj.subtitle = in.readString();
            	trackedObj.data = in.readBytes();
            	
            	// Flags are an optional byte array wrapped in a BitSet2; absent flags are stored
            	// as null.
            	if (in.readBoolean()) {	            		
            		in.enter(1);
                    byte[] value5 = in.readBytes();
                    BitSet2 bitSet = new BitSet2(value5);
                    in.leave();
                	trackedObj.flags = bitSet;
                } else {
                	trackedObj.flags = null;
                }

            	trackedObj.description = in.readString();
            	trackedObj.timestamp = in.readLong();
            	
            	if (in.readBoolean()) {	            		
            		in.enter(1);
                    long value5 = in.readLong();
                    DateTime calendar = new DateTime(value5);
                    in.leave();
                	trackedObj.start = calendar;
                } else {
                	trackedObj.start = null;
                }
            	
            	// As in kind 13, result is still null here if the end flag is false, and that null
            	// is what the cast below stores.
            	if (in.readBoolean()) {	            		
            		in.enter(1);
                    long value6 = in.readLong();
                    DateTime calendar = new DateTime(value6);
                    result = calendar;
                    in.leave();
                }
            	
            	trackedObj.end = (DateTime)result;
            	// selection and access get the same objects as connection and location; nothing
            	// extra is read for them.
            	trackedObj.selection = trackedObj.connection;
            	trackedObj.access = trackedObj.location;
            	result = trackedObj;
        		break;
        	}
        	case 15:
        	{
        		// The enum is one byte used directly as an index into ToggleState3.VALUES.
        		// writeValue stores the ordinal, so an ordinal of 2 reads back as VALUES[2]. The
        		// byte must be a valid index into the array.
        		ToggleState3[] hints = ToggleState3.VALUES;
                int index = in.readByte();
                result = hints[index];
                break;
        	}
        	case 16:
        	{
                // Unlike the other blocks, this first block is entered without a preceding
                // presence flag; writeValue emits writeSmallInt(1) for it directly. Inside it sit
                // an optional TimeUuid-backed reader, the user type, a category and a note, closed
                // by the leave() below.
                GameRecord aiRecord = new GameRecord();
                in.enter(1);

                if (in.readBoolean()) {
	            
	                in.enter(1);
	                TimeUuid obj = (TimeUuid)TimeUuid.typeToken.readObject(in);
	                
	                MapTexture tempConfig = new MapTexture(obj);
	                in.leave();
	                aiRecord.reader = tempConfig;
	            } else {
	                aiRecord.reader = null;
	            }
            
                
                aiRecord.userType = (UserType)UserType.CODEC.readObject(in);
                aiRecord.category = (SmallInt)SmallInt.CODEC.readObject(in);
                aiRecord.note = in.readString();
            	in.leave();
                
            	aiRecord.format = (SortKey2)SortKey2.FACTORY.readObject(in);
            	aiRecord.enabled = in.readBoolean();
            	aiRecord.title = in.readString();
            	
	            // owner exists only from version 2; older data leaves it null.
	            if (ver >= 2) {
	            	aiRecord.owner = (SelectionState)SelectionState.parser.readObject(in);
	            } else {
	            	aiRecord.owner = null;
	            }
            
            	// A flag for the whole choices array, its int length, then for each slot a flag
            	// and an optional block of bits. Either the array or any single slot may be null,
            	// and a length of 0 gives an empty array, not null.
            	if (in.readBoolean()) {
	                aiRecord.choices = new BitSet2[in.readInt()];
	                for (int item = 0; item < aiRecord.choices.length; item++) {
	                    if (in.readBoolean()) {
	                        in.enter(1);
		                    byte[] bytes = in.readBytes();
		                    BitSet2 choice = new BitSet2(bytes);
		                    in.leave();
		                    aiRecord.choices[item] = choice;
	                    } else {
		                    aiRecord.choices[item] = null;
	                    }
		            }
	            } else {
	                aiRecord.choices = null;
	            }
	
	            // labels follows the same pattern without per-slot flags: a flag, a length, then
	            // that many strings.
	            if (in.readBoolean()) {
	                aiRecord.labels = new String[in.readInt()];
	                for (int item = 0; item < aiRecord.labels.length; item++) {
	                    aiRecord.labels[item] = in.readString();
	                }
	            } else {
	                aiRecord.labels = null;
	            }
            	
	            // The bounds use the reader's optional-long encoding, the counterpart of
	            // writeNullableLong in writeValue.
	            aiRecord.minValue = in.readOptionalLong();
	            aiRecord.maxValue = in.readOptionalLong();
	            
	            if (in.readBoolean()) {	            		
	            	in.enter(1);
                    long value = in.readLong();
                    DateTime calendar = new DateTime(value);
                    in.leave();
                    aiRecord.startTime = calendar;
                } else {
                    aiRecord.startTime = null;
                }
            	
            	// The end time follows the kind 13 pattern: result is still null here when the
            	// flag is false.
            	if (in.readBoolean()) {	            		
            		in.enter(1);
                    long value = in.readLong();
                    DateTime calendar = new DateTime(value);
                    result = calendar;
                    in.leave();
                }
            	
            	aiRecord.endTime = (DateTime)result;
	            result = aiRecord;
        		break;
        	}
        	case 17:
        	{
        		// Same byte-index scheme as kind 15, indexing SortKey2.ALL.
        		SortKey2[] values = SortKey2.ALL;
                int index2 = in.readByte();
                result = values[index2];
                break;
        	}
        	case 18:
        	{
        		PackProperty key5 = (PackProperty)StressLevelListener.readObject(in);
        		AlarmKey value6 = (AlarmKey)AlarmKey.CODEC.readObject(in);
        		IdentifiedFactory identFactory = new IdentifiedFactory(key5,value6);
            	// After key and config, the layers array is optional: a flag, an int length, then
            	// each ImageResource in order.
            	if (in.readBoolean()) {	            		
            		identFactory.layers = new ImageResource[in.readInt()];
                    for (int i = 0; i < identFactory.layers.length; i++) {
                    	identFactory.layers[i] = (ImageResource)ImageResource.CODEC.readObject(in);
                    }
                } else {
                	identFactory.layers = null;
                }
	            
            	result = identFactory;
        		break;
        	}
        	case 19:
        	{
                // A one-byte subtype tag selects the concrete KeyBase: tags 100 and 101 have
                // codecs. Any other tag, including the 0 that writeValue emits for an
                // UnknownEntry, is logged and replaced by an UnknownEntry(null) without reading a
                // body.
                byte _id = in.readByte();
                KeyBase kb = null;
                switch (_id)
                {
                    case 100:
                        kb = (KeyBase)LocalizedItem.DEFAULT_OPTIONS.readObject(in);
                    	break;
                    case 101:
                        kb = (KeyBase)ResourceEntry.FACTORY.readObject(in);
                    	break;
                    default:
                        DebugLog.logUnknownError("Version not up-do-date; using dummy for " + _id);
                        kb = new UnknownEntry(null);
                }
                // The key is read after the subtype body in every branch, including the
                // placeholder one, matching where writeValue puts it.
                kb.key = (StorePlatform)StorePlatform.CODEC.readObject(in);
                result = kb;
        		break;
        	}
        	case 20:
        	{
                // Same tag scheme as kind 19, for ValueKey: 100 is a CardItem, 101 a LinkItem, and
                // any other tag, such as 0, yields a DupeMarker placeholder before the key is
                // read.
                byte _id2 = in.readByte();

                ValueKey vk = null;
                switch (_id2)
                {
                    case 100:
                        vk = (ValueKey)CardItem.CARD_TYPE.readObject(in);
                    	break;
                    case 101:
                        vk = (ValueKey)LinkItem.SERIALIZER.readObject(in);
                    	break;
                    default:
                        DebugLog.logUnknownError("Version not up-do-date; using dummy for " + _id2);
                        vk = new DupeMarker();
                }
                
                vk.key = (StorePlatform)StorePlatform.CODEC.readObject(in);
                result = vk;
                break;
        	}
        	case 21:
        	{
        		// Settings, title and description in that order. The constructor argument is null
        		// and is not taken from the stream.
        		LocalizedItem item = new LocalizedItem(null);
        		item.settings = (NamedEntry)NamedEntry.ENCODER.readObject(in);
                item.title = in.readString();
                item.description = in.readString();
                result = item;
        		break;
        	}
        	case 22:
        	{
        		// The CardItem is created empty, and only its definition is read.
        		CardItem cardItem = new CardItem();
            	cardItem.definition = (ChatSender)ChatSender.CODEC.readObject(in);
                result = cardItem;
        		break;
        	}
        	case 23:
        	{
        		// Resource key, label and description, in the order writeValue kind 23 writes
        		// them.
        		ResourceEntry entry = new ResourceEntry(null);                
            	entry.resource = (StorePlatform)StorePlatform.CODEC.readObject(in);
                entry.label = in.readString();
                entry.description = in.readString();
                result = entry;
        		break;
        	}
        	case 24:
        	{
        		LinkItem linkItem = new LinkItem();
                linkItem.link = (StorePlatform)StorePlatform.CODEC.readObject(in);
                
                result = linkItem;
        		break;
        	}
        	case 25:
        	{
		        // A Norm is a single byte of bits; kind 26 reads three of these through
		        // Norm.CODEC.
		        Norm Norm = new Norm();
		        Norm.bits = in.readByte();
		        result = Norm;
		        break;
        	}
        	case 26:
        	{
		        NormKey NormKey = new NormKey();
		        
		        Codec Norm_CODEC = Norm.CODEC;
		        
		        NormKey.firstNorm = (Norm)Norm_CODEC.readObject(in);
		        NormKey.secondNorm = (Norm)Norm_CODEC.readObject(in);
		        NormKey.thirdNorm = (Norm)Norm_CODEC.readObject(in);
		        
		        
		        int num = in.readInt();
            	// Three Norm values, then an int count of MapTexture-to-Norm pairs, each inserted
            	// with putValue. The count also sizes the collection.
            	NormKey.entries = new KeyedSortedCollection(num, (byte) 1);
                for (int i = 0; i < num; i++)
                {
                	NormKey.entries.putValue((MapTexture)StatsProvider.readObject(in), (Norm)Norm.CODEC.readObject(in));
                }
                
                result = NormKey;
		        break;
        	}
        	case 27:
        	{
        		PlayerTag puuid = new PlayerTag();
                puuid.name = in.readString();
                puuid.active = in.readBoolean();
                puuid.muted = in.readBoolean();
		        result = puuid;
        		break;
        	}
        	case 28:
        	{
                // Looks for the StarRating whose value equals the int read. If none matches,
                // result stays null and null is returned.
                int found = in.readInt();
            	for (StarRating code : StarRating.VALUES) {
                	if (code.value == found) {
                    	result = code;
                    	break;
                	}
            	}
                break;
        	}
        	// Any kind outside 0 to 28: a true flag means raw bytes follow and become a PictImage;
        	// false means the proxy codec reads the rest.
        	default:
        		if (in.readBoolean()) {	            		
        			result = new PictImage(in.readBytes());
        		} else {
        			result = PictureProxy.DEFAULT_FLAGS.readObject(in);
        		}
                break;
        }
        return result;
    }

    // Format version written for each kind; readValue checks ver against it.
    @Override
    public final int getTypeCode()
    {
        // Starts at 1 and is raised for selected kinds: 2 for 13, 16, 19 and 20, and 4 for 14.
        // Among these, kinds 13 and 16 read a field only when ver >= 2, and kind 14 gates fields
        // on 2, 3 and 4.
        int result = 1;
        byte type = kind;

        switch (type)
        {
        	case 13:
        	case 16:
        	case 19:
        	case 20:
        		result = 2;
        		break;
        	case 14:
        		result = 4;
        		break;
        	default:
        		break;
        }
        return result;
    }

    @Override
    public final void writeValue(TaggedWriter out, Object obj)
    {
        // Each case emits fields in the order the matching readValue case consumes them, so a
        // change to the order or fields here needs the same change there.
        byte type = kind;

        int count;
        Codec StressLevelListener = Key2.CODEC;
        Codec StatsProvider = AiReader.CODEC;

        switch (type)
        {
	    	case 0:
	    	{
	    		PageState w = (PageState)obj;
	    		// The size written counts the cursor entries only; entries is appended after them
	    		// without being counted.
	    		out.writeInt(w.cursor.size);
	    		
	    		Codec HandleTable_CODEC = HandleTable.CODEC;
	    		
                for (int i = 0; i < w.cursor.size; i++)
                {
                    HandleTable_CODEC.writeObject(out, (HandleTable)w.cursor.get(i));
                }
                
                HandleTable_CODEC.writeObject(out, w.entries);
                break;
	    	}
	    	case 1:
	    	{
	    		TimedHandle timedHandle = (TimedHandle)obj;
	    		TimeUnitValue.TYPE_KEY.writeObject(out, timedHandle.handle);
	            out.writeLong(timedHandle.timestamp);
	    		break;
	    	}
	    	case 2:
	    	{
	    		HandleTable table = (HandleTable)obj;
	    		// Owner first, then size and elements, in the order readValue kind 2 rebuilds
	    		// them.
	    		StatsProvider.writeObject(out, table.reader);

	    		int count2 = table.handles.size;
	            
	            out.writeInt(count2);
	            for (int i = 0; i < count2; i++)
	            {
	            	TimedHandle h = (TimedHandle)table.handles.get(i);
	            	TimedHandle.ORDER.writeObject(out, h);
	            }
                
	    		break;
	    	}
	    	case 3:
	    	{
	    		ProfileStore store = (ProfileStore)obj;
	    		
	    		// count is the number of PropertyList entries that follow; readValue kind 3 reads
	    		// it back as numSlots.
	    		count = store.entries.size;
                
	            out.writeInt(count);

	            for (int i = 0; i < count; i++)
	            {
	            	PropertyList p = (PropertyList)store.entries.get(i);
	                PropertyList.TYPE.writeObject(out, p);
	            }
	    		break;
	    	}
	    	case 4:
	    	{
	    		PropertyList r = (PropertyList)obj;
	    		StatsProvider.writeObject(out, r.owner);
                out.writeInt(r.slots.size);
                
                for (int i = 0; i < r.slots.size; i++) {
                    TimedValue2 v = (TimedValue2)r.slots.get(i);
                    TimedValue2.CODEC.writeObject(out, v);
                }
	    		break;
	    	}
	    	case 5:
	    	{
	    		TimedValue2 v = (TimedValue2)obj;
	    		ScoreValue.FACTORY.writeObject(out, v.value);
                out.writeLong(v.timestamp);
	    		break;
	    	}
	    	case 6:
	    	{
	    		LayerHolder layerHolder = (LayerHolder)obj;
                out.writeInt(layerHolder.items.size);
                for (int i = 0; i < layerHolder.items.size; i++) {
                	// Each element gets a presence flag. A null element writes false and nothing
                	// else, which readValue turns back into a null entry.
                	ValueStamp el = (ValueStamp)layerHolder.items.get(i);
                	out.writeBoolean((el != null));
                	
                	if (el != null) {
                	    out.writeSmallInt(1);
                        // The stamp's key is written as an optional string block inside the
                        // element's block. The timestamp follows it, before writeEnd closes the
                        // element.
                        ComparableValueBox value = el.key;

                	    out.writeBoolean((value != null));
                        if (value != null) {
                            out.writeSmallInt(1);
                            out.writeString((String)value.value);
            	            out.writeEnd();
                	    }
                	    out.writeLong(el.timestamp);
                	    out.writeEnd();
                	}
                }
	    		break;
	    	}
	    	case 7:
	    	{
	    		// Top-level form of one kind 6 element: no outer flag or block, just the optional
	    		// string block and the timestamp.
	    		ValueStamp aiValue = (ValueStamp)obj;     
                ComparableValueBox value = aiValue.key;
                out.writeBoolean((value != null));
                if (value != null) {
                	out.writeSmallInt(1);
                	
                	out.writeString((String)value.value);
    	            out.writeEnd();
                }
                out.writeLong(aiValue.timestamp);
	    		break;
	    	}
	    	case 8:
	    	{
	    		ItemList5 resourceRefList = (ItemList5)obj;
	    		out.writeInt(resourceRefList.items.size);
                
	    		Codec NEntry_MANUAL =  ResourceRef2.EMPTY_ENTRY;
                
	            for (int i = 0; i < resourceRefList.items.size; i++)
	            {
	               NEntry_MANUAL.writeObject(out, (ResourceRef2)resourceRefList.items.get(i));
	            }
	    		break;
	    	}
	    	case 9:
	    	{
	    		ResourceRef2 resRef = (ResourceRef2)obj;
                Category.CODEC.writeObject(out, resRef.owner);
                StatsProvider.writeObject(out, resRef.locale);
                
                // An absent state writes only false. A present one writes both Milliseconds raw
                // values as ints inside one block.
                PointPair item2 = resRef.state;
                out.writeBoolean((item2 != null));
                if (item2 != null) {
                    out.writeSmallInt(1);
    				
    				Milliseconds dur0 = item2.first;		
    				out.writeInt(dur0.rawValue);
    				
    				Milliseconds dur1 = item2.second;		
                	out.writeInt(dur1.rawValue);
            	    out.writeEnd();
                }
	    		
	    		break;
	    	}
	    	case 10:
	    	{
	    		PackProperty key = (PackProperty)obj;
                // Only the TimeUuid held in value is written; readValue wraps it in a new
                // PackProperty.
                TimeUuid.typeToken.writeObject(out, (TimeUuid)key.value);
	    		break;
	    	}
	    	case 11:
	    	{
	    		PanelWrapper panel = (PanelWrapper)obj;
	    		// The wrapper's value is treated as a Pair of key and AlarmKey, written in that
	    		// order.
	    		StressLevelListener.writeObject(out, (PackProperty)((Pair)panel.value).first);
                AlarmKey.CODEC.writeObject(out, (AlarmKey)((Pair)panel.value).second);
	    		
	    		break;
	    	}
	    	case 12:
	    	{
	    		RequestTask task = (RequestTask)obj;
	    		StressLevelListener.writeObject(out, task.request);
            	AlarmKey.CODEC.writeObject(out, task.options);
            	// cachedBytes comes last, after request and options.
            	out.writeBytes(task.cachedBytes);
            	
	    		break;
	    	}
	    	case 13:
	    	{
	    		MapOwner mapowner = (MapOwner)obj;
	            // Title first, then an optional kind block holding a TimeUuid, the scope, and the
	            // optional start and end times as millisecond longs.
	            out.writeString(mapowner.getTitle());
	            ComparableValueBox value2 = mapowner.getKind();
	            out.writeBoolean((value2 != null));
	            if (value2 != null) {
                	out.writeSmallInt(1);
	                TimeUuid.typeToken.writeObject(out, (TimeUuid)value2.value);
            	    out.writeEnd();
	            }
	            AlarmKey.CODEC.writeObject(out, mapowner.getScope());
	            DateTime calendar = mapowner.getStart();
	            out.writeBoolean((calendar != null));
	            if (calendar != null) {
                	out.writeSmallInt(1);
                    out.writeLong(calendar.millis);
	                out.writeEnd();
                }
	            calendar = mapowner.getEnd();
	            out.writeBoolean((calendar != null));
	            if (calendar != null) {
                	out.writeSmallInt(1);
                    out.writeLong(calendar.millis);
	                out.writeEnd();
                }
	            // The duration long is bracketed by writeTinyInt(2) before it and writeTinyInt(1)
	            // after it. 2 is the version readValue requires before it reads this long.
	            out.writeTinyInt(2);
	            out.writeLong(mapowner.getDuration());
	            out.writeTinyInt(1);
	            out.writeString(mapowner.getCode());
	    		break;
	    	}
	    	case 14:
	    	{
	    		TrackedObject trackedObj = (TrackedObject)obj;
            	ComparableValueBox value = trackedObj.kind;
            	out.writeBoolean((value != null));
            	if (value != null) {
                	out.writeSmallInt(1);
                	TimeUuid.typeToken.writeObject(out, (TimeUuid)value.value);
            	    out.writeEnd();
                }

            	AlarmKey.CODEC.writeObject(out, trackedObj.scope);
            	
            	// Later fields are bracketed as in kind 13. Marker 2 comes before position and
            	// destination, marker 4 before time, and writeTinyInt(1) only after time. Marker 3
            	// comes before connection, followed by 1 again.
            	out.writeTinyInt(2);
            	Codec Calendar_BYTETYPE = Calendar.BYTE_TYPE;
            	// Position and destination go through Calendar.BYTE_TYPE, not through inline
            	// flag-and-block code.
            	Calendar_BYTETYPE.writeObject(out, trackedObj.position);
            	Calendar_BYTETYPE.writeObject(out, trackedObj.destination);
            	
            	out.writeTinyInt(4);
            	out.writeLong(trackedObj.time);
            	out.writeTinyInt(1);
            	out.writeString(trackedObj.code);
            	Category.CODEC.writeObject(out, trackedObj.source);
            	ToggleState3.CODEC.writeObject(out, trackedObj.state);
            	
            	out.writeTinyInt(3);
            	SelectionState.parser.writeObject(out, trackedObj.connection);
            	
            	out.writeTinyInt(1);

            	// value is reused for location, written as an optional TimeUuid block like kind
            	// above.
            	value = trackedObj.location;
            	
            	out.writeBoolean((value != null));
            	if (value != null) {
                	out.writeSmallInt(1);
                	TimeUuid.typeToken.writeObject(out, (TimeUuid)value.value);
            	    out.writeEnd();
                }

            	out.writeString(trackedObj.name);
            	out.writeString(trackedObj.label);
            	ImageResource.CODEC.writeObject(out, trackedObj.owner);
            	out.writeInt(trackedObj.level);
            	out.writeString(trackedObj.title);
            	out.writeString(trackedObj.subtitle);
            	out.writeBytes(trackedObj.data);

            	// Flags are optional: false alone when null, otherwise their bits array as bytes
            	// inside a block.
            	BitSet2 bitSet = trackedObj.flags;
                out.writeBoolean((bitSet != null));
                if (bitSet != null) {
        	        out.writeSmallInt(1);

                	byte[] value5 = bitSet.bits;
            	    out.writeBytes(value5);
	                out.writeEnd();
                }

            	out.writeString(trackedObj.description);
            	out.writeLong(trackedObj.timestamp);
            	Calendar_BYTETYPE.writeObject(out, trackedObj.start);
            	Calendar_BYTETYPE.writeObject(out, trackedObj.end);
            	
	            break;
	    	}
	    	case 15:
	    	{
	    		ToggleState3 value3 = (ToggleState3)obj;
	            // Stores the ordinal as one byte, which readValue uses as an index into VALUES.
	            out.writeByte2((byte)value3.ordinal());
	    		break;
	    	}
	    	case 16:
	    	{
	    		GameRecord aiRecord2 = (GameRecord)obj;
                // The leading block is written without a presence flag, matching the unconditional
                // enter(1) in readValue kind 16.
                if (aiRecord2 != null) {
                    out.writeSmallInt(1);
                    MapTexture MapTexture = aiRecord2.reader;
    	            
                    out.writeBoolean((MapTexture != null));
    	            if (MapTexture != null) {
                    	out.writeSmallInt(1);
                        TimeUuid.typeToken.writeObject(out, (TimeUuid)MapTexture.value);
                        out.writeEnd();
    	            }

    	            UserType.CODEC.writeObject(out, (UserType)aiRecord2.userType);
                	Category.CODEC.writeObject(out, (Category)aiRecord2.category);
                	out.writeString((String)aiRecord2.note);
                	out.writeEnd();
                }
            	
            	SortOrder2.FACTORY.writeObject(out, aiRecord2.format);
            	out.writeBoolean(aiRecord2.enabled);
            	out.writeString(aiRecord2.title);
            	// Marker 2 comes before owner, the field readValue reads only when ver >= 2, and
            	// marker 1 follows it.
            	out.writeTinyInt(2);
            	SelectionState.parser.writeObject(out, aiRecord2.owner);
            	out.writeTinyInt(1);
            	
            	BitSet2[] bitSets = aiRecord2.choices;
            	// A null choices array writes a single false. Otherwise it writes true, the
            	// length, and for each slot either false, or true plus a block holding its bits.
            	if (bitSets != null) {
            	    out.writeBoolean(true);
            	    out.writeInt(aiRecord2.choices.length);
            	    for (int item2 = 0; item2 < aiRecord2.choices.length; item2++) {
            	        BitSet2 bitSet2 = aiRecord2.choices[item2];
            	        if (bitSet2 != null) {
                    	    out.writeBoolean(true);

            	            out.writeSmallInt(1);
            	            out.writeBytes(bitSet2.bits);
            	    	    out.writeEnd();
            	        } else {
                    	    out.writeBoolean(false);

            	        }
            	    }
            	} else {
            	    out.writeBoolean(false);
            	}
            	
            	// labels: false when null, otherwise true, the length and each string.
            	String[] arr = aiRecord2.labels;
            	if (arr != null) {
            	    out.writeBoolean(true);
            	    out.writeInt(aiRecord2.labels.length);
            	    for (int item2 = 0; item2 < aiRecord2.labels.length; item2++) {
            	        out.writeString(aiRecord2.labels[item2]);
            	    }
            	} else {
            	    out.writeBoolean(false);
            	}
            	// The bounds use the nullable-long encoding that readOptionalLong reads back.
            	out.writeNullableLong(aiRecord2.minValue);
            	out.writeNullableLong(aiRecord2.maxValue);
  
            	// Start and end are each a presence flag plus, when present, a block holding the
            	// millisecond long.
            	DateTime calendar2 = aiRecord2.startTime;
	            out.writeBoolean((calendar2 != null));
	            if (calendar2 != null) {
                	out.writeSmallInt(1);
                    out.writeLong(calendar2.millis);
	                out.writeEnd();
                }  
            	
            	DateTime calendar3 = aiRecord2.endTime;
            	out.writeBoolean((calendar3 != null));
    	        if (calendar3 != null) {
                	out.writeSmallInt(1);
                    out.writeLong(calendar3.millis);
    	            out.writeEnd();
                }
	            break;
	    	}
	    	case 17:
	    	{
	    		SortKey2 value4 = (SortKey2)obj;
	            out.writeByte2((byte)value4.ordinal());
	    		break;
	    	}
	    	case 18:
	    	{
	    		IdentifiedFactory identFactory = (IdentifiedFactory)obj;                
            	// The source is written as an optional TimeUuid block, followed by config and the
            	// optional layers array that readValue kind 18 reads.
            	ComparableValueBox value5 = identFactory.source;
            	
            	out.writeBoolean((value5 != null));
            	if (value5 != null) {
                	out.writeSmallInt(1);
                	TimeUuid.typeToken.writeObject(out, (TimeUuid)value5.value);
            	    out.writeEnd();
                }
            	
            	AlarmKey.CODEC.writeObject(out, identFactory.config);
            	
            	if (identFactory.layers != null) {
            	    out.writeBoolean(true);
            	    out.writeInt(identFactory.layers.length);
            	    for (int i = 0; i < identFactory.layers.length; i++) {
            	        ImageResource.CODEC.writeObject(out, identFactory.layers[i]);
            	    }
            	} else {
            	    out.writeBoolean(false);
            	}
            	            	
            	break;
	    	}
	    	case 19:
	    	{
                KeyBase kb= (KeyBase)obj;
                // Writes the one-byte subtype tag that readValue dispatches on: 100 for
                // LocalizedItem, 101 for ResourceEntry, and 0 for UnknownEntry with no body.
                if (kb instanceof LocalizedItem)
                {
                    out.writeByte2((byte)100);
                    LocalizedItem.DEFAULT_OPTIONS.writeObject(out, (LocalizedItem)kb);
                }
                else if (kb instanceof ResourceEntry)
                {
                    out.writeByte2((byte)101);
                    
                    // The ResourceEntry body is bracketed by markers 2 and 1; the LocalizedItem
                    // body is written without them.
                    out.writeTinyInt(2);
                    ResourceEntry.FACTORY.writeObject(out, (ResourceEntry)kb);
                    out.writeTinyInt(1);
                }
                else if (kb instanceof UnknownEntry)
                {
                    out.writeByte2((byte)0);
                }
                else
                {
                    // Any other KeyBase subtype goes to ErrorReporter.throwWithMessage, and the
                    // method returns without writing the key.
                    ErrorReporter.throwWithMessage(kb, "Class not serializable: ");
                    return;
                }

    	        // The key follows the body in all three accepted branches, the position readValue
    	        // reads it from.
    	        KeyRef.CODEC.writeObject(out, kb.key);
	    		break;
	    	}
	    	case 20:
	    	{
	    		ValueKey vk = (ValueKey)obj;
                // Same tag scheme as kind 19: 100 for CardItem, 101 for LinkItem with markers 2
                // and 1 around its body, and 0 for DupeMarker with no body.
                if (vk instanceof CardItem)
                {
                    out.writeByte2((byte)100);
                    
                    CardItem.CARD_TYPE.writeObject(out, (CardItem)vk);
                }
                else if (vk instanceof LinkItem)
                {
                    out.writeByte2((byte)101);
                    out.writeTinyInt(2);
                    LinkItem.SERIALIZER.writeObject(out, (LinkItem)vk);
                    out.writeTinyInt(1);
                }
                else if (vk instanceof DupeMarker)
                {
                    out.writeByte2((byte)0);
                }
                else
                {
                    ErrorReporter.throwWithMessage(vk, "Class not serializable: ");
                    return;
                }

    	        KeyRef.CODEC.writeObject(out, vk.key);
                break;
	    	}
	    	case 21:
	    	{
	    		// Settings, title and description, in the order readValue kind 21 reads them.
	    		LocalizedItem item3 = (LocalizedItem)obj;
	            NamedEntry.ENCODER.writeObject(out, item3.settings);
	            out.writeString(item3.title);
	            out.writeString(item3.description);
	            
	            break;
	    	}
	    	case 22:
	    	{
	    		CardItem cardItem = (CardItem)obj;
            	ChatSender.CODEC.writeObject(out, cardItem.definition);
            	
            	break;
	    	}
	    	case 23:
	    	{
	    		ResourceEntry entry = (ResourceEntry)obj;
            	KeyRef.CODEC.writeObject(out, entry.resource);
	            out.writeString(entry.label);
	            out.writeString(entry.description);
	            break;
	    	}
	    	case 24:
	    	{
	    		LinkItem linkItem = (LinkItem)obj;
	            KeyRef.CODEC.writeObject(out, linkItem.link);
	    		break;
	    	}
	    	case 25:
	    	{
	    		Norm value8 = (Norm)obj;
	            // A Norm is written as exactly its bits byte.
	            out.writeByte2(value8.bits);
		        break;
	    	}
	    	case 26:
	    	{
	    		NormKey NormKey = (NormKey)obj;
	    		
	    		Codec Norm_CODEC = Norm.CODEC;
	    		
	    		Norm_CODEC.writeObject(out, NormKey.firstNorm);
	    		Norm_CODEC.writeObject(out, NormKey.secondNorm);
	    		Norm_CODEC.writeObject(out, NormKey.thirdNorm);
	    		
	    		// The count is taken from entries.keys, and each key is followed by valueAt(i), so
	    		// pairs come out in key-list order, ready for putValue on read.
	    		out.writeInt(NormKey.entries.keys.size);
	            for (int i = 0; i < NormKey.entries.keys.size; i++)
	            {
	            	StatsProvider.writeObject(out, (MapTexture)NormKey.entries.keys.get(i));
	                Norm.CODEC.writeObject(out, (Norm)NormKey.entries.valueAt(i));
	            }
		        break;
	    	}
	    	case 27:
	    	{
	    		PlayerTag puuid = (PlayerTag)obj;
	    		out.writeString(puuid.name);
	            out.writeBoolean(puuid.active);
	            out.writeBoolean(puuid.muted);
		        break;
	    	}
	    	case 28:
	    	{
	    		StarRating value7 = (StarRating)obj;
	            // Only the int value is stored; readValue recovers the constant by scanning
	            // StarRating.VALUES for it.
	            out.writeInt(value7.value);
	            break;
	    	}
	    	default:
	    	{
	    		ImageResource pict = (ImageResource)obj;
	    		// The flag tells readValue which form follows: false for a proxy written through
	    		// its own codec, true for the raw bytes from toByteArray().
	    		if (pict instanceof PictureProxy) {
	    			out.writeBoolean(false);
	        		PictureProxy.DEFAULT_FLAGS.writeObject(out, pict);
	    		} else {
	        		out.writeBoolean(true);
	            	out.writeBytes(pict.toByteArray());
	    		}
        		
	            break;	
	    	}
	    }
    }
}
