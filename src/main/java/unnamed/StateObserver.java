package unnamed;

/**
 * Told when the user picks another mode in the campaign setup screen's mode list (its
 * ChangeCallback); the screen applies its filters again.
 */
public interface StateObserver extends ChangeCallback {
    void onFinish();
}
