package unnamed;

/**
 * The canvas through which a buffered window (BufferedWindow) draws its content into its
 * off-screen surface: it draws into the surface's framebuffer, and the content reads the draw
 * time from it (time, in milliseconds and in seconds) as it does from the window's canvas. begin
 * starts a pass with every drawing property at its default, clearScreen empties the surface, end
 * draws what was queued, so that the surface is complete before the window draws it.
 */
public final class BufferCanvas extends GlCanvas2D implements DrawSurface {
	/** The surface drawn into; the window draws it and releases it. */
	public final DelegatingSurface delegate;

	public final TimeEvent time = new TimeEvent();

	/**
	 * The surface as the window hands it on to what snapshots it (RoundReportTask reads the
	 * pixels of its delegate, the surface).
	 */
	public final InputStatePresenter presenter;

	public BufferCanvas(DelegatingSurface surface) {
		// The surface's own framebuffer is shared: the surface frees it when it is released, after
		// which the window drops this canvas too.
		super(surface.delegate.framebuffer);
		this.delegate = surface;
		this.presenter = new InputStatePresenter(surface);
		resize(surface.delegate.viewportWidth, surface.delegate.viewportHeight, false);
	}

	/** Starts a pass into the surface: every drawing property and stack is back at its default. */
	public final void begin() {
		reset3();
	}

	/** Ends the pass: what was queued is drawn into the surface. */
	public final void end() {
		flushState();
	}

	/**
	 * The shader state is pushed with the same type, parameter and colours and the given style
	 * index, as the window's canvas does (NestedScreen), so the content drawn until popIndex sees it.
	 */
	@Override
	public final void pushIndex(int index) {
		setShader(shaderType, shaderParam, shaderColorInt, shaderColor, index);
	}

	@Override
	public final void popIndex() {
		endLayer();
	}

	/** The size of the surface, which the drawing code reads from the canvas (as NestedScreen). */
	@Override
	public final int getWidth() {
		return viewportWidth;
	}

	@Override
	public final int getHeight() {
		return viewportHeight;
	}

	@Override
	public final long getTimestamp() {
		return this.time.millis;
	}

	@Override
	public final double getScale2() {
		return this.time.seconds;
	}

	/** The buffer as a picture: what was drawn into its surface. */
	@Override
	public final void drawPiece(Canvas3 canvas, int x, int y, int width, int height, int srcX, int srcY, int srcWidth, int srcHeight, long time) {
		this.delegate.drawPiece(canvas, x, y, width, height, srcX, srcY, srcWidth, srcHeight, time);
	}

	@Override
	public final void drawHighlight(Canvas3 canvas, int x, int y, int width, int height, int srcX, int srcY, int srcWidth, int srcHeight) {
		drawPiece(canvas, x, y, width, height, srcX, srcY, srcWidth, srcHeight, this.time.millis);
	}
}
