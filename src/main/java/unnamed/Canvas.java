package unnamed;

public interface Canvas extends Canvas3 {

    /**
     * Moment of the current frame or event.
     */
    public long getTimestamp();

    public double getScale2();

}
