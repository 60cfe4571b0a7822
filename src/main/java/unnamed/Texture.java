package unnamed;

public interface Texture extends Sized, Canvas2, Lifecycle2 {

    /**
     * Smooth filtering is the default style for every texture.
     */
    FilterMode DEFAULT_STYLE = FilterMode.SMOOTH;

    // Sized and DrawHandler both give the pixel size as the size.
    @Override
    default int getPixelWidth() {
        return getWidth();
    }

    @Override
    default int getPixelHeight() {
        return getHeight();
    }

    /** Lets go of the texture once it is no longer drawn, as release does. */
    default void dispose() {
        release();
    }

    /** Lets go of the texture once its pixels were copied elsewhere, as release does. */
    default void unlock() {
        release();
    }

    /** Lets go of the texture, as release does; a wrapper hands its own release on with this. */
    default void update() {
        release();
    }
}
