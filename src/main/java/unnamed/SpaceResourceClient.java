package unnamed;

/**
 * Loads the content of a space's resource for the pool analysis (AnalysisController.client, read
 * by TaggedErrorCallback kind 4 for each space without content). No code shows the request that
 * loads it, so each load reports "Not implemented." to its callback (request not shown).
 */
public final class SpaceResourceClient {
    public final AnalysisController owner;

    public SpaceResourceClient(AnalysisController owner) {
        this.owner = owner;
    }

    // Request not shown.
    public final void load(ProgressCallback callback, ResourceHolder3 resource) {
        callback.logError(new BitmapRuntimeException("Not implemented."));
    }
}
