package unnamed;

/**
 * A Movie that forwards size queries and drawing to the Drawable held at construction, and answers
 * 0 or does nothing when that Drawable is null. The drawFrame variants fill in defaults and pass
 * everything to the inherited drawFrame: full width and height, the origin, and time 0. drawPiece
 * picks the extended Canvas2 call or the plain drawFrameAt, based on a flag computed once. render
 * and release raise and lower activeCount under lock and pass acquire and release on to the
 * delegate. attachNode and fillFrom always throw BitmapRuntimeException.
 */
public final class ProxyFilm extends Movie {
	public static final TypeCodec4 DEFAULT_OPTS = new TypeCodec4((byte) 18);

	// created before defaultSource is assigned, so its delegate is null
	public static final ProxyFilm INSTANCE = new ProxyFilm();
	/**
	 * Each constructor call reads defaultSource, so reassigning it affects only instances created
	 * afterwards.
	 */
	public static Drawable defaultSource = NoOpListener3.INSTANCE;

	public final Drawable delegate;
	public final boolean delegateSupportsExtended;

	public final Object lock;
	public int activeCount;

    public ProxyFilm() {
        this.activeCount = 0;
        new Dimension(4, 0);
        this.lock = new Object();
        this.delegate = defaultSource;
        // The delegate is final, so this type test is made once instead of on every drawPiece
        // call.
        delegateSupportsExtended = delegate instanceof Canvas2;
    }

    @Override
    public final BitmapBase getNode() {
        return null;
    }

    @Override
    public final int getFrameOffset(int track) {
        return delegate != null ? delegate.getFrameOffset(track) : 0;
    }

    @Override
    public final int getHeight() {
        return delegate != null ? delegate.getHeight() : 0;
    }

    @Override
    public final long getTimestampMillis() {
        return 0;
    }

    @Override
    public final int getStride(int defaultHeight) {
        return delegate != null ? delegate.getStride(defaultHeight) : 0;
    }

    @Override
    public final int getWidth() {
        return delegate != null ? delegate.getWidth() : 0;
    }

    @Override
    public final void attachNode(BitmapBase node) {
        throw new BitmapRuntimeException("Proxy film not ready.");
    }

    @Override
    public final void drawFrameAt(Canvas3 canvas, int trackIndex, int frameRate, int spriteWidth, int x, long timestampMs) {
        // The four ints are passed on by position and become the destination rectangle, whatever
        // their names say; the source is always the whole frame.
        drawFrame(canvas, trackIndex, frameRate, spriteWidth, x, 0, 0, getWidth(), getHeight(), timestampMs);
    }

    @Override
    public final void drawHighlight(Canvas3 canvas, int letterbox, int sar, int videoWidth, int videoHeight, int px, int py, int cropTop, int cropBottom) {
        throw null;
    }

    @Override
    public final int getDuration() {
        return 0;
    }

    @Override
    public final void release() {
		// Only the counter change is under the lock; the delegate's release happens outside it.
		synchronized (lock) {
			activeCount--;
		}
		
		if (delegate != null) delegate.release();
	}

    @Override
    public final void drawPiece(Canvas3 canvas, int dstX, int dstY, int dstWidth, int dstHeight, int srcX, int srcY, int srcWidth, int srcHeight, long timestampMs) {
        if (delegate != null) {
            if (delegateSupportsExtended) {
                ((Canvas2) delegate).drawFrame(canvas, dstX, dstY, dstWidth, dstHeight, srcX, srcY, srcWidth, srcHeight, timestampMs);
            } else {
                delegate.drawFrameAt(canvas, dstX, dstY, dstWidth, dstHeight, timestampMs);
            }
        }
    }

    @Override
    public final void fillFrom(BitmapBase bmp, PixelBuffer buffer) {
        throw new BitmapRuntimeException("Proxy film not ready.");
    }

    @Override
    public final int getSourceWidth() {
        return delegate != null ? delegate.getWidth() : 0;
    }

    @Override
    public final int getSourceHeight() {
        return delegate != null ? delegate.getHeight() : 0;
    }

    // The delegate's width and height under the names the film formats give them.
    @Override
    public final int getCount() {
        return getSourceWidth();
    }

    @Override
    public final int getIndex() {
        return getSourceHeight();
    }

    @Override
    public final void render(Callback4 listener, TagInfo handler) {
        boolean shared;
		synchronized (lock) {        	
        	// shared is true only for the call that raises the count from 0 to 1. Later calls see
        	// a non-zero count before their increment.
        	shared = activeCount++ == 0;
		}

        if (delegate != null) delegate.acquire();
        
        if (shared) {
        	synchronized (lock) {
        	}
        }
    }

    @Override
    public final void drawFrameWithOffset(Canvas3 canvas, int dstX, int dstY, int dstWidth, int dstHeight) {
        drawFrame(canvas, dstX, dstY, dstWidth, dstHeight, 0, 0, getWidth(), getHeight(), 0L);
    }

    @Override
    public final void drawFrameSimple(Canvas3 canvas, int dstX, int dstY, long timestampMs) {
        drawFrame(canvas, dstX, dstY, getWidth(), getHeight(), 0, 0, getWidth(), getHeight(), timestampMs);
    }

    @Override
    public final void drawFrameAtOrigin(Canvas3 canvas, int srcX, int srcY) {
        // Despite their names, the two ints are the destination position. Both source and
        // destination use the full width and height.
        drawFrame(canvas, srcX, srcY, getWidth(), getHeight(), 0, 0, getWidth(), getHeight(), 0L);
    }

    @Override
    public final void drawFrameAtTime(Canvas3 canvas, long timestampMs) {
        drawFrame(canvas, 0, 0, getWidth(), getHeight(), 0, 0, getWidth(), getHeight(), timestampMs);
    }
}
