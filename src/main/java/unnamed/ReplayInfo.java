package unnamed;

/**
 * The release information of the running client, as the credits document (SoftwareInfoBuilder)
 * and the device report (AppInfoBuilder.clientId) show it: the version, the build date, the
 * application id and where the client was distributed.
 */
public final class ReplayInfo {
    /** The version (build number). */
    public final AlarmKey version;
    /** When the client was built. */
    public final DateTime buildDate;
    /** Where the client was distributed; null when unknown. */
    public final DistributionInfo distribution;
    /** The application id (the package name). */
    private final String appId;

    public ReplayInfo(AlarmKey version, DateTime buildDate, String appId, DistributionInfo distribution) {
        this.version = version;
        this.buildDate = buildDate;
        this.appId = appId;
        this.distribution = distribution;
    }

    /** The release information of a build: a development build is not an official release. */
    public static ReplayInfo of(BuildInfo build) {
        return new ReplayInfo(build.buildNumber, build.buildTime, build.appPackage,
                new DistributionInfo(build.market, !build.devel));
    }

    /** The application id. */
    public final String id() {
        return this.appId;
    }
}
