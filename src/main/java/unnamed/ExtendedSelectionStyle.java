/*
 * A BaseStyle built from insets, a box size and a drawable, whose get always returns the
 * ExtendedFsView key.
 */
package unnamed;

public final class ExtendedSelectionStyle extends BaseStyle {
    public ExtendedSelectionStyle(Insets2 style, BoxSize size, Drawable pool) {
        super(style, size, pool);
    }

    @Override
    public final ModeDispatcher2 get() {
        return ExtendedFsView.KEY;
    }
}
