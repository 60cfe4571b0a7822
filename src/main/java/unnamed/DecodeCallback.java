/*
 * Receives the outcome of an operation that delivers bytes. On success it matches the bytes
 * against SoundResource.DETECTOR, asks the owning LibGdxPlatform to resolve a file named by the
 * match's description, and queues the bytes for saving there through a TaskCallbackImpl that holds
 * this callback and the file. On failure the wrapped callback logs the exception and the owner is
 * finished. The type byte selects the switch branch, and in onResult the branches differ only in
 * the byte, 8 or 9, given to TaskCallbackImpl.
 */
package unnamed;

/**
 * Callback that saves decoded bytes to a file.
 */
public final class DecodeCallback extends ErrorCallback {

    /**
     * The item type.
     */
    public final byte type;

    /**
     * The exporter.
     */
    public final LibGdxPlatform owner;

    /**
     * The wrapped callback.
     */
    public final ErrorCallback callback;

    /**
     * The handler.
     */
    public final ConnectionSource handler;

    /**
     * Constructor.
     *
     * @param exporter  The exporter.
     * @param operation The wrapped callback.
     * @param handle    Not used.
     * @param handler   The handler.
     * @param type      The item type.
     */
    public DecodeCallback(LibGdxPlatform exporter, ErrorCallback operation, TextValue2 handle, ConnectionSource handler, byte type) {
        this.type = type;
        this.owner = exporter;
        this.callback = operation;
        this.handler = handler;
    }

    @Override
    public final void logError(Exception ex) {
        // In both branches the error goes to the wrapped callback before the owner's finish is
        // called.
        switch (this.type) {
            case 0: {
                ErrorCallback op1 = this.callback;
                LibGdxPlatform ex2 = this.owner;
                op1.logError(ex);
                ex2.finish();
                break;
            }
            default: {
                ErrorCallback op1 = this.callback;
                LibGdxPlatform ex2 = this.owner;
                op1.logError(ex);
                ex2.finish();
                break;
            }
        }
    }

    @Override
    public final void onResult(Object object) {
        switch (this.type) {
            case 0: {
                // The result is cast to byte[], so any other result type throws
                // ClassCastException.
                byte[] bytes = (byte[]) object;
                LibGdxPlatform exporter = this.owner;
                SignaturePattern source = SoundResource.DETECTOR.match(bytes);
                // When no signature matches, the file is resolved from the name "unknown".
                FileNode exportFile = exporter.resolveFile(source != null ? source.getDescription() : "unknown");
                AppUtils.queueSaveFile(new TaskCallbackImpl((byte) 8, this, exportFile, false), bytes, exportFile);
                break;
            }
            default: {
                byte[] bytes = (byte[]) object;
                LibGdxPlatform exporter = this.owner;
                SignaturePattern source = SoundResource.DETECTOR.match(bytes);
                FileNode exportFile = exporter.resolveFile(source != null ? source.getDescription() : "unknown");
                AppUtils.queueSaveFile(new TaskCallbackImpl((byte) 9, this, exportFile, false), bytes, exportFile);
                break;
            }
        }
    }
}
