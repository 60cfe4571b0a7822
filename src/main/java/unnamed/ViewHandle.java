package unnamed;

/** A shown view that the map callback closes once the picked target has been handled. */
public interface ViewHandle {
    void close();
}
