/*
 * Lays out its KeyboardKey children on a grid of 20 columns by 8 rows, scaled to the size the
 * container is given.
 */
package unnamed;

public final class ChildLayout extends LayoutGroup
{       
    @Override
    public final void setSize(int width, int height) 
    {
        this.width = width;
        this.height = height;

        for (int index = 0; index < this.children.size; ++index) 
        {
            // Every child must be a KeyboardKey or the cast fails. Multiplying before dividing
            // keeps precision: gridX 5 on width 300 gives 1500/20 = 75, rather than 0 from 5/20.
            KeyboardKey cell = (KeyboardKey)this.getChild(index);
            
            // placements are given on a grid of 20 columns and 8 rows
            this.setChildBounds(cell,
              (cell.placement.gridX * width) / 20, 
              (cell.placement.gridY * height) / 8, 
              (cell.placement.gridWidth * width) / 20, 
              (cell.placement.gridHeight * height) / 8);
        }

    }

    public ChildLayout(int capacity) 
    {
        super(capacity);
    }
}
