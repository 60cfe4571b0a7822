package unnamed;

/**
 * Reply of a request whose sender does not wait for an answer, such as the ranking entry flag
 * (code 10) and the entry removal (code 11) of RankingHelpHandler: the list row is changed at
 * once, so a reply only matters when it reports a failure, which is logged like the send
 * failures next to it.
 */
public final class ReplyHandler implements ResultCallback4 {
    /** The request's reply code. */
    public final byte code;

    public ReplyHandler(byte code) {
        this.code = code;
    }

    @Override
    public final void onResult3(TagAwareReader reply) {
        if (!reply.isSuccessful()) {
            ErrorLog.handler.logError((Exception) FormattedException.ERROR_TYPE_A.toException(reply));
        }
    }

    @Override
    public final void onError2(Exception error) {
        ErrorLog.handler.logError(error);
    }
}
