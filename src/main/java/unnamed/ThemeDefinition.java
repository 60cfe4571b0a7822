/*
 * A PaneStyle that passes every argument through unchanged and reports ScrollablePane.KEY as its
 * spec.
 */
package unnamed;

public final class ThemeDefinition extends PaneStyle {
    public ThemeDefinition(Insets2 margin, BoxSize size, Position rl, boolean resize, Drawable background, Drawable handle, Drawable central, Drawable cornerButton, Drawable upArrow, Drawable downArrow, Drawable leftArrow, Drawable rightArrow) {
        super(margin, size, rl, resize, background, handle, central, cornerButton, upArrow, downArrow, leftArrow, rightArrow);
    }

    @Override
    public ModeDispatcher2 getSpec() {
        return ScrollablePane.KEY;
    }
}
