package unnamed;

/**
 * Base of the animated text styles of the text markup (the FADE tag's edge fade and its kin). A
 * style steps one frame every period milliseconds; measure gives the number of frames for a text
 * and shade the colour of a frame.
 */
public abstract class TextAnimation {

    /** Milliseconds per frame. */
    public final long period;

    public TextAnimation(long period) {
        this.period = period;
    }

    public abstract int measure(CharSequence textContent);

    public abstract int shade(int refType, int index, int totalFrames, int textWidth);
}
