package unnamed;

// Session time shifted by a fixed offset
public final class OffsetClock extends Clock {
    public final long offset;

    public OffsetClock(long offset) {
        this.offset = offset;
    }

    @Override
    public final long serverMillis() {
        return ClientSession.instance().time() + offset;
    }
}
