package unnamed;

/**
 * The look of a dialog's scroll view (the release notes box): the theme's scroll bar track and thumb,
 * as ScrollPane draws them, under the name that the dialogs build their scroll containers with.
 */
public final class ScrollConfig extends ScrollPane {

    public ScrollConfig(ThemeFactory theme) {
        super(theme);
    }
}
