/*
 * Holds a table of SlotGroup cells addressed by a mixed-radix number whose digits are the list of
 * aspects, each aspect's count being its radix. resolveIndex computes one digit per aspect from
 * the given state and returns the matching cell. refresh tags every cell's parts with a primary or
 * secondary tag, chosen by the digit that lies at the MOV_ANIMATION aspect's position. release
 * disposes every non-null cell.
 */
package unnamed;

public final class FrameSelector implements Lifecycle2
{
    public static final TaggedValueCodec3 CODEC = new TaggedValueCodec3( ( byte ) 9 );
    /** The name ProgressiveLoader reads this codec under. */
    public static final TaggedValueCodec3 DEFAULT_ASPECT = CODEC;

    /**
     * Indexed by the mixed-radix number; entries may be null, and aspects 6 and 7 step past null
     * cells.
     */
    public SlotGroup[] cells;
    /**
     * Order sets digit weight: the first aspect is the least significant, and each later one is
     * weighted by the product of the counts before it.
     */
    public ObjectList aspects;

    @Override
    public void release()
    {
        // Cells are disposed but left in the array.
        for ( int i = 0; i < this.cells.length; i++ )
        {
            final SlotGroup gq = this.cells[ i ];
            if ( gq != null )
            {
                gq.dispose();
            }
        }
    }

    @Override
    public void refresh()
    {
        // Ends up as the stride of MOV_ANIMATION, the product of the counts of the aspects before
        // it, or stays 0 when that aspect is absent; for example counts 2 and 4 before it give 8.
        int highestSpaceMultiplier = 0;

        for ( int i = 0; i < this.aspects.size; i++ )
        {
            if ( ( DataSlot ) this.aspects.get( i ) == DataSlot.MOV_ANIMATION )
            {
                highestSpaceMultiplier = 1;
                for ( int zi = 0; zi < i; zi++ )
                {
                    highestSpaceMultiplier *= ( ( DataSlot ) this.aspects.get( zi ) ).count;
                }
                break;
            }
        }

        for ( int i = 0; i < this.cells.length; i++ )
        {
            // Each cell is handled on its own, so walking from the end does not change the
            // outcome.
            final SlotGroup gq = this.cells[ cells.length - i - 1 ];
            if ( gq != null )
            {
                TagInfo fr;
                // For example cell index 19 with stride 8 gives 19 / 8 = 2, then 2 modulo the
                // Direction count, which is nonzero for any count above 2, so the cell gets the
                // secondary tag; without MOV_ANIMATION every cell gets the primary tag.
                final int lowTC = highestSpaceMultiplier > 0
                                  ? ( cells.length - i - 1 ) / highestSpaceMultiplier % Direction.all.length
                                  : 0;
                if ( lowTC != 0 )
                {
                    fr = ModMusicAssets.SECONDARY_TAG;
                }
                else
                {
                    fr = ModMusicAssets.PRIMARY_TAG;
                }

                // Each of the four parts is optional and tagged only when present.
                if ( gq.header != null )
                {
                    gq.header.region.setTag( null, fr );
                }
                if ( gq.trailer != null )
                {
                    gq.trailer.region.setTag( null, fr );
                }
                if ( gq.body != null )
                {
                    gq.body.region.setTag( null, fr );
                }
                if ( gq.footer != null )
                {
                    gq.footer.region.setTag( null, fr );
                }
            }
        }
    }

    // Mixed-radix index: each aspect adds its value times the product of the
    // sizes of the aspects before it.
    public SlotGroup resolveIndex(
            final Effect f,
            final MoveMode2 dir,
            final CompassDirection2 e,
            final Province n )
    {
        // stride is the weight of the current aspect's digit; index builds the cell position.
        int stride = 1;
        int index = 0;

        for ( int k = 0; k < this.aspects.size; k++ )
        {
            final DataSlot as = ( DataSlot ) this.aspects.get( k );
            // Cases follow the DataSlot ordinal, so reordering those constants changes which test
            // each aspect uses.
            switch ( as.ordinal() )
            {
                case 0:
                {
                    // SNOWY: frost on wet ground, as the map picks the winter decorations.
                    index += stride * ( n.region.isRetrying() ? 1 : 0 );
                }
                break;

                case 1:
                {
                    index += stride * ( n.type.isWater() ? 1 : 0 );
                }
                break;

                case 2:
                {
                    // OWN_COMMANDER: the stack holds the nation's command.
                    index += stride * ( f.focusable && f.focusState.commandoEnabled ? 1 : 0 );
                }
                break;

                case 3:
                {
                    // The ordinal is used directly as the digit and must be below this aspect's
                    // count.
                    index += stride * e.ordinal();
                }
                break;

                case 4:
                {
                    index += stride * dir.ordinal();
                }
                break;

                case 5:
                {
                    final boolean popup;

                    // With clipping enabled the foreground's active flag decides; otherwise the
                    // title state's raised flag does.
                    if ( f.clipEnabled )
                    {
                        popup = f.foreground.active;
                    }
                    else
                    {
                        popup = f.titleState.raised;
                    }

                    index += stride * ( popup ? 1 : 0 );
                }
                break;

                case 6:
                {
                    // Scales moves to 0..9 with integer division, multiplying before dividing: 3
                    // of 6 moves gives 27 / 6 = 4.
                    index += f.foreground.moves * 9 / f.foreground.getMaxMoves() * stride;

                    // Steps to the next value of this digit while the cell is null; the test uses
                    // the index built so far, where every later aspect still counts as 0.
                    while ( this.cells[ index ] == null )
                    {
                        index += stride;
                    }
                }
                break;

                case 7:
                {
                    // Focusable effects use the title state's level, selectable ones the icon
                    // state's, and others keep digit 0.
                    if ( f.focusable )
                    {
                        index += stride * f.titleState.civLevel.ordinal();
                    }
                    else if ( f.selectable )
                    {
                        index += stride * f.iconState.level.ordinal();
                    }

                    while ( this.cells[ index ] == null )
                    {
                        index += stride;
                    }
                }
                break;

                default:
                    // An unhandled aspect makes the whole lookup return null.
                    ErrorReporter.unsupported( as, "Aspect not implemented: " );
                    return null;
            }
            // The next aspect's digit is worth this aspect's count times more.
            stride *= as.count;
        }

        return this.cells[ index ];
    }
}
