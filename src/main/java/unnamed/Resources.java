package unnamed;

/**
 * The layout root of a themed button: an icon-and-label view built from the theme's label layout,
 * whose click sound the button plays when it is released.
 */
public class Resources extends IconLabelView {
    /** Marker that a style reads before it builds its label layout. */
    public static final Object DEFAULT = new Object();

    /** Marker that a style reads when it builds a layout with no default value. */
    public static final Object NO_VALUE = DEFAULT;

    public Resources(LabelLayout config) {
        super(config);
    }
}
