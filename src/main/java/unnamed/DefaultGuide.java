package unnamed;

/**
 * The guide that a guide screen shows when its provider has no document of its own (the kind-5
 * MultiTypeHandler of the player setup screen): the guide title, then the sections every manual
 * carries, the text decoration help and the further information links.
 */
public final class DefaultGuide {

    private DefaultGuide() {
    }

    /** Builds the document afresh in the current locale, as the other guide providers do. */
    public static Document create() {
        AppLocale locale = AppLocale.getCurrent();
        SoftwareInfoBuilder model = GdxUtils.assetManager;
        Document document = LayoutBase.buildHelpSection(locale, model, "Guide[i18n]: Guide");
        LayoutBase.addTextDecorationHelp(document, locale);
        LayoutBase.addFurtherInformation(document, locale, model);
        return document;
    }
}
