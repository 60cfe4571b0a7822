package unnamed;

/**
 * Reads the reply to a room create (kind 1, opcode 4) or update (kind 0, opcode 3) of the group
 * service: a leading flag, true for success with no payload, false when an encoded exception
 * follows. Either outcome goes to the waiting callback.
 */
public final class GroupResponder implements ResultCallback4 {
    public final byte kind;
    public final ProfileCallback callback;

    public GroupResponder(final ProfileCallback callback, final byte kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onResult3(final TagAwareReader input) {
        if (input.readBoolean()) {
            this.callback.onSuccess();
        } else {
            this.callback.onError((Exception) FormattedException.ERROR_TYPE_A.readObject(input));
        }
    }

    @Override
    public final void onError2(final Exception error) {
        this.callback.onError(error);
    }
}
