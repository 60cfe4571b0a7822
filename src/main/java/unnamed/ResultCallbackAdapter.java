/*
 * Forwards result callbacks to a TaggedCallback3: completion calls changeName, errors fail it, and
 * cancel does nothing.
 */
package unnamed;

public final class ResultCallbackAdapter implements ResultCallback4, Listener3 {
    public final TaggedCallback3 task;

    public ResultCallbackAdapter(TaggedCallback3 taggedCallback3) {
        this.task = taggedCallback3;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onComplete2() {
        this.task.changeName();
    }

    @Override
    public final void onError2(Exception exc) {
        this.task.fail(exc);
    }

    @Override
    public final void onResult3(TagAwareReader result) {
        // A failed result becomes an exception through FormattedException before failing the task;
        // success completes it with true.
        if (result.isSuccessful()) {
            this.task.complete(result.isSuccessful());
        } else {
            this.task.fail((Exception) FormattedException.INSTANCE.toException(result));
        }
    }
}
