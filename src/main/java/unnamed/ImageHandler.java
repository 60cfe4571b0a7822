package unnamed;

/**
 * Handed a loaded image to work on; DominantColorAnalyzer picks the image's main colour.
 */
public interface ImageHandler {
    void extractDominantColor(ImageResource imageResource);
}
