/*
 * Carries one message record (source, localization key, timestamp, an optional Milliseconds extra
 * and a level byte) and the codec that moves it. readValue fills a fresh record field by field,
 * and writeValue emits the same five fields in the same order. create builds a record with no
 * extra and level 0, and toString turns the key into text for the current locale. The static block
 * computes NEGATIVE_SMALL once, when the class is initialized.
 */
package unnamed;

public final class MessageRecord {
    public static final Milliseconds NEGATIVE_SMALL;
    /**
     * The record that TypedMessageSender kind 2 reads: the fields in the order this class declares
     * them, each with its type's codec (layout of this program's own; none shown).
     */
    public static final Codec BUFFER_CODEC = new Codec() {
        @Override
        public Object readValue(TagAwareReader reader, int typeCode) {
            // readValue and writeValue must keep the same field order and the same type for each
            // field; changing one side alone misreads every field after the change.
            MessageRecord record = new MessageRecord();
            record.source = (SmallInt) SmallInt.CODEC.read(reader);
            record.key = reader.readString();
            record.timestamp = reader.readLong();
            record.extra = (Milliseconds) Milliseconds.FACTORY.read(reader);
            record.level = reader.readByte();
            return record;
        }

        @Override
        public int getTypeCode() {
            return 1;
        }

        @Override
        public void writeValue(TaggedWriter writer, Object value) {
            MessageRecord record = (MessageRecord) value;
            SmallInt.CODEC.write(writer, record.source);
            writer.writeString(record.key);
            writer.writeLong(record.timestamp);
            Milliseconds.FACTORY.write(writer, record.extra);
            writer.writeByte(record.level);
        }
    };
    public SmallInt source;
    public String key;
    public long timestamp;
    public Milliseconds extra;
    public byte level;

    static {
        // Parses "-0.025" into a fixed-point value with three decimals
        Milliseconds value = new Milliseconds(0);
        String str = "-0.025";
        int length = str.length();
        int i = 0;
        int i2 = 0;
        for (int i3 = 1; i3 < length; i3++) {
            char charAt = str.charAt(i3);
            if (charAt == '.') {
                i = length - 1 - i3;
            } else if (i <= 3 || (i - length) + i3 < 3) {
                i2 = (charAt - '0') + i2 * 10;
            }
        }
        if (i > 3) {
            i = 3;
        }
        // For "-0.025": starting at index 1 skips the minus, the dot at index 2 sets i = 3, and
        // the digits give i2 = 25. So rawValue = 10^0 * 25 * -1 = -25, which is -0.025 at three
        // decimals.
        value.rawValue = MathUtils.pow(10, 3 - i) * i2 * -1;
        NEGATIVE_SMALL = value;
    }

    public static MessageRecord create(SmallInt node, String key, long time) {
        MessageRecord record = new MessageRecord();
        record.source = node;
        record.key = key;
        record.timestamp = time;
        record.extra = null;
        record.level = (byte) 0;
        return record;
    }

    @Override
    public final String toString() {
        return Localizer.logger.localize(AppLocale.current(), this.key);
    }
}
