/*
 * Moves each frame named by the inherited stateKeys to a new layer, offset by a signed shift,
 * inside the layer record that contains it. The frame's order is kept. apply passes the stored
 * offset to shiftCells, then gives the moved frames to the consumer when one is supplied.
 */
package unnamed;

public final class CellShiftAction extends KeyedStateMatcher
{
    public int offset;

    public CellShiftAction(String label, MovieFrame sprite, TintedSprite argCells[])
    {
        super(label, sprite, argCells);
    }

    public final TintedSprite[] shiftCells(CanvasDocument canvas, int shift)
    {
        MovieFrame sprite = canvas.movieSource;
        LayerManager   index = sprite.metadata;
        int[] keys = this.stateKeys;
        int length = keys.length;
        TintedSprite[] buffer = new TintedSprite[length];

        // Zero and negative shifts walk the keys forward, and positive shifts walk them backward,
        // so frames are resized in opposite orders for the two directions. The buffer keeps
        // stateKeys order either way.
        if (shift <= 0)
        {
            for (int i = 0; i < length; i++)
            {
                TintedSprite cell = buffer[i] =  sprite.getFrame(keys[i]);
                InnerRecord record = index.findLayerContaining(cell);

                record.resizeFrame(cell, cell.layer + shift, cell.order);
            }
        } 
        else
        {
            for (int i = length - 1; i >= 0; i--)
            {
                TintedSprite cell = buffer[i] = sprite.getFrame(keys[i]);
                InnerRecord record = index.findLayerContaining(cell);

                record.resizeFrame(cell, cell.layer + shift, cell.order);
            }
        }
        return buffer;
    }

    @Override
    public final void apply(CanvasDocument canvas, Consumer2 context)
    {
        TintedSprite[] cells  = shiftCells(canvas, this.offset);

        if (context != null)
        {
            context.addItems(cells);
        }
    }
}
