/*
 * Lists the mouse and touch gesture kinds, each built from one lowercase string that becomes both
 * its key and its display name. toString turns the display name into the current locale's text
 * through the shared logger.
 */
package unnamed;

public enum GestureType {

    MOUSE("mouse"),
    MOUSE_ZOOM("mouse-zoom"),
    MOUSE_DRAG_1("mouse-drag-1"),
    MOUSE_PUSH_1("mouse-push-1"),
    MOUSE_PUSH_1X1("mouse-push-1x1"),
    MOUSE_PUSH_1X2("mouse-push-1x2"),
    MOUSE_PUSH_1X3("mouse-push-1x3"),
    MOUSE_DRAG_2("mouse-drag-2"),
    MOUSE_PUSH_2("mouse-push-2"),
    MOUSE_PUSH_2X1("mouse-push-2x1"),
    MOUSE_PUSH_2X2("mouse-push-2x2"),
    TOUCH("touch"),
    TOUCH_ZOOM("touch-zoom"),
    TOUCH_DRAG_1("touch-drag-1"),
    TOUCH_PUSH_1("touch-push-1"),
    TOUCH_PUSH_1X1("touch-push-1x1"),
    TOUCH_PUSH_1X2("touch-push-1x2"),
    TOUCH_PUSH_1X3("touch-push-1x3"),
    TOUCH_LONG("touch-long"),
    TOUCH_DRAG_2("touch-drag-2"),
    TOUCH_PUSH_2("touch-push-2"),
    TOUCH_PUSH_2X1("touch-push-2x1"),
    TOUCH_PUSH_2X2("touch-push-2x2");

    /**
     * Cached once, because values() returns a new array on every call.
     */
    public static final GestureType[] ALL = values();
    public final String key;
    public final String displayName;

    /**
     * The same string fills key and displayName, so the lookup key and the translated name start
     * out equal.
     */
    private GestureType(String name) {
        this.key = name;
        this.displayName = name;
    }

    @Override
    public final String toString() {
        AppLocale lc = AppLocale.getCurrent();
        String key = displayName;
        // The text is translated on every call, so it follows the locale in effect at that moment.
        return LogSettings.logger.translate(lc, key);
    }
}
