/*
 * Renderable and layout stub whose four size queries each throw NullPointerException through throw
 * null. paint and layoutCell do nothing, and layout only casts its argument to ResizableView,
 * which throws ClassCastException for any other type.
 */
package unnamed;

public final class ThrowingStub implements Renderable, LayoutMetrics, ComponentSource
{
    public static final ModeDispatcher2    EMPTY = new ModeDispatcher2((byte) 16);

    @Override
    public final int columnCount()
    {
        throw null;
    }
    @Override
    public final int columnWidth(int row)
    {
        throw null;
    }
    @Override
    public final int rowHeight(int column)
    {
        throw null;
    }
    @Override
    public final int rowCount()
    {
        throw null;
    }
    @Override
    public final void layout(TextLayout2 context)
    {
        ResizableView
        page = (ResizableView) context;
    }
    @Override
    public final void paint(DrawSurface canvas)
    {

    }
    @Override
    public final void layoutCell(DrawSurface canvas)
    {

    }
}
