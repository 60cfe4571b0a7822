package unnamed;

/**
 * Describes rows and columns for a layout. Subclasses give their count and specs for index i.
 */
public abstract class AbstractLayoutSpec extends UiFactory {

    public abstract boolean isRowVisible(int i);

    public abstract Phase getColumnSpec(int i);

    public abstract int getCount();

    public abstract Point getRowSpec(int i);

    /**
     * Both alignments default to BezierPath.EMPTY unless they are overridden.
     */
    public Polygon2 getStartAlignment() {
        return BezierPath.EMPTY;
    }

    public Polygon2 getEndAlignment() {
        return BezierPath.EMPTY;
    }

    public abstract AbstractLayoutSpec merge(AbstractLayoutSpec layoutSpec);

}
