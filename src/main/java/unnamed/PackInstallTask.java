package unnamed;

/**
 * The install step of a bundle row: what it tells when the bundle is accepted (ActionTask5
 * flushCache hands the row's bundle to onResult when one is set).
 */
public final class PackInstallTask {
    /** Told of the accepted bundle; null when nobody listens. */
    public ResultCallback11 onResult;
}
