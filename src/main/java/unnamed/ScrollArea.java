package unnamed;

/**
 * The look of the cheat investigation's results scroll view (InvestigationScreen, whose results
 * list scrolls reversed): the theme's scroll bar track and thumb, as ScrollPane draws them, under
 * the name the screen builds its scroll bar with (GameUtils2.createScrollArea).
 */
public final class ScrollArea extends ScrollPane {

    public ScrollArea(ThemeFactory theme) {
        super(theme);
    }
}
