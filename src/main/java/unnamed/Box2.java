package unnamed;

/**
 * The peer that draws a panel's own box: it is told its owner by layout, lays its cells out on a
 * canvas and paints over them.
 */
public interface Box2 {
    void paint(Canvas canvas);

    void layoutCell(Canvas canvas);

    void layout(UiHost host);

    /** Lays the cells out, the same as layoutCell. */
    default void draw(Canvas canvas) {
        layoutCell(canvas);
    }
}
