/*
 * Routes a remote load result to a LoadScreen. onResult3 reads a success flag, then calls onLoad,
 * or decodes a FormattedException and passes it to onError. onError2 passes transport errors to
 * the same onError. Both kind branches do the same thing in each method.
 */
package unnamed;

public final class TaskCallback6 implements ResultCallback4 {
    public final LoadScreen target;
    public final byte kind;

    public TaskCallback6(LoadScreen listener, byte kind) {
        this.kind = kind;
        this.target = listener;
    }

    @Override
    public final void onError2(Exception exc) {
        switch (this.kind) {
            case 0:
                ((LoadScreen) this.target).onError(exc);
                return;
            default:
                ((LoadScreen) this.target).onError(exc);
                return;
        }
    }

    @Override
    public final void onResult3(TagAwareReader reader) {
        switch (this.kind) {
            case 0:
                // On success nothing more is read from the reader; the flag alone signals the
                // load.
                if (reader.readBoolean()) {
                    ((LoadScreen) this.target).onLoad();
                    return;
                } else {
                    ((LoadScreen) this.target).onError((Exception) FormattedException.CODEC.read(reader));
                    return;
                }
            default:
                if (reader.readBoolean()) {
                    ((LoadScreen) this.target).onLoad();
                    return;
                } else {
                    ((LoadScreen) this.target).onError((Exception) FormattedException.CODEC.read(reader));
                    return;
                }
        }
    }
}
