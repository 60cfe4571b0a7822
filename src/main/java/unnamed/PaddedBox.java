/*
 * Declares, without bodies, the calls of a widget that holds child content: reaching its content
 * and layout, handling touch and drag, finding the child at a point, drawing its children, and
 * setting its size, content and owner. PaddingBox, below LayoutPanel, answers BaseWidget's size
 * questions through its own abstract getters.
 */
package unnamed;

/** The name some callers use for LayoutPanel, which extends it; it stands between LayoutPanel and BaseWidget. */
public abstract class PaddedBox extends BaseWidget {
    /**
     * The component tree goes straight to BaseWidget; this class declares no fields of its own.
     */
    protected PaddedBox(ComponentSource tree) {
        super(tree);
    }

    public abstract Element2 getContent();
    public abstract Element2 getChild();
    public abstract Element2 getChildLayout();
    public abstract Element2 getNodeContent();
    public abstract ContentHandler getLayoutModel();
    public abstract ContentHandler getContainer();
    public abstract ContentHandler getRootLayout();
    public abstract ComponentSource getLayoutRoot();
    public abstract boolean onTouchDown(boolean primary, boolean secondary, int x, int y, GestureTracker tracker);
    public abstract boolean onTouchUp(int pointer, boolean pressed, float amount, int x, int y, GestureTracker tracker);
    public abstract int indexOfChild(Element2 widget);
    public abstract void onInput(Canvas event);
    public abstract void onUpdate(Canvas event);
    /**
     * Children appear both as Element2 and as Content, with separate getters and separate
     * drawChild overloads, so a change to one path needs a matching change to the other.
     */
    public abstract Content getChild(int index);
    public abstract boolean handleEvent(DragPanel widget, int pos, int duration, DragInfo pos2, ActionRecorder active);
    public abstract boolean removeChild(Content widget);
    public abstract void drawChildren(DrawSurface canvas);
    public abstract void paintChildren(DrawSurface canvas);
    public abstract Content elementAt(int x, int y);
    public abstract void layoutCell(Canvas canvas);
    public abstract void drawDragging(DrawSurface canvas);
    public abstract Element2 getChildView();
    public abstract Box2 getPeer();
    public abstract void drawChild(DrawSurface canvas, Element2 child);
    public abstract void drawChild(DrawSurface canvas, Content child);
    public abstract void setBounds(int width, int height);
    public abstract void setContent(Content content);
    public abstract void addChild(Content content);
    public abstract void setRootView(Content view);
    public abstract void setChild(Element2 widget);
    public abstract void setOwner(Object content);
    public abstract int getChildCount();
}
