/*
 * Three kinds of info link, each shown as its key translated into the current language.
 */
package unnamed;

public enum InfoLinkType {

    STORE_LINK("store_link"),
    INFO_SPACE("info_space"),
    INFO_POPUP("info_popup");

    public final String key;

    InfoLinkType(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return Localizer.logger.translate(LangPair.getCurrent(), this.key);
    }

}
