package unnamed;

/**
 * Layout callbacks that a host gives each attached content, for its size, baseline and offset.
 */
public interface Component2 extends UiHost {

    void notifyChildInvalidated(Content content);

    int convertFromChildX(Content content, int x, int y);

    int convertFromChildY(Content content, int x, int y);

    int convertToParentX(Content content, int x, int y);

    void notifyChildRemoved(Content content);

    void onChildLayoutChanged(Content content);

    int convertToParentY(Content content, int x, int y);

    /** The window this host is in: the root widget, or null while detached. */
    CompositeWidget getWindowInsets();

    void drawAt(ModalPanel panel, int x, int y);

    default CompositeWidget getWindowHandle() {
        return getWindowInsets();
    }

    // The names under which ViewComponent asks its parent for the members above.

    default int getChildOffset(Content content, int x, int y) {
        return convertFromChildX(content, x, y);
    }

    default int resolveChildPosition(Content content, int x, int y) {
        return convertFromChildY(content, x, y);
    }

    default int getChildAbsoluteX(Content content, int x, int y) {
        return convertToParentX(content, x, y);
    }

    default int getChildAbsoluteY(Content content, int x, int y) {
        return convertToParentY(content, x, y);
    }

    /**
     * The width this host lets a child have when the child is offered the given size; a host that
     * sets no limit of its own leaves the offer as it is. A content that sizes itself from its
     * parent (SelectionPanel3 kind 0) asks here.
     */
    default int getChildWidth(Content child, int width, int height) {
        return width;
    }

    default int getChildHeight(Content child, int width, int height) {
        return height;
    }

    default void requestChildLayout(Content content) {
        onChildLayoutChanged(content);
    }

    /** The host lays its contents out again, as after their texts changed (ConfigPanel2). */
    default void relayout() {
        for (int i = 0; i < getChildCount(); i++) {
            requestChildLayout((Content) getChildAt(i));
        }
    }

    // What a parent shares with its contents: its children, visibility, state and input.

    int getChildCount();

    /** Takes the content out of this host; true when it was one of its contents. */
    boolean removeChild(Content content);

    /** Makes the content the one that takes key input, under the name that a content asking for focus calls. */
    default boolean releaseChild(Content content) {
        setFocusedChild(content);
        return true;
    }

    Element2 getChildAt(int index);

    Element2 findTarget(int x, int y);

    boolean isVisible();

    void setEnabledState(Enabled state);

    void setEnabledStateRecursive(Enabled state);

    void drawCentered(ModalPanel panel);

    void draw(DelegatingWrapper wrapper);

    boolean dispatchKeyChar(ActionRecorder recorder, char c);

    boolean onKeyEvent(ActionRecorder recorder, KeyCode keyCode, boolean down);

    // What the window runs on the whole tree each frame, and what a host answers for its contents.

    /** The frame's update, which goes on to each visible content. */
    void update(Canvas frame);

    void paint(DrawSurface surface);

    /** The content that takes key input from now on, or null for none; the window holds it. */
    void setFocusedChild(Content content);

    Content hitTest(int x, int y, CallbackHandler2 callback);

    /** The content under the point, without a matcher: the same as findTarget. */
    default Content hitTest(int x, int y) {
        return (Content) findTarget(x, y);
    }

    /** UiHost's name for hitTest. */
    @Override
    default Content createContent(int x, int y, CallbackHandler2 callback) {
        return hitTest(x, y, callback);
    }
}
