package unnamed;

public final class Bounds2 {
    /**
     * Position is fixed after construction; the size can change. Every value is cut to short, so
     * numbers outside -32768..32767 wrap.
     */
    public final short top;
    public final short left;

    public AtlasImage owner;

    public short width;
    public short height;

    public Bounds2(int x, int y, int w, int h) {
        this.owner = null;

        this.left = (short) x;
        this.top = (short) y;

        this.width = (short) w;
        this.height = (short) h;
    }

    /**
     * Draws the atlas image that holds this block into the rectangle at (x, y); a free block
     * (no owner) draws nothing.
     */
    public final void render(DrawSurface surface, int x, int y, int width, int height, long time) {
        if (owner != null) {
            owner.drawAt(surface, x, y, width, height, time);
        }
    }
}
