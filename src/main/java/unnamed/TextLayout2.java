package unnamed;

/**
 * The common type of every laid-out node: Content extends it, and panels that are no Content
 * yet (ExpandableListView, PressableButton) implement it directly. The root widget (the app) is
 * one too: it is the layer that a screen's hook puts its windows on.
 */
public interface TextLayout2 {

    /** The root widget that this node is in: the root itself for the root, null while detached. */
    CompositeWidget getWindowInsets();

    Component2 getParent();

    boolean isVisible();

    int getWidth();

    int getHeight();

    int getChildCount();

    TextLayout2 getChildAt(int index);

    /**
     * Shows a window on the root widget that this node is in, centred on it; a window that is
     * already shown comes to the top. The screens' hooks call this under the names below.
     */
    default void show(ModalPanel window) {
        getWindowInsets().drawCentered(window);
    }

    /**
     * Shows a window on the root widget that this node is in with its centre at the given point
     * (a dialog opened at the pointer, as the release notes are); a window already shown moves there
     * and comes to the top.
     */
    default void show(ModalPanel window, int x, int y) {
        getWindowInsets().drawAt(window, x, y);
    }

    default void add(ModalPanel window) {
        show(window);
    }

    default void addChild(ModalPanel window) {
        show(window);
    }

    default void addDialog(ModalPanel window) {
        show(window);
    }

    default void addWidget(ModalPanel window) {
        show(window);
    }

    default void addWindow(ModalPanel window) {
        show(window);
    }

    default void append(ModalPanel window) {
        show(window);
    }

    default void draw(ModalPanel window) {
        show(window);
    }

    default void drawBackground(ModalPanel window) {
        show(window);
    }

    default void open(ModalPanel window) {
        show(window);
    }

    default void place(ModalPanel window) {
        show(window);
    }

    default void render(ModalPanel window) {
        show(window);
    }

    default void showDialog(ModalPanel window) {
        show(window);
    }

    default void setChild(ModalPanel window) {
        show(window);
    }

    /** Draws this node when it is a Content and the canvas a full drawing surface (a choice's selected child). */
    default void dispatchDraw(Canvas canvas) {
        if (this instanceof Content && canvas instanceof DrawSurface) {
            ((Content) this).draw((DrawSurface) canvas);
        }
    }
}
