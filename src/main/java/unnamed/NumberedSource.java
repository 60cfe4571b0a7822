package unnamed;

/**
 * A picture source given only by its number (NumberedPicture): it holds the number it was made with.
 */
public final class NumberedSource implements PictureSource {
    public final int number;

    public NumberedSource(int number) {
        this.number = number;
    }
}
