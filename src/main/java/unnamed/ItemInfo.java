package unnamed;

/**
 * One link entry of a Message: a title, the address it points to, and whether it is enabled.
 */
public final class ItemInfo {
    public String title;
    public String url;
    public boolean enabled;
}
