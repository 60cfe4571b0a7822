package unnamed;

/** A stream or connection held open until close lets it go. */
public interface StreamResource {
    void close();
}
