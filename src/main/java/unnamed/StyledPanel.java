/*
 * A BaseStyle built from background, size and content whose get returns the shared
 * ResourceHolder.SCHEMA.
 */
package unnamed;

public final class StyledPanel extends BaseStyle {
    @Override
    public final ModeDispatcher2 get() {
        return ResourceHolder.SCHEMA;
    }

    public StyledPanel(Insets2 background, BoxSize size, Drawable content) {
        super(background, size, content);
    }
}
