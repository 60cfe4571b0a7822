package unnamed;

/**
 * The theme's timed scale effects, under the name that the first commit gave their class
 * (ExpandTransition now) and that the screens still declare the theme's effect constants by, as
 * in {@code Font font = ThemeFactory.DEFAULT_FONT}. ExpandTransition is the one kind.
 */
public abstract class Font extends AbstractTimedAnimation {
}
