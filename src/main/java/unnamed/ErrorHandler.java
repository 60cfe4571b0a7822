package unnamed;

/** The name some callers use for Context4, its only implementation; it declares that class's public methods. */
public interface ErrorHandler {
    Drawable find(final String link);
    DelegatingWrapper getCachedFont(final GameUtil font);
    DelegatingWrapper get(final GameUtil type);
    DelegatingWrapper find(final GameUtil type);
    DelegatingWrapper getScreen(final GameUtil type);
    DelegatingWrapper resolve(final GameUtil type);
    DelegatingWrapper lookup(final GameUtil type);
    DelegatingWrapper create(final GameUtil type);
    DelegatingWrapper getService(final GameUtil type);
    DelegatingWrapper obtain(final GameUtil type);
    String translate(final String key);
    ThemeFactory getTheme();
    void register(final ScreenProvider provider);
    ComparisonOrder combine(final Content first, final Content second);
}
