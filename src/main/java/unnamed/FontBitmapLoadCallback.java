/*
 * Receives a font page's raw image bytes and decodes them through the platform into a texture. It
 * pairs that texture with the BitmapFont in a TextLayout, stores it in the shared holder and
 * reports it to the owning ErrorCallback.
 */
package unnamed;

public final class FontBitmapLoadCallback extends UserInfoLoader {

    public final MultiCallback state;
    public final BitmapFont source;
    public final FilterMode options;
    public final TagInfo styleInfo;
    public final boolean useCache;

    public FontBitmapLoadCallback(MultiCallback state, BitmapFont source, FilterMode options, TagInfo styleInfo, boolean useCache) {
        this.state = state;
        this.source = source;
        this.options = options;
        this.styleInfo = styleInfo;
        this.useCache = useCache;
    }

    /**
     * Load failures go straight to the owner's logError without extra logging here.
     */
    @Override
    public void onError(Exception error) {
        ((ErrorCallback) state.owner).logError(error);
    }

    @Override
    public void onResult2(Object result) {
        byte[] bytes;
        MultiCallback callback;
        ErrorCallback errorCallback;
        ValueHolder3 holder;
        // The result must be a byte array; the owner and holder both come from the shared
        // MultiCallback.
        bytes = (byte[]) result;
        callback = this.state;
        errorCallback = (ErrorCallback) callback.owner;
        holder = (ValueHolder3) callback.holder;
        try {
            AppHelpers.logNotice("FontBitmap: " + bytes.length + "bytes read that need decoding.");
            BitmapFont source2 = this.source;
            FilterMode mode = this.options;
            TagInfo style = this.styleInfo;
            boolean caching = this.useCache;
            PlatformBase platformServices = GameContext.getPlatform();
            Texture texture = platformServices.loadPixmapTexture(bytes, mode, style, caching);
            TextLayout page = new TextLayout(source2, texture);
            // The holder is filled before onResult, so the page can already be read from it during
            // the callback.
            holder.value = page;
            errorCallback.onResult((TextLayout) holder.value);
        } catch (Exception ex) {
            AppHelpers.logFailure("FontBitmap: error loading bytes.", ex);
            errorCallback.logError(ex);
        }
    }
}
