package unnamed;

/**
 * The completion of the mod asset group (DispatchTask action 0): the loaded images, sounds and
 * fonts reach their holders and the child states' results on their own, so a finished group has
 * nothing left to do; a failed load is logged by the shared error handler.
 */
public final class LoadStep extends Callback4 {

    public LoadStep() {
    }

    @Override
    public final void onError(Exception error) {
        Callback4.DEFAULT.onError(error);
    }
}
