/*
 * Paints moving vertical dashes inside the host's margins over the target panel, only while none
 * of its children is shown; bind or visitLeaf must set the target before paint runs.
 */
package unnamed;

public final class TiledRenderer extends LayoutSizer
{
    /**
     * Supplies the margins and the fill colour used in paint.
     */
    public final BlinkingCaretRenderer host;

    /**
     * Set by bind or visitLeaf; paint reads its children and size.
     */
    public ContainerPanel target2;

    public TiledRenderer(
            final BlinkingCaretRenderer host )
    {
        super( host, ( byte ) 2 );

        this.host = host;
    }

    @Override
    public void visitLeaf( final ContainerPanel target )
    {
        this.target2 = target;
    }

    @Override
    public void paint( final Canvas g )
    {
        final Insets2 i = this.host.margins;
        final int px = i.left;
        final int py = i.top;

        final int max = this.target2.children.size;
        for ( int ei = 0; ei < max; ei++ )
        {
            // One shown child is enough to skip painting entirely.
            if ( this.target2.childAt( ei ).isShown() )
            {
                return;
            }
        }

        final int x = px;
        // Dashes start 2 units below the top margin.
        final int y = py + 2;

        final int alx = this.target2.width - i.left - i.right;
        final int aly = this.target2.height - i.top - i.bottom;

        // Dashes 3 px wide every 6 px, shifted over time.
        final int mtrx = ( int ) ( g.time() / 80 % 6 );

        // Starting at mtrx - 3 lets a dash enter from the left edge; for example mtrx 1 gives av
        // -2, and that dash is clipped to width 1 at x 0.
        for ( int av = mtrx - 3; av < alx; av += 6 )
        {
            int lineWidth = alx - av;
            // Clamps the last dash so it does not cross the right edge of the inner area.
            if ( lineWidth > 3 )
            {
                lineWidth = 3;
            }

            final int av2;
            if ( av < 0 )
            {
                lineWidth += av;
                av2 = 0;
            }
            else
            {
                av2 = av;
            }

            g.fillRect( x + av2, y, lineWidth, aly, this.host.alignment2 );
        }
    }

    @Override
    public void bind( final UiHost w )
    {
        this.target2 = ( ContainerPanel ) w;
    }
}
