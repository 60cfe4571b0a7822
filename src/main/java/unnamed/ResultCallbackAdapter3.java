package unnamed;

/**
 * Adapts list results into the user list the ELO table loads (DispatchCallback kind 14, as
 * RatingUpdater hands it), and forwards errors unchanged.
 */
public final class ResultCallbackAdapter3 extends ErrorCallback {
    @Override
    public final void logError(Exception exception) {
        delegate.onError(exception);
    }

    @Override
    public final void onResult(Object res) {
        // Mode 0 treats the entries as the game enrolments (StreamSession, game/enrol sender 7, as
        // the requester asks); any other mode as the play enrolments (ItemRecord, play/enrol
        // sender 21, as a game handle asks). Each key pairs the link with the user. A mismatch
        // fails the cast.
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
        final LoBuffer dst = new LoBuffer(src.items.size);

        for (long i = 0; i < src.items.size; ++i) {
            StreamSession keyToData = (StreamSession) src.get(i);
            SortablePair x = (SortablePair) keyToData.context.value;

            dst.add((MapTexture) x.second);
        }

        this.delegate.onResult2(dst);
    }

    private void onResult1(Object res) {
        final IdentifiedObjectList src = (IdentifiedObjectList) res;
        final LoBuffer dst = new LoBuffer(src.items.size);

        for (long i = 0; i < src.items.size; ++i) {
            ItemRecord keyToData = (ItemRecord) src.get(i);
            SortablePair x = (SortablePair) keyToData.source.value;

            dst.add((MapTexture) x.second);
        }

        this.delegate.onResult2(dst);
    }

    public ResultCallbackAdapter3(UserInfoLoader delegate, byte mode) {
        this.mode = mode;
        this.delegate = delegate;
    }

    public final byte mode;
    public final UserInfoLoader delegate;
}
