package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Textures made at run time from bitmaps drawn in code (the 5x5 star of the selection ring that
 * DynamicLabel kind 0 builds): the pixels go to a texture of their own, not to an atlas page.
 */
public final class Textures {
    private Textures() {
    }

    /** Uploads the bitmap's pixels, in RGBA byte order, with the filter of the same ordinal. */
    public static RefCountedBitmap fromBitmap(BitmapBase bitmap, TextureFilter filter) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        ByteBuffer pixels = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder());
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels.put(bitmap.getRed(x, y));
                pixels.put(bitmap.getGreen(x, y));
                pixels.put(bitmap.getBlue(x, y));
                pixels.put(bitmap.getAlpha(x, y));
            }
        }
        pixels.flip();
        // TextureFilter follows the FilterMode ordinals (see TextureFilter.fromFormat).
        return GameUtils.loadTexture(width, height, pixels, FilterMode.VALUES[filter.ordinal()], true, null);
    }
}
