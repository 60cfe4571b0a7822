package unnamed;

/**
 * A payment that the buyer completes on another platform's page: the store platform of the
 * payment method, the platform it links to, a note that goes with the order, and the country of
 * the buyer. The service answers with the page to open.
 */
public final class PerkData {
    public final StorePlatform platform;
    public StorePlatform target;
    public String note;
    public String countryCode;

    public PerkData(StorePlatform platform) {
        this.platform = platform;
    }
}
