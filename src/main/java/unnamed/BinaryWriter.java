/*
 * Encodes values big-endian on top of writeByte, so each multi-byte value goes out high byte
 * first. Strings and byte arrays get an int length prefix, with -1 marking null. Strings of 48
 * chars or more are first copied into a char buffer kept in charBuffer and reused across calls.
 */
package unnamed;

public final class BinaryWriter extends DelegatingWrapper implements DataWriter {
    /**
     * Scratch buffer for long strings, created on first need with capacity max(64, length) and
     * then reset to length 0 for each later string.
     */
    public CsvWriter charBuffer = null;

    @Override
    public final void writeChar(char c) {
        this.writeByte((byte)(c >>> 8));
        this.writeByte((byte)c);
    }

    @Override
    public final void writeString(String s) {
        if (s != null) {
            int length = s.length();
            this.writeInt(length);
            // Shorter strings are written char by char straight from the String; longer ones are
            // read back from the shared buffer's chars array after appending.
            if (length >= 48) {
                CsvWriter buffer = this.charBuffer;
                if (buffer == null) {
                    this.charBuffer = (buffer = new CsvWriter(64 < length ? length : 64));
                } else {
                    buffer.length = 0;
                }

                buffer.append(s);

                for(int i = 0; i < length; ++i) {
                    this.writeChar(this.charBuffer.chars[i]);
                }
            } else {
                for(int i = 0; i < length; ++i) {
                    this.writeChar(s.charAt(i));
                }
            }
        } else {
            // A length of -1 tells the reader the string is null, unlike an empty string, which is
            // written as length 0 with no chars.
            this.writeInt(-1);
        }
    }

    @Override
    public final void writeInt(int i) {
        // Example: 0x01020304 goes out as the bytes 01, 02, 03, 04; writeChar('A') likewise gives
        // 00, 41.
        this.writeByte((byte)(i >>> 24));
        this.writeByte((byte)(i >>> 16));
        this.writeByte((byte)(i >>> 8));
        this.writeByte((byte)i);
    }

    @Override
    public final void writeLong(long l) {
        this.writeByte((byte)((int)(l >>> 56)));
        this.writeByte((byte)((int)(l >>> 48)));
        this.writeByte((byte)((int)(l >>> 40)));
        this.writeByte((byte)((int)(l >>> 32)));
        this.writeByte((byte)((int)(l >>> 24)));
        this.writeByte((byte)((int)(l >>> 16)));
        this.writeByte((byte)((int)(l >>> 8)));
        this.writeByte((byte)((int)l));
    }

    @Override
    public final void writeShort(short s) {
        this.writeByte((byte)(s >>> 8));
        this.writeByte((byte)s);
    }

    @Override
    public final void writeBytes(byte[] bytes) {
        if (bytes != null) {
            int length = bytes.length;
            this.writeInt(length);
            this.write(bytes, 0, length);
        } else {
            // Same null marker as writeString: -1 as the length and no bytes after it.
            this.writeInt(-1);
        }
    }

    @Override
    public final void writeFloat(float f) {
        // floatToRawIntBits keeps NaN bit patterns exactly as they are, whereas floatToIntBits
        // would collapse every NaN to one value.
        this.writeInt(Float.floatToRawIntBits(f));
    }

    public BinaryWriter(ByteOutput2 out) {
        super(out, (byte)8);
    }

    /** One raw byte, the same as writeByte: the name under which the toon file writes its version. */
    public final void putByte(byte b) {
        this.writeByte(b);
    }
}
