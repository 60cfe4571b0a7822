package unnamed;

/**
 * A link to the screen that an action works on: the rating step reads a profile screen through it,
 * the tutorial and report actions a game screen (UiActionTask kinds 23 and 28).
 */
public final class ScreenRef {
    public Object screen;
}
