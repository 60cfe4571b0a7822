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

    /**
     * Enters the block with the given version tag and returns the version it was written with; a
     * codec's readValue pairs it with endBlock. Blocks are entered on the filtering reader
     * (TagAwareReader), as writeValue writes them through a TaggedWriter.
     */
    default int beginBlock(int tag) {
        return ((TagAwareReader) this).beginBlock(tag);
    }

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

    // The skips above under the names of the values they pass over, as BinaryReader2 gives them
    // (the tags of TaggedWriter: 1 boolean, 2 byte, 3 char, 4 short, 5 int, 6 long, 7 float,
    // 8 double, 9 string, 10 bytes).

    default void skipBooleanValue() {
        skipNode();
    }

    default void skipByte() {
        startSegment();
    }

    default void skipShortValue() {
        endSegment();
    }

    default void skipShort() {
        startBlock();
    }

    default void skipInt() {
        startRun();
    }

    default void skipLong() {
        endRun();
    }

    default void skipFloat() {
        skipMarker();
    }

    default void skipDouble() {
        startGroup();
    }

    default void skipShortArray() {
        endGroup();
    }

    default void skipBytes() {
        endBlock();
    }

    /**
     * Hands this reader to the receiver once its data is there; a reader over data that is all
     * there already hands itself over at once.
     */
    default void readAsync(Receiver receiver) {
        receiver.receive(this);
    }

    /**
     * The presence flag that comes before an optional value: true when the value follows, as
     * writeValue writes it with writeBoolean.
     */
    default boolean isPresent() {
        return readBoolean();
    }
}
