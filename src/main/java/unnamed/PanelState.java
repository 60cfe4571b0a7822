package unnamed;

/**
 * The settings an image picker panel (MapScreen2 with its ConfigPanel2, mode 19) is opened with:
 * the picture's size and the preview's size, the largest size a picked image may keep, and the
 * image cache it loads through. Callers fill it in after of(). It is the picker's converter of a
 * picked picture (MultiListener2.execute hands it to the file dialog's DialogController), which
 * keeps the picture as it is: no code shown reads the limits.
 */
public final class PanelState implements ImageConverter {
    public int width;
    public int height;
    public int previewWidth;
    public int previewHeight;
    /** Largest size a picked image may keep; 0 sets no limit. */
    public long sizeLimit;
    /** The cache the picker's images load through (count, enabled, timestamp, event). */
    public final CacheEntry2 cache = new CacheEntry2();
    /** The same cache, under the name that the event settings panel fills it in by. */
    public final CacheEntry2 cacheEntry = this.cache;
    /**
     * The limit that the other pickers set as sizeLimit, under the name that the event settings
     * panel sets it by (19200 there as well).
     */
    public long timeoutMillis;

    public PanelState() {
    }

    public static PanelState of(int width, int height, int previewWidth, int previewHeight) {
        PanelState state = new PanelState();
        state.width = width;
        state.height = height;
        state.previewWidth = previewWidth;
        state.previewHeight = previewHeight;
        return state;
    }

    @Override
    public final Object convert(PictImage image) {
        return image;
    }
}
