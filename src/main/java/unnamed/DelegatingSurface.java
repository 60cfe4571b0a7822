package unnamed;

/**
 * Bitmap that draws into its texture through a framebuffer-backed canvas. Nearly every drawing
 * call is passed straight to that canvas.
 */
public class DelegatingSurface extends RefCountedBitmap implements Texture, Canvas3 {

	public GlCanvas2D delegate;

	public DelegatingSurface(GlTexture texture, int width, int height) {
		super(texture, 0, 0, width, height);
		GlFramebuffer r = new GlFramebuffer(texture.handle);
		this.delegate = new GlCanvas2D(r);
		// The canvas is sized to the whole texture, not the width and height given for this bitmap
		// region.
		this.delegate.resize(texture.width, texture.height, false);
	}

	@Override
	public final void restoreState() {
		this.delegate.restoreState();
	}

	@Override
	public final void saveState() {
		this.delegate.saveState();
	}

	@Override
	public final void multiplyAlpha(float factor) {
		this.delegate.multiplyAlpha(factor);
	}

	@Override
	public final void popState() {
		this.delegate.popState();
	}

	@Override
	public final void fillAll() {
		this.delegate.fillAll();
	}

	@Override
	public final void setPaint(AbstractLayoutSpec v) {
		this.delegate.setPaint(v);
	}

	@Override
	public final void clipRect(float x, float y, float width, float height) {
		this.delegate.clipRect(x, y, width, height);
	}

	@Override
	public final void setFont(TextEffect fm) {
		this.delegate.setFont(fm);
	}

	@Override
	public final void beginGroup() {
		this.delegate.beginGroup();
	}

	@Override
	public final float measureWidth(float text, float size) {
		return this.delegate.measureWidth(text, size);
	}

	@Override
	public final void setAlpha(int m) {
		this.delegate.setAlpha(m);
	}

	@Override
	public final void setAntialias(boolean c) {
		this.delegate.setAntialias(c);
	}

	@Override
	public final void setStroke(ScoreCalculator color) {
		this.delegate.setStroke(color);
	}

	@Override
	public final void endGroup() {
		this.delegate.endGroup();
	}

	@Override
	public final void drawPaintRun(AbstractLayoutSpec a, int c) {
		this.delegate.drawPaintRun(a, c);
	}

	@Override
	public final void flushBatch() {
		this.delegate.flushBatch();
	}

	@Override
	public final void drawTextRun(AbstractLayoutSpec a, int b) {
		this.delegate.drawTextRun(a, b);
	}

	@Override
	public final void setLineWidth(float width) {
		this.delegate.setLineWidth(width);
	}

	@Override
	public final void beginLayer() {
		this.delegate.beginLayer();
	}

	@Override
	public final void endLayer() {
		this.delegate.endLayer();
	}

	@Override
	public final void rotate(float va) {
		this.delegate.rotate(va);
	}

	@Override
	public final void drawImage(ExtendedInterface texture, Polygon3 rect, int color) {
		this.delegate.drawImage(texture, rect, color);
	}

	/** Draws the whole image at (x, y) in its own size, as an atlas page is compacted. */
	public final void drawImage(RefCountedBitmap image, int x, int y) {
		this.delegate.drawGlyphs(image, x, y, image.width, image.height, 0, 0, image.width, image.height);
	}

	@Override
	public final void fillRoundRect(float x, float y, float width, float height, int r) {
		this.delegate.fillRoundRect(x, y, width, height, r);
	}

	/**
	 * Reads framebuffer pixels into the buffer, clamping the requested size to the buffer's own
	 * size. The buffer width is used as the row stride.
	 */
	public final void drawBuffer(PixelBuffer c, int output_width, int output_height) {
		byte[] pixels = c.pixels;
		int stride = c.width;
		if(output_width > c.width) {
			output_width = c.width;
		}

		if(output_height > c.height) {
			output_height = c.height;
		}

		// Pending canvas state is flushed first, so the read sees every draw issued so far.
		this.delegate.flushState();
		int left = this.x;
		// framebuffer rows are counted from the bottom
		int bottom = this.height - (output_height + this.y);
		GlFramebuffer.readPixels(left, bottom, output_width, output_height, pixels, 0, stride, false);
		// The buffer's pixel array is handed to recycle right after being filled, so callers get
		// back a buffer whose pixels array has been passed on.
		DrawableFactory.recycle(pixels);
	}

