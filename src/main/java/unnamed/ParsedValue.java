package unnamed;

/**
 * The reply reader of a request that the server only acknowledges: the lock of a translation
 * phrase (opcode 25, kind 2, from the translation form) and the mark-as-read of a chat topic (opcode 32,
 * kind 7). A reply is a success flag, then on failure the server's exception; success reaches the
 * callback as a null result and failure as its error, as ResponseDispatcher reads its acks.
 *
 * INVALID is the value that a ValueParser gives for a text that holds no value.
 */
public final class ParsedValue implements ResultCallback4 {
    /** What a ValueParser returns for a text that is no value; it reads no reply. */
    public static final ParsedValue INVALID = new ParsedValue(null, (byte) -1);

    public final byte kind;
    public final ErrorCallback callback;

    public ParsedValue(ErrorCallback callback, byte kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onResult3(TagAwareReader reader) {
        if (reader.readBoolean()) {
            this.callback.onResult(null);
        } else {
            this.callback.onError((Exception) FormattedException.ERROR_TYPE_A.read(reader));
        }
    }

    @Override
    public final void onError2(Exception error) {
        this.callback.onError(error);
    }
}
