package unnamed;

/**
 * A looping sprite-sheet animation drawn as one Drawable: a list of AnimationFrames, each shown
 * from its startTime for its duration within a cycle as long as the latest frame end, drawing its
 * source rectangle of the sheet at its offset. The natural size is the one given to create; a
 * drawing at another size scales offsets and frame sizes in proportion.
 */
public final class FrameAnimation implements Drawable {

    private final Texture sheet;
    private final int width;
    private final int height;
    private final ObjectList frames;
    /** One sheet region per frame, in the order of frames. */
    private final ObjectList pieces;
    private int period;

    private FrameAnimation(Texture sheet, int width, int height, int capacity) {
        this.sheet = sheet;
        this.width = width;
        this.height = height;
        this.frames = new ObjectList(capacity, 0);
        this.pieces = new ObjectList(capacity, 0);
    }

    public static FrameAnimation create(Texture sheet, int width, int height, int capacity) {
        return new FrameAnimation(sheet, width, height, capacity);
    }

    public final void add(AnimationFrame frame) {
        this.frames.add(frame);
        this.pieces.add(new ImageDrawable(frame.srcX, frame.srcY, frame.srcWidth, frame.srcHeight, this.sheet));
        this.period = Math.max(this.period, frame.startTime + frame.duration);
    }

    @Override
    public final int getWidth() {
        return this.width;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final void draw(Canvas3 canvas, int x, int y, int width, int height, long time) {
        long t = this.period > 0 ? Math.floorMod(time, (long) this.period) : 0L;
        for (int i = 0; i < this.frames.size; i++) {
            AnimationFrame frame = (AnimationFrame) this.frames.get(i);
            if (t < frame.startTime || t >= frame.startTime + frame.duration) {
                continue;
            }
            int dx = x + frame.offsetX * width / Math.max(this.width, 1);
            int dy = y + frame.offsetY * height / Math.max(this.height, 1);
            int dw = frame.width * width / Math.max(this.width, 1);
            int dh = frame.height * height / Math.max(this.height, 1);
            // -1 draws the frame untinted; any other colour tints it.
            if (frame.color != -1) {
                canvas.setColor(frame.color);
            }
            ((ImageDrawable) this.pieces.get(i)).draw(canvas, dx, dy, dw, dh, time);
            if (frame.color != -1) {
                canvas.resetColor();
            }
        }
    }

    @Override
    public final void retain() {
        this.sheet.retain();
    }

    @Override
    public final void refresh() {
        retain();
    }

    @Override
    public final void release() {
        this.sheet.release();
    }
}
