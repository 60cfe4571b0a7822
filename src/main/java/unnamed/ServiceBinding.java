package unnamed;

/**
 * The box style that a theme registers for LayoutBox: the margins, the cell size and the drawable
 * behind the cell.
 */
public final class ServiceBinding implements ActionSupplier {
    public final Insets2 first;
    public final BoxSize second;
    public final Drawable third;

    public ServiceBinding(Insets2 first, BoxSize second, Drawable third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /** The key that the theme keeps this style under. */
    @Override
    public final Object get() {
        return LayoutBox.STYLE_KEY;
    }
}
