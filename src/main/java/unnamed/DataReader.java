package unnamed;

/**
 * A reader of a tagged value stream: typed reads plus the markers that open and close its blocks,
 * groups, runs and segments. TagAwareReader filters one down to the values at the current level.
 */
public interface DataReader {

    boolean readBoolean();

    byte readByte();

    char readChar();

    short readShort();

    int readInt();

    long readLong();

    float readFloat();

    String readString();

    byte[] readBytes();

    void startBlock();

    void endBlock();

    void startGroup();

    void endGroup();

    void startRun();

    void endRun();

    void startSegment();

    void endSegment();

    void skipMarker();

    void skipNode();

    void close();
}
