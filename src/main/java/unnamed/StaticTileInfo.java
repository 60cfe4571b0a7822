/*
 * A timed effect that never moves: it always reports the same direction, level 2, rank equal to
 * columns, weight equal to rows and target equal to layout, whatever the time, with value -1 and a
 * duration taken from flags. Start and end do nothing.
 */
package unnamed;

public final class StaticTileInfo extends 
  TimedEffect 
{
    public final int columns;
    public final int rows;
    public final Province layout;
    public final CompassDirection2 source;
    public final short flags;

    public StaticTileInfo(Effect effect, int columns, int rows, Province layout, 
      CompassDirection2 source, long flags) 
    {
        super(effect);
        this.columns = columns;
        this.rows = rows;
        this.layout = layout;
        this.source = source;
        // Narrowing keeps only the low 16 bits: 70000 becomes 4464, and 40000 becomes -25536
        // because it is sign-extended back in computeDuration.
        this.flags = (short)(int)flags;
    }

    public StaticTileInfo(Effect effect, int columns, int rows, Province layout, 
      CompassDirection2 source) 
    {
        // The default flags of 0 give a duration of 0.
        this(effect, columns, rows, layout, source, 0L);
    }

    @Override
    public final void onStart() 
    {
    }

    @Override
    public final void onEnd() 
    {
    }

    @Override
    public final long computeDuration() 
    {
        return (long)this.flags;
    }

    @Override
    public final MoveMode2 getMoveMode() 
    { 
        return MoveMode2.STATIC;
    }

    @Override
    public final long getValueAt(long time) 
    {
        return -1L;
    }

    @Override
    public final CompassDirection2 getDirectionAt(long time) 
    {
        return this.source;
    }
    
    @Override
    public final Level getLevelAt(long time)
    { 
        return Level.LEVEL_2;
    }
    
    @Override
    public final int getRankAt(long time)
    {
        return this.columns;
    }

    @Override
    public final int getWeightAt(long time)
    {
        return this.rows;
    }

    @Override
    public final Province getTargetAt(long time)
    {
        return this.layout;
    }
}
