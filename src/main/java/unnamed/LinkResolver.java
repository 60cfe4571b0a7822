package unnamed;

/**
 * Receives the LINK spans that the markup parser finds, and gives the colour and underline that
 * link text takes while links are enabled.
 */
public interface LinkResolver {
    /** A link over length characters from start; tinted tells that rgb came from the text's own tint. */
    void addLink(int rgb, int start, int length, boolean tinted, String target);

    int color();

    boolean isEnabled();

    boolean underline();
}
