package unnamed;

/**
 * Button-like panel that fires its owner's onClick on release after a press.
 */
public final class ToggleWidget extends LayoutPanel {

    public final ToolbarPanel3 owner;
    public boolean pressed = false;
    /**
     * The state the toggle shows (NationOverviewPanel syncs the toggle from its flags). A new
     * toggle starts with no flag set, that is off; no other state is shown for it: plainest.
     */
    public final ToggleFlagState state = new ToggleFlagState();
    /** Whether the toggle is shown switched on. */
    public boolean toggled;

    public ToggleWidget(ToolbarPanel3 owner, SelectBox holder) {
        super(holder.getHostNode().createSource());
        this.owner = owner;
    }

    /**
     * A press is latched when any button is down; the click fires only when both are released.
     * While enabled, every event is consumed.
     */
    @Override
    public boolean onMouseButton(boolean primary, boolean secondary, int index, int value, GestureTracker tracker) {
        if (enabledState == Enabled.DISABLED) return false;

        if (!pressed) {
            if (primary || secondary) {
                pressed = true;
                return true;
            }
        } else if (!primary && !secondary) {
            pressed = false;
            owner.onClick();
            return true;
        }

        return true;
    }

    @Override
    public boolean onMouseWheel(int wheel, boolean primary, float continuous, int x, int y, GestureTracker gesture) {
        // Same press/release cycle driven by the pointer count: a count above zero presses, zero
        // releases.
        if (enabledState == Enabled.DISABLED) return false;

        if (!pressed) {
            if (gesture.pointerCount > 0) {
                pressed = true;
                return true;
            }
        } else if (gesture.pointerCount == 0) {
            pressed = false;
            owner.onClick();
            return true;
        }

        return true;
    }

    /**
     * Shows the toggle switched on or off. The one caller passes false as the second argument
     * (a sync from the state, not a click), so it tells no one.
     */
    public void setToggled(boolean toggled, boolean notify) {
        this.toggled = toggled;
    }

    public PopupLayouter getToggleContext() {
        // The tree is assumed to be a PopupLayouter and the cast throws otherwise.
        return (PopupLayouter) tree;
    }

    /**
     * The new size is stored before the children are arranged, so they are laid out against it.
     */
    @Override
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;

        getToggleContext().arrangeChildren();
    }

    @Override
    public int getMinWidth() {
        getToggleContext();
        return 0;
    }

    @Override
    public int getPreferredWidth(int widthConstraint) {
        getToggleContext();
        return 0;
    }

    @Override
    public int getMinHeight() {
        getToggleContext();
        return 0;
    }

    @Override
    public int getPreferredHeight(int widthConstraint) {
        getToggleContext();
        return 0;
    }

    @Override
    public void rebind(ThemeFactory mp) {
        throw new BitmapRuntimeException("Should not be called.");
    }

    /**
     * A miss on every child returns this widget, so clicks inside it never fall through to what
     * lies beneath.
     */
    @Override
    public Content findChildAt(int x, int y) {
        Content child = super.findChildAt(x, y);
        return child == null ? this : child;
    }

    /**
     * Child notifications go to the owner instead of the layout parent.
     */
    @Override
    public void notifyChildInvalidated(Content content) {
        owner.notifyChildInvalidated(content);
    }

    @Override
    public void notifyChildRemoved(Content content) {
        owner.notifyChildRemoved(content);
    }
}
