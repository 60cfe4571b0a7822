package unnamed;

/**
 * The shared icon-link and screen context (Context4, the only implementation) under the name the
 * panels and text code hold it by; every call goes to Context4.
 */
public interface IconLinkResolver extends TextLookup, ContentComparator, Engine {

    /** The icon tag of a key, as Context4.toKeyTag writes it. */
    static String toKeyTag(KeyCode key, boolean marked) {
        return Context4.toKeyTag(key, marked);
    }

    /** The link tag of a reference, as Context4.toRefTag writes it. */
    static String toRefTag(String ref) {
        return Context4.toRefTag(ref);
    }

    /** The icon tag of an icon id, as Context4.toAidTag writes it. */
    static String toAidTag(IconId icon) {
        return Context4.toAidTag(icon);
    }

    DelegatingWrapper get(GameUtil type);

    DelegatingWrapper getScreen(GameUtil type);

    DelegatingWrapper resolve(GameUtil type);

    DelegatingWrapper lookup(GameUtil type);

    DelegatingWrapper create(GameUtil type);

    DelegatingWrapper getService(GameUtil type);

    DelegatingWrapper obtain(GameUtil type);

    String translate(String key);

    ThemeFactory getTheme();

    void register(ScreenProvider provider);
}
