package unnamed;

/**
 * The icon of the payment method whose link kind has ordinal 41 in the payment form's method list
 * (TaggedCallback3 kind 2): loaded once by resource name and then cached here. The icon is a hidden
 * resource whose name no code shows, so resourceName stays null: the load fails into the form's
 * own catch, which leaves the option without an icon.
 */
public final class IconSetB {
    /** The loaded icon; null until a load succeeds. */
    public static Drawable cachedIcon;
    /** The icon's resource name; not shown. */
    public static String resourceName;
}
