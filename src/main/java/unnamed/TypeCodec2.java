/*
 * readValue and writeValue each switch on the same kind byte, and each case reads or writes its
 * parts in the same order. Composite kinds chain other types' codecs, such as SmallInt.tag,
 * MapTexture.CODEC and TimeUuid.typeToken. Raw values use the reader's and writer's primitive
 * calls. getTypeCode reports 1 whatever the kind.
 */
package unnamed;

/**
 * Codec for a family of keys and id records, picked by the kind byte given at construction.
 * Each kind's branch in readValue must read exactly what its branch in writeValue writes.
 * Kinds 3 and 6 are enums stored by ordinal; 8, 17 and 20 are keys stored as their TimeUuid; 15 is
 * a ranking's key (category and user); 21 a chart of users online over a period (its samples, the
 * earliest first, from its reference time on).
 */
public final class TypeCodec2 extends Codec {
    /**
     * Fixed for the codec's life. Any kind without a case in a switch, such as 4, reaches the
     * default branch and Errors.throwMessage.
     */
    public final byte kind;

    public TypeCodec2(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int getTypeCode() {
        return 1;
    }

    @Override
    public final Object readValue(TagAwareReader reader, int version) {
        switch (this.kind) {
            case 3:
                // The ordinal travels as one byte, so it must fit 0 to 127 to index VALUES when
                // read back. For example, ordinal 5 is written as byte 5 and read back as
                // VALUES[5].
                return UserType.VALUES[reader.readByte()];
            case 6:
                return SortKey2.VALUES[reader.readByte()];
            case 8:
                // Kinds 8, 17 and 20 share one wire form, a lone TimeUuid. Only the class wrapping
                // it on read tells them apart, so the codec's kind must match on both ends.
                return new ComparableKey7((TimeUuid) TimeUuid.typeToken.read(reader));
            case 10: {
                // Category first, then texture, the same order in which the write side emits first
                // and second.
                SmallInt category = (SmallInt) SmallInt.tag.read(reader);
                MapTexture texture = (MapTexture) MapTexture.CODEC.read(reader);
                return new GroupedSlot(category, texture);
            }
            case 14: {
                SmallInt context = (SmallInt) SmallInt.tag.read(reader);
                MapTexture session = (MapTexture) MapTexture.CODEC.read(reader);
                IdFactory factory = new IdFactory(context, session);
                // owner is the third value, after the two passed to the constructor, matching the
                // write order.
                factory.owner = (Range4) Range4.FORMATTER.read(reader);
                return factory;
            }
            case 15: {
                SmallInt category = (SmallInt) SmallInt.tag.read(reader);
                return new LayerWrapper(category, (MapTexture) MapTexture.CODEC.read(reader));
            }
            case 17:
                return new ComparableKey4((TimeUuid) TimeUuid.typeToken.read(reader));
            case 19: {
                KeyedId keyed = new KeyedId((ComparableKey5) ComparableKey5.defaultCodec.read(reader));
                // The sequence is a raw long that follows the key's own encoding.
                keyed.sequence = reader.readLong();
                return keyed;
            }
            case 20:
                return new ComparableKey5((TimeUuid) TimeUuid.typeToken.read(reader));
            case 21: {
                ChartData chart = new ChartData();
                chart.period = (Period) Period.FACTORY.read(reader);
                chart.reference = (DateTime) DateTime.CODEC.read(reader);
                // The sample count comes first and sizes the array. For example, samples {5, 7}
                // are written as count 2, then 5, then 7, and read back into a long[2] filled in
                // that order. A count of 0 gives an empty array.
                chart.values = new long[reader.readInt()];
                for (int i = 0; i < chart.values.length; i++) chart.values[i] = reader.readLong();
                return chart;
            }
            case 24: {
                // The key is read first and passed to the constructor; cachedState follows through
                // SessionHolder's codec.
                IdentifiedHolder2 holder = new IdentifiedHolder2((MapTexture) MapTexture.CODEC.read(reader));
                holder.cachedState = (SessionHolder) SessionHolder.DEFAULT_ICON.read(reader);
                return holder;
            }
            default:
                Errors.throwMessage("Class not implemented: " + this.kind);
                return null;
        }
    }

    @Override
    public final void writeValue(TaggedWriter writer, Object value) {
        switch (this.kind) {
            case 3:
                writer.writeByte2((byte) ((UserType) value).ordinal());
                return;
            case 6:
                writer.writeByte2((byte) ((SortKey2) value).ordinal());
                return;
            case 8:
            case 17:
            case 20:
                // One branch serves all three TimeUuid kinds. It takes the uuid out of the
                // ComparableValueBox that each of their key classes is cast to.
                TimeUuid.typeToken.write(writer, (TimeUuid) ((ComparableValueBox) value).value);
                return;
            case 10: {
                SortablePair pair = (SortablePair) ((GroupedSlot) value).value;
                SmallInt.tag.write(writer, pair.first);
                MapTexture.CODEC.write(writer, pair.second);
                return;
            }
            case 14: {
                IdFactory factory = (IdFactory) value;
                SmallInt.tag.write(writer, factory.context);
                MapTexture.CODEC.write(writer, factory.session);
                Range4.FORMATTER.write(writer, factory.owner);
                return;
            }
            case 15: {
                KeyValuePair pair = (KeyValuePair) ((LayerWrapper) value).value;
                SmallInt.tag.write(writer, pair.key);
                MapTexture.CODEC.write(writer, pair.value);
                return;
            }
            case 19: {
                KeyedId keyed = (KeyedId) value;
                ComparableKey5.defaultCodec.write(writer, keyed.key);
                writer.writeLong(keyed.sequence);
                return;
            }
            case 21: {
                ChartData chart = (ChartData) value;
                Period.FACTORY.write(writer, chart.period);
                DateTime.CODEC.write(writer, chart.reference);
                // The length is written before the samples so that readValue can allocate the
                // array before reading them.
                writer.writeInt(chart.values.length);
                for (long sample : chart.values) writer.writeLong(sample);
                return;
            }
            case 24: {
                IdentifiedHolder2 holder = (IdentifiedHolder2) value;
                MapTexture.CODEC.write(writer, holder.key);
                SessionHolder.DEFAULT_ICON.write(writer, holder.cachedState);
                return;
            }
            default:
                Errors.throwMessage("Class not implemented: " + this.kind);
        }
    }
}
