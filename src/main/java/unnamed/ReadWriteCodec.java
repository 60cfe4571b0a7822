/*
 * Codec for list entries in two layouts, chosen by the version byte given at construction. Version
 * 0 reads and writes a ComparableKey6 holding a key and MapTexture pair. Any other version uses a
 * ListEntry2 with key, group, label, a timestamp block, start and end times, and, for stream
 * version 2 or later, a selected flag and detail. Keys always go through a kind-0 MultiCodec
 * wrapped around the given codec.
 */
package unnamed;

public final class ReadWriteCodec extends Codec
{
	public final byte version;
	
	public final MultiCodec delegate;
	
	public ReadWriteCodec(Codec delegate, byte version)
	{
		super();
		
		this.version = version;

		// Every version byte gets the same delegate.
		switch (version)
		{
		case 1:
		default:
			this.delegate = new MultiCodec(delegate, (byte) (0));
			
			break;
		}
	}
	
	@Override
	public final Object readValue(TagAwareReader in, int version)
	{
		// The layout is chosen by the field this.version, while the version parameter is the
		// version read from the stream.
		switch (this.version)
		{
		case 0:
		{
			ComparableHolder3 key = (ComparableHolder3) delegate.readObject(in);
			MapTexture q   = (MapTexture) MapTexture.CODEC.readObject(in);
			
			return new ComparableKey6(new KeyValuePair(key, q));
		}
		default:
		{
			ComparableHolder3 key = (ComparableHolder3) delegate.readObject(in);
			ListEntry2 output = new ListEntry2(key);
			output.group = (MapTexture) MapTexture.CODEC.readObject(in);
			
			output.label = in.readString();
			
			// Skips a legacy timestamp block
			if (in.hasNextTag())
			{
				in.readUntil(1);
				
				in.readLong();
				
				in.restoreState();
			}
			
			output.startTime = in.readLong();
			output.endTime   = in.readLong();
			
			// A stream version of 1 or lower has no flag or detail stored. The detail is then
			// rebuilt from the second element of the key's pair, and selected is set to false.
			if (version >= 2)
			{
				output.selected = in.hasNextTag();
				output.detail   = (EntryDetail) EntryDetail.CODEC.readObject(in);
			}
			else
			{
				output.selected = false;
				output.detail    = new EntryDetail((TimeUuid) ((KeyValuePair) key.value).second);
			}
			
			return output;
		}
		}
	}

	@Override
	public final int getTypeCode()
	{
		switch (version)
		{
		// Version 0 reports type code 1 and every other version reports 2.
		case 0:
			return 1;
		default:
			return 2;
		}
	}
	
	@Override
	public final void writeValue(TaggedWriter out, Object value)
	{
		switch (version)
		{
		case 0:
		{
			ComparableValueBox key = (ComparableKey6) value;
			
			delegate.writeObject(out, (ComparableHolder3) ((KeyValuePair) key.value).first);
			
			MapTexture.CODEC.writeObject(out, (MapTexture) ((KeyValuePair) key.value).second);

			return;
		}
		default:
		{
			ListEntry2 key = (ListEntry2) value;
			
			delegate.writeObject(out, key.key);
			MapTexture.CODEC.writeObject(out, key.group);
			
			out.writeString(key.label);

			// The timestamp written here comes from the detail's setting, inside the block that
			// readValue skips.
			DateTime publishTime = key.detail.setting.extractTimestamp();

			out.writeBoolean(true);

			out.writeSmallInt(1);
			
			out.writeLong(publishTime.millis);
			
			out.writeEnd();
			
			out.writeLong(key.startTime);
			out.writeLong(key.endTime);
			
			// Writes the marker 2, then the selected flag and the detail, which the reader takes
			// in only for stream version 2 or later.
			out.writeTinyInt(2);
			
			out.writeBoolean(key.selected);
			
			EntryDetail.CODEC.writeObject(out, key.detail);

			return;
		}
		}
	}
}
