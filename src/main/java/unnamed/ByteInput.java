package unnamed;

/**
 * Sequential reader of big-endian values: reads move the position forward, skips pass a value
 * without decoding it.
 */
public interface ByteInput {
    boolean readBoolean();
    void skipByte();
    void skipBoolean();
    void skipChar();
    void skipFloat();
    void skipShort();
    void skipInt();
    void skipLong();
    void skipDouble();
    int remaining();
    int limit();
    byte readByte();
    byte[] readBytes();
    void skipLengthPrefixed();
    void skipDoubleLengthPrefixed();
    char readChar();
    float readFloat();
    int readInt();
    long readLong();
    short readShort();
    String readString();
}
