/*
 * Two proxy kinds, each pairing a lower-case scheme string with a display label. toString returns
 * the label, so lists show SOCKS or HTTP.
 */
package unnamed;

public enum ProxyType {
    SOCK("socks", "SOCKS"), HTTP("proxy", "HTTP");

    public static final ProxyType[] VALUES = values();
    public final String label;
    public final String scheme;

    ProxyType(String scheme, String label) {
        this.scheme = scheme;
        this.label = label;
    }

    @Override
    public final String toString() {
        AppLocale.getCurrent();
        return this.label;
    }
}
