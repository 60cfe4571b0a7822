package unnamed;

/**
 * Callbacks of a friends list row: selecting a user and pressing the row's button.
 */
public interface ButtonCallbacks {
    void onSelect(MapTexture user);

    void onPress();
}
