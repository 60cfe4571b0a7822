/*
 * Tag-based codec whose kind selects one of three layouts, with nested codecs taken from the
 * shared SlotGrid. Kind 0 writes an AlterMessage as an int tag from 0 to 3 followed by the
 * subtype's own codec, kind 1 writes only an AlterExecMessage payload, and any other kind writes a
 * ResourceHolder3 subtype as a tag from 1 to 4, that subtype's codec output and then its optional
 * resource. readValue uses the same tags and slots, so the tag numbers and slot choices in both
 * methods must change together.
 */
package unnamed;

public final class Settings3 extends Codec {

	public final byte kind;
	public final SlotGrid slots;

	public Settings3(SlotGrid slots, byte kind) {
		this.kind = kind;
		this.slots = slots;
	}

	@Override
	public final int getTypeCode() {
		// Every kind reports type code 1.
		return 1;
	}

	@Override
	public final void writeValue(TaggedWriter writer, Object valueAny) {
		switch(kind) {
			case 0: {
				AlterMessage value = (AlterMessage) valueAny;
				// Subtypes are tested in this order and the first match wins, so an object passing
				// two checks gets the earlier tag.
				if(value instanceof ResourceHolder3) {
					writer.writeInt(0);
					ResourceHolder3 msg = (ResourceHolder3) value;
					((Settings3)this.slots.slot5).writeObject(writer, msg);
				}
				else if(value instanceof AlterMakeAction) {
					writer.writeInt(1);
					AlterMakeAction msg = (AlterMakeAction) value;
					((TypeCodec)this.slots.slot2).writeObject(writer, msg);
				}
				else if(value instanceof StampedRecord) {
					writer.writeInt(2);
					StampedRecord msg = (StampedRecord) value;
					((TypeCodec)this.slots.slot3).writeObject(writer, msg);
				}
				else if(value instanceof AlterExecMessage) {
					writer.writeInt(3);
					AlterExecMessage msg = (AlterExecMessage) value;
					((Settings3)this.slots.slot4).writeObject(writer, msg);
				}
				else ThrowHelper.throwWithMessage(value, "Class not serializable: ");
				break;
			}
			case 1: {
				AlterExecMessage value = (AlterExecMessage) valueAny;
				((DateNavigator)this.slots.slot0).writeValue(writer, value.payload);
				break;
			}
			default: {
				ResourceHolder3 value = (ResourceHolder3) valueAny;
				if(value instanceof AlterSendType) {
					writer.writeInt(1);
					AlterSendType msg = (AlterSendType) value;
					((TypeCodec)this.slots.slot9).writeObject(writer, msg);
				}
				else if(value instanceof AlterJoinMessage) {
					writer.writeInt(2);
					AlterJoinMessage msg = (AlterJoinMessage) value;
					((TypeCodec)this.slots.slot6).writeObject(writer, msg);
				}
				else if(value instanceof AlterQuitAction) {
					writer.writeInt(3);
					AlterQuitAction msg = (AlterQuitAction) value;
					((TypeCodec)this.slots.slot8).writeObject(writer, msg);
				}
				else if(value instanceof AlterKickMessage) {
					writer.writeInt(4);
					AlterKickMessage msg = (AlterKickMessage) value;
					((TypeCodec)this.slots.slot7).writeObject(writer, msg);
				}
				else {
					ThrowHelper.throwWithMessage(value, "Class not serializable: ");
					return;
				}

				// After the subtype's fields comes a presence flag; a present resource is written
				// as field 1, its value through TimeUuid.typeToken, then an end marker.
				ComparableValueBox resource = value.resource;
				if(resource != null) {
					writer.writeFlag(true);

					writer.writeSmallInt(1);
					TimeUuid.typeToken.writeObject(writer, resource.value);

					writer.writeEnd();
				}
				else writer.writeFlag(false);
				break;
			}
		}
	}

	@Override
	public final Object readValue(TagAwareReader reader, int tagLength) {
		switch(kind) {
			case 0: {
				// Tag 0 routes to slot5, 1 to slot2, 2 to slot3 and 3 to slot4, as in writeValue;
				// any other tag is reported through Errors.throwMessage.
				int tag = reader.readInt();
				switch(tag) {
					case 0:
						return ((Settings3)this.slots.slot5).readObject(reader);
					case 1:
						return ((TypeCodec)this.slots.slot2).readObject(reader);
					case 2:
						return ((TypeCodec)this.slots.slot3).readObject(reader);
					case 3:
						return ((Settings3)this.slots.slot4).readObject(reader);
					default:
						Errors.throwMessage("Class not implemented: " + tag);
						return null;
				}
			}
			case 1: {
				AlterExecMessage value = new AlterExecMessage();
				value.payload = ((DateNavigator)this.slots.slot0).readValue(reader);
				return value;
			}
			default: {
				ResourceHolder3 value;
				int tag = reader.readInt();
				// Tags here start at 1: slot9, slot6, slot8 and slot7 serve tags 1 to 4, as in
				// writeValue.
				switch(tag) {
					case 1:
						value = (ResourceHolder3) ((TypeCodec)this.slots.slot9).readObject(reader);
						break;
					case 2:
						value = (ResourceHolder3) ((TypeCodec)this.slots.slot6).readObject(reader);
						break;
					case 3:
						value = (ResourceHolder3) ((TypeCodec)this.slots.slot8).readObject(reader);
						break;
					case 4:
						value = (ResourceHolder3) ((TypeCodec)this.slots.slot7).readObject(reader);
						break;
					default:
						Errors.throwMessage("Class not implemented: " + tag);
						return null;
				}
				// The resource is read with MapTexture.CODEC and stored on the value after its
				// subtype fields.
				MapTexture resource = (MapTexture) MapTexture.CODEC.readObject(reader);
				value.resource = resource;
				return value;
			}
		}
	}
}
