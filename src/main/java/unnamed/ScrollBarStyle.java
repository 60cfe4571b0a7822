package unnamed;

/**
 * The look of an information panel's scroll view (the game information dialog): the theme's scroll
 * bar track and thumb, as ScrollPane draws them, under the name the panel looks it up by
 * (GameUtils2.lookupStyle).
 */
public final class ScrollBarStyle extends ScrollPane {

    public ScrollBarStyle(ThemeFactory theme) {
        super(theme);
    }
}
