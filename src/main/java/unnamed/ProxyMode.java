/*
 * The proxy choices, each with a stored key and a translation key for its label. toString gives
 * the label translated for the current locale.
 */
package unnamed;

public enum ProxyMode {
    UNDEFINED("undefined", "Undefined[i18n]: Undefined"),
    PROXY_NONE("proxy-none", "NoProxy[i18n]: No Proxy"),
    PROXY_AUTO("proxy-auto", "ProxyAuto[i18n]: Proxy: Auto-Detect"),
    PROXY("proxy", "ProxyConf[i18n]: Proxy: Custom...");

    /**
     * VALUES is the same array object as ALL, so writing into one changes both.
     */
    public static final ProxyMode[] ALL = values();
    public static final ProxyMode[] VALUES = ALL;
    public final String key;
    public final String label;
    /** The key under the name the settings read it by. */
    public final String code;

    ProxyMode(String key, String label) {
        this.key = key;
        this.label = label;
        this.code = key;
    }

    @Override
    public final String toString() {
        AppLocale locale = AppLocale.getCurrent();
        String label = this.label;
        return LogSettings.logger.translateFor(locale, label);
    }

}
