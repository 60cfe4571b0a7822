package unnamed;

/**
 * One encoded QR code segment: its mode, its length in characters (bytes in byte mode) and its
 * data bits.
 */
public final class DataSegment {
    public final SegmentMode mode;
    public final int numChars;
    public final CashLedger data;

    public DataSegment(SegmentMode mode, int numChars, CashLedger data) {
        this.mode = mode;
        this.numChars = numChars;
        this.data = data;
    }
}
