package unnamed;

/**
 * The state of the pointers with a touch or mouse event: how many are down, which mouse buttons,
 * the clicks or taps in a row, and an ongoing pinch. The platform's input fills it in before it
 * hands it to the widgets.
 */
public class PointerEvent {
    /** Fingers or mouse buttons down. */
    public int pointerCount;
    /** The mouse buttons down, one bit each (bit 0 the primary button). */
    public int buttons;
    /** The button that this event is about: 0 primary, 1 secondary, 2 middle. */
    public int button;
    public boolean primaryDown;
    /** The system took the pointer away, so the gesture ends without acting. */
    public boolean cancelled;
    /** A widget has taken the event. */
    public boolean consumed;
    /** More than one finger touched during the gesture. */
    public boolean multiTouch;
    public boolean pinching;
    /** Fingers in the pinch. */
    public int pinchCount;
    /** The pinch has just begun, so the scale that it multiplies is taken now. */
    public boolean startZoom;
    /** The pinch's scale since it began. */
    public float scaleFactor = 1.0F;
    /** The gesture may not scroll, or may not scroll sideways. */
    public boolean blockScroll;
    public boolean blockHorizontal;
    /** Clicks, or taps, in a row at the same place. */
    public int clickCount;

    /** Clicks in a row of the primary button, or of another button when secondary is set. */
    public int getClickCount(boolean secondary) {
        return (button != 0) == secondary ? clickCount : 0;
    }

    public int getTapCount(boolean secondary) {
        return getClickCount(secondary);
    }

    /**
     * Whether the event opens a context menu: the secondary button, pressed when onPress is set,
     * else released.
     */
    public boolean isPopupTrigger(boolean onPress) {
        return button == 1 && (onPress ? buttons != 0 : buttons == 0);
    }

    /** A pinch or a touch with more than one finger is going on. */
    public boolean hasActiveGesture() {
        return pinching || pointerCount > 1;
    }
}
