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

    /**
     * The bytes of the resource stored under name beside the program's classes, as the payment form
     * loads a method's icon (TaggedCallback3 kind 2). A null name or a missing resource throws,
     * which the caller catches.
     */
    public static byte[] load(String name) throws java.io.IOException {
        java.io.InputStream in = Resources.class.getResourceAsStream(name);
        if (in == null) {
            throw new java.io.FileNotFoundException(name);
        }
        try {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
