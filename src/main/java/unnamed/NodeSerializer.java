/*
 * Serializes values in one of two shapes chosen by the type byte given at construction, using
 * codecs held in an EventBuilder. Type 0 handles a Progress: writeValue writes an int tag from 1
 * to 4 picked by the object's runtime class, then the object through the matching codec, then its
 * key through MapTexture.CODEC, and readValue reads the same three parts in that order. Any other
 * type stores a ValueWrapper as just its inner value through the transportName codec.
 */
package unnamed;

public final class NodeSerializer extends Codec {
	public final byte type;
	public final EventBuilder serializers;

	public NodeSerializer(final EventBuilder m, final byte b1) {
		this.type = b1;
		this.serializers = m;
	}

	@Override
	public final int getTypeCode() {
		return 1;
	}

	@Override
	public final Object readValue(final TagAwareReader d, final int i) {
		final EventBuilder serializers;
		serializers = this.serializers;
		switch (this.type) {
			case 0 -> {
				final int readInt = d.readInt();
				final Progress progressEventProtoEventProto;
				switch (readInt) {
					// Tags must match writeValue: 1 is a ValueWrapper through autoMetadata, 2
					// payload, 3 uptimeMillis, 4 eventMillis.
					case 1 -> progressEventProtoEventProto = (Progress) ((NodeSerializer) serializers.autoMetadata).readObject(d);
					case 2 -> progressEventProtoEventProto = (Progress) ((TypeCodec) serializers.payload).readObject(d);
					case 3 -> progressEventProtoEventProto = (Progress) ((TypeCodec) serializers.uptimeMillis).readObject(d);
					case 4 -> progressEventProtoEventProto = (Progress) ((TypeCodec) serializers.eventMillis).readObject(d);
					default -> {
						// An unknown tag is logged and gives null before the key is read.
						Log3.error(Formatter.format(readInt, "Class not implemented: "));
						return null;
					}
				}
				progressEventProtoEventProto.key = (MapTexture) MapTexture.CODEC.readObject(d);
				return progressEventProtoEventProto;
			}
			default -> {
				final ValueWrapper value = new ValueWrapper();
				value.value = ((DateNavigator) serializers.transportName).readValue(d);
				return value;
			}
		}
	}

	@Override
	public final void writeValue(final TaggedWriter d, final Object o) {
		final EventBuilder serializers = this.serializers;
		switch (this.type) {
			case 0 -> {
				final Progress progressEventProtoEventProto = (Progress) o;
				// When a value matches more than one class, the first test that matches picks the
				// tag, so reordering these tests changes the tag written.
				if (progressEventProtoEventProto instanceof final ValueWrapper valueWrapper) {
					d.writeInt(1);
					((NodeSerializer) serializers.autoMetadata).writeObject(d, valueWrapper);
				} else if (progressEventProtoEventProto instanceof final SceneRecordExt sceneRecord) {
					d.writeInt(2);
					((TypeCodec) serializers.payload).writeObject(d, sceneRecord);
				} else if (progressEventProtoEventProto instanceof final EmptyRecordC emptyRecord) {
					d.writeInt(3);
					((TypeCodec) serializers.uptimeMillis).writeObject(d, emptyRecord);
				} else {
					if (!(progressEventProtoEventProto instanceof final OwnerHolder2 ownerHolder)) {
						ErrorReporter.throwWithMessage(progressEventProtoEventProto, "Class not serializable: ");
						return;
					}
					d.writeInt(4);
					((TypeCodec) serializers.eventMillis).writeObject(d, ownerHolder);
				}
				MapTexture.CODEC.writeObject(d, progressEventProtoEventProto.key);
			}
			default -> {
				((DateNavigator) serializers.transportName).writeValue(d, ((ValueWrapper) o).value);
			}
		}
	}
}
