/*
 * Draws a view-area box and a pulsing hover marker over a map window. The constructor builds that
 * window: a ModelState around a MapLayer made from the host's map, holding the host and the clock.
 * draw calls the wrapper's draw first, then adds the box from the four fractional fields and the
 * marker around hoverStack. setDrawer and setUnit push a highlight and a world into the MapLayer,
 * and they touch the window only when the value changes.
 */
package unnamed;

public final class MapOverlay extends Wrapper {
    /**
     * Turn of the world last given to setUnit, or -1 if that world had no clock.
     */
    public long lastTurn;
    public boolean showBorder;
    /**
     * xScale and yScale place the box's left and top, and xOffset and yOffset give its width and
     * height, all as fractions of the overlay's size.
     */
    public float xScale;
    public float yScale;
    public float xOffset;
    public float yOffset;
    public Province hoverStack;
    /**
     * Zero point of the hover marker's 1200-unit pulse.
     */
    public long startTime;

    /**
     * The map window (a ModelState) this overlay draws over: its child, under the name the drawing
     * and the drawer and world setters read it by; setChild keeps it equal.
     */
    public Content I;
    /** The same map window under the name the turn info panel switches its map mode on; setChild keeps it equal. */
    public ModelState renderer;

    public MapOverlay(ViewHost host, ClockAdapter clock) {
        super(createState(host, clock));
    }

    private static ModelState createState(ViewHost host, ClockAdapter clock) {
        MapModel model = host.getMap();
        MapLayer drawer = new MapLayer(model);
        drawer.context = host;
        drawer.selection = clock;
        ModelState state = new ModelState(drawer, true);
        state.revision = -1L;
        return state;
    }

    @Override
    public final void draw(DrawSurface canvas) {
        super.draw(canvas);
        if (this.showBorder && ((MapLayer)((ModelState)this.I).view).game != null) {
            int width = this.y;
            int height = this.z;
            float widthF = (float)width;
            float heightF = (float)height;
            int left = MathUtils.roundToInt(this.xScale * widthF);
            int top = MathUtils.roundToInt(this.yScale * heightF);
            int boxWidth = MathUtils.roundToInt(this.xOffset * widthF);
            int boxHeight = MathUtils.roundToInt(this.yOffset * heightF);
            // Clamps the box to the bottom edge: top 90 and height 20 on a 100-high overlay give a
            // height of 10.
            if (top + boxHeight >= height) {
                boxHeight = height - top;
            }

            if (((MapLayer)((ModelState)this.I).view).game.regions.valid) {
                // Example of the wrap: width 200, xScale 0.9 and xOffset 0.2 give left 180 and box
                // width 40. right is then 220, so the lines run from 180 to 199 and from 0 to 20.
                int right = left + boxWidth;
                if (right >= width) {
                    // the box runs past the right edge and continues from the left edge
                    float leftF = (float)left;
                    float topF = (float)top;
                    int lastColumn = width - 1;
                    float lastColumnF = (float)lastColumn;
                    canvas.v(leftF, topF, lastColumnF, topF);
                    float bottomF = (float)(top + boxHeight - 1);
                    canvas.v(leftF, bottomF, lastColumnF, bottomF);
                    // A box as wide as the map has no side edges, so these are drawn only when it
                    // is narrower.
                    if (boxWidth < width) {
                        canvas.v(leftF, topF, leftF, bottomF);
                    }

                    int overflow = right - width;
                    // An overflow of a full width or more is capped at the last column.
                    float wrapF = overflow < width ? overflow : lastColumn;
                    canvas.v(0.0F, topF, wrapF, topF);
                    canvas.v(0.0F, bottomF, wrapF, bottomF);
                    if (boxWidth < width) {
                        canvas.v(wrapF, topF, wrapF, bottomF);
                    }
                } else {
                    canvas.M0(left, top, boxWidth, boxHeight, -1);
                }
            } else {
                // Without wrapping, the box is cut at the right edge instead.
                canvas.M0(left, top, left + boxWidth >= width ? width - left : boxWidth, boxHeight, -1);
            }
        }

        if (this.hoverStack != null) {
            int width = this.y;
            int height = this.z;
            TileGrid grid = ((ModelState)this.I).getDimensions().grid;
            Polygon shape = ((ModelState)this.I).getDimensions().getPolygon(this.hoverStack);
            int columns = grid.width;
            int rows = grid.height;
            int tileX = shape.midBounds.x;
            int tileY = shape.midBounds.y;
            // Scales the polygon's middle tile to pixels: tile 5 of 20 columns on a 400-wide
            // overlay gives x 100.
            int markerX = MathUtils.roundToInt((float) tileX * width / columns);
            int markerY = MathUtils.roundToInt((float) tileY * height / rows);
            // phase runs from 0 to 1199, and the blend factor rises from 0 to 1 at 600 and then
            // falls back; phase 900 gives 300 / 600 = 0.5.
            int phase = (int) MathUtils.wrapLong(GameContext.getClock().currentTime() - this.startTime, 1200L);
            int color = GameUtils.blendColors((phase >= 600 ? 1200 - phase : phase) / 600.0F, -1610612736, 0);
            int cellWidth = width / columns;
            int halfCell = cellWidth / 2;
            int cellHeight = height / rows;
            float midY = cellHeight / 2 + markerY;
            // Four 16-pixel ticks, each 2 pixels outside one side of the cell at markerX, markerY,
            // point along the cell's middle lines.
            canvas.t0(markerX - 18, midY, markerX - 2, midY, color);
            int rightX = cellWidth + 2 + markerX;
            canvas.t0(rightX, midY, rightX + 16, midY, color);
            float midX = markerX + halfCell;
            canvas.t0(midX, markerY - 18, midX, markerY - 2, color);
            int bottomY = markerY + (cellHeight + 2);
            canvas.t0(midX, bottomY, midX, bottomY + 16, color);
        }

    }

    /** The map window (I) this overlay draws over. */
    public final Element2 getMapWindow() {
        return (ModelState)this.I;
    }

    public final void setDrawer(PlayerState d) {
        Element2 root = this.I;
        // The same check is repeated once the drawer is loaded; dirty is set only on a real change, to
        // mark the state dirty.
        if (d != ((MapLayer)((ModelState)root).view).highlight) {
            ModelState state = (ModelState)root;
            MapLayer drawer = (MapLayer)state.view;
            if (d != drawer.highlight) {
                drawer.highlight = d;
                state.dirty = true;
            }
        }

    }

    public final void setUnit(GameWorld t) {
        Element2 root = this.I;
        GameWorld current = ((MapLayer)((ModelState)root).view).game;
        // Sets the source again when the world object changes, or when the same world's turn
        // differs from lastTurn; the same world at turn 7 after turn 6 is set again.
        if (t != current || t != null && this.lastTurn != (t.clock != null ? t.clock.turn : -1L)) {
            ((ModelState)root).setSource(t);
            if (t != null) {
                // lastTurn is kept when the world is set to null.
                this.lastTurn = t.clock != null ? t.clock.turn : -1L;
            }
        }

    }

    @Override
    public final void setChild(Element2 widget) {
        super.setChild(widget);
        this.I = this.child;
        this.renderer = (ModelState) this.child;
    }
}