	@Override
	public final void pushTransform() {
		this.delegate.pushTransform();
	}

	/**
	 * The pixels drawn so far, read back from the texture (as a frame of an exported animation is
	 * written); the same read as createBuffer.
	 */
	public final BitmapBase copyPixels(int x, int y, int width, int height) {
		return this.createBuffer(x, y, width, height);
	}

	/** Draws the queued drawing into the texture, so what was drawn is there before it is used. */
	public final void flush() {
		this.delegate.flushState();
	}

	/**
	 * x and y are not used; the read always starts at this bitmap's own origin.
	 */
	public final PixelBuffer createBuffer(int x, int y, int width, int height) {
		PixelBuffer c = BitmapBase.create(width, height);
		this.drawBuffer(c, width, height);
		return c;
	}

	@Override
	public final void setHints(boolean a, boolean b, boolean c, boolean d) {
		this.delegate.setHints(a, b, c, d);
	}

	@Override
	public final void drawGlyphs(Texture a, float a1, float b, float c, float d, float e, float f, float g, float h) {
		this.delegate.drawGlyphs(a, a1, b, c, d, e, f, g, h);
	}

	/**
	 * Copies the whole texture onto this surface at its natural size with its top left corner at
	 * (x, y), as a font page is carried over to a larger page.
	 */
	public final void draw(Texture source, float x, float y) {
		int w = source.getWidth();
		int h = source.getHeight();
		this.drawGlyphs(source, x, y, w, h, 0.0F, 0.0F, w, h);
	}

	@Override
	public final void setScaleFactor(float m) {
		this.delegate.setScaleFactor(m);
	}

	@Override
	public final void setScale(float scale) {
		this.delegate.setScale(scale);
	}

	@Override
	public final void popTransform() {
		this.delegate.popTransform();
	}

	/**
	 * Drops one reference. Only the last release destroys the canvas, and after that the delegate
	 * is null, so any further drawing call throws NullPointerException.
	 */
	@Override
	public final void release() {
		this.releaseRef(true);
		// the canvas is destroyed once no references remain
		if(this.refCount == 0) {
			this.delegate.dispose();
			this.delegate = null;
		}
	}

	@Override
	public final void drawOval(float x, float y, float a, float b, int c) {
		this.delegate.drawOval(x, y, a, b, c);
	}

	@Override
	public final void drawLine(float x1, float y1, float x2, float y2) {
		this.delegate.drawLine(x1, y1, x2, y2);
	}

	@Override
	public final void reset() {
		this.delegate.reset();
	}

	@Override
	public final void commit() {
		this.delegate.commit();
	}

	@Override
	public final void setBackground(TextEffect fm) {
		this.delegate.setBackground(fm);
	}

	@Override
	public final void close2() {
		this.delegate.close2();
	}

	@Override
	public final void drawShadowedText(Texture a, float x, float y, float size, float k, float e, float l, float transparency, float d, int f1) {
		this.delegate.drawShadowedText(a, x, y, size, k, e, l, transparency, d, f1);
	}

	@Override
	public final void setFillPaint(AbstractLayoutSpec a) {
		this.delegate.setFillPaint(a);
	}

	@Override
	public final void dispose() {
		this.delegate.dispose();
	}

	@Override
	public final void strokeRect(float x, float y, float width, float height) {
		this.delegate.strokeRect(x, y, width, height);
	}

	@Override
	public final void translate(float x, float y) {
		this.delegate.translate(x, y);
	}

	@Override
	public final void fillRect(float x, float y, float width, float height) {
		this.delegate.fillRect(x, y, width, height);
	}

	@Override
	public final void moveTo(float x, float y) {
		this.delegate.moveTo(x, y);
	}

	@Override
	public final void flush2() {
		this.delegate.flush2();
	}

	/**
	 * Calls moveTo on the canvas with the limit as both coordinates.
	 */
	@Override
	public final void setMiterLimit(float limit) {
		this.delegate.moveTo(limit, limit);
	}

