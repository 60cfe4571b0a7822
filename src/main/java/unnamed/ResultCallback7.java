/*
 * Adapts a reader-based result to a LoadScreen. An error is passed straight on. A finished reader
 * leads to onLoad when it reports success; otherwise it leads to onError with the exception that
 * FormattedException.ERROR_TYPE_A extracts from the reader.
 */
package unnamed;

/**
 * Forwards a reader result to a LoadScreen; both kinds behave the same.
 */
public final class ResultCallback7 implements ResultCallback4 {
    public final LoadScreen callback;
    public final byte kind;

    public ResultCallback7(LoadScreen callback, byte kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onError2(Exception e) {
        switch (kind) {
            case 0:
                callback.onError(e);
                break;
            default:
                callback.onError(e);
                break;
        }
    }

    @Override
    public final void onResult3(TagAwareReader reader) {
        switch (kind) {
            case 0:
                if (reader.isSuccess()) {
                    callback.onLoad();
                } else {
                    // The cast requires getError to return an Exception for a reader that did not
                    // succeed.
                    callback.onError((Exception) FormattedException.ERROR_TYPE_A.getError(reader));
                }
                break;
            default:
                if (reader.isSuccess()) {
                    callback.onLoad();
                } else {
                    callback.onError((Exception) FormattedException.ERROR_TYPE_A.getError(reader));
                }
                break;
        }
    }
}
