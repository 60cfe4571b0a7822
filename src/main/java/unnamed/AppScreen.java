package unnamed;

/**
 * A screen whose view binder (ViewBinder kind 0) tells it when its view has been hidden.
 */
public interface AppScreen {
    void onHidden();
}
