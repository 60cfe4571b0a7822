package unnamed;

/**
 * Makes sure the current locale is settled before a name is translated for it: the first call
 * loads the system locale (AppLocale.getCurrent), later ones find it set.
 */
public final class LocaleCheck {
    private LocaleCheck() {
    }

    public static AppLocale ensureReady() {
        return AppLocale.getCurrent();
    }
}
