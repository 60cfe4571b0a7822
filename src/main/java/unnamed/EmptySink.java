/*
 * Acts as a layout node with no content. It paints nothing, reports zero rows and zero columns,
 * gives zero for each row height and column width, and only type-checks the host in layout.
 * INSTANCE is one shared instance, and EMPTY is a separate dispatcher built with byte 16.
 */
package unnamed;

public final class EmptySink implements NodeMarker
{
    public static final EmptySink           INSTANCE = new EmptySink();
    public static final ModeDispatcher2 EMPTY    = new ModeDispatcher2((byte) 16);

    @Override
    public final void layout(TextLayout2 context)
    {
        // The cast is its only effect, and it throws ClassCastException if the host is not a
        // ClockedStream.
        ClockedStream 
        page = (ClockedStream) context;
    }
    @Override
    public final void paint(DrawSurface canvas)
    {

    }
    @Override
    public final void layoutCell(DrawSurface canvas)
    {

    }
    @Override
    public final int columnWidth(int row)
    {
        return 0;
    }
    @Override
    public final int rowHeight(int column)
    {
        return 0;
    }
    @Override
    public final int rowCount()
    {
        return 0;
    }
    @Override
    public final int columnCount()
    {
        return 0;
    }
}
