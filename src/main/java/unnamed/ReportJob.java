package unnamed;

import com.badlogic.gdx.Gdx;

/**
 * The screen recorder that ReportingTask starts (the record shortcut, PageSwapAction code 18). On
 * the render thread it grabs a 480x320 piece of the window, whose top left corner is the task's
 * origin (the mouse position less half the size, in the display's coordinates), every args.delay
 * milliseconds for four seconds, as the file name (_c480x320_t4000) says. It then encodes the
 * frames as a GIF (args.delay per frame, args.repeatCount repeats) on a worker and writes it to
 * the task's file. The task's listener hears the outcome: "Recording Taken" or the failure.
 */
public final class ReportJob implements TimeGate {
    public static final int WIDTH = 480;
    public static final int HEIGHT = 320;
    public static final long DURATION = 4000L;

    public final ReportingTask task;
    public final RequestArgs args;
    public final ObjectList frames;
    /** Set once the last frame is grabbed: the next run, on a worker, encodes and writes. */
    public boolean encoding;

    public ReportJob(ReportingTask task, RequestArgs args) {
        this.task = task;
        this.args = args;
        this.frames = new ObjectList((int) (DURATION / Math.max(1, args.delay)) + 1, 0);
        this.encoding = false;
    }

    @Override
    public final long tryConsume(long time) {
        if (this.encoding) {
            try {
                BitmapBase[] pictures = new BitmapBase[this.frames.size];
                for (int i = 0; i < pictures.length; i++) {
                    pictures[i] = (BitmapBase) this.frames.get(i);
                }
                LayoutBase.write(GifEncoder.encodeImages(pictures, this.args.delay, this.args.repeatCount), this.task.options, null);
                this.task.errorHandler.onSuccess();
            } catch (Exception e) {
                this.task.errorHandler.onError(e);
            }
            return -1L;
        }
        try {
            this.frames.add(grab());
        } catch (Exception e) {
            this.task.errorHandler.onError(e);
            return -1L;
        }
        if (time >= DURATION) {
            this.encoding = true;
            GameContext.getInstance().execute(this, SizeLevel.STD);
            return -1L;
        }
        return time + Math.max(1, this.args.delay);
    }

    /**
     * One frame from the window's back buffer, opaque, with the piece held inside the buffer. The
     * origin is turned from display into window coordinates (the input scales window positions by
     * the viewport's factors) and then into back buffer pixels.
     */
    private PixelBuffer grab() {
        int bufferWidth = Gdx.graphics.getBackBufferWidth();
        int bufferHeight = Gdx.graphics.getBackBufferHeight();
        int x = this.task.width;
        int y = this.task.height;
        if (this.task.context instanceof ScaledViewport) {
            ScaledViewport viewport = (ScaledViewport) this.task.context;
            if (viewport.scaleX > 0.0F) {
                x = (int) (x / viewport.scaleX);
            }
            if (viewport.scaleY > 0.0F) {
                y = (int) (y / viewport.scaleY);
            }
        }
        x = DisplayInfo.scaleToBackBuffer(x);
        int screenHeight = Gdx.graphics.getHeight();
        if (screenHeight > 0 && bufferHeight > 0) {
            y = y * bufferHeight / screenHeight;
        }
        int width = Math.min(WIDTH, bufferWidth);
        int height = Math.min(HEIGHT, bufferHeight);
        x = MathUtil.clamp(x, 0, bufferWidth - width);
        y = MathUtil.clamp(y, 0, bufferHeight - height);
        PixelBuffer frame = BitmapBase.create(width, height);
        byte[] pixels = frame.pixels;
        // The framebuffer's rows count from the bottom: the piece starts bufferHeight - y - height
        // up, and its rows are flipped on the way in; then R, G, B, A becomes A, R, G, B.
        GlFramebuffer.readPixels(x, bufferHeight - y - height, width, height, pixels, 0, width, true);
        DrawableFactory.recycle(pixels);
        for (int i = 0; i < pixels.length; i += 4) {
            pixels[i] = (byte) 0xFF;
        }
        return frame;
    }
}
