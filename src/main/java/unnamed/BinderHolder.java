package unnamed;

/**
 * The value of a friend row binder's binding: the button callbacks (a ButtonBinder) that the row's
 * profile link and refresh button report to, kept apart so that a prompt opened from the row (the
 * accept/reject prompt of a friend request) reaches the same friends window.
 */
public final class BinderHolder {
    /** The callbacks of the row's buttons; null while no window is bound, and then nothing is opened. */
    public ButtonCallbacks binder;

    public BinderHolder(ButtonCallbacks binder) {
        this.binder = binder;
    }
}
