package unnamed;

/**
 * Where the running client was distributed: the store it was built for, and whether it is an
 * official release. A client that is not official (a development build) shows its credits in the
 * beta style (SoftwareInfoBuilder).
 */
public final class DistributionInfo {
    /** The store the client was built for; null when none. */
    public final StorePlatform market;
    /** True for a release build, false for a development build. */
    public final boolean official;

    public DistributionInfo(StorePlatform market, boolean official) {
        this.market = market;
        this.official = official;
    }
}
