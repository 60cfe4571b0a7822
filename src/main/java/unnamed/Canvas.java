package unnamed;

public interface Canvas {

    /**
     * Moment of the current frame or event.
     */
    public long getTimestamp();

    public double getScale2();

}
