/*
 * Declares a track of TintedSprite frames, each placed on a span between two order values and
 * given bounds and a tint. Frames are added, inserted, split, merged, resized and removed, and
 * looked up by index or by order. Overlap checks and insertion-point searches work on the same
 * spans.
 */
package unnamed;

/** The name some callers use for InnerRecord, its only implementation; it declares that class's public methods. */
public interface FrameTrack {
    TintedSprite addFrame(int start, int length, int srcLeft, int srcTop, int targetWidth, int targetHeight, int colorCode);
    TintedSprite insertFrame(int orderA, int orderB, int left, int top, int width, int height, int tint, byte tintA, byte flags);
    boolean canInsert(TintedSprite ignored, int orderA, int orderB, TintedSprite... exclude);
    void splitAt(int order);
    void removeFrame(TintedSprite animationFrame);
    TintedSprite mergeFrames(TintedSprite[] frames);
    void mergeAdjacent();
    void fillColor();
    void updateOverlays();
    void computePeak();
    TintedSprite getFrame(int frame);
    int getFrameCount();
    int getId();
    int getIndex();
    int indexOf(TintedSprite frame);
    TintedSprite findFrameAt(int order);
    Attribute findOverlay(TintedSprite target);
    ImageDrawable getBounds();
    PixelBuffer getPixels();
    /**
     * Takes the same span and exclude arguments as canInsert.
     */
    int findInsertIndex(int orderA, int orderB, TintedSprite... exclude);
    boolean isModified();
    boolean overlaps(int orderA, int orderB);
    void setFrameBounds(TintedSprite frame, int left, int top, int width, int height);
    void resizeFrame(TintedSprite frame, int orderA, int orderB);
    void reshape(int orderA, int orderB, int width, int height, boolean hidden, boolean scale);

    /**
     * Interface fields are implicitly public static final, so this is the same object as
     * InnerRecord.DEFAULT_FORMAT.
     */
    TaggedValueCodec2 DEFAULT_FORMAT = InnerRecord.DEFAULT_FORMAT;
}
