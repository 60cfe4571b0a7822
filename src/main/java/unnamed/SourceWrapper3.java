/*
 * Record type 0 that builds an EnrollmentPanel for a context from the TileLayout given at
 * construction.
 */
package unnamed;

public final class SourceWrapper3 extends TypedRecord2 {

    public final TileLayout layout;

    public SourceWrapper3(final TileLayout layout)
    {
        super((byte) 0);
        this.layout = layout;
    }

    @Override
    public final DelegatingWrapper create(final Context4 context)
    {
        final TileLayout layout = this.layout;
        return new EnrollmentPanel(context, layout);
    }
}
