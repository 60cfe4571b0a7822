package unnamed;

/**
 * Handler that lays out and paints nothing; size queries throw.
 */
public final class EmptyHandler implements ContentHandler
{
    @Override
    public int columnCount()
    {
        // "throw null" raises NullPointerException.
        throw null;
    }

    @Override
    public int rowCount()
    {
        throw null;
    }

    @Override
    public void layout(TextLayout2 layout)
    {
        // only checks the layout's type
        NationPanel placeholder = (NationPanel) layout;
    }

    @Override
    public int columnWidth(int col)
    {
        throw null;
    }

    @Override
    public int rowHeight(int row)
    {
        throw null;
    }

    @Override
    public void layoutCell(DrawSurface target)
    {
    }

    @Override
    public void paint(DrawSurface target)
    {
    }

    public static final ModeDispatcher2 DEFAULT = new ModeDispatcher2((byte) 16);
    /** The style key under the name that NationPanel looks it up by before it makes its handler. */
    public static final ModeDispatcher2 STYLE = DEFAULT;
}
