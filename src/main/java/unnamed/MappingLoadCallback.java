/*
 * Receives downloaded bytes and stores the decoded value in the holder before completing the
 * listener with it. Mode 0 decodes with Point64.codec; any other mode decodes an ExpiringSetCache.
 * On a fetch or decode error it logs and completes with a blank value instead, so the listener
 * gets a value on success and on failure.
 */
package unnamed;

public final class MappingLoadCallback extends ErrorCallback {

    @Override
    public void logError(Exception err) {
        switch (this.mode) {
            case 0: {
                UiFactory.logFailure("Error loading modd-versioning (reporting blank).", err);
                // The blank value is stored in target before completing, so holder and listener
                // see the same object.
                this.target.value = Point64.create();
                this.callback.complete(this.target.value);
                break;
            }
            default: {
                UiFactory.logFailure("Error loading play mapping (reporting blank).", err);
                ExpiringSetCache map = new ExpiringSetCache();
                // The blank map is given a new KeyedSortedCollection(8, 1) as its backing store.
                map.backingStore = new KeyedSortedCollection(8, (byte) 1);
                this.target.value = map;
                this.callback.complete(map);
                break;
            }
        }

    }

    @Override
    public void onResult(Object rawData) {
        switch (this.mode) {
            case 0: {
                final byte[] o = (byte[]) rawData;
                // A decode failure goes through logError, so the listener still gets the blank
                // value.
                try {
                    this.target.value = Point64.codec.decode(o);
                    this.callback.complete(this.target.value);
                } catch (Exception exception) {
                    this.logError(exception);
                }
                break;
            }
            default: {
                final byte[] o = (byte[]) rawData;
                try {
                    this.target.value = ExpiringSetCache.BYTE_CODEC.decode(o);
                    this.callback.complete(this.target.value);
                } catch (Exception exception) {
                    this.logError(exception);
                }
                break;
            }
        }

    }

    public MappingLoadCallback(ValueHolder3 target, ProgressListener callback, byte mode) {
        super();
        this.mode = mode;
        this.target = target;
        this.callback = callback;
    }

    final public ValueHolder3 target;

    final public ProgressListener callback;

    final public byte mode;
}
