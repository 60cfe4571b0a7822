/*
 * Answers, as an IntPairPredicate, whether a coordinate lies inside the width and height of the
 * ConfigProvider last passed to layout, while reporting zero rows, zero columns and zero sizes and
 * painting nothing. layout must run first, since test reads layer.
 */
package unnamed;

/**
 * A layer that always contains no cells, while containing valid coordinates.
 */
public final class NullLayer implements IntPairPredicate {
    public static final ModeDispatcher2 DEFAULT_SIZE = new ModeDispatcher2((byte)16);
    
    public ConfigProvider layer;
    
    @Override
    public boolean test(int x, int y) {
        return x >= 0 && y >= 0 && x < layer.width && y < layer.height;
    }

    @Override
    public void layout(TextLayout2 textLayout) {
        layer = (ConfigProvider)textLayout;
    }

    @Override
    public int rowCount() {
        return 0;
    }

    @Override
    public int columnCount() {
        return 0;
    }

    @Override
    public int rowHeight(int y) {
        return 0;
    }

    @Override
    public int columnWidth(int x) {
        return 0;
    }

    @Override
    public void layoutCell(DrawSurface g) {
    }

    @Override
    public void paint(DrawSurface g) {
    }
}
