package unnamed;

public interface Canvas extends Canvas3 {

    /**
     * Moment of the current frame or event.
     */
    public long getTimestamp();

    public double getScale2();

    /** The moment of the current frame, the same as getTimestamp. */
    default long getTime() {
        return getTimestamp();
    }

    default long getTimeMillis() {
        return getTimestamp();
    }

    default long time() {
        return getTimestamp();
    }

    default long currentTime() {
        return getTimestamp();
    }

}
