/*
 * Finds, from a point, the nearest enclosing widget registered in xIndex. It also answers accepts
 * from yIndex and isRemovable from zIndex. Instances should come from create, which builds all
 * three sets; a plain new ComponentFinder() leaves them null. createView hit-tests root with
 * matcher, climbs through parents with findHit, and drops any result that lies inside ancestor.
 */
package unnamed;

public final class ComponentFinder extends ViewFactory4 {

    public final CallbackHandler2 matcher = new CallbackHandler2(this, (byte) 26);

    public static ComponentFinder create() {
        ComponentFinder f = new ComponentFinder();
        f.xIndex = new ObjectHashSet(16);
        f.yIndex = new ObjectHashSet(16);
        f.zIndex = new ObjectHashSet(16);
        return f;
    }

    public ObjectHashSet xIndex;
    public ObjectHashSet yIndex;
    public ObjectHashSet zIndex;

    /**
     * The check is strict: it starts from c's parent, so c itself is never counted even when it is
     * ancestor. It returns false once the parent chain ends.
     */
    public static boolean isDescendantOf(Component2 c, DragPanel ancestor) {
        Component2 parent = c.getParent();
        if (parent == null) {
            return false;
        }
        if (parent == ancestor) {
            return true;
        }
        return isDescendantOf(parent, ancestor);
    }

    @Override
    public BaseWidget createView(CompositeWidget root, DragPanel ancestor, int x, int y) {
        if (root != null) {
            TextLayout2 hit = root.hitTest(x, y, matcher);
            // A hit that is not a Component2 is replaced by its parent, so findHit always starts
            // from a Component2 or from null.
            Component2 child = hit != null && !(hit instanceof Component2) ? hit.getParent() : (Component2) hit;
            BaseWidget result = findHit(child);
            // A match nested under ancestor yields null, as do a null root and no match.
            if (result != null && !isDescendantOf(result, ancestor)) {
                return result;
            }
        }
        return null;
    }

    @Override
    public boolean accepts(BaseWidget template) {
        return yIndex.contains(template);
    }

    @Override
    public boolean isRemovable(BaseWidget component) {
        return zIndex.contains(component);
    }

    public BaseWidget findHit(Component2 c) {
        if (c == null) {
            return null;
        }
        if (c instanceof BaseWidget && xIndex.contains(c)) {
            BaseWidget q = (BaseWidget) c;
            return q;
        }
        if (c instanceof LayoutPanel) {
            LayoutPanel p = (LayoutPanel) c;
            // A LayoutPanel whose first child is registered returns that child, so a wrapper
            // resolves to the widget it holds. Otherwise the search moves on to the parent.
            if (p.getChildAt(0) instanceof BaseWidget && xIndex.contains(p.getChildAt(0))) {
                BaseWidget q = (BaseWidget) p.getChildAt(0);
                return q;
            }
        }
        return findHit(c.getParent());
    }
}
