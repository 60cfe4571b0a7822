/*
 * Combines several layout specs into one, keeping them in a flat ordered list and answering row
 * and column lookups by walking the children with a running index. Size queries take the largest
 * outer width and height and the smallest inset width and height over the children. merge pools
 * this node's children with another spec's and greedily fuses pairs whose merge yields a Polygon3.
 * It then returns the simplest result: an empty polygon, a single spec, or a new composite.
 */
package unnamed;

public final class CompositeNode extends AbstractLayoutSpec {

    public final ObjectList children;
    /**
     * Helper built over this node and returned as both the start and the end alignment.
     */
    public final DelegatingSequence helper;

    /**
     * capacity only presizes the child list; the node starts empty.
     */
    public CompositeNode(int capacity) {
        this.helper = new DelegatingSequence(this);
        this.children = new ObjectList(capacity, 0);
    }

    public static CompositeNode of(AbstractLayoutSpec... specs) {
        // Children go through addChild, so any composite among specs is flattened.
        CompositeNode n = new CompositeNode(specs.length);
        for(int k = 0; k < specs.length; k++) {
            n.addChild(specs[k]);
        }
        return n;
    }

    /**
     * Appends at the end (index = current size). A composite argument is unpacked recursively and
     * not stored itself, so children added here are never CompositeNodes; any other spec must be a
     * Polygon3 or the cast fails.
     */
    public final void addChild(AbstractLayoutSpec n) {
        ObjectList list = this.children;
        int i = list.size;
        if(n instanceof CompositeNode) {
            // nested composites are flattened into this one
            CompositeNode other = (CompositeNode) n;
            int index = 0;
            while(true) {
                ObjectArrayList otherChildren = other.children;
                if(index >= otherChildren.size) {
                    return;
                }
                this.addChild((AbstractLayoutSpec) otherChildren.get(index));
                index += 1;
            }
        }
        list.insert(i, (Polygon3) n);
    }

    @Override
    public final float getOuterWidth() {
        // With no children this stays -Float.MAX_VALUE; otherwise it is the largest child width.
        float result = -Float.MAX_VALUE;
        int i = 0;
        while(true) {
            ObjectArrayList list = this.children;
            if(i >= list.size) {
                return result;
            }
            if(result < ((AbstractLayoutSpec) list.get(i)).getOuterWidth()) {
                result = ((AbstractLayoutSpec) this.children.get(i)).getOuterWidth();
            }
            i += 1;
        }
    }

    @Override
    public final float getInsetHeight() {
        // With no children this stays Float.MAX_VALUE; otherwise it is the smallest child inset
        // height.
        float result = Float.MAX_VALUE;
        int i = 0;
        while(true) {
            ObjectArrayList list = this.children;
            if(i >= list.size) {
                return result;
            }
            if(result > ((AbstractLayoutSpec) list.get(i)).getInsetHeight()) {
                result = ((AbstractLayoutSpec) this.children.get(i)).getInsetHeight();
            }
            i += 1;
        }
    }

    @Override
    public final boolean isRowVisible(int i) {
        // Finds the owning child by subtracting each child's count from i: with counts 3 and 5, i
        // = 4 skips the first (3 is not above 4), becomes 1, and asks the second child about its
        // row 1. An index at or beyond the total count returns false.
        ObjectList list = this.children;
        int count = list.size;
        for(int i1 = 0; i1 < count; i1++) {
            AbstractLayoutSpec child = (AbstractLayoutSpec) list.get(i1);
            int i2 = child.getCount();
            boolean inRange = i2 > i;
            if(inRange) {
                return child.isRowVisible(i);
            }
            i -= i2;
        }
        return false;
    }

    @Override
    public final Point getRowSpec(int i) {
        // Same index walk as isRowVisible; returns null when i is past the last child.
        ObjectList list = this.children;
        int count = list.size;
        for(int i1 = 0; i1 < count; i1++) {
            AbstractLayoutSpec child = (AbstractLayoutSpec) list.get(i1);
            int i2 = child.getCount();
            boolean inRange = i2 > i;
            if(inRange) {
                return child.getRowSpec(i);
            }
            i -= i2;
        }
        return null;
    }

