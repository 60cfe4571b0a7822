package unnamed;

public abstract class LayoutBase
        extends Wrapper {
    /**
     * Writes a key or value of a properties line with its escapes; with asciiOnly each character
     * outside printable ASCII is written as \\uXXXX.
     */
    public static void escapeProperty(CsvWriter out, String text, boolean asciiOnly) {
        out.appendString(PropertyMap.escape(text, asciiOnly));
    }

    /**
     * Without explicit dims, EmptyLayout.INSTANCE is used; the other constructors pass the
     * caller's dims through unchanged.
     */
    public LayoutBase(Element2 content, int minW, int minH, int grows, int shrinks) {
        super(EmptyLayout.INSTANCE, content, minW, minH, grows, shrinks);
    }

    /**
     * Stores whether the app is in the foreground, in the "VISIBILITY" preferences that the daemon
     * reads; committed at once, as a crash may end the process right after.
     */
    public static void saveVisibility(android.content.Context context, boolean visible) {
        context.getSharedPreferences("VISIBILITY", 0).edit().putBoolean("visible", visible).commit();
    }

    /** The device's Android ID, which the system info shows as its title. */
    public static String getDeviceId(android.content.Context context) {
        return android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
    }

    /**
     * Routes connections through the given proxy, SOCKS or HTTP(S); null removes the custom proxy.
     */
    public static void applyProxySettings(ProxyEntry entry) {
        String[] keys = {"http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort", "socksProxyHost", "socksProxyPort"};
        for (String key : keys) {
            System.clearProperty(key);
        }
        if (entry != null) {
            String port = String.valueOf(entry.port);
            if (entry.type == ProxyType.SOCK) {
                System.setProperty("socksProxyHost", entry.host);
                System.setProperty("socksProxyPort", port);
            } else {
                System.setProperty("http.proxyHost", entry.host);
                System.setProperty("http.proxyPort", port);
                System.setProperty("https.proxyHost", entry.host);
                System.setProperty("https.proxyPort", port);
            }
        }
    }

    public LayoutBase() {
        super();
    }

    public LayoutBase(EmptyLayout dims, BaseWidget content) {
        super(dims, content);
    }

    public LayoutBase(EmptyLayout dims, Element2 content, int minW, int minH, int grows, int shrinks) {
        super(dims, content, minW, minH, grows, shrinks);
    }
}
