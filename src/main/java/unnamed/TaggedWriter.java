/*
 * Wraps another DataWriter and writes a one-byte tag before each value, so a reader can tell the
 * kind of each field: 1 boolean, 2 byte, 3 char, 4 short, 5 int, 6 long, 7 float, 9 string, 10
 * bytes. Small and tiny ints use a one-byte form with its own tag when they fit a signed byte, and
 * writeEnd writes a lone 32. Nullable values are a tagged presence boolean followed, only when
 * present, by the tagged value; close, flush and toString go straight to the wrapped writer.
 */
package unnamed;

public class TaggedWriter implements DataWriter {

    static {
        int ignored = ByteOutput2.ZERO;
    }

    /**
     * Receives both tags and values; tags go through out.writeByte2, not this wrapper's
     * writeByte2, so they are never themselves tagged.
     */
    public final DataWriter out;

    public TaggedWriter(DataWriter out) {
        this.out = out;
    }

    @Override
    public void close() {
        this.out.close();
    }

    @Override
    public void flush() {
        this.out.flush();
    }

    @Override
    public final void writeBoolean(boolean value) {
        this.out.writeByte2((byte) 1);
        this.out.writeBoolean(value);
    }

    @Override
    public final void writeByte2(byte value) {
        this.out.writeByte2((byte) 2);
        this.out.writeByte2(value);
    }

    @Override
    public final void writeChar(char value) {
        this.out.writeByte2((byte) 3);
        this.out.writeChar(value);
    }

    @Override
    public final void writeShort(short value) {
        this.out.writeByte2((byte) 4);
        this.out.writeShort(value);
    }

    @Override
    public final void writeInt(int value) {
        this.out.writeByte2((byte) 5);
        this.out.writeInt(value);
    }

    @Override
    public final void writeLong(long value) {
        this.out.writeByte2((byte) 6);
        this.out.writeLong(value);
    }

    @Override
    public final void writeFloat(float value) {
        this.out.writeByte2((byte) 7);
        this.out.writeFloat(value);
    }

    @Override
    public final void writeString(String value) {
        this.out.writeByte2((byte) 9);
        this.out.writeString(value);
    }

    @Override
    public final void writeBytes(byte[] value) {
        this.out.writeByte2((byte) 10);
        this.out.writeBytes(value);
    }

    public final void writeTinyInt(int value) {
        // Fits a signed byte: tag 64 then one byte, so 100 costs two bytes; 200 falls outside and
        // becomes tag 48 then the value through writeInt.
        if (value >= -128 && value <= 127) {
            this.out.writeByte2((byte) 64);
            this.out.writeByte2((byte) value);
        } else {
            this.out.writeByte2((byte) 48);
            this.out.writeInt(value);
        }

    }

    public final void writeEnd() {
        this.out.writeByte2((byte) 32);
    }

    public final void writeSmallInt(int value) {
        // Same range test as writeTinyInt with different tags: 5 becomes 80 then 5, while -300
        // becomes 16 then writeInt(-300).
        if (value >= -128 && value <= 127) {
            this.out.writeByte2((byte) 80);
            this.out.writeByte2((byte) value);
        } else {
            this.out.writeByte2((byte) 16);
            this.out.writeInt(value);
        }

    }

    /**
     * A presence flag: one boolean, as the record codecs write it before a value they inline in a
     * block (read back by readNullableBoolean or an object codec's read); a Boolean value is written
     * in the nullable form below.
     */
    public final void writeNullableBoolean(boolean present) {
        this.writeBoolean(present);
    }

    public final void writeNullableBoolean(Boolean value) {
        // null writes one tagged false; a present value writes tagged true and then the tagged
        // value, so Boolean.TRUE is two tagged trues in a row.
        if (value != null) {
            this.writeBoolean(true);
            this.writeBoolean(value);
        } else {
            this.writeBoolean(false);
        }

    }

    public final void writeNullableLong(Long value) {
        // A present value is tag 1, true, tag 6, then the long; null is only tag 1 and false.
        if (value != null) {
            this.writeBoolean(true);
            this.writeLong(value);
        } else {
            this.writeBoolean(false);
        }

    }

    // The codecs name the same steps in their own words: a presence flag is writeBoolean, a
    // layout version marker is writeTinyInt, a block header is writeSmallInt and its close is
    // writeEnd.

    public final void writeFlag(boolean value) {
        this.writeBoolean(value);
    }

    public final void putFlag(boolean value) {
        this.writeBoolean(value);
    }

    public final void writePresence(boolean value) {
        this.writeBoolean(value);
    }

    public final void putBoolean(boolean value) {
        this.writeBoolean(value);
    }

    public final void setVersion(int version) {
        this.writeTinyInt(version);
    }

    public final void writeVersion(int version) {
        this.writeTinyInt(version);
    }

    public final void markVersion(int version) {
        this.writeTinyInt(version);
    }

    public final void startBlock(int typeCode) {
        this.writeSmallInt(typeCode);
    }

    public final void beginBlock(int typeCode) {
        this.writeSmallInt(typeCode);
    }

    public final void writeBlockHeader(int typeCode) {
        this.writeSmallInt(typeCode);
    }

    public final void writeTypeCode(int typeCode) {
        this.writeSmallInt(typeCode);
    }

    public final void endBlock() {
        this.writeEnd();
    }

    public final void endGroup() {
        this.writeEnd();
    }

    public final void writeByte(byte value) {
        this.writeByte2(value);
    }

    public final void putByte(byte value) {
        this.writeByte2(value);
    }

    public final void writeByteValue(byte value) {
        this.writeByte2(value);
    }

    public final void putChar(char value) {
        this.writeChar(value);
    }

    public final void putShort(short value) {
        this.writeShort(value);
    }

    public final void writeShortValue(short value) {
        this.writeShort(value);
    }

    public final void writeCharValue(char value) {
        this.writeChar(value);
    }

    public final void putString(String value) {
        this.writeString(value);
    }

    public final void writeOptionalBoolean(Boolean value) {
        this.writeNullableBoolean(value);
    }

    public final void writeNullableInt(Integer value) {
        // Same shape with tag 5 for the int; a reader must read the flag first to know whether an
        // int follows.
        if (value != null) {
            this.writeBoolean(true);
            this.writeInt(value);
        } else {
            this.writeBoolean(false);
        }
    }

    @Override
    public final String toString() {
        // Gives the wrapped writer's text, not a description of this wrapper.
        return this.out.toString();
    }

}
