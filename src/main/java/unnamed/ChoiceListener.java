package unnamed;

/**
 * Applies the choice of a list when the user changes its selection (the list's ChangeCallback).
 */
public interface ChoiceListener extends ChangeCallback {
    void apply();

    @Override
    default void onChange() {
        apply();
    }
}