	@Override
	public final void resetPaint() {
		this.delegate.resetPaint();
	}

	@Override
	public final void setOpacity(float alpha) {
		this.delegate.setOpacity(alpha);
	}

	/**
	 * Calls strokeRect on the canvas, with a as both x and y.
	 */
	@Override
	public final void shearX(float a, float b, float c) {
		this.delegate.strokeRect(a, a, b, c);
	}

	@Override
	public final void drawArc(float x, float y, float width, float height, float start_angle, float arc_angle, int compositeFlags) {
		this.delegate.drawArc(x, y, width, height, start_angle, arc_angle, compositeFlags);
	}

	@Override
	public final void setRenderHints(BlendMode2 hints) {
		this.delegate.setRenderHints(hints);
	}

	@Override
	public final void clear() {
		this.delegate.clear();
	}

	@Override
	public final void setRoundness(float radius) {
		this.delegate.setRoundness(radius);
	}

	@Override
	public final void setDash(float dash) {
		this.delegate.setDash(dash);
	}

	@Override
	public final void setDashPhase(float dashPhase) {
		this.delegate.setDashPhase(dashPhase);
	}

	@Override
	public final void beginPath() {
		this.delegate.beginPath();
	}

	/**
	 * Calls endLayer on the canvas.
	 */
	@Override
	public final void closePath() {
		this.delegate.endLayer();
	}

	@Override
	public final void endPath() {
		this.delegate.endPath();
	}

	@Override
	public final void strokeArc(float x, float y, float width, float height, int start_angle) {
		this.delegate.strokeArc(x, y, width, height, start_angle);
	}

	@Override
	public final void undo() {
		this.delegate.undo();
	}

	@Override
	public final void skew(float a, float b, float c) {
		this.delegate.skew(a, b, c);
	}

	@Override
	public final void drawRect(float x, float y, float width, float height) {
		this.delegate.drawRect(x, y, width, height);
	}

	@Override
	public final float getOpacity() {
		return this.delegate.getOpacity();
	}

	@Override
	public final float getLineWidth() {
		return this.delegate.getLineWidth();
	}

	@Override
	public final void transformMatrix(float a, float b, float c, float d1, float e, float f, float g, float h, float i, float j, float tx, float ty, float l, float m, float n, float o) {
		this.delegate.transformMatrix(a, b, c, d1, e, f, g, h, i, j, tx, ty, l, m, n, o);
	}

	@Override
	public final void setVisible(boolean visible) {
		this.delegate.setVisible(visible);
	}

	@Override
	public final void drawString(Texture text, float x, float y) {
		this.delegate.drawString(text, x, y);
	}

	@Override
	public final void pause() {
		this.delegate.pause();
	}

	@Override
	public final void drawPoint(float x, float y, int i) {
		this.delegate.drawPoint(x, y, i);
	}

	/** The surface that fills shapes for an exporter drawing into this canvas: the surface itself. */
	public final DelegatingSurface painter = this;

	/** Fills the shape in the colour, as DrawSurface.fill does. */
	public final void fill(Polygon3 shape, int color) {
		this.drawPaintRun(shape, color);
	}

	/**
	 * true binds this surface's framebuffer so drawing goes into its texture; false draws what is
	 * queued and leaves it.
	 */
	public final void setActive(boolean active) {
		if (active) {
			this.delegate.bindFramebuffer();
		} else {
			this.delegate.flushState();
		}
	}

	/** Ends a drawing: the queued drawing goes into the texture before the pixels are read. */
	public final void finish() {
		this.flush();
	}

	/**
	 * Limits the drawing to the box from (left, top) to (right, bottom), as the atlas packer marks
	 * the slot that a new image goes into; invalidate lifts the limit again.
	 */
	public final void setDirtyRegion(short left, int right, short top, int bottom) {
		this.delegate.clipRect(left, right, top, bottom);
	}

	/** Clears what the limited box held, so a reused atlas slot starts transparent. */
	public final void update() {
		this.delegate.clearScreen();
	}

	/** Lifts the limit that setDirtyRegion set (the clip goes back to the enclosing one). */
	public final void invalidate() {
		this.delegate.saveState();
	}

}
