package unnamed;

/**
 * Makes an independent copy of a surface (a bitmap) that can be changed without touching the
 * original, as the atlas viewer outlines its frames on a converted copy. A codec does it by
 * writing the value and reading it back (ObjectSerializer.copy).
 */
public interface SurfaceFactory {

    Object copy(Object value);

    default Object convert(Object surface) {
        return copy(surface);
    }
}
