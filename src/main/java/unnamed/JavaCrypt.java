package unnamed;

/**
 * The product id that ActionRunner3's "Settings..." item compares the running product's id with
 * (GdxUtils.assetManager.info.id, a TextKey as GameCatalog's ids are) before it hands the settings
 * popup its callback.
 */
public final class JavaCrypt {
    /** Not shown; the gate stays closed: equals(null) is false, so the settings popup gets no callback. */
    public static final TextKey f = null;

    private JavaCrypt() {
    }
}
