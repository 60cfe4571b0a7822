package unnamed;

/**
 * A canvas that a movie or anime tag is animated on: ThemeFactory.buildViewWithBounds hands the frame on as one to DrawableFactory.createAnimation. No member of its own is used.
 */
public interface AnimatedCanvas extends Canvas2 {
}
