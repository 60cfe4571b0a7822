/*
 * Loads an image file on a worker as a Runnable. It decodes the file into a libGDX Pixmap, copies
 * the pixels into a PixelBuffer with the channels reordered, then hands the result to the callback
 * in the form chosen by the AssetType ordinal. The platform, filter, tag and flag are passed to
 * whichever loader that form needs. A finally block disposes the Pixmap and calls
 * platform.releaseLoad.
 */
package unnamed;

import com.badlogic.gdx.graphics.Pixmap;

import java.nio.ByteBuffer;

public final class ImageLoadTask implements Runnable {
    public final LibGdxPlatform platform;
    public final ResolvedFile file;
    public final AssetType type;
    public final ErrorCallback callback;
    public final FilterMode filter;
    public final TagInfo tag;
    public final boolean flag;

    public ImageLoadTask(LibGdxPlatform platform, ResolvedFile file, AssetType type, ErrorCallback callback, FilterMode filter, TagInfo tag, boolean flag) {
        this.platform = platform;
        this.file = file;
        this.type = type;
        this.callback = callback;
        this.filter = filter;
        this.tag = tag;
        this.flag = flag;
    }

    @Override
    public final void run() {
        final Pixmap p1 = new Pixmap(file.handle);
        final int w = p1.getWidth();
        final int h = p1.getHeight();

        final PixelBuffer data = BitmapBase.create(w, h);
        // copy pixels to pixel-ref, moving the alpha byte to the top
        for (int x = 0; x < w; x++) {
            // getPixel returns RGBA, and the shifts rotate it to ARGB. For example, 0x11223344
            // becomes 0x44112233.
            for (int y = 0; y < h; y++)
                data.setPixel(x, y, p1.getPixel(x, y) << (0 + 24) | p1.getPixel(x, y) >>> 8);
        }

        try {
        // The cases go by ordinal, so reordering AssetType changes which branch runs. Each branch
        // reports progress 1.0 before it delivers its result.
        switch (type.ordinal()) {
            case 0 -> {
                callback.onProgress(1.0f);
                callback.onResult(data);
            }
            case 1 -> {
                callback.onProgress(1.0f);
                callback.onResult(platform.loadTexture(data, filter, tag, flag));
            }
            case 3 -> {
                callback.onProgress(1.0f);
                callback.onResult(platform.loadImage(data, filter, flag));
            }
            case 2 -> {
                callback.onProgress(1.0f);
                callback.onResult(GameUtils.createPixmapTexture(data.width, data.height, LibGdxPlatform.toNativeBuffer(data), filter, flag));
            }
            case 4 -> {
                callback.onProgress(1.0f);
                final int w2 = data.width;
                final int h2 = data.height;
                final ByteBuffer pixels = LibGdxPlatform.toNativeBuffer(data);
                DelegatingSurface f2;
                {
                    // When an image cache exists, its state is reset before the texture is
                    // created.
                    final NestedScreen ic = GameUtils.imageCache;
                    if (ic != null) ic.resetState();
                    f2 = new DelegatingSurface(GameUtils
                            .createTexture(w2, h2, pixels, filter, flag, true, true)
                            , w2, h2);
                }
                callback.onResult(f2);
            }
            default -> {
                // For an unknown type the method returns early; the finally block still disposes
                // the Pixmap and calls releaseLoad.
                ThrowHelper.throwWithMessage(callback, "Callback type not implemented: ");
                return;
            }
        }
        } finally {
        // Runs for every type, releasing the native pixmap and the load slot.
        p1.dispose();
        platform.releaseLoad();
        }
    }
}
