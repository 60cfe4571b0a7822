package unnamed;

/**
 * A button of the main menu's dial column. An icon-only dial button (the ones that the menu wraps
 * in a hover text) shows no caption; the others show their description as the caption, in the
 * dial's label font that the layout carries.
 */
public final class DialButton extends Button {
    public final CachedTextLayout labelFont;

    public DialButton(IconLabelView resources, boolean iconOnly, CachedTextLayout labelFont, CharSequence description) {
        super(resources, iconOnly ? null : description);
        this.labelFont = labelFont;
    }
}
