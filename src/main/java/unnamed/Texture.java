package unnamed;

public interface Texture extends Sized, Canvas2, Lifecycle2 {

    /**
     * Smooth filtering is the default style for every texture.
     */
    FilterMode DEFAULT_STYLE = FilterMode.SMOOTH;
}