    @Override
    public final Phase getColumnSpec(int i) {
        // Same walk again, with null past the end.
        ObjectList list = this.children;
        int count = list.size;
        for(int i1 = 0; i1 < count; i1++) {
            AbstractLayoutSpec child = (AbstractLayoutSpec) list.get(i1);
            int i2 = child.getCount();
            boolean inRange = i2 > i;
            if(inRange) {
                return child.getColumnSpec(i);
            }
            i -= i2;
        }
        return null;
    }

    @Override
    public final Polygon2 getEndAlignment() {
        return this.helper;
    }

    @Override
    public final float getOuterHeight() {
        // Same -Float.MAX_VALUE starting point as getOuterWidth.
        float result = -Float.MAX_VALUE;
        int i = 0;
        while(true) {
            ObjectArrayList list = this.children;
            if(i >= list.size) {
                return result;
            }
            if(result < ((AbstractLayoutSpec) list.get(i)).getOuterHeight()) {
                result = ((AbstractLayoutSpec) this.children.get(i)).getOuterHeight();
            }
            i += 1;
        }
    }

    @Override
    public final float getInsetWidth() {
        // Starts at Float.MAX_VALUE like getInsetHeight and keeps the smallest child inset width.
        float result = Float.MAX_VALUE;
        int i = 0;
        while(true) {
            ObjectArrayList list = this.children;
            if(i >= list.size) {
                return result;
            }
            if(result > ((AbstractLayoutSpec) list.get(i)).getInsetWidth()) {
                result = ((AbstractLayoutSpec) this.children.get(i)).getInsetWidth();
            }
            i += 1;
        }
    }

    @Override
    public final Polygon2 getStartAlignment() {
        return this.helper;
    }

    @Override
    public final AbstractLayoutSpec merge(AbstractLayoutSpec n) {
        // The argument's parts go first in pending, followed by this node's children; parts that
        // don't fuse keep that order in the result.
        boolean isComposite = n instanceof CompositeNode;
        ObjectArrayList own = this.children;
        ObjectList pending;
        if(isComposite) {
            ObjectArrayList otherChildren = ((CompositeNode) n).children;
            pending = new ObjectList(own.size + otherChildren.size, 0);
            for(int i = 0; i < otherChildren.size; i++) {
                pending.add((Polygon3) otherChildren.get(i));
            }
        } else {
            pending = new ObjectList(own.size + 1, 0);
            pending.add((Polygon3) n);
        }
        for(int s = 0; s < own.size; s++) {
            pending.add((Polygon3) own.get(s));
        }
        // combine each polygon with every later one that it can absorb
        ObjectList merged = new ObjectList(pending.size, 0);
        // Each pass takes the first pending part and tries it against every later one; on a fuse
        // the partner is removed and s is not advanced, so the next partner is tried against the
        // fused shape. Parts already passed over are not retried against it, and a result that is
        // not a Polygon3 counts as no fuse.
        while(pending.size > 0) {
            Polygon3 current = (Polygon3) pending.removeAt(0);
            int s = 0;
            while(s < pending.size) {
                AbstractLayoutSpec combined = current.merge((AbstractLayoutSpec) pending.get(s));
                if(combined instanceof Polygon3) {
                    current = (Polygon3) combined;
                    pending.removeAt(s);
                    continue;
                }
                s += 1;
            }
            merged.add(current);
        }
        int i1 = merged.size;
        // Zero parts occurs only when both this node and the argument contributed nothing.
        if(i1 == 0) {
            return Polygon3.EMPTY;
        }
        if(i1 == 1) {
            return (AbstractLayoutSpec) merged.get(0);
        }
        CompositeNode result = new CompositeNode(i1);
        for(int i2 = 0; i2 < merged.size; i2++) {
            result.addChild((AbstractLayoutSpec) merged.get(i2));
        }
        return result;
    }

    @Override
    public final int getCount() {
        ObjectList list = this.children;
        int count = list.size;
        int c = 0;
        for(int i = 0; i < count; i++) {
            c += ((Polygon3) list.get(i)).getCount();
        }
        return c;
    }
}
