package unnamed;

/** A moment with a scale: when something happened and how large it was. */
public interface Event {
    long getTimestamp();

    double getScale();
}
