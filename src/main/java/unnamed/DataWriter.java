package unnamed;

/**
 * A Sink that writes primitive values, strings and raw bytes, with an explicit flush.
 */
public interface DataWriter extends Sink {
    void writeByte2(byte value);

    void writeChar(char value);

    void flush();

    void writeString(String value);

    void writeBoolean(boolean value);

    void writeShort(short value);

    void writeBytes(byte[] b);

    void writeFloat(float value);

    void writeInt(int value);

    void writeLong(long value);

    /** Ends the writing and lets go of the output; a tagged writer closes the writer it wraps. */
    void close();
}
