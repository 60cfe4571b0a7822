package unnamed;

/**
 * Adapts list results into an AiReader list for StateSyncView, and forwards errors unchanged.
 */
public final class ResultCallbackAdapter3 extends ErrorCallback {
    @Override
    public final void logError(Exception exception) {
        delegate.onError(exception);
    }

    @Override
    public final void onResult(Object res) {
        // Mode 0 treats the entries as ItemRecord; any other mode treats them as ServerEvent. A
        // mismatch fails the cast.
        switch (this.mode) {
            case 0:
                onResult0(res);
                break;
            default:
                onResult1(res);
                break;
        }
    }

    private void onResult0(Object res) {
        final IdentifiedObjectList src = (IdentifiedObjectList) res;
        // Sized from the source count, so the output keeps the source order and length.
        final ObjectList dst = new ObjectList(src.items.size);

        for (long i = 0; i < src.items.size; ++i) {
            ItemRecord keyToData = (ItemRecord) src.get(i);
            GameCoinData x = (GameCoinData) keyToData.entry.value;

            dst.add((MapTexture) x.data);
        }

        this.delegate.onResult2(dst);
    }

    private void onResult1(Object res) {
        final IdentifiedObjectList src = (IdentifiedObjectList) res;
        final ObjectList dst = new ObjectList(src.items.size);

        for (long i = 0; i < src.items.size; ++i) {
            ServerEvent keyToData = (ServerEvent) src.get(i);
            GameCoinData x = (GameCoinData) keyToData.entry.value;

            dst.add((MapTexture) x.data);
        }

        this.delegate.onResult2(dst);
    }

    public ResultCallbackAdapter3(StateSyncView delegate, byte mode) {
        this.mode = mode;
        this.delegate = delegate;
    }

    public final byte mode;
    public final StateSyncView delegate;
}
