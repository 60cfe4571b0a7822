/*
 * Serialises one of three holder types, picked by the variant byte, by writing the wrapped value
 * through a delegate codec built on the element codec and then one extra field. Variant 0 writes a
 * ReferenceIdHolder's target and boolean flag; variant 1 writes a PlayerColorHolder's value and an
 * optional TimeUuid status; variant 2 writes a TypedHolder's value and a Tag. readValue reads the
 * fields in the same order, so the two methods must change together.
 */
package unnamed;

public final class VariantCodec extends Codec {
    public final byte variant;
    public final ObjectSerializer delegate;

    public VariantCodec(Codec elementType, byte variant) {
        super();
        this.variant = variant;
        // Variants 1 and 2 get a TypedCodec2 carrying their own number, and every other variant a
        // ReadWriteCodec. The casts in writeValue and readValue depend on this pairing.
        delegate = (variant == 1) ?
                new TypedCodec2(elementType, (byte) 1)
                : (variant == 2) ?
                        new TypedCodec2(elementType, (byte) 2)
                        : new ReadWriteCodec(elementType, (byte) 0);
    }

    @Override
    public final int getTypeCode() {
        return 1;
    }

    @Override
    public final void writeValue(TaggedWriter writer, Object value) {
        byte variant = this.variant;
        ObjectSerializer delegate = this.delegate;
        if (variant == (byte) 0) {
            ReferenceIdHolder tagged = (ReferenceIdHolder) value;
            ((ReadWriteCodec) delegate).write(writer, tagged.target);
            writer.writeBoolean(tagged.flag);
        } else if (variant == (byte) 1) {
            PlayerColorHolder colorHolder = (PlayerColorHolder) value;
            ((TypedCodec2) delegate).write(writer, colorHolder.value);
            ObjectSerializer codec = TimeUuid.CODEC;
            ComparableValueBox statusBox = colorHolder.status;
            // A null status box writes a null TimeUuid, which readValue turns back into a null
            // status rather than an empty UuidHolder.
            codec.write(writer, statusBox != null ? (TimeUuid) statusBox.value : null);
        } else {
            TypedHolder typed = (TypedHolder) value;
            ((TypedCodec2) delegate).write(writer, typed.value);
            Tag.CODEC.write(writer, typed.tag);
        }
    }

    @Override
    public final Object readValue(TagAwareReader reader, int context) {
        byte variant = this.variant;
        ObjectSerializer delegate = this.delegate;
        if (variant == (byte) 0) {
            ReferenceIdHolder tagged = new ReferenceIdHolder((ComparableKey6) ((ReadWriteCodec) delegate).read(reader));
            // The flag is read after the target, the same order writeValue uses.
            tagged.flag = reader.readBoolean();
            return tagged;
        } else if (variant == (byte) 1) {
            PlayerColorHolder colorHolder = new PlayerColorHolder((ComparableHolder) ((TypedCodec2) delegate).read(reader));
            TimeUuid uuid = (TimeUuid) TimeUuid.CODEC.read(reader);
            colorHolder.status = (uuid != null) ? new UuidHolder(uuid) : null;
            return colorHolder;
        } else {
            TypedHolder typed = new TypedHolder((ValueHolder3) ((TypedCodec2) delegate).read(reader));
            typed.tag = (Tag) Tag.CODEC.read(reader);
            return typed;
        }
    }
}
