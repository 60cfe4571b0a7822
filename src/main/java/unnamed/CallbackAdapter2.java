/*
 * Adapts a ResultCallback4 to a LoadScreen. An error goes straight to the listener's onError. A
 * result calls onLoad when the reader reports success; otherwise an exception is read from the
 * reader with FormattedException.ERROR_TYPE_B and passed to onError. Every branch of both switches
 * does the same thing, so any kind value, including those past 4, behaves alike.
 */
package unnamed;

public final class CallbackAdapter2 implements ResultCallback4 {
    /**
     * Chooses a switch branch in both callbacks; because the branches are identical, the value
     * does not change what reaches the listener.
     */
    public final byte kind;
    public final LoadScreen listener;

    public CallbackAdapter2(LoadScreen listener, byte kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void onError2(Exception e) {
        // Each case, and the default, forwards the same exception object without wrapping it.
        switch(kind) {
            case 0:
                listener.onError(e);
                break;
            case 1:
                listener.onError(e);
                break;
            case 2:
                listener.onError(e);
                break;
            case 3:
                listener.onError(e);
                break;
            case 4:
                listener.onError(e);
                break;
            default:
                listener.onError(e);
                break;
        }
    }

    @Override
    public void onResult3(TagAwareReader in) {
        switch(kind) {
            case 0:
                // On failure the reader holds the error payload: ERROR_TYPE_B reads it, and the
                // result is cast to Exception before it reaches onError.
                if(in.isSuccessful())
                    listener.onLoad();
                else
                    listener.onError((Exception) FormattedException.ERROR_TYPE_B.read(in));
                break;
            case 1:
                if(in.isSuccessful())
                    listener.onLoad();
                else
                    listener.onError((Exception) FormattedException.ERROR_TYPE_B.read(in));
                break;
            case 2:
                if(in.isSuccessful())
                    listener.onLoad();
                else
                    listener.onError((Exception) FormattedException.ERROR_TYPE_B.read(in));
                break;
            case 3:
                if(in.isSuccessful())
                    listener.onLoad();
                else
                    listener.onError((Exception) FormattedException.ERROR_TYPE_B.read(in));
                break;
            case 4:
                if(in.isSuccessful())
                    listener.onLoad();
                else
                    listener.onError((Exception) FormattedException.ERROR_TYPE_B.read(in));
                break;
            default:
                if(in.isSuccessful())
                    listener.onLoad();
                else
                    listener.onError((Exception) FormattedException.ERROR_TYPE_B.read(in));
                break;
        }
    }
}
