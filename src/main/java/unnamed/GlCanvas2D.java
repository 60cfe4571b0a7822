package unnamed;

import com.badlogic.gdx.Gdx;

import java.nio.Buffer;
import java.nio.IntBuffer;

public class GlCanvas2D implements Canvas3 {
	/**
	 * Canvas whose framebuffer, viewport and scissor are live in GL; shared by all instances. The
	 * first constructed canvas takes it, later canvases take it over inside bindFramebuffer.
	 */
	public static GlCanvas2D current;
	/**
	 * Texture last bound by flushBatch2, compared by identity so an unchanged texture is not bound
	 * again; bindCount counts the binds that did happen.
	 */
	public static GlTexture boundTexture;
	/**
	 * Together with boundFramebuffer records which framebuffer is bound. While false, a bind is
	 * forced even if boundFramebuffer and the canvas framebuffer are both null, so the default
	 * framebuffer still gets bound the first time.
	 */
	public static boolean framebufferBound;
	public static GlFramebuffer boundFramebuffer;
	/**
	 * Blend mode last applied to GL by applyBlendAndShader, compared against each canvas's
	 * defaultBlend before anything is sent.
	 */
	public static BlendMode2 currentBlend;
	/**
	 * Shader type and parameters last applied to GL, shared by all canvases; applyBlendAndShader
	 * and bindTexture compare it with a canvas's pendingState through sameValueAs.
	 */
	public static final ParagraphStyle cachedState;
	/**
	 * This and the other cachedFloatUniform/cachedIntUniform fields each belong to one shader-type
	 * case in applyBlendAndShader and hold the value last sent there, so a glUniform call happens
	 * only when the value changes.
	 */
	public static float cachedFloatUniform;
	/**
	 * Field-by-field copy of the colour values last sent for shader type index 3; copying rather
	 * than keeping the reference lets a later change to the caller's object still be detected.
	 */
	public static final ColorDelta cachedColor;
	public static float cachedFloatUniform2;
	/**
	 * Colour and parameter behind the last rgbUniform upload for shader type index 4; both must
	 * match to skip the upload.
	 */
	public static int cachedColorInt;
	public static float cachedColorHue;
	public static float cachedFloatUniform3;
	public static int cachedIntUniform;
	public static float cachedFloatUniform4;
	public static int cachedIntUniform2;
	public static float cachedFloatUniform5;
	/**
	 * Texture whose width and height were last sent as texWhUniform for shader type index 5.
	 */
	public static GlTexture sizeUniformTexture;
	/**
	 * Program currently in use; flushBatch2 reads its attribute locations and applyBlendAndShader
	 * its uniform locations.
	 */
	public static ShaderProgram currentVertexAttributes;
	/**
	 * Indexed by ColorFilterMode.index when the shader type changes.
	 */
	public static ShaderProgram[] shaderPrograms;
	/**
	 * Size of the vertex buffer ring; must be non-zero before the first flush, because flushBatch2
	 * takes the index modulo it.
	 */
	public static byte bufferCount;
	public static int bufferIndex;
	/**
	 * Ring of vertex buffers; after every submitted batch the next one becomes
	 * currentVertexBuffer, which drawTriangle and drawQuad write into.
	 */
	public static IntVertexBuffer[] vertexBuffers;
	public static IntVertexBuffer currentVertexBuffer;
	/**
	 * Index buffer for quad batches, drawn with 6 indices per 4 vertices; altIndexBuffer serves
	 * triangle batches, drawn with one index per vertex.
	 */
	public static ShortIndexBuffer indexBuffer;
	public static ShortIndexBuffer altIndexBuffer;
	/**
	 * Incremented on each real texture bind and glUseProgram respectively; nothing in this class
	 * reads them.
	 */
	public static int bindCount;
	public static int programUseCount;
	/**
	 * Scissor box in pixels as last computed by setClipRect; bindFramebuffer replays it when this
	 * canvas becomes current again.
	 */
	public int scissorX;
	public int scissorY;
	public int scissorWidth;
	public int scissorHeight;
	/**
	 * Clip bounds in normalized device coordinates, with the Y pair ordered by setClipRect;
	 * drawTriangle and drawQuad cull against them while scissorEnabled is true.
	 */
	public float clipMinX;
	/**
	 * When greater than zero, sets how far along the texture a stroke segment spans in
	 * strokeRoundedCorners; zero or less gives a fixed span. Saved by setDash, restored by
	 * flushBatch.
	 */
	public float strokeWidth;
	public float clipMaxX;
	public float clipMinY;
	/**
	 * Starting texture u for strokes, carried from segment to segment; saved by setLineWidth,
	 * restored by resetPaint.
	 */
	public float dashOffset;
	public float clipMaxY;
	/**
	 * Picks the texture row in strokeRoundedCorners; scaledRadius is scale times √2/2, the
	 * distance of each stroke-quad corner from its end point.
	 */
	public float scale;
	public float scaledRadius;
	/**
	 * Passed to the stroke methods as their offsetOutward flag; smooth instead decides whether
	 * fills also draw edge strips.
	 */
	public boolean antiAlias;
	public boolean smooth;
	/**
	 * Effective colour mask: the AND of every mask pushed by setHints, so a nested call can only
	 * switch channels off.
	 */
	public boolean colorMaskAlpha;
	public boolean colorMaskRed;
	public boolean colorMaskGreen;
	public boolean colorMaskBlue;
	/**
	 * Packed colour multiplied into every vertex colour; -1 (all bits set) after reset3.
	 */
	public int color;
	/**
	 * Index of the top entry of the four colour-mask stacks; -1 when nothing is pushed.
	 */
	public int maskDepth;
	/**
	 * Optional per-vertex colour function, possibly a chain of AlphaPaint and MinFunction wrappers
	 * built by multiplyAlpha and setStroke.
	 */
	public ScoreCalculator paint;
	/**
	 * Logical blend saved and restored by setRenderHints and undo; defaultBlend is the copy
	 * applyBlendAndShader actually applies.
	 */
	public BlendMode2 blend;
	/**
	 * Current shader selection; setShader and endLayer mirror these five values into pendingState.
	 */
	public ColorFilterMode shaderType;
	public float shaderParam;
	public ColorDelta shaderColor;
	public int shaderColorInt;
	public int shaderIndex;
	/**
	 * Index of the active clip in stateStack; 0 is the null entry meaning unclipped.
	 */
	public int stateDepth;
	/**
	 * Cumulative alpha from multiplyAlpha, applied to incoming colours through darkenColor.
	 */
	public float alpha;
	/**
	 * Viewport size in pixels, set by resize; used for glViewport, scissor conversion, pixel
	 * snapping and the pixel-scale getters.
	 */
	public int viewportWidth;
	public int viewportHeight;
	/**
	 * Recycled MinFunction wrappers; alphaPool recycles AlphaPaint wrappers and colorPool receives
	 * the shader colour objects released by endLayer.
	 */
	public final ObjectArrayList paintPool;
	public final ObjectArrayList alphaPool;
	/**
	 * Shared scratch point: each transformPoint in this class writes into it, so results are read
	 * into locals before the next call.
	 */
	public final Point tmp;
	public final ObjectArrayList colorPool;
	/**
	 * Region holding the solid texels and stroke rows used by fills, strokes and points; every use
	 * casts it to RefCountedBitmap.
	 */
	public final ExtendedInterface defaultTexture;
	public final float halfTextureSize;
	/**
	 * Colours saved by setAlpha and multiplyAlpha; popState and restoreState pop them.
	 */
	public final IntList colorStack;
	public final ObjectArrayList paintStack;
	/**
	 * Alpha values saved by multiplyAlpha and popped by restoreState.
	 */
	public final FloatList xStack;
	public final FloatList strokeWidthStack;
	public final FloatList dashOffsetStack;
	public final FloatList scaleStack;
	public final ObjectArrayList antiAliasStack;
	public final ObjectArrayList smoothStack;
	public final ObjectArrayList colorMaskAlphaStack;
	public final ObjectArrayList colorMaskRedStack;
	public final ObjectArrayList colorMaskGreenStack;
	public final ObjectArrayList colorMaskBlueStack;
	/**
	 * Always the element of transformStack at transformDepth; pushes copy it into the next slot,
	 * so slot objects are reused rather than allocated per call.
	 */
	public AffineTransform transform;
	public final ObjectArrayList transformStack;
	/**
	 * Slot 0 holds the matrix created in the constructor; resize pushes two more, which reset3
	 * keeps.
	 */
	public int transformDepth;
	public final ObjectArrayList blendModeStack;
	public final ObjectArrayList shaderTypeStack;
	public final FloatList shaderParamStack;
	public final ObjectArrayList shaderColorStack;
	public final IntList shaderColorIntStack;
	public final IntList shaderIndexStack;
	/**
	 * Clip corners per depth as QuadVertices; slot 0 is null so popping back to it turns
	 * scissoring off.
	 */
	public final ObjectArrayList stateStack;
	/**
	 * True after the first resize, so later resizes first pop the two matrices the previous one
	 * pushed.
	 */
	public boolean viewportSet;
	public boolean scissorEnabled;
	public BlendMode2 defaultBlend;
	/**
	 * Shader selection this canvas wants; applyBlendAndShader sends what differs from cachedState
	 * and then copies it there.
	 */
	public final ParagraphStyle pendingState;
	public GlFramebuffer framebuffer;
	/**
	 * True while the batch holds triangles from drawTriangle, false for quads from drawQuad; a
	 * switch between them forces a flush.
	 */
	public boolean useAltIndexBuffer;
	/**
	 * Texture of the batch being filled; null once flushBatch2 has submitted it.
	 */
	public GlTexture pendingTexture;

	/**
	 * Builds every stack before reset3 runs, because reset3 clears them. halfTextureSize is half
	 * the default region's width, e.g. 32 for a 64-wide region, or 0.5 when there is no default
	 * texture. Only the first canvas built becomes current here and pushes its blend and shader to
	 * GL; others become current on their first draw through bindFramebuffer.
	 */
	public GlCanvas2D(final GlFramebuffer framebuffer) {
		final ExtendedInterface jobState = GameUtils.jobState;
		this.paintPool = new ObjectList(4, 0);
		this.alphaPool = new ObjectList(4, 0);
		this.tmp = new Point();
		this.colorPool = new ObjectList(4, 0);
		this.defaultTexture = jobState;
		this.halfTextureSize = ((this.defaultTexture != null) ? (((RefCountedBitmap)this.defaultTexture).width / 2.0F) : 0.5F);
		this.colorStack = new IntList(32);
		this.paintStack = new ObjectList(4, 0);
		this.xStack = new FloatList(4);
		this.strokeWidthStack = new FloatList(4);
		this.dashOffsetStack = new FloatList(4);
		this.scaleStack = new FloatList(4);
		this.antiAliasStack = new ObjectList(4, 0);
		this.smoothStack = new ObjectList(4, 0);
		this.colorMaskAlphaStack = new ObjectList(4, 0);
		this.colorMaskRedStack = new ObjectList(4, 0);
		this.colorMaskGreenStack = new ObjectList(4, 0);
		this.colorMaskBlueStack = new ObjectList(4, 0);
		this.transform = new AffineTransform();
		this.transformStack = new ObjectList(128, 0);
		// Slot 0 is the base matrix; every transform push copies from the slot below.
		this.transformStack.add(this.transform);
		this.transformDepth = 0;
		this.blendModeStack = new ObjectList(16, 0);
		this.shaderTypeStack = new ObjectList(8, 0);
		this.shaderParamStack = new FloatList(8);
		this.shaderColorStack = new ObjectList(8, 0);
		this.shaderColorIntStack = new IntList(8);
		this.shaderIndexStack = new IntList(8);
		this.stateStack = new ObjectList(16, 0);
		// Needs the stacks above to exist; sets colour, alpha, masks, shader values and the clip
		// stack to their start values.
		this.reset3();
		this.viewportSet = false;
		this.scissorEnabled = false;
		this.defaultBlend = BlendMode2.DEF;
		final ParagraphStyle style = new ParagraphStyle();
		style.type = ColorFilterMode.DEF;
		style.paraValue = 0.0F;
		style.paraRgb = 0;
		style.fontColor = null;
		style.styleIndex = -1;
		// Starts with style index -1, matching setSdfShader and setBackground when called with no
		// effect.
		this.pendingState = style;
		this.framebuffer = framebuffer;
		this.useAltIndexBuffer = false;
		this.pendingTexture = null;
		if (GlCanvas2D.current == null) {
			GlCanvas2D.current = this;
			this.applyBlendAndShader();
		}
	}

	/**
	 * Pushes all five shader values, makes the arguments current and writes them into
	 * pendingState. Nothing reaches GL until bindTexture calls applyBlendAndShader, which flushes
	 * the old batch first. Each call must be balanced by one endLayer or closePath.
	 */
	public final void setShader(
	                            final ColorFilterMode type,
	                            final float param,
	                            final int color,
	                            final ColorDelta colors,
	                            final int index)
	{
		this.shaderTypeStack.add(this.shaderType);
		this.shaderType = type;
		this.shaderParamStack.add(this.shaderParam);
		this.shaderParam = param;
		this.shaderColorStack.add(this.shaderColor);
		this.shaderColor = colors;
		this.shaderColorIntStack.add(this.shaderColorInt);
		this.shaderColorInt = color;
		this.shaderIndexStack.add(this.shaderIndex);
		this.shaderIndex = index;
		// pendingState is edited in place; cachedState is the separate copy it is compared with.
		final ParagraphStyle pendingState = this.pendingState;
		pendingState.type = type;
		pendingState.paraValue = param;
		pendingState.paraRgb = color;
		pendingState.fontColor = colors;
		pendingState.styleIndex = index;
	}

	/**
	 * Undoes multiplyAlpha or setRoundness: pops the colour and the alpha, and when a paint is
	 * set, releases the AlphaPaint that multiplyAlpha wrapped around it and pops the wrapped
	 * paint. multiplyAlpha pushes a paint only when one was set, which is exactly when paint is
	 * non-null here.
	 */
	@Override
	public final void restoreState() {
		final IntList colorStack = this.colorStack;
		this.color = colorStack.removeAt(colorStack.size - 1);
		final ScoreCalculator paint = this.paint;
		if (paint != null) {
			final AlphaPaint alphaPaint = (AlphaPaint)paint;
			// Cleared before pooling so the pooled wrapper holds no paint and a reused one starts
			// at alpha 1.
			alphaPaint.inner = null;
			alphaPaint.alpha = 1.0F;
			this.alphaPool.add(alphaPaint);
			final ObjectArrayList paintStack = this.paintStack;
			this.paint = (ScoreCalculator)paintStack.removeAt(paintStack.size - 1);
		}
		final FloatList xStack = this.xStack;
		this.alpha = xStack.removeAt(xStack.size - 1);
	}

	/**
	 * Pops one clip level pushed by clipRect. If the enclosing level has corners, its scissor is
	 * reapplied (setClipRect flushes first); at depth 0 the null slot means no clip, so the batch
	 * is flushed while still clipped and scissoring is switched off.
	 */
	@Override
	public final void saveState() {
		final int depth = --this.stateDepth;
		final QuadVertices quadVertices = (QuadVertices)this.stateStack.elements[depth];
		if (quadVertices != null) {
			this.setClipRect(quadVertices.x0, quadVertices.y0, quadVertices.x2, quadVertices.y2);
			return;
		}
		this.flushState();
		ScaleHelper.disable(3089);
		this.scissorEnabled = false;
	}

	/**
	 * Pops the colour mask pushed by setHints; removing at maskDepth takes the top entry, because
	 * maskDepth equals each list's last index. Flushes before glColorMask so queued vertices are
	 * written with the mask they were drawn under.
	 */
	@Override
	public final void fillAll() {
		this.colorMaskAlpha = (Boolean)this.colorMaskAlphaStack.removeAt(this.maskDepth);
		this.colorMaskRed = (Boolean)this.colorMaskRedStack.removeAt(this.maskDepth);
		this.colorMaskGreen = (Boolean)this.colorMaskGreenStack.removeAt(this.maskDepth);
		this.colorMaskBlue = (Boolean)this.colorMaskBlueStack.removeAt(this.maskDepth);
		--this.maskDepth;
		final boolean red = this.colorMaskRed;
		final boolean green = this.colorMaskGreen;
		final boolean blue = this.colorMaskBlue;
		final boolean alpha = this.colorMaskAlpha;
		this.flushState();
		Gdx.gl20.glColorMask(red, green, blue, alpha);
	}

	/**
	 * Fills the path with the current colour and paint, adding edge strips when smooth is set.
	 */
	@Override
	public final void setPaint(final AbstractLayoutSpec path) {
		this.fillPathImpl(path, this.smooth, this.color, this.paint);
	}

	/**
	 * Pushes a clip level. The rectangle's four corners go through the transform into a reused
	 * QuadVertices slot, are intersected with the enclosing level, and corners 0 and 2 set the
	 * scissor. Because the scissor is axis-aligned and uses only those two corners, corners 1 and
	 * 3 do not affect what is clipped.
	 */
	@Override
	public final void clipRect(final float left, final float right, final float top, final float bottom) {
		final int depth = ++this.stateDepth;
		final ObjectArrayList stateStack = this.stateStack;
		// Slots are added on demand and reused on later pushes to the same depth.
		if (depth >= stateStack.size) {
			stateStack.add(new QuadVertices());
		}
		final QuadVertices quadVertices = (QuadVertices)stateStack.elements[this.stateDepth];
		final Point tmp = this.tmp;
		tmp.positionX = left;
		tmp.positionY = top;
		this.transform.transformPoint(tmp);
		quadVertices.x0 = tmp.positionX;
		quadVertices.y0 = tmp.positionY;
		tmp.positionX = right;
		tmp.positionY = top;
		this.transform.transformPoint(tmp);
		quadVertices.x1 = tmp.positionX;
		quadVertices.y1 = tmp.positionY;
		tmp.positionX = right;
		tmp.positionY = bottom;
		this.transform.transformPoint(tmp);
		quadVertices.x2 = tmp.positionX;
		quadVertices.y2 = tmp.positionY;
		tmp.positionX = left;
		tmp.positionY = bottom;
		this.transform.transformPoint(tmp);
		final float lastX = tmp.positionX;
		quadVertices.x3 = lastX;
		final float lastY = tmp.positionY;
		quadVertices.y3 = lastY;
		// Depth 1 is the first real clip above the null slot, so intersecting starts at depth 2.
		// x0 and x3 keep the larger value, x1 and x2 the smaller, y0 and y1 the smaller, y2 and y3
		// the larger.
		if (this.stateDepth >= 2) {
			// intersect with the enclosing clip
			final QuadVertices previous = (QuadVertices)stateStack.elements[this.stateDepth - 1];
			quadVertices.x0 = (quadVertices.x0 >= previous.x0) ? quadVertices.x0 : previous.x0;
			quadVertices.y0 = (quadVertices.y0 <= previous.y0) ? quadVertices.y0 : previous.y0;
			quadVertices.x1 = (quadVertices.x1 <= previous.x1) ? quadVertices.x1 : previous.x1;
			quadVertices.y1 = (quadVertices.y1 <= previous.y1) ? quadVertices.y1 : previous.y1;
			quadVertices.x2 = (quadVertices.x2 <= previous.x2) ? quadVertices.x2 : previous.x2;
			quadVertices.y2 = (quadVertices.y2 >= previous.y2) ? quadVertices.y2 : previous.y2;
			quadVertices.x3 = (lastX >= previous.x3) ? lastX : previous.x3;
			quadVertices.y3 = (lastY >= previous.y3) ? lastY : previous.y3;
		}
		this.setClipRect(quadVertices.x0, quadVertices.y0, quadVertices.x2, quadVertices.y2);
	}

	@Override
	public final void setFont(final TextEffect effect) {
		// When the SAT-type shader (ordinal 4) is already active, the text effect is folded into a
		// color-shader parameter at or below -1, so it stays apart from the values 0 and above
		// that setScale passes. Any other active shader switches to SDF.
		if (this.shaderType.ordinal() != 4) {
			this.setSdfShader(effect, 1.0F);
			return;
		}
		// Example: an effect value of 2 gives -3 - 2 = -5; no effect gives -1.
		if (effect != null) {
			this.setColorShader(-3.0F - effect.value);
			return;
		}
		this.setColorShader(-1.0F);
	}

	/**
	 * Pushes the SDF shader with no effect (style index -1) and parameter 1; endLayer pops it.
	 */
	@Override
	public final void beginGroup() {
		this.setSdfShader(null, 1.0F);
	}

	/**
	 * Always pushes exactly once, so the matching endLayer pops one entry. When the current type's
	 * index is 5, the present state is pushed again unchanged; otherwise the COL type is pushed
	 * with the given parameter.
	 */
	public final void setColorShader(final float param) {
		final ColorFilterMode shaderType = this.shaderType;
		if (shaderType.index != 5) {
			this.setShader(ColorFilterMode.COL, param, 0, null, 0);
			return;
		}
		this.setShader(shaderType, this.shaderParam, this.shaderColorInt, this.shaderColor, this.shaderIndex);
	}

	/**
	 * Returns y unchanged unless the transform is flagged identity; in that case the point is
	 * snapped to a pixel centre of the viewport in normalized coordinates and mapped back through
	 * the inverse matrix, and only the resulting Y is returned.
	 */
	@Override
	public final float measureWidth(final float x, final float y) {
		final Point tmp = this.tmp;
		tmp.positionX = x;
		tmp.positionY = y;
		final AffineTransform transform = this.transform;
		if (transform.identity) {
			final int width = this.viewportWidth;
			final float halfWidth = width / 2.0F;
			final int height = this.viewportHeight;
			final float halfHeight = height / 2.0F;
			// Nudges by 0.001, up for even and down for odd dimensions, before rounding, so a
			// value lying exactly on a rounding boundary goes the same way every time.
			tmp.positionX = x + (((width & 1) == 0) ? 0.001F : -0.001F);
			tmp.positionY = y + (((height & 1) == 0) ? 0.001F : -0.001F);
			transform.transformPoint(tmp);
			// snap to the nearest pixel center, then map back through the inverse matrix
			tmp.positionX = (MathHelper.round(tmp.positionX * halfWidth) + 0.5F - (halfWidth - ((halfWidth >= 0.0F) ? MathHelper.floor(halfWidth) : MathHelper.ceil(halfWidth)))) / halfWidth;
			final float snappedY = (MathHelper.round(tmp.positionY * halfHeight) + 0.5F - (halfHeight - ((halfHeight >= 0.0F) ? MathHelper.floor(halfHeight) : MathHelper.ceil(halfHeight)))) / halfHeight;
			tmp.positionY = snappedY;
			final AffineTransform matrix = this.transform;
			final float m00 = matrix.m00;
			final float m11 = matrix.m11;
			final float m22 = matrix.m22;
			final float m01 = matrix.m01;
			final float m12 = matrix.m12;
			final float m01m12 = m01 * m12;
			final float m20 = matrix.m20;
			final float m02 = matrix.m02;
			final float m10 = matrix.m10;
			final float m02m10 = m02 * m10;
			final float m21 = matrix.m21;
			final float m00m12 = m00 * m12;
			// The determinant of the 3×3 matrix is built from its cofactor products here and on
			// the next line.
			final float partial = ProductMath.subtractProduct(m01, m10, m22, m02m10 * m21 + (m01m12 * m20 + m00 * m11 * m22) - m00m12 * m21);
			final float m02m11 = m02 * m11;
			final float determinant = partial - m02m11 * m20;
			// A singular matrix is reported and the snapped value is returned without mapping
			// back.
			if (determinant == 0.0F) {
				AppHelpers.reportError("Matrix3D: matrix cannot be inverted.", new BitmapRuntimeException("Inversion Error."));
			}
			else {
				final float inverseDeterminant = 1.0F / determinant;
				final float snappedX = tmp.positionX;
				// Applies rows of the inverse (cofactors times 1/determinant) to the snapped
				// point; the X result is stored in tmp but only Y reaches the caller.
				final float inverseX = FloatOps.mulAdd(snappedY, (m21 * m02 - m01 * m22) * inverseDeterminant, (m11 * m22 - m21 * m12) * inverseDeterminant * snappedX, (m01m12 - m02m11) * inverseDeterminant);
				final float inverseY = FloatOps.mulAdd(snappedY, (m00 * m22 - m20 * m02) * inverseDeterminant, snappedX * ((m12 * m20 - m10 * m22) * inverseDeterminant), inverseDeterminant * (m02m10 - m00m12));
				tmp.positionX = inverseX;
				tmp.positionY = inverseY;
			}
		}
		return tmp.positionY;
	}

	/**
	 * Pushes the SDF type with the effect's value as style index, or -1 without an effect; for
	 * types with index 6 and 7, applyBlendAndShader sends the float parameter only while the style
	 * index is negative.
	 */
	public final void setSdfShader(final TextEffect textEffect, final float param) {
		this.setShader(ColorFilterMode.SDF, param, 0, null, (textEffect != null) ? textEffect.value : -1);
	}

	/**
	 * Pushes the colour and multiplies the incoming colour into it, after darkening it by alpha
	 * when alpha is below 1; nested calls therefore compound. popState or endPath undo it.
	 */
	@Override
	public final void setAlpha(final int color) {
		final float alpha = this.alpha;
		final int modulated = (alpha < 1.0F) ? GameUtils.darkenColor(color, alpha) : color;
		this.colorStack.add(this.color);
		this.color = GameUtils.multiplyColors(modulated, this.color);
	}

	/**
	 * beginLayer pops the value pushed here.
	 */
	@Override
	public final void setAntialias(final boolean antiAlias) {
		this.antiAliasStack.add(this.antiAlias);
		this.antiAlias = antiAlias;
	}

	/**
	 * Binding first means that if another canvas was current, its batch is drawn into its own
	 * target before this canvas's batch is submitted.
	 */
	public final void flushState() {
		this.bindFramebuffer();
		this.flushBatch2();
	}

	/**
	 * Wraps the new paint in an AlphaPaint when alpha is below 1, then combines it with any
	 * previous paint in a MinFunction (first = previous, second = new). commit takes these layers
	 * off in the reverse order. Wrappers come from the pools when they have any.
	 */
	@Override
	public final void setStroke(ScoreCalculator px) {
		if (this.alpha < 1.0F) {
			final ObjectArrayList alphaPool = this.alphaPool;
			int size = alphaPool.size;
			AlphaPaint alphaPaint;
			if (size > 0) {
				size--;
				alphaPaint = (AlphaPaint)alphaPool.removeAt(size);
			}
			else {
				alphaPaint = new AlphaPaint();
			}
			alphaPaint.inner = px;
			alphaPaint.alpha = this.alpha;
			px = alphaPaint;
		}
		final ScoreCalculator previous = this.paint;
		if (previous != null) {
			final ObjectArrayList paintPool = this.paintPool;
			int size = paintPool.size;
			MinFunction combined;
			if (size > 0) {
				size--;
				combined = (MinFunction)paintPool.removeAt(size);
			}
			else {
				combined = new MinFunction();
			}
			combined.first = previous;
			combined.second = px;
			px = combined;
		}
		// The previous paint is pushed even when it is null, so commit can always pop.
		this.paintStack.add(previous);
		this.paint = px;
	}

	/**
	 * Pushes one shader chosen by the current ordinal: 2 goes through setScale(1), 4 through
	 * setColorShader(-1), 6 gives SDF with no effect, 7 gives CDF with parameter 1 and style -1,
	 * and any other gives DEF. Each branch pushes exactly once, so one endLayer pops it.
	 */
	@Override
	public final void endGroup() {
		final int ordinal = this.shaderType.ordinal();
		if (ordinal != 2) {
			if (ordinal != 4) {
				if (ordinal != 6) {
					if (ordinal != 7) {
						this.setShader(ColorFilterMode.DEF, 0.0F, 0, null, 0);
						return;
					}
					this.setShader(ColorFilterMode.CDF, 1.0F, 0, null, -1);
					return;
				}
				this.setSdfShader(null, 1.0F);
				return;
			}
			this.setColorShader(-1.0F);
			return;
		}
		this.setScale(1.0F);
	}

	/**
	 * Fills the path with the given colour darkened by alpha and multiplied by the current colour.
	 */
	@Override
	public final void drawPaintRun(final AbstractLayoutSpec path, final int color) {
		this.fillPathImpl(path, this.smooth, GameUtils.multiplyColors(GameUtils.darkenColor(color, this.alpha), this.color), this.paint);
	}

	/**
	 * Pops the dash offset pushed by setLineWidth.
	 */
	@Override
	public final void resetPaint() {
		final FloatList dashOffsetStack = this.dashOffsetStack;
		this.dashOffset = dashOffsetStack.removeAt(dashOffsetStack.size - 1);
	}

	/**
	 * Strokes the path's segments with the given colour darkened by alpha and multiplied by the
	 * current colour, offset outward when antiAlias is set.
	 */
	@Override
	public final void drawTextRun(final AbstractLayoutSpec path, final int color) {
		this.strokePathSegments(path, this.antiAlias, GameUtils.multiplyColors(GameUtils.darkenColor(color, this.alpha), this.color), this.paint);
	}

	/**
	 * Sets the starting texture u for strokes; resetPaint restores the previous value.
	 */
	@Override
	public final void setLineWidth(final float n) {
		this.dashOffsetStack.add(this.dashOffset);
		this.dashOffset = n;
	}

	/**
	 * Submits the pending batch: binds its texture if needed, uploads the used part of the int
	 * array, points the three vertex attributes at the interleaved data, draws with the matching
	 * index buffer and moves on to the next buffer in the ring. It does nothing when there is no
	 * pending texture or no vertex data.
	 */
	public final void flushBatch2() {
		final GlTexture texture = this.pendingTexture;
		if (texture != null && GlCanvas2D.currentVertexBuffer.position > 0) {
			if (GlCanvas2D.boundTexture != texture) {
				GlCanvas2D.boundTexture = texture;
				ScaleHelper.bindTexture(texture.handle);
				++GlCanvas2D.bindCount;
			}
			final IntVertexBuffer vertexBuffer = GlCanvas2D.currentVertexBuffer;
			// Each vertex takes 5 ints, matching the 20-byte stride below (two floats position,
			// two floats uv, four colour bytes); e.g. 40 ints give 8 vertices.
			final int vertexCount = vertexBuffer.position / 5;
			final Buffer buffer = vertexBuffer.data;
			final char target = vertexBuffer.target;
			Gdx.gl20.glBindBuffer(target, vertexBuffer.handle);
			final int[] data = vertexBuffer.data2;
			if (vertexBuffer.position > 0) {
				final IntBuffer intBuffer = (IntBuffer)buffer;
				intBuffer.clear();
				intBuffer.put(data, 0, vertexBuffer.position);
				intBuffer.flip();
				// Size in bytes is ints times 4, e.g. 40 ints upload 160 bytes; the write position
				// is reset so the buffer can be refilled later.
				Gdx.gl20.glBufferData(target, vertexBuffer.position << 2, buffer, vertexBuffer.usage);
				vertexBuffer.position = 0;
			}
			// interleaved layout: position (2 floats), uv (2 floats), color (4 bytes)
			Gdx.gl20.glVertexAttribPointer(GlCanvas2D.currentVertexAttributes.positionAttribute, 2, 5126, false, 20, 0);
			Gdx.gl20.glEnableVertexAttribArray(GlCanvas2D.currentVertexAttributes.positionAttribute);
			Gdx.gl20.glVertexAttribPointer(GlCanvas2D.currentVertexAttributes.texCoordAttribute, 2, 5126, false, 20, 8);
			Gdx.gl20.glEnableVertexAttribArray(GlCanvas2D.currentVertexAttributes.texCoordAttribute);
			Gdx.gl20.glVertexAttribPointer(GlCanvas2D.currentVertexAttributes.colorAttribute, 4, 5121, true, 20, 16);
			Gdx.gl20.glEnableVertexAttribArray(GlCanvas2D.currentVertexAttributes.colorAttribute);
			// glDrawElements with mode 4 (triangles) and unsigned short indices. Triangle batches
			// use one index per vertex; quad batches use 6 indices per 4 vertices, e.g. 8 vertices
			// draw 12 indices.
			if (this.useAltIndexBuffer) {
				final GlBuffer indices = GlCanvas2D.altIndexBuffer;
				Gdx.gl20.glBindBuffer(indices.target, indices.handle);
				Gdx.gl20.glDrawElements(4, vertexCount, 5123, 0);
			}
			else {
				final GlBuffer indices = GlCanvas2D.indexBuffer;
				Gdx.gl20.glBindBuffer(indices.target, indices.handle);
				Gdx.gl20.glDrawElements(4, (vertexCount >> 2) * 6, 5123, 0);
			}
			// The attributes are disabled after each draw and enabled again by the next flush.
			Gdx.gl20.glDisableVertexAttribArray(GlCanvas2D.currentVertexAttributes.positionAttribute);
			Gdx.gl20.glDisableVertexAttribArray(GlCanvas2D.currentVertexAttributes.texCoordAttribute);
			Gdx.gl20.glDisableVertexAttribArray(GlCanvas2D.currentVertexAttributes.colorAttribute);
			// With pendingTexture null, the next bindTexture always takes its flush branch, which
			// finds the fresh buffer empty and draws nothing.
			this.pendingTexture = null;
			// Moves around the ring, e.g. with bufferCount 3 the index goes 0, 1, 2, 0, so the
			// next batch is written into a different buffer from the one just submitted.
			final int index = GlCanvas2D.bufferIndex = (GlCanvas2D.bufferIndex + 1) % GlCanvas2D.bufferCount;
			GlCanvas2D.currentVertexBuffer = GlCanvas2D.vertexBuffers[index];
		}
	}

	/**
	 * Pops the antiAlias flag pushed by setAntialias.
	 */
	@Override
	public final void beginLayer() {
		final ObjectArrayList antiAliasStack = this.antiAliasStack;
		this.antiAlias = (Boolean)antiAliasStack.removeAt(antiAliasStack.size - 1);
	}

	/**
	 * Returns every drawing setting and stack to its start state. Colour, alpha, masks, blend and
	 * shader go to their defaults, and the clip stack is left with only its null base slot.
	 */
	public final void reset3() {
		this.color = -1;
		this.colorStack.size = 0;
		this.paint = null;
		this.paintStack.clear();
		this.alpha = 1.0F;
		this.xStack.size = 0;
		this.strokeWidthStack.size = 0;
		this.strokeWidth = 0.0F;
		this.dashOffsetStack.size = 0;
		this.dashOffset = 0.0F;
		this.scaleStack.size = 0;
		this.scale = 1.0F;
		// √2/2 is scaledRadius for scale 1, the value setOpacity would compute.
		this.scaledRadius = (float)Math.sqrt(2.0) / 2.0F;
		this.antiAliasStack.clear();
		this.antiAlias = false;
		this.smoothStack.clear();
		this.smooth = false;
		this.colorMaskAlpha = true;
		this.colorMaskRed = true;
		this.colorMaskGreen = true;
		this.colorMaskBlue = true;
		this.colorMaskAlphaStack.clear();
		this.colorMaskRedStack.clear();
		this.colorMaskGreenStack.clear();
		this.colorMaskBlueStack.clear();
		this.maskDepth = -1;
		// Pops down to depth 2, keeping the scale and translation resize pushed; a depth of 2 or
		// less is left as it is.
		while (this.transformDepth > 2) {
			--this.transformDepth;
			this.transform = (AffineTransform)this.transformStack.get(this.transformDepth);
		}
		this.blend = BlendMode2.DEF;
		this.blendModeStack.clear();
		this.shaderType = ColorFilterMode.DEF;
		this.shaderTypeStack.clear();
		this.shaderParam = 0.0F;
		this.shaderParamStack.size = 0;
		this.shaderColor = null;
		this.shaderColorStack.clear();
		this.shaderColorInt = 0;
		this.shaderColorIntStack.size = 0;
		this.shaderIndex = 0;
		this.shaderIndexStack.size = 0;
		final ObjectArrayList stateStack = this.stateStack;
		stateStack.clear();
		// The null entry at slot 0 stands for unclipped, matching stateDepth 0.
		stateStack.add(null);
		this.stateDepth = 0;
	}

	/**
	 * Pops the shader state pushed by setShader and copies it into pendingState; GL sees the
	 * change on the next bindTexture. The colour object of the state being left is handed to
	 * colorPool.
	 */
	@Override
	public final void endLayer() {
		final ColorDelta shaderColor = this.shaderColor;
		if (shaderColor != null) {
			this.colorPool.add(shaderColor);
		}
		final ObjectArrayList shaderTypeStack = this.shaderTypeStack;
		this.shaderType = (ColorFilterMode)shaderTypeStack.removeAt(shaderTypeStack.size - 1);
		final FloatList shaderParamStack = this.shaderParamStack;
		this.shaderParam = shaderParamStack.removeAt(shaderParamStack.size - 1);
		final ObjectArrayList shaderColorStack = this.shaderColorStack;
		this.shaderColor = (ColorDelta)shaderColorStack.removeAt(shaderColorStack.size - 1);
		final IntList shaderColorIntStack = this.shaderColorIntStack;
		this.shaderColorInt = shaderColorIntStack.removeAt(shaderColorIntStack.size - 1);
		final IntList shaderIndexStack = this.shaderIndexStack;
		this.shaderIndex = shaderIndexStack.removeAt(shaderIndexStack.size - 1);
		final ParagraphStyle pendingState = this.pendingState;
		pendingState.type = this.shaderType;
		pendingState.paraValue = this.shaderParam;
		pendingState.paraRgb = this.shaderColorInt;
		pendingState.fontColor = this.shaderColor;
		pendingState.styleIndex = this.shaderIndex;
	}

	/**
	 * Pushes a copy of the current matrix and post-multiplies it by the rotation [[cos, -sin, 0],
	 * [sin, cos, 0], [0, 0, 1]] with the angle in radians, so the rotation acts on points before
	 * the existing transform. The multiplications by 0 and 1 are that matrix's fixed entries.
	 */
	@Override
	public final void rotate(final float angle) {
		final int depth = ++this.transformDepth;
		final ObjectArrayList transformStack = this.transformStack;
		if (depth >= transformStack.size) {
			transformStack.add(new AffineTransform());
		}
		final AffineTransform affineTransform = (AffineTransform)transformStack.elements[this.transformDepth];
		affineTransform.set(this.transform);
		this.transform = affineTransform;
		// An angle of 0 still pushes a slot, so the matching pop stays balanced.
		if (angle == 0.0F) {
			return;
		}
		final double radians = angle;
		final float cos = (float)Math.cos(radians);
		final float sin = (float)Math.sin(radians);
		final float negSin = -sin;
		final float m00 = affineTransform.m00;
		final float m01 = affineTransform.m01;
		final float m02 = affineTransform.m02;
		final float m02Zero = m02 * 0.0F;
		final float newM00 = m01 * sin + m00 * cos + m02Zero;
		final float newM01 = FloatOps.mulAdd(m01, cos, m00 * negSin, m02Zero);
		final float newM02 = m02 * 1.0F + (m01 * 0.0F + m00 * 0.0F);
		final float m10 = affineTransform.m10;
		final float m11 = affineTransform.m11;
		final float m12 = affineTransform.m12;
		final float m12Zero = m12 * 0.0F;
		final float newM11 = FloatOps.mulAdd(m11, cos, m10 * negSin, m12Zero);
		final float m20 = affineTransform.m20;
		final float m21 = affineTransform.m21;
		final float m22 = affineTransform.m22;
		final float m22Zero = m22 * 0.0F;
		final float newM21 = FloatOps.mulAdd(m21, cos, negSin * m20, m22Zero);
		affineTransform.m00 = newM00;
		affineTransform.m01 = newM01;
		affineTransform.m02 = newM02;
		affineTransform.m10 = m11 * sin + m10 * cos + m12Zero;
		affineTransform.m11 = newM11;
		affineTransform.m12 = m12 * 1.0F + (m11 * 0.0F + m10 * 0.0F);
		affineTransform.m20 = sin * m21 + m20 * cos + m22Zero;
		affineTransform.m21 = newM21;
		affineTransform.m22 = m22 * 1.0F + (m21 * 0.0F + m20 * 0.0F);
	}

	/**
	 * Triangulates the polygon and draws each triangle with the given texture. Each vertex's
	 * untransformed coordinates serve as texture coordinates inside the region, and its
	 * transformed coordinates as the position. The polygon's bounding box is computed only when a
	 * paint is set, because only computeScore uses it to place each vertex within the shape.
	 */
	@Override
	public final void drawImage(final ExtendedInterface texture, final Polygon3 polygon, final int color) {
		final int baseColor = GameUtils.multiplyColors(GameUtils.darkenColor(color, this.alpha), this.color);
		final ScoreCalculator paint = this.paint;
		final Polygon2 triangles = polygon.triangulate();
		float minX = Float.MAX_VALUE;
		float maxX;
		float maxY;
		float minY;
		if (paint != null) {
			maxX = -Float.MAX_VALUE;
			maxY = -Float.MAX_VALUE;
			minY = Float.MAX_VALUE;
			for (int i = 0; i < triangles.getItemCount(); ++i) {
				final DataHolder triangle = triangles.getItem(i);
				final Point first = (Point)triangle.owner;
				final float firstX = first.positionX;
				if (!(minX <= firstX)) {
					minX = firstX;
				}
				final float firstY = first.positionY;
				if (!(minY <= firstY)) {
					minY = firstY;
				}
				if (!(maxX >= firstX)) {
					maxX = firstX;
				}
				if (!(maxY >= firstY)) {
					maxY = firstY;
				}
				final Point second = (Point)triangle.primary;
				final float secondX = second.positionX;
				if (!(minX <= secondX)) {
					minX = secondX;
				}
				final float secondY = second.positionY;
				if (!(minY <= secondY)) {
					minY = secondY;
				}
				if (!(maxX >= secondX)) {
					maxX = secondX;
				}
				if (!(maxY >= secondY)) {
					maxY = secondY;
				}
				final Point third = (Point)triangle.secondary;
				final float thirdX = third.positionX;
				if (!(minX <= thirdX)) {
					minX = thirdX;
				}
				final float thirdY = third.positionY;
				if (!(minY <= thirdY)) {
					minY = thirdY;
				}
				if (!(maxX >= thirdX)) {
					maxX = thirdX;
				}
				if (!(maxY >= thirdY)) {
					maxY = thirdY;
				}
			}
		}
		else {
			minY = Float.MAX_VALUE;
			maxX = -Float.MAX_VALUE;
			maxY = -Float.MAX_VALUE;
			minX = Float.MAX_VALUE;
		}
		final Point tmp = this.tmp;
		for (int i = 0; i < triangles.getItemCount(); ++i) {
			final DataHolder triangle = triangles.getItem(i);
			final Point first = (Point)triangle.owner;
			tmp.positionX = first.positionX;
			tmp.positionY = first.positionY;
			this.transform.transformPoint(tmp);
			final float screenX1 = tmp.positionX;
			final float screenY1 = tmp.positionY;
			final float u1 = first.positionX;
			final float v1 = first.positionY;
			final int color1 = (paint == null) ? baseColor : GameUtils.multiplyColors(baseColor, paint.computeScore(u1, v1, minX, minY, maxX - minX, maxY - minY));
			final Point second = (Point)triangle.primary;
			tmp.positionX = second.positionX;
			tmp.positionY = second.positionY;
			this.transform.transformPoint(tmp);
			final float screenX2 = tmp.positionX;
			final float screenY2 = tmp.positionY;
			final float u2 = second.positionX;
			final float v2 = second.positionY;
			final int color2 = (paint == null) ? baseColor : GameUtils.multiplyColors(baseColor, paint.computeScore(u2, v2, minX, minY, maxX - minX, maxY - minY));
			final Point third = (Point)triangle.secondary;
			tmp.positionX = third.positionX;
			tmp.positionY = third.positionY;
			this.transform.transformPoint(tmp);
			final float screenX3 = tmp.positionX;
			final float screenY3 = tmp.positionY;
			final float u3 = third.positionX;
			final float v3 = third.positionY;
			final int color3 = (paint == null) ? baseColor : GameUtils.multiplyColors(baseColor, paint.computeScore(u3, v3, minX, minY, maxX - minX, maxY - minY));
			this.drawTriangle(texture, screenX1, screenY1, screenX2, screenY2, screenX3, screenY3, u1, v1, u2, v2, u3, v3, color1, color2, color3);
		}
	}

	/**
	 * Strokes the outline of the rectangle with the given colour darkened by alpha and multiplied
	 * by the current colour.
	 */
	@Override
	public final void fillRoundRect(final float x, final float y, final float width, final float height, final int color) {
		this.strokeRectImpl(x, y, width, height, this.antiAlias, GameUtils.multiplyColors(GameUtils.darkenColor(color, this.alpha), this.color), this.paint);
	}

	/**
	 * Records the viewport size and, when a viewport was set before, pops the two matrices the
	 * previous call pushed. It then pushes a scale of 2/width and ±2/height and a translation by
	 * half the size, mapping pixel coordinates onto the -1..1 range that setClipRect and
	 * getOpacity assume. Example: 800×600 gives scale (0.0025, ±0.00333) and translation (-400,
	 * -300).
	 */
	public final void resize(final int viewportWidth, final int viewportHeight, final boolean flipY) {
		this.viewportWidth = viewportWidth;
		this.viewportHeight = viewportHeight;
		if (this.viewportSet) {
			this.flush2();
			this.pause();
		}
		this.moveTo(2.0F / viewportWidth, (flipY ? -2.0F : 2.0F) / viewportHeight);
		this.translate(-viewportWidth / 2.0F, -viewportHeight / 2.0F);
		this.viewportSet = true;
	}

	/**
	 * Pops one matrix pushed by any transform call.
	 */
	@Override
	public final void pushTransform() {
		final int depth = --this.transformDepth;
		this.transform = (AffineTransform)this.transformStack.elements[depth];
	}

	/**
	 * Pushes the colour mask and ANDs each channel with the saved one, so nested calls can only
	 * switch channels off; fillAll restores it. Example: an outer call masks red, an inner call
	 * masks alpha, and both stay masked. Flushes before glColorMask so queued vertices keep the
	 * old mask.
	 */
	@Override
	public final void setHints(final boolean alpha, final boolean red, final boolean green, final boolean blue) {
		++this.maskDepth;
		this.colorMaskAlphaStack.add(this.colorMaskAlpha);
		this.colorMaskRedStack.add(this.colorMaskRed);
		this.colorMaskGreenStack.add(this.colorMaskGreen);
		this.colorMaskBlueStack.add(this.colorMaskBlue);
		final boolean maskAlpha = this.colorMaskAlpha &= alpha;
		final boolean maskRed = this.colorMaskRed &= red;
		final boolean maskGreen = this.colorMaskGreen &= green;
		final boolean maskBlue = this.colorMaskBlue &= blue;
		this.flushState();
		Gdx.gl20.glColorMask(maskRed, maskGreen, maskBlue, maskAlpha);
	}

	/**
	 * Draws the texture region (n5, n6, size n7 by n8 in texels) onto the rectangle at (n, n2) of
	 * size n3 by n4 with the current colour; unlike drawShadowedText, alpha is not applied to any
	 * colour argument.
	 */
	@Override
	public final void drawGlyphs(final Texture texture, final float n, final float n2, final float n3, final float n4, final float n5, final float n6, final float n7, final float n8) {
		this.drawRegionImpl(texture, n, n2, n3, n4, n5, n6, n7, n8, this.color, this.paint);
	}

	/**
	 * Pushes one shader chosen by the current ordinal: 4 goes through setColorShader(n - 2), 5
	 * re-pushes the present state, 6 gives SDF with parameter n, 7 gives CDF with parameter n and
	 * style -1, and any other gives SAT with parameter n.
	 */
	@Override
	public final void setScale(final float n) {
		final int ordinal = this.shaderType.ordinal();
		if (ordinal != 4) {
			if (ordinal != 5) {
				if (ordinal != 6) {
					if (ordinal != 7) {
						this.setShader(ColorFilterMode.SAT, n, 0, null, 0);
						return;
					}
					this.setShader(ColorFilterMode.CDF, n, 0, null, -1);
					return;
				}
				this.setSdfShader(null, n);
				return;
			}
			this.setShader(this.shaderType, this.shaderParam, this.shaderColorInt, this.shaderColor, this.shaderIndex);
			return;
		}
		// Example: n = 2.5 passes 0.5; n = 1 passes -1.
		this.setColorShader(n + -2.0F);
	}

	/**
	 * Pops the scale pushed by setOpacity and recomputes scaledRadius from it.
	 */
	@Override
	public final void popTransform() {
		final FloatList scaleStack = this.scaleStack;
		final float scale = scaleStack.removeAt(scaleStack.size - 1);
		this.scale = scale;
		final float squared = scale * scale;
		this.scaledRadius = (float)Math.sqrt(squared + squared) / 2.0F;
	}

	/**
	 * Fills the rectangle with the given colour darkened by alpha and multiplied by the current
	 * colour; edge strips are added when smooth is set.
	 */
	@Override
	public final void drawOval(final float x, final float y, final float width, final float height, final int color) {
		this.fillRectImpl(x, y, width, height, this.smooth, GameUtils.multiplyColors(GameUtils.darkenColor(color, this.alpha), this.color), this.paint);
	}

	/**
	 * Strokes the rectangle outline with the current colour.
	 */
	@Override
	public final void drawLine(final float x, final float y, final float width, final float height) {
		this.strokeRectImpl(x, y, width, height, this.antiAlias, this.color, this.paint);
	}

	/**
	 * Pops the smooth flag pushed by setVisible.
	 */
	@Override
	public final void reset() {
		final ObjectArrayList smoothStack = this.smoothStack;
		this.smooth = (Boolean)smoothStack.removeAt(smoothStack.size - 1);
	}

	/**
	 * Undoes setStroke. With two or more saved paints the current one is taken as a MinFunction,
	 * and its second part (the paint given to setStroke) is kept while the wrapper goes back to
	 * the pool. Then, when alpha is below 1, that part is taken as the AlphaPaint setStroke made
	 * and is pooled too. Finally the saved paint is restored. Unwrapping the MinFunction first
	 * mirrors setStroke, which applied the alpha wrapper first.
	 */
	@Override
	public final void commit() {
		ScoreCalculator paint = this.paint;
		final ObjectArrayList paintStack = this.paintStack;
		if (paintStack.size >= 2) {
			final MinFunction combined = (MinFunction)paint;
			paint = combined.second;
			combined.first = null;
			combined.second = null;
			this.paintPool.add(combined);
		}
		if (this.alpha < 1.0F) {
			final AlphaPaint alphaPaint = (AlphaPaint)paint;
			alphaPaint.inner = null;
			alphaPaint.alpha = 1.0F;
			this.alphaPool.add(alphaPaint);
		}
		this.paint = (ScoreCalculator)paintStack.removeAt(paintStack.size - 1);
	}

	/**
	 * Pushes the CDF type with parameter 1 and the effect's value as style index, or -1 without an
	 * effect.
	 */
	@Override
	public final void setBackground(final TextEffect qq) {
		this.setShader(ColorFilterMode.CDF, 1.0F, 0, null, (qq != null) ? qq.value : -1);
	}

	/**
	 * Makes this canvas current when it is not. It draws the previous canvas's batch, turns that
	 * canvas's scissor off, applies this canvas's blend and shader, and, when the bound
	 * framebuffer differs or none is bound yet, binds this canvas's framebuffer and restores its
	 * viewport and scissor. GlCanvas2D.current must be non-null, which the first constructor call
	 * ensures.
	 */
	public final void bindFramebuffer() {
		final GlCanvas2D previous = GlCanvas2D.current;
		if (previous != this) {
			previous.flushBatch2();
			if (GlCanvas2D.current.scissorEnabled) {
				ScaleHelper.disable(3089);
			}
			GlCanvas2D.current = this;
			this.applyBlendAndShader();
			if (!GlCanvas2D.framebufferBound || GlCanvas2D.boundFramebuffer != this.framebuffer) {
				final GlFramebuffer framebuffer = this.framebuffer;
				if (framebuffer == null) {
					// Target 36160 is the GL framebuffer binding point; a null framebuffer means
					// the default framebuffer handle.
					Gdx.gl20.glBindFramebuffer(36160, GlFramebuffer.defaultFramebuffer);
				}
				else {
					Gdx.gl20.glBindFramebuffer(36160, framebuffer.handle);
				}
				// The viewport is set again because the previously bound target may have had a
				// different size.
				Gdx.gl.glViewport(0, 0, this.viewportWidth, this.viewportHeight);
				if (this.scissorEnabled) {
					ScaleHelper.enable(3089);
					Gdx.gl.glScissor(this.scissorX, this.scissorY, this.scissorWidth, this.scissorHeight);
				}
				GlCanvas2D.boundFramebuffer = this.framebuffer;
				GlCanvas2D.framebufferBound = true;
			}
		}
	}

	/**
	 * Pushes the MDF type with zero parameters.
	 */
	@Override
	public final void beginPath() {
		this.setShader(ColorFilterMode.MDF, 0.0F, 0, null, 0);
	}

	/**
	 * Prepares the batch for a texture and triangle or quad mode. The pending batch is flushed
	 * when the mode, the texture, the blend or the shader state differ, or when the buffer's
	 * position has reached its capacity. The new state is applied only after that flush, so it
	 * affects the new batch alone.
	 */
	public final void bindTexture(final boolean useAltIndexBuffer, final GlTexture texture) {
		this.bindFramebuffer();
		if (this.useAltIndexBuffer != useAltIndexBuffer ||
			this.pendingTexture != texture ||
			GlCanvas2D.currentVertexBuffer.position >= GlCanvas2D.currentVertexBuffer.capacity ||
			GlCanvas2D.currentBlend != this.defaultBlend ||
			!GlCanvas2D.cachedState.sameValueAs(this.pendingState)) {
			this.flushBatch2();
		}
		this.useAltIndexBuffer = useAltIndexBuffer;
		this.pendingTexture = texture;
		this.applyBlendAndShader();
	}

	/**
	 * Like drawGlyphs but colours the region with n9 darkened by alpha and multiplied by the
	 * current colour.
	 */
	@Override
	public final void drawShadowedText(final Texture texture, final float n, final float n2, final float n3, final float n4, final float n5, final float n6, final float n7, final float n8, final int n9) {
		this.drawRegionImpl(texture, n, n2, n3, n4, n5, n6, n7, n8, GameUtils.multiplyColors(GameUtils.darkenColor(n9, this.alpha), this.color), this.paint);
	}

	/**
	 * Strokes the path's segments with the current colour.
	 */
	@Override
	public final void setFillPaint(final AbstractLayoutSpec path) {
		this.strokePathSegments(path, this.antiAlias, this.color, this.paint);
	}

	/**
	 * Sends the canvas's blend and shader state to GL where it differs from the shared caches.
	 * Each blend case enables capability 3042 and sets one factor pair; only mode indices 0 to 6
	 * are handled. The shader part switches programs only when the type changes and then updates
	 * the uniforms of that type, each against its own cache field.
	 */
	public final void applyBlendAndShader() {
		final BlendMode2 pendingBlend = this.defaultBlend;
		if (GlCanvas2D.currentBlend != pendingBlend) {
			switch (pendingBlend.index) {
			case 0:
				ScaleHelper.enable(3042);
				ScaleHelper.setBlendFunc(1, 771);
				break;
			case 1:
				ScaleHelper.enable(3042);
				ScaleHelper.setBlendFunc(770, 771);
				break;
			case 2:
				ScaleHelper.enable(3042);
				ScaleHelper.setBlendFunc(1, 0);
				break;
			case 3:
				ScaleHelper.enable(3042);
				ScaleHelper.setBlendFunc(774, 0);
				break;
			case 4:
				ScaleHelper.enable(3042);
				ScaleHelper.setBlendFunc(1, 1);
				break;
			case 5:
				ScaleHelper.enable(3042);
				ScaleHelper.setBlendFunc(774, 1);
				break;
			case 6:
				ScaleHelper.enable(3042);
				ScaleHelper.setBlendFunc(774, 771);
				break;
			default:
				ThrowHelper.throwWithPrefix(GlCanvas2D.currentBlend, "Blending not supported: ");
				return;
			}
			GlCanvas2D.currentBlend = this.defaultBlend;
		}
		final ParagraphStyle cachedState = GlCanvas2D.cachedState;
		final ParagraphStyle pendingState = this.pendingState;
		if (!cachedState.sameValueAs(pendingState)) {
			final ColorFilterMode pendingType = pendingState.type;
			// A new program also gets its texture sampler uniform set to unit 0.
			if (cachedState.type != pendingType) {
				final ShaderProgram program = GlCanvas2D.shaderPrograms[pendingType.index];
				GlCanvas2D.currentVertexAttributes = program;
				Gdx.gl20.glUseProgram(program.program);
				Gdx.gl20.glUniform1i(program.texSampler, 0);
				++GlCanvas2D.programUseCount;
			}
			switch (pendingState.type.index) {
			case 2: {
				final float paraValue = pendingState.paraValue;
				if (GlCanvas2D.cachedFloatUniform != paraValue) {
					GlCanvas2D.cachedFloatUniform = paraValue;
					Gdx.gl20.glUniform1f(GlCanvas2D.currentVertexAttributes.valUniform, paraValue);
				}
				break;
			}
			case 3: {
				final ColorDelta lastColor = GlCanvas2D.cachedColor;
				if (!GameUtils.objectsEqual(lastColor, pendingState.fontColor)) {
					final ColorDelta source = pendingState.fontColor;
					lastColor.hue = source.hue;
					lastColor.saturation = source.saturation;
					lastColor.brightness = source.brightness;
					lastColor.alpha = source.alpha;
					final ColorDelta fontColor = pendingState.fontColor;
					Gdx.gl20.glUniform4f(GlCanvas2D.currentVertexAttributes.hsbUniform, fontColor.hue, fontColor.saturation, fontColor.brightness, fontColor.alpha);
				}
				break;
			}
			case 4: {
				final float paraValue = pendingState.paraValue;
				if (GlCanvas2D.cachedFloatUniform2 != paraValue) {
					GlCanvas2D.cachedFloatUniform2 = paraValue;
					Gdx.gl20.glUniform1f(GlCanvas2D.currentVertexAttributes.valUniform, paraValue);
				}
				final float hue = pendingState.paraValue;
				// A negative parameter leaves rgbUniform as it is.
				if (hue >= 0.0F) {
					final int paraRgb = pendingState.paraRgb;
					if (GlCanvas2D.cachedColorInt == paraRgb && GlCanvas2D.cachedColorHue == hue) {
						break;
					}
					GlCanvas2D.cachedColorInt = paraRgb;
					GlCanvas2D.cachedColorHue = hue;
					// Example: paraRgb 0x80FF0000 gives colorAlpha 128/255 ≈ 0.502, and each RGB
					// byte is multiplied by factor, so red becomes 255·factor and green and blue
					// 0.
					final float colorAlpha = (paraRgb >>> 24 & 0xff) / 255.0F;
					final float factor = colorAlpha / ((HsvColor.degreeTable[MathHelper.mod((int)(hue * 360.0F), 360)] + 0.01F) * 255.0F);
					final int rgb = pendingState.paraRgb;
					Gdx.gl20.glUniform4f(GlCanvas2D.currentVertexAttributes.rgbUniform, (rgb >>> 16 & 0xff) * factor, (rgb >>> 8 & 0xff) * factor, (rgb & 0xff) * factor, colorAlpha);
				}
				break;
			}
			case 5: {
				final float paraValue = pendingState.paraValue;
				if (GlCanvas2D.cachedFloatUniform3 != paraValue) {
					GlCanvas2D.cachedFloatUniform3 = paraValue;
					// A parameter of 0 is sent as 1, while the cache keeps 0, so a repeated 0 is
					// still skipped.
					Gdx.gl20.glUniform1f(GlCanvas2D.currentVertexAttributes.valUniform, (paraValue == 0.0F) ? 1.0F : paraValue);
				}
				final GlTexture texture = this.pendingTexture;
				// Reads the pending texture's size, so this case needs pendingTexture set;
				// bindTexture assigns it before calling here.
				if (GlCanvas2D.sizeUniformTexture != texture) {
					GlCanvas2D.sizeUniformTexture = texture;
					Gdx.gl20.glUniform2f(GlCanvas2D.currentVertexAttributes.texWhUniform, texture.width, texture.height);
				}
				break;
			}
			case 6: {
				final int styleIndex = pendingState.styleIndex;
				if (GlCanvas2D.cachedIntUniform != styleIndex) {
					GlCanvas2D.cachedIntUniform = styleIndex;
					Gdx.gl20.glUniform1i(GlCanvas2D.currentVertexAttributes.selUniform, styleIndex);
				}
				// A negative style index also sends the float parameter; a style index of 0 or
				// more sends only the index.
				if (pendingState.styleIndex < 0) {
					final float paraValue = pendingState.paraValue;
					if (GlCanvas2D.cachedFloatUniform4 != paraValue) {
						GlCanvas2D.cachedFloatUniform4 = paraValue;
						Gdx.gl20.glUniform1f(GlCanvas2D.currentVertexAttributes.valUniform, paraValue);
					}
				}
				break;
			}
			case 7: {
				final int styleIndex = pendingState.styleIndex;
				if (GlCanvas2D.cachedIntUniform2 != styleIndex) {
					GlCanvas2D.cachedIntUniform2 = styleIndex;
					Gdx.gl20.glUniform1i(GlCanvas2D.currentVertexAttributes.selUniform, styleIndex);
				}
				if (pendingState.styleIndex < 0) {
					final float paraValue = pendingState.paraValue;
					if (GlCanvas2D.cachedFloatUniform5 != paraValue) {
						GlCanvas2D.cachedFloatUniform5 = paraValue;
						Gdx.gl20.glUniform1f(GlCanvas2D.currentVertexAttributes.valUniform, paraValue);
					}
				}
				break;
			}
			default:
				break;
			}
			final ColorFilterMode type = pendingState.type;
			final float paraValue = pendingState.paraValue;
			final int paraRgb = pendingState.paraRgb;
			final ColorDelta fontColor = pendingState.fontColor;
			final int styleIndex = pendingState.styleIndex;
			// Fields are copied rather than sharing the object, so later edits to pendingState
			// still differ from the cache.
			cachedState.type = type;
			cachedState.paraValue = paraValue;
			cachedState.paraRgb = paraRgb;
			cachedState.fontColor = fontColor;
			cachedState.styleIndex = styleIndex;
		}
	}

	/**
	 * Pops the colour pushed by setAlpha or setDashPhase.
	 */
	@Override
	public final void popState() {
		final IntList colorStack = this.colorStack;
		this.color = colorStack.removeAt(colorStack.size - 1);
	}

	/**
	 * Flushes so queued vertices are drawn into the framebuffer before it is disposed; afterwards
	 * framebuffer is null, so a second call disposes nothing and later binds go to the default
	 * framebuffer.
	 */
	public void dispose() {
		this.flushState();
		final GlFramebuffer framebuffer = this.framebuffer;
		if (framebuffer != null) {
			framebuffer.dispose();
			this.framebuffer = null;
		}
	}

	/**
	 * Pushes a copy of the matrix scaled by (scaleX, scaleY) about (pivotX, pivotY): translate to
	 * the pivot, scale, translate back, so the pivot stays in place.
	 */
	@Override
	public final void strokeRect(final float scaleX, final float scaleY, final float pivotX, final float pivotY) {
		final int depth = ++this.transformDepth;
		final ObjectArrayList transformStack = this.transformStack;
		if (depth >= transformStack.size) {
			transformStack.add(new AffineTransform());
		}
		final AffineTransform b = (AffineTransform)transformStack.elements[this.transformDepth];
		b.set(this.transform);
		this.transform = b;
		b.translate(pivotX, pivotY);
		this.transform.scale(scaleX, scaleY);
		this.transform.translate(-pivotX, -pivotY);
	}

	/**
	 * Draws one stroke segment as a textured quad and returns the dash position for the next
	 * segment. Corners lie at scaledRadius around both end points; when offsetOutward is set they
	 * are pushed one unit further out sideways. The paint colour is sampled at each unshifted
	 * corner.
	 */
	public final float strokeRoundedCorners(
	                                        final float x1,
	                                        final float y1,
	                                        final float x2,
	                                        final float y2,
	                                        final boolean offsetOutward,
	                                        float dashStart,
	                                        final int color,
	                                        final ScoreCalculator col,
	                                        final float minX,
	                                        final float minY,
	                                        final float width,
	                                        final float height)
	{
		final float dx = x2 - x1;
		final float dy = y2 - y1;
		final float angle = MathHelper.atan2(dy, dx);
		// Adding 0.5 puts the end points on pixel centres.
		final float startX = x1 + 0.5F;
		final float startY = y1 + 0.5F;
		final float endX = x2 + 0.5F;
		final float endY = y2 + 0.5F;
		final Point tmp = this.tmp;
		// the four corners lie on a circle of scaledRadius around the two end points
		final double angle1 = 3.9269907F + angle;
		tmp.positionX = this.scaledRadius * (float)Math.cos(angle1) + startX;
		final float cornerY1 = tmp.positionY = this.scaledRadius * (float)Math.sin(angle1) + startY;
		final int color1 = (col == null) ? color : GameUtils.multiplyColors(color, col.computeScore(tmp.positionX, cornerY1, minX, minY, width, height));
		// Corners 1 and 2 move along angle + 3π/2 and corners 3 and 4 along angle + π/2, one unit
		// each, widening the quad by one unit on each side.
		if (offsetOutward) {
			final double normal = angle + 4.712389F;
			tmp.positionX = tmp.positionX + (float)Math.cos(normal);
			tmp.positionY += (float)Math.sin(normal);
		}
		this.transform.transformPoint(tmp);
		final float screenX1 = tmp.positionX;
		final float screenY1 = tmp.positionY;
		final double angle2 = 5.497787F + angle;
		tmp.positionX = this.scaledRadius * (float)Math.cos(angle2) + endX;
		final float cornerY2 = tmp.positionY = this.scaledRadius * (float)Math.sin(angle2) + endY;
		final int color2 = (col == null) ? color : GameUtils.multiplyColors(color, col.computeScore(tmp.positionX, cornerY2, minX, minY, width, height));
		if (offsetOutward) {
			final double normal = angle + 4.712389F;
			tmp.positionX = tmp.positionX + (float)Math.cos(normal);
			tmp.positionY += (float)Math.sin(normal);
		}
		this.transform.transformPoint(tmp);
		final float screenX2 = tmp.positionX;
		final float screenY2 = tmp.positionY;
		final double angle3 = 0.7853982F + angle;
		tmp.positionX = this.scaledRadius * (float)Math.cos(angle3) + endX;
		final float cornerY3 = tmp.positionY = this.scaledRadius * (float)Math.sin(angle3) + endY;
		final int color3 = (col == null) ? color : GameUtils.multiplyColors(color, col.computeScore(tmp.positionX, cornerY3, minX, minY, width, height));
		if (offsetOutward) {
			final double normal = angle + 1.5707964F;
			tmp.positionX = tmp.positionX + (float)Math.cos(normal);
			tmp.positionY += (float)Math.sin(normal);
		}
		this.transform.transformPoint(tmp);
		final float screenX3 = tmp.positionX;
		final float screenY3 = tmp.positionY;
		final double angle4 = angle + 2.3561945F;
		tmp.positionX = this.scaledRadius * (float)Math.cos(angle4) + startX;
		final float cornerY4 = tmp.positionY = this.scaledRadius * (float)Math.sin(angle4) + startY;
		final int color4 = (col != null) ? GameUtils.multiplyColors(color, col.computeScore(tmp.positionX, cornerY4, minX, minY, width, height)) : color;
		if (offsetOutward) {
			final double normal = angle + 1.5707964F;
			tmp.positionX = tmp.positionX + (float)Math.cos(normal);
			tmp.positionY += (float)Math.sin(normal);
		}
		this.transform.transformPoint(tmp);
		final float screenX4 = tmp.positionX;
		final float screenY4 = tmp.positionY;
		float dashU;
		float dashLength;
		// Without a stroke width the texture span is the fixed 2 texels from u = 1, and dashStart
		// is returned unchanged. Otherwise, e.g. length 9, halfTextureSize 32 and strokeWidth 4
		// give (9 + 1)·32/4 = 80, starting at dashStart, and the next segment starts 80 further
		// on.
		if (this.strokeWidth <= 0.0F) {
			dashLength = 2.0F;
			dashU = 1.0F;
		}
		else {
			dashLength = ((float)Math.sqrt(dy * dy + dx * dx) + 1.0F) * this.halfTextureSize / this.strokeWidth;
			dashU = dashStart;
			dashStart += dashLength;
		}
		if (offsetOutward) {
			// thicker lines use taller rows of the default texture
			final float lineScale = this.scale;
			float rowV;
			float rowHeight;
			// Example: scale 2 takes the row at v = 3, 4 texels tall; scales above 4.1 all take v
			// = 18, 7 tall.
			if (lineScale <= 1.1F) {
				rowV = 0.0F;
				rowHeight = 3.0F;
			}
			else if (lineScale <= 2.1F) {
				rowV = 3.0F;
				rowHeight = 4.0F;
			}
			else if (lineScale <= 3.1F) {
				rowV = 7.0F;
				rowHeight = 5.0F;
			}
			else if (lineScale <= 4.1F) {
				rowV = 12.0F;
				rowHeight = 6.0F;
			}
			else {
				rowV = 18.0F;
				rowHeight = 7.0F;
			}
			this.drawRegionCoords(this.defaultTexture, screenX1, screenY1, screenX2, screenY2, screenX3, screenY3, screenX4, screenY4, dashU, rowV, dashLength, rowHeight, color1, color2, color3, color4);
			return dashStart;
		}
		// Without the outward offset, a fixed row at v = 14, 2 texels tall, is used.
		this.drawRegionCoords(this.defaultTexture, screenX1, screenY1, screenX2, screenY2, screenX3, screenY3, screenX4, screenY4, dashU, 14.0F, dashLength, 2.0F, color1, color2, color3, color4);
		return dashStart;
	}

	/**
	 * Pushes a copy of the matrix translated by (n, n2).
	 */
	@Override
	public final void translate(final float n, final float n2) {
		final int depth = ++this.transformDepth;
		final ObjectArrayList transformStack = this.transformStack;
		if (depth >= transformStack.size) {
			transformStack.add(new AffineTransform());
		}
		final AffineTransform b = (AffineTransform)transformStack.elements[this.transformDepth];
		b.set(this.transform);
		this.transform = b;
		b.translate(n, n2);
	}

	/**
	 * Walks the path's commands: type 1 moves the pen, type 2 strokes from the pen to the point
	 * and advances the dash, types 0 and 3 are skipped, and any other type throws. The pen starts
	 * at (0, 0), so a type 2 command first in the path strokes from the origin. The path's bounds
	 * are passed on for the paint.
	 */
	public final void strokePathSegments(final AbstractLayoutSpec path, final boolean b, final int n, final ScoreCalculator col) {
		final float minX = path.getMinX();
		final float minY = path.getMinY();
		final float width = path.getWidth();
		final float height = path.getHeight();
		float dash = this.dashOffset;
		final int count = path.getCount();
		float lastY = 0.0F;
		float lastX = 0.0F;
		for (int i = 0; i < count; ++i) {
			final Phase columnSpec = path.getColumnSpec(i);
			final Point point = path.getRowSpec(i);
			final int index = columnSpec.index;
			if (index != 0) {
				if (index != 1) {
					if (index != 2) {
						if (index != 3) {
							ThrowHelper.throwWithMessage(columnSpec, "Path type not recognized: ");
							return;
						}
					}
					else {
						path.getRowSpec(i + 1);
						dash = this.strokeRoundedCorners(lastX, lastY, point.positionX, point.positionY, b, dash, n, col, minX, minY, width, height);
						lastX = point.positionX;
						lastY = point.positionY;
					}
				}
				else {
					lastX = point.positionX;
					lastY = point.positionY;
				}
			}
		}
	}

	/**
	 * Strokes the four sides clockwise through strokeRoundedCorners. The far edges are pulled in
	 * by 1 so that, with the 0.5 pixel-centre offset, the outline covers x to x + width - 1; e.g.
	 * x = 10, width 20 spans 10 to 29. The dash restarts on each side at the start offset plus the
	 * lengths of the sides before it; the values strokeRoundedCorners returns are not used. The
	 * bounds passed for the paint are ordered and positive even for negative sizes.
	 */
	public final void strokeRectImpl(final float x, final float y, final float width, final float height, final boolean b, final int color, final ScoreCalculator col) {
		final float right = x + width;
		final float left = (x <= right) ? x : right;
		final float bottom = y + height;
		final float top = (y <= bottom) ? y : bottom;
		final float absWidth = MathHelper.abs(width);
		final float absHeight = MathHelper.abs(height);
		final float dash = this.dashOffset;
		final float innerRight = right - 1.0F;
		this.strokeRoundedCorners(x, y, innerRight, y, b, dash, color, col, left, top, absWidth, absHeight);
		final float dash2 = dash + absWidth;
		final float innerBottom = bottom - 1.0F;
		this.strokeRoundedCorners(innerRight, y, innerRight, innerBottom, b, dash2, color, col, left, top, absWidth, absHeight);
		final float dash3 = dash2 + absHeight;
		this.strokeRoundedCorners(innerRight, innerBottom, x, innerBottom, b, dash3, color, col, left, top, absWidth, absHeight);
		this.strokeRoundedCorners(x, innerBottom, x, y, b, dash3 + absWidth, color, col, left, top, absWidth, absHeight);
	}

	/**
	 * Draws a strip one unit wide along the segment, on the side at angle + 3π/2, using the solid
	 * texel at (2, 0). The corner order is offset start, offset end, end, start, and each corner's
	 * colour is sampled at its own position within the segment's bounding box.
	 */
	public final void strokeLine(final float x1, final float y1, final float x2, final float y2, final int color, final ScoreCalculator col) {
		final float dx = x2 - x1;
		final float dy = y2 - y1;
		final float normalAngle = MathHelper.atan2(dy, dx) + 4.712389F;
		final float minX = (x1 <= x2) ? x1 : x2;
		final float minY = (y1 <= y2) ? y1 : y2;
		final float width = MathHelper.abs(dx);
		final float height = MathHelper.abs(dy);
		final double normal = normalAngle;
		final Point tmp = this.tmp;
		tmp.positionX = (float)Math.cos(normal) + x1;
		final float offsetY1 = tmp.positionY = y1 + (float)Math.sin(normal);
		final int color1 = (col == null) ? color : GameUtils.multiplyColors(color, col.computeScore(tmp.positionX, offsetY1, minX, minY, width, height));
		this.transform.transformPoint(tmp);
		final float screenX1 = tmp.positionX;
		final float screenY1 = tmp.positionY;
		tmp.positionX = (float)Math.cos(normal) + x2;
		final float offsetY2 = tmp.positionY = y2 + (float)Math.sin(normal);
		final int color2 = (col == null) ? color : GameUtils.multiplyColors(color, col.computeScore(tmp.positionX, offsetY2, minX, minY, width, height));
		this.transform.transformPoint(tmp);
		final float screenX2 = tmp.positionX;
		final float screenY2 = tmp.positionY;
		tmp.positionX = x2;
		tmp.positionY = y2;
		final int color3 = (col == null) ? color : GameUtils.multiplyColors(color, col.computeScore(x2, y2, minX, minY, width, height));
		this.transform.transformPoint(tmp);
		final float screenX3 = tmp.positionX;
		final float screenY3 = tmp.positionY;
		tmp.positionX = x1;
		tmp.positionY = y1;
		final int color4 = (col == null) ? color : GameUtils.multiplyColors(color, col.computeScore(x1, y1, minX, minY, width, height));
		this.transform.transformPoint(tmp);
		final float screenX4 = tmp.positionX;
		final float screenY4 = tmp.positionY;
		this.drawRegionCoords(this.defaultTexture, screenX1, screenY1, screenX2, screenY2, screenX3, screenY3, screenX4, screenY4, 2.0F, 0.0F, 1.0F, 1.0F, color1, color2, color3, color4);
	}

	/**
	 * Fills the rectangle with the current colour; edge strips are added when smooth is set.
	 */
	@Override
	public final void fillRect(final float f, final float g, final float m, final float n) {
		this.fillRectImpl(f, g, m, n, this.smooth, this.color, this.paint);
	}

	/**
	 * Pushes a copy of the matrix scaled by (n, n2).
	 */
	@Override
	public final void moveTo(final float n, final float n2) {
		final int depth = ++this.transformDepth;
		final ObjectArrayList transformStack = this.transformStack;
		if (depth >= transformStack.size) {
			transformStack.add(new AffineTransform());
		}
		final AffineTransform b = (AffineTransform)transformStack.elements[this.transformDepth];
		b.set(this.transform);
		this.transform = b;
		b.scale(n, n2);
	}

	/**
	 * Pops one matrix pushed by any transform call.
	 */
	@Override
	public final void flush2() {
		final int depth = --this.transformDepth;
		this.transform = (AffineTransform)this.transformStack.elements[depth];
	}

	/**
	 * Pushes a uniform scale by n.
	 */
	@Override
	public final void setMiterLimit(final float n) {
		this.moveTo(n, n);
	}

	/**
	 * Fills the path's triangles with the solid texels of the default texture; the paint colour is
	 * sampled over the triangles' bounding box, which is computed only when a paint is set. When b
	 * is set, a one-unit strip is then added along each drawn segment through strokeLine.
	 */
	public final void fillPathImpl(final AbstractLayoutSpec path, final boolean b, final int n, final ScoreCalculator col) {
		final Polygon2 triangles = path.toTriangles();
		float minX = Float.MAX_VALUE;
		float maxX;
		float maxY;
		float minY;
		if (col != null) {
			maxX = -Float.MAX_VALUE;
			maxY = -Float.MAX_VALUE;
			minY = Float.MAX_VALUE;
			for (int i = 0; i < triangles.getItemCount(); ++i) {
				final DataHolder triangle = triangles.getItem(i);
				final Point first = (Point)triangle.owner;
				final float firstX = first.positionX;
				if (!(minX <= firstX)) {
					minX = firstX;
				}
				final float firstY = first.positionY;
				if (!(minY <= firstY)) {
					minY = firstY;
				}
				if (!(maxX >= firstX)) {
					maxX = firstX;
				}
				if (!(maxY >= firstY)) {
					maxY = firstY;
				}
				final Point second = (Point)triangle.primary;
				final float secondX = second.positionX;
				if (!(minX <= secondX)) {
					minX = secondX;
				}
				final float secondY = second.positionY;
				if (!(minY <= secondY)) {
					minY = secondY;
				}
				if (!(maxX >= secondX)) {
					maxX = secondX;
				}
				if (!(maxY >= secondY)) {
					maxY = secondY;
				}
				final Point third = (Point)triangle.secondary;
				final float thirdX = third.positionX;
				if (!(minX <= thirdX)) {
					minX = thirdX;
				}
				final float thirdY = third.positionY;
				if (!(minY <= thirdY)) {
					minY = thirdY;
				}
				if (!(maxX >= thirdX)) {
					maxX = thirdX;
				}
				if (!(maxY >= thirdY)) {
					maxY = thirdY;
				}
			}
		}
		else {
			minX = Float.MAX_VALUE;
			minY = Float.MAX_VALUE;
			maxX = -Float.MAX_VALUE;
			maxY = -Float.MAX_VALUE;
		}
		final Point tmp = this.tmp;
		for (int i = 0; i < triangles.getItemCount(); ++i) {
			final DataHolder triangle = triangles.getItem(i);
			final Point first = (Point)triangle.owner;
			tmp.positionX = first.positionX;
			tmp.positionY = first.positionY;
			this.transform.transformPoint(tmp);
			final float screenX1 = tmp.positionX;
			final float screenY1 = tmp.positionY;
			final int color1 = (col == null) ? n : GameUtils.multiplyColors(n, col.computeScore(first.positionX, first.positionY, minX, minY, maxX - minX, maxY - minY));
			final Point second = (Point)triangle.primary;
			tmp.positionX = second.positionX;
			tmp.positionY = second.positionY;
			this.transform.transformPoint(tmp);
			final float screenX2 = tmp.positionX;
			final float screenY2 = tmp.positionY;
			final int color2 = (col == null) ? n : GameUtils.multiplyColors(n, col.computeScore(second.positionX, second.positionY, minX, minY, maxX - minX, maxY - minY));
			final Point third = (Point)triangle.secondary;
			tmp.positionX = third.positionX;
			tmp.positionY = third.positionY;
			this.transform.transformPoint(tmp);
			final float screenX3 = tmp.positionX;
			final float screenY3 = tmp.positionY;
			final int color3 = (col == null) ? n : GameUtils.multiplyColors(n, col.computeScore(third.positionX, third.positionY, minX, minY, maxX - minX, maxY - minY));
			this.drawTriangle(this.defaultTexture, screenX1, screenY1, screenX2, screenY2, screenX3, screenY3, 2.0F, 9.0F, 3.0F, 9.0F, 3.0F, 10.0F, color1, color2, color3);
		}
		// The row-visible flag reverses the segment's direction, which puts strokeLine's strip on
		// the other side of the edge.
		if (b) {
			final int y1 = path.getCount();
			float lastX = 0.0F;
			float lastY = 0.0F;
			for (int k = 0; k < y1; ++k) {
				final boolean rowVisible = path.isRowVisible(k);
				final Phase columnSpec = path.getColumnSpec(k);
				final Point point = path.getRowSpec(k);
				final int index = columnSpec.index;
				if (index != 0) {
					if (index != 1) {
						if (index != 2) {
							if (index != 3) {
								ThrowHelper.throwWithMessage(columnSpec, "Path type not recognized: ");
								return;
							}
						}
						else {
							if (rowVisible) {
								this.strokeLine(point.positionX, point.positionY, lastX, lastY, n, col);
							}
							else {
								this.strokeLine(lastX, lastY, point.positionX, point.positionY, n, col);
							}
							lastX = point.positionX;
							lastY = point.positionY;
						}
					}
					else {
						lastX = point.positionX;
						lastY = point.positionY;
					}
				}
			}
		}
	}

	/**
	 * Fills an axis-aligned rectangle (before the transform) with the solid texel. The corner
	 * order is (x, y), (x + w, y), (x + w, y + h), (x, y + h), and the paint is sampled over the
	 * rectangle itself. When b is set, edge strips follow the same corner order.
	 */
	public final void fillRectImpl(final float n, final float n2, final float n3, final float n4, final boolean b, final int n5, final ScoreCalculator col) {
		final Point tmp = this.tmp;
		tmp.positionX = n;
		tmp.positionY = n2;
		this.transform.transformPoint(tmp);
		final float positionX = tmp.positionX;
		final float positionY = tmp.positionY;
		final float right = n + n3;
		tmp.positionX = right;
		tmp.positionY = n2;
		this.transform.transformPoint(tmp);
		final float positionX2 = tmp.positionX;
		final float positionY2 = tmp.positionY;
		tmp.positionX = right;
		final float bottom = n2 + n4;
		tmp.positionY = bottom;
		this.transform.transformPoint(tmp);
		final float positionX3 = tmp.positionX;
		final float positionY3 = tmp.positionY;
		tmp.positionX = n;
		tmp.positionY = bottom;
		this.transform.transformPoint(tmp);
		final float positionX4 = tmp.positionX;
		final float positionY4 = tmp.positionY;
		int color1;
		int color2;
		int color3;
		int color4;
		if (col == null) {
			color1 = n5;
			color2 = n5;
			color3 = n5;
			color4 = n5;
		}
		else if (positionX2 >= positionX) {
			color1 = GameUtils.multiplyColors(n5, col.computeScore(n, n2, n, n2, n3, n4));
			color2 = GameUtils.multiplyColors(n5, col.computeScore(right, n2, n, n2, n3, n4));
			color3 = GameUtils.multiplyColors(n5, col.computeScore(right, bottom, n, n2, n3, n4));
			color4 = GameUtils.multiplyColors(n5, col.computeScore(n, bottom, n, n2, n3, n4));
		}
		else {
			// mirrored transform: swap the gradient corners
			color1 = GameUtils.multiplyColors(n5, col.computeScore(right, n2, n, n2, n3, n4));
			color2 = GameUtils.multiplyColors(n5, col.computeScore(n, n2, n, n2, n3, n4));
			color3 = GameUtils.multiplyColors(n5, col.computeScore(n, bottom, n, n2, n3, n4));
			color4 = GameUtils.multiplyColors(n5, col.computeScore(right, bottom, n, n2, n3, n4));
		}
		this.drawRegionCoords(this.defaultTexture, positionX, positionY, positionX2, positionY2, positionX3, positionY3, positionX4, positionY4, 2.0F, 9.0F, 1.0F, 1.0F, color1, color2, color3, color4);
		if (b) {
			this.strokeLine(n, n2, right, n2, n5, col);
			this.strokeLine(right, n2, right, bottom, n5, col);
			this.strokeLine(right, bottom, n, bottom, n5, col);
			this.strokeLine(n, bottom, n, n2, n5, col);
		}
	}

	/**
	 * Pops the stroke width pushed by setDash.
	 */
	@Override
	public final void flushBatch() {
		final FloatList strokeWidthStack = this.strokeWidthStack;
		this.strokeWidth = strokeWidthStack.removeAt(strokeWidthStack.size - 1);
	}

	/**
	 * Pushes the scale and derives scaledRadius; e.g. scale 2 gives √8/2 ≈ 1.414.
	 */
	@Override
	public final void setOpacity(final float scale) {
		this.scaleStack.add(this.scale);
		this.scale = scale;
		final float squared = scale * scale;
		this.scaledRadius = (float)Math.sqrt(squared + squared) / 2.0F;
	}

	/**
	 * Pushes a uniform scale by tx about the pivot (n, n2).
	 */
	@Override
	public final void shearX(final float tx, final float n, final float n2) {
		this.strokeRect(tx, tx, n, n2);
	}

	/**
	 * Fills the triangle (tx, f), (x1, g1), (x2, g2) with the solid texel and the given colour
	 * darkened by alpha. With a paint, each corner is sampled within the triangle's bounding box;
	 * when smooth is set, edge strips are added.
	 */
	@Override
	public final void drawArc(final float tx, final float f, final float x1, final float g1, final float x2, final float g2, final int n2) {
		final boolean outline = this.smooth;
		final int j0 = GameUtils.multiplyColors(GameUtils.darkenColor(n2, this.alpha), this.color);
		final ScoreCalculator paint = this.paint;
		final Point tmp = this.tmp;
		tmp.positionX = tx;
		tmp.positionY = f;
		this.transform.transformPoint(tmp);
		final float positionX = tmp.positionX;
		final float positionY = tmp.positionY;
		tmp.positionX = x1;
		tmp.positionY = g1;
		this.transform.transformPoint(tmp);
		final float positionX2 = tmp.positionX;
		final float positionY2 = tmp.positionY;
		tmp.positionX = x2;
		tmp.positionY = g2;
		this.transform.transformPoint(tmp);
		final float positionX3 = tmp.positionX;
		final float positionY3 = tmp.positionY;
		int color1;
		int color2;
		int color3;
		if (paint == null) {
			color1 = j0;
			color2 = j0;
			color3 = j0;
		}
		else {
			float maxX;
			float minX;
			// Min and max of three values without sorting, e.g. tx = 1, x1 = 5, x2 = 0: tx < x1
			// but not tx < x2, so max = x1 = 5 and min = x2 = 0.
			if (tx < x1) {
				if (tx < x2) {
					maxX = (x1 > x2) ? x1 : x2;
					minX = tx;
				}
				else {
					maxX = x1;
					minX = x2;
				}
			}
			else if (x1 < x2) {
				maxX = (tx > x2) ? tx : x2;
				minX = x1;
			}
			else {
				maxX = tx;
				minX = x2;
			}
			float maxY;
			float minY;
			if (f < g1) {
				if (f < g2) {
					maxY = (g1 > g2) ? g1 : g2;
					minY = f;
				}
				else {
					maxY = g1;
					minY = g2;
				}
			}
			else if (g1 < g2) {
				maxY = (f > g2) ? f : g2;
				minY = g1;
			}
			else {
				maxY = f;
				minY = g2;
			}
			final float width = maxX - minX;
			final float height = maxY - minY;
			color1 = GameUtils.multiplyColors(j0, paint.computeScore(tx, f, minX, minY, width, height));
			color2 = GameUtils.multiplyColors(j0, paint.computeScore(x1, g1, minX, minY, width, height));
			color3 = GameUtils.multiplyColors(j0, paint.computeScore(x2, g2, minX, minY, width, height));
		}
		this.drawTriangle(this.defaultTexture, positionX, positionY, positionX2, positionY2, positionX3, positionY3, 2.0F, 9.0F, 3.0F, 9.0F, 3.0F, 10.0F, color1, color2, color3);
		if (outline) {
			// keep the edge strips on a consistent winding
			if ((g2 - f) * (x1 - tx) - (g1 - f) * (x2 - tx) >= 0.0F) {
				this.strokeLine(tx, f, x1, g1, j0, paint);
				this.strokeLine(x1, g1, x2, g2, j0, paint);
				this.strokeLine(x2, g2, tx, f, j0, paint);
				return;
			}
			this.strokeLine(tx, f, x2, g2, j0, paint);
			this.strokeLine(x2, g2, x1, g1, j0, paint);
			this.strokeLine(x1, g1, tx, f, j0, paint);
		}
	}

	/**
	 * Pushes the blend; bindTexture flushes and applies it on the next draw, because currentBlend
	 * then differs from defaultBlend.
	 */
	@Override
	public final void setRenderHints(final BlendMode2 blend) {
		this.blendModeStack.add(this.blend);
		this.blend = blend;
		this.defaultBlend = blend;
	}

	/**
	 * Transforms the four corners of the rectangle (n, n2, size n3 by n4) and draws the region n5,
	 * n6, size n7 by n8 texels onto it, with paint colours sampled over the rectangle.
	 */
	public final void drawRegionImpl(final Texture texture, final float n, final float n2, final float n3, final float n4, final float n5, final float n6, final float n7, final float n8, final int n9, final ScoreCalculator col) {
		final Point tmp = this.tmp;
		tmp.positionX = n;
		tmp.positionY = n2;
		this.transform.transformPoint(tmp);
		final float positionX = tmp.positionX;
		final float positionY = tmp.positionY;
		final float right = n + n3;
		tmp.positionX = right;
		tmp.positionY = n2;
		this.transform.transformPoint(tmp);
		final float positionX2 = tmp.positionX;
		final float positionY2 = tmp.positionY;
		tmp.positionX = right;
		final float bottom = n2 + n4;
		tmp.positionY = bottom;
		this.transform.transformPoint(tmp);
		final float positionX3 = tmp.positionX;
		final float positionY3 = tmp.positionY;
		tmp.positionX = n;
		tmp.positionY = bottom;
		this.transform.transformPoint(tmp);
		final float positionX4 = tmp.positionX;
		final float positionY4 = tmp.positionY;
		int color1;
		int color2;
		int color3;
		int color4;
		if (col == null) {
			color1 = n9;
			color2 = n9;
			color3 = n9;
			color4 = n9;
		}
		else if (positionX2 >= positionX) {
			color1 = GameUtils.multiplyColors(n9, col.computeScore(n, n2, n, n2, n3, n4));
			color2 = GameUtils.multiplyColors(n9, col.computeScore(right, n2, n, n2, n3, n4));
			color3 = GameUtils.multiplyColors(n9, col.computeScore(right, bottom, n, n2, n3, n4));
			color4 = GameUtils.multiplyColors(n9, col.computeScore(n, bottom, n, n2, n3, n4));
		}
		else {
			// mirrored transform: swap the gradient corners
			color1 = GameUtils.multiplyColors(n9, col.computeScore(right, n2, n, n2, n3, n4));
			color2 = GameUtils.multiplyColors(n9, col.computeScore(n, n2, n, n2, n3, n4));
			color3 = GameUtils.multiplyColors(n9, col.computeScore(n, bottom, n, n2, n3, n4));
			color4 = GameUtils.multiplyColors(n9, col.computeScore(right, bottom, n, n2, n3, n4));
		}
		this.drawRegionCoords(texture, positionX, positionY, positionX2, positionY2, positionX3, positionY3, positionX4, positionY4, n5, n6, n7, n8, color1, color2, color3, color4);
	}

	/**
	 * Pops one matrix pushed by any transform call.
	 */
	@Override
	public final void clear() {
		final int depth = --this.transformDepth;
		this.transform = (AffineTransform)this.transformStack.elements[depth];
	}

	/**
	 * Pushes alpha and colour, multiplies alpha by the factor and darkens the colour; e.g. alpha 1
	 * and factor 0.5 give 0.5, and a second call with 0.5 gives 0.25. A present paint is pushed
	 * and wrapped in an AlphaPaint with the factor. restoreState undoes all of it.
	 */
	@Override
	public final void multiplyAlpha(final float factor) {
		this.xStack.add(this.alpha);
		this.alpha *= factor;
		this.colorStack.add(this.color);
		this.color = GameUtils.darkenColor(this.color, factor);
		if (this.paint != null) {
			final ObjectArrayList alphaPool = this.alphaPool;
			int size = alphaPool.size;
			AlphaPaint alphaPaint;
			if (size > 0) {
				size--;
				alphaPaint = (AlphaPaint)alphaPool.removeAt(size);
			}
			else {
				alphaPaint = new AlphaPaint();
			}
			this.paintStack.add(this.paint);
			alphaPaint.inner = this.paint;
			alphaPaint.alpha = factor;
			this.paint = alphaPaint;
		}
	}

	/**
	 * Pushes the stroke width; flushBatch restores it.
	 */
	@Override
	public final void setDash(final float strokeWidth) {
		this.strokeWidthStack.add(this.strokeWidth);
		this.strokeWidth = strokeWidth;
	}

	/**
	 * Builds a white colour with alpha from the fraction and passes it to setAlpha. Example: 0.5
	 * gives (int)127.5 = 127, so 0x7FFFFFFF; 1.0 gives 0xFFFFFFFF.
	 */
	@Override
	public final void setDashPhase(final float fraction) {
		this.setAlpha((int)(fraction * 255.0F) << 24 & ~0xffffff | 0xffffff);
	}

	/**
	 * Flushes first, which also binds this canvas's framebuffer, so the clear hits its target
	 * after queued geometry; 16384 is the GL colour-buffer bit, and glClear respects the current
	 * scissor and colour mask.
	 */
	public void clearScreen() {
		this.flushState();
		Gdx.gl20.glClear(16384);
	}

	/**
	 * Clears this canvas's colour buffer through clearScreen.
	 */
	@Override
	public final void close2() {
		this.clearScreen();
	}

	/** Multiplies the alpha as multiplyAlpha does; restoreState gives it back. */
	@Override
	public final void setRoundness(final float factor) {
		this.multiplyAlpha(factor);
	}

	/** Gives back the colour that setDashPhase or setAlpha replaced, as popState does. */
	@Override
	public final void endPath() {
		this.popState();
	}

	/**
	 * Converts a clip rectangle given in normalized coordinates (n, n2) to (n3, n4) into a pixel
	 * scissor and records it. Example: viewport 800×600, corners (-0.5, 0.5) and (0.5, -0.5): x =
	 * round(-400 + 800) >> 1 = 200, width = 800 >> 1 = 400, y = round(-300 + 600) >> 1 = 150,
	 * height = 300. Swapping the Y values gives y = 450 and height -300, which the sign check
	 * turns into y = 150, height 300.
	 */
	public final void setClipRect(final float n, final float n2, final float n3, final float n4) {
		this.flushState();
		ScaleHelper.enable(3089);
		final float width = this.viewportWidth;
		final int round = MathHelper.round(n * width + width) >> 1;
		final float height = this.viewportHeight;
		int scissorY = MathHelper.round(n4 * height + height) >> 1;
		int scissorWidth = MathHelper.round((n3 - n) * this.viewportWidth) >> 1;
		int scissorHeight = MathHelper.round((n2 - n4) * this.viewportHeight) >> 1;
		if (scissorHeight < 0) {
			scissorY += scissorHeight;
			scissorHeight = -scissorHeight;
		}
		// A zero or negative width is clamped to 0 instead of being flipped like the height.
		if (scissorWidth <= 0) {
			scissorWidth = 0;
		}
		Gdx.gl.glScissor(round, scissorY, scissorWidth, scissorHeight);
		this.scissorEnabled = true;
		this.scissorX = round;
		this.scissorY = scissorY;
		this.scissorWidth = scissorWidth;
		this.scissorHeight = scissorHeight;
		this.clipMinX = n;
		this.clipMaxX = n3;
		if (n2 <= n4) {
			this.clipMinY = n2;
			this.clipMaxY = n4;
			return;
		}
		this.clipMinY = n4;
		this.clipMaxY = n2;
	}

	/**
	 * Pops the shader state through endLayer.
	 */
	@Override
	public final void closePath() {
		this.endLayer();
	}

	/**
	 * Queues one triangle in triangle-list mode after culling against the clip bounds. Texture
	 * coordinates are given in texels relative to the region and turned into 0..1 values of the
	 * owning texture. Each vertex takes its own colour.
	 */
	public final void drawTriangle(
	                               final ExtendedInterface c,
	                               final float n,
	                               final float n2,
	                               final float n3,
	                               final float n4,
	                               final float n5,
	                               final float n6,
	                               final float n7,
	                               final float n8,
	                               final float n9,
	                               final float n10,
	                               final float n11,
	                               final float n12,
	                               final int n13,
	                               final int n14,
	                               final int n15)
	{
		if (this.scissorEnabled) {
			// skip triangles entirely outside the clip
			final float clipMinY = this.clipMinY;
			if (n2 < clipMinY && n4 < clipMinY && n6 < clipMinY) {
				return;
			}
			final float clipMaxY = this.clipMaxY;
			if (n2 > clipMaxY && n4 > clipMaxY && n6 > clipMaxY) {
				return;
			}
			final float clipMinX = this.clipMinX;
			if (n < clipMinX && n3 < clipMinX && n5 < clipMinX) {
				return;
			}
			final float clipMaxX = this.clipMaxX;
			if (n > clipMaxX && n3 > clipMaxX && n5 > clipMaxX) {
				return;
			}
		}
		final RefCountedBitmap refCountedBitmap = (RefCountedBitmap)c;
		final float x = refCountedBitmap.x;
		final float y = refCountedBitmap.y;
		final GlTexture owner = refCountedBitmap.owner;
		// Must run before the vertices are written, because it may flush and switch to the next
		// buffer in the ring.
		this.bindTexture(true, owner);
		final float d = owner.width;
		final float e = owner.height;
		// Example: region x = 16, texel u = 2 and texture width 64 give (2 + 16) / 64 = 0.28125.
		GlCanvas2D.currentVertexBuffer.putVertex(n, n2, (n7 + x) / d, (n8 + y) / e);
		GlCanvas2D.currentVertexBuffer.putColor(n13);
		GlCanvas2D.currentVertexBuffer.putVertex(n3, n4, (n9 + x) / d, (n10 + y) / e);
		GlCanvas2D.currentVertexBuffer.putColor(n14);
		GlCanvas2D.currentVertexBuffer.putVertex(n5, n6, (n11 + x) / d, (n12 + y) / e);
		GlCanvas2D.currentVertexBuffer.putColor(n15);
	}

	/**
	 * Strokes the single segment (f, g) to (m, n) with the given colour darkened by alpha; the
	 * segment's own bounding box is passed for the paint.
	 */
	@Override
	public final void strokeArc(final float f, final float g, final float m, final float n, final int n2) {
		final boolean outline = this.antiAlias;
		final float dash = this.dashOffset;
		final int color = GameUtils.multiplyColors(GameUtils.darkenColor(n2, this.alpha), this.color);
		this.strokeRoundedCorners(f, g, m, n, outline, dash, color, this.paint, (f <= m) ? f : m, (g <= n) ? g : n, MathHelper.abs(m - f), MathHelper.abs(n - g));
	}

	/**
	 * Pops the blend pushed by setRenderHints into both blend and defaultBlend.
	 */
	@Override
	public final void undo() {
		final ObjectArrayList blendModeStack = this.blendModeStack;
		this.defaultBlend = this.blend = (BlendMode2)blendModeStack.removeAt(blendModeStack.size - 1);
	}

	/**
	 * Queues one quad in quad mode after culling against the clip bounds. The corners take texture
	 * corners in the order top-left, top-right, bottom-right, bottom-left of the rectangle (n9,
	 * n10, size n11 by n12 texels), with one colour per corner.
	 */
	public final void drawQuad(
	                           final GlTexture v,
	                           final float n,
	                           final float n2,
	                           final float n3,
	                           final float n4,
	                           final float n5,
	                           final float n6,
	                           final float n7,
	                           final float n8,
	                           final float n9,
	                           final float n10,
	                           final float n11,
	                           final float n12,
	                           final int n13,
	                           final int n14,
	                           final int n15,
	                           final int n16)
	{
		if (this.scissorEnabled) {
			// skip quads entirely outside the clip
			final float clipMinY = this.clipMinY;
			if (n2 < clipMinY && n4 < clipMinY && n6 < clipMinY && n8 < clipMinY) {
				return;
			}
			final float clipMaxY = this.clipMaxY;
			if (n2 > clipMaxY && n4 > clipMaxY && n6 > clipMaxY && n8 > clipMaxY) {
				return;
			}
			final float clipMinX = this.clipMinX;
			if (n < clipMinX && n3 < clipMinX && n5 < clipMinX && n7 < clipMinX) {
				return;
			}
			final float clipMaxX = this.clipMaxX;
			if (n > clipMaxX && n3 > clipMaxX && n5 > clipMaxX && n7 > clipMaxX) {
				return;
			}
		}
		this.bindTexture(false, v);
		final float d = v.width;
		final float e = v.height;
		// Example: n9 = 16, n11 = 8 on a 64-wide texture give u from 0.25 to 0.375.
		final float n17 = n9 / d;
		final float n18 = n10 / e;
		final float n19 = (n9 + n11) / d;
		final float n20 = (n10 + n12) / e;
		GlCanvas2D.currentVertexBuffer.putVertex(n, n2, n17, n18);
		GlCanvas2D.currentVertexBuffer.putColor(n13);
		GlCanvas2D.currentVertexBuffer.putVertex(n3, n4, n19, n18);
		GlCanvas2D.currentVertexBuffer.putColor(n14);
		GlCanvas2D.currentVertexBuffer.putVertex(n5, n6, n19, n20);
		GlCanvas2D.currentVertexBuffer.putColor(n15);
		GlCanvas2D.currentVertexBuffer.putVertex(n7, n8, n17, n20);
		GlCanvas2D.currentVertexBuffer.putColor(n16);
	}

	/**
	 * Pushes a copy of the matrix and post-multiplies it by a rotation of n radians whose
	 * translation column makes (n2, n3) a fixed point. Check: rotating (n2, n3) gives (c·n2 -
	 * s·n3, s·n2 + c·n3), and adding the offsets returns exactly (n2, n3). An angle of 0 still
	 * pushes a slot.
	 */
	@Override
	public final void skew(final float n, final float n2, final float n3) {
		final int depth = ++this.transformDepth;
		final ObjectArrayList transformStack = this.transformStack;
		if (depth >= transformStack.size) {
			transformStack.add(new AffineTransform());
		}
		final AffineTransform b = (AffineTransform)transformStack.elements[this.transformDepth];
		b.set(this.transform);
		this.transform = b;
		if (n == 0.0F) {
			return;
		}
		// rotation by n around the pivot (n2, n3)
		final double radians = n;
		final float cos = (float)Math.cos(radians);
		final float sin = (float)Math.sin(radians);
		final float negSin = -sin;
		final float offsetX = n3 * sin + (n2 - n2 * cos);
		final float offsetY = n3 - n2 * sin - n3 * cos;
		final float m00 = b.m00;
		final float m01 = b.m01;
		final float m02 = b.m02;
		final float m02Zero = m02 * 0.0F;
		final float newM00 = m01 * sin + m00 * cos + m02Zero;
		final float newM01 = FloatOps.mulAdd(m01, cos, m00 * negSin, m02Zero);
		final float newM02 = m02 * 1.0F + (m01 * offsetY + m00 * offsetX);
		final float m10 = b.m10;
		final float m11 = b.m11;
		final float m12 = b.m12;
		final float m12Zero = m12 * 0.0F;
		final float newM11 = FloatOps.mulAdd(m11, cos, m10 * negSin, m12Zero);
		final float m20 = b.m20;
		final float m21 = b.m21;
		final float m22 = b.m22;
		final float m22Zero = m22 * 0.0F;
		final float newM21 = FloatOps.mulAdd(m21, cos, negSin * m20, m22Zero);
		b.m00 = newM00;
		b.m01 = newM01;
		b.m02 = newM02;
		b.m10 = m11 * sin + m10 * cos + m12Zero;
		b.m11 = newM11;
		b.m12 = m12 * 1.0F + (m11 * offsetY + m10 * offsetX);
		b.m20 = sin * m21 + m20 * cos + m22Zero;
		b.m21 = newM21;
		b.m22 = m22 * 1.0F + (m21 * offsetY + m20 * offsetX);
	}

	/**
	 * Strokes the single segment (tx, c) to (x, y) with the current colour.
	 */
	@Override
	public final void drawRect(final float tx, final float c, final float x, final float y) {
		final boolean outline = this.antiAlias;
		final float dash = this.dashOffset;
		final int color = this.color;
		this.strokeRoundedCorners(tx, c, x, y, outline, dash, color, this.paint, (tx <= x) ? tx : x, (c <= y) ? c : y, MathHelper.abs(x - tx), MathHelper.abs(y - c));
	}

	/**
	 * Returns how many pixels one horizontal unit covers: the length of the transformed unit X
	 * vector times half the viewport width. Example: after resize(800, …) with no further
	 * transform, the length is 0.0025 and the result is 400 × 0.0025 = 1.
	 */
	@Override
	public final float getOpacity() {
		final Point tmp = this.tmp;
		tmp.positionX = 0.0F;
		tmp.positionY = 0.0F;
		this.transform.transformPoint(tmp);
		final float positionX = tmp.positionX;
		final float positionY = tmp.positionY;
		tmp.positionX = 1.0F;
		tmp.positionY = 0.0F;
		this.transform.transformPoint(tmp);
		tmp.positionX += -positionX;
		tmp.positionY += -positionY;
		final float length = tmp.length();
		return this.viewportWidth / 2.0F * length;
	}

	/**
	 * Returns the same as getOpacity for the unit Y vector and the viewport height.
	 */
	@Override
	public final float getLineWidth() {
		final Point tmp = this.tmp;
		tmp.positionX = 0.0F;
		tmp.positionY = 0.0F;
		this.transform.transformPoint(tmp);
		final float positionX = tmp.positionX;
		final float positionY = tmp.positionY;
		tmp.positionX = 0.0F;
		tmp.positionY = 1.0F;
		this.transform.transformPoint(tmp);
		tmp.positionX += -positionX;
		tmp.positionY += -positionY;
		final float length = tmp.length();
		return this.viewportHeight / 2.0F * length;
	}

	/**
	 * Pushes a copy of the matrix and post-multiplies it by a composed matrix built from two
	 * quads. The slot's cachedInverse is set from the second quad, and its own cachedInverse from
	 * the first quad and then replaced by its adjugate; the two are multiplied and the result is
	 * applied. Both helper matrices are allocated once per slot and reused.
	 */
	@Override
	public final void transformMatrix(
	                                  final float n,
	                                  final float n2,
	                                  final float n3,
	                                  final float n4,
	                                  final float n5,
	                                  final float n6,
	                                  final float n7,
	                                  final float n8,
	                                  final float n9,
	                                  final float n10,
	                                  final float n11,
	                                  final float n12,
	                                  final float n13,
	                                  final float n14,
	                                  final float n15,
	                                  final float n16)
	{
		final int depth = ++this.transformDepth;
		final ObjectArrayList transformStack = this.transformStack;
		// Unlike the other pushes, grows while depth is at least size - 1, adding a slot one step
		// earlier.
		if (depth >= transformStack.size - 1) {
			transformStack.add(new AffineTransform());
		}
		final AffineTransform b = (AffineTransform)transformStack.elements[this.transformDepth];
		b.set(this.transform);
		this.transform = b;
		AffineTransform cachedInverse = b.cachedInverse;
		if (cachedInverse == null) {
			cachedInverse = new AffineTransform();
			b.cachedInverse = cachedInverse;
		}
		cachedInverse.setFromQuad(n9, n10, n11, n12, n13, n14, n15, n16);
		AffineTransform cachedInverse2 = cachedInverse.cachedInverse;
		if (cachedInverse2 == null) {
			cachedInverse2 = new AffineTransform();
			cachedInverse.cachedInverse = cachedInverse2;
		}
		cachedInverse2.setFromQuad(n, n2, n3, n4, n5, n6, n7, n8);
		// replace with the adjugate (inverse up to a scale factor)
		final float m11 = cachedInverse2.m11;
		final float m22 = cachedInverse2.m22;
		final float m21 = cachedInverse2.m21;
		final float m12 = cachedInverse2.m12;
		final float m02 = cachedInverse2.m02;
		final float m01 = cachedInverse2.m01;
		final float m20 = cachedInverse2.m20;
		final float m10 = cachedInverse2.m10;
		final float m00 = cachedInverse2.m00;
		cachedInverse2.m00 = m11 * m22 - m21 * m12;
		cachedInverse2.m01 = m21 * m02 - m01 * m22;
		cachedInverse2.m02 = m01 * m12 - m11 * m02;
		cachedInverse2.m10 = m20 * m12 - m10 * m22;
		cachedInverse2.m11 = m22 * m00 - m20 * m02;
		cachedInverse2.m12 = m02 * m10 - m12 * m00;
		cachedInverse2.m20 = m10 * m21 - m20 * m11;
		cachedInverse2.m21 = m20 * m01 - m21 * m00;
		cachedInverse2.m22 = m00 * m11 - m10 * m01;
		cachedInverse.multiply(cachedInverse.cachedInverse);
		b.multiply(b.cachedInverse);
	}

	/**
	 * Pushes the smooth flag; reset restores it.
	 */
	@Override
	public final void setVisible(final boolean smooth) {
		this.smoothStack.add(this.smooth);
		this.smooth = smooth;
	}

	/**
	 * Draws the whole region at (n, n2) at its own pixel size with the current colour.
	 */
	@Override
	public final void drawString(final Texture texture, final float n, final float n2) {
		final float width = ((RefCountedBitmap)texture).width;
		final RefCountedBitmap refCountedBitmap = (RefCountedBitmap)texture;
		final int height = refCountedBitmap.height;
		this.drawRegionImpl(texture, n, n2, width, height, 0.0F, 0.0F, refCountedBitmap.width, height, this.color, this.paint);
	}

	/**
	 * Pops one matrix pushed by any transform call.
	 */
	@Override
	public final void pause() {
		final int depth = --this.transformDepth;
		this.transform = (AffineTransform)this.transformStack.elements[depth];
	}

	/**
	 * Shifts the texel origin by the region's offset inside its owning texture and draws the quad
	 * there; the region size stays in texels, and drawQuad divides both by the texture size.
	 */
	public final void drawRegionCoords(
	                                   final Texture texture,
	                                   final float n,
	                                   final float n2,
	                                   final float n3,
	                                   final float n4,
	                                   final float n5,
	                                   final float n6,
	                                   final float n7,
	                                   final float n8,
	                                   final float n9,
	                                   final float n10,
	                                   final float n11,
	                                   final float n12,
	                                   final int n13,
	                                   final int n14,
	                                   final int n15,
	                                   final int n16)
	{
		final RefCountedBitmap refCountedBitmap = (RefCountedBitmap)texture;
		final float u = n9 + refCountedBitmap.x;
		final float v = n10 + refCountedBitmap.y;
		this.drawQuad(refCountedBitmap.owner, n, n2, n3, n4, n5, n6, n7, n8, u, v, n11, n12, n13, n14, n15, n16);
	}

	/**
	 * Draws a 1×1 unit square at (n, n2) with the solid texel and the given colour darkened by
	 * alpha and multiplied by the current colour.
	 */
	@Override
	public final void drawPoint(final float n, final float n2, final int n3) {
		final int j0 = GameUtils.multiplyColors(GameUtils.darkenColor(n3, this.alpha), this.color);
		final Point tmp = this.tmp;
		tmp.positionX = n;
		tmp.positionY = n2;
		this.transform.transformPoint(tmp);
		final float positionX = tmp.positionX;
		final float positionY = tmp.positionY;
		final float right = tmp.positionX = n + 1.0F;
		tmp.positionY = n2;
		this.transform.transformPoint(tmp);
		final float positionX3 = tmp.positionX;
		final float positionY3 = tmp.positionY;
		tmp.positionX = right;
		final float bottom = tmp.positionY = n2 + 1.0F;
		this.transform.transformPoint(tmp);
		final float positionX4 = tmp.positionX;
		final float positionY4 = tmp.positionY;
		tmp.positionX = n;
		tmp.positionY = bottom;
		this.transform.transformPoint(tmp);
		final float positionX5 = tmp.positionX;
		final float positionY5 = tmp.positionY;
		this.drawRegionCoords(this.defaultTexture, positionX, positionY, positionX3, positionY3, positionX4, positionY4, positionX5, positionY5, 2.0F, 9.0F, 1.0F, 1.0F, j0, j0, j0, j0);
	}

	static {
		// The GL-backed statics start null or zero: shaderPrograms, vertexBuffers,
		// currentVertexBuffer, the index buffers and a non-zero bufferCount must be assigned
		// before the first draw, since flushBatch2 and applyBlendAndShader dereference them.
		cachedState = new ParagraphStyle();
		GlCanvas2D.cachedFloatUniform = 0.0F;
		cachedColor = new ColorDelta();
		GlCanvas2D.cachedFloatUniform2 = 0.0F;
		GlCanvas2D.cachedColorInt = 0;
		GlCanvas2D.cachedColorHue = 0.0F;
		GlCanvas2D.cachedFloatUniform3 = 0.0F;
		GlCanvas2D.cachedIntUniform = 0;
		GlCanvas2D.cachedFloatUniform4 = 0.0F;
		GlCanvas2D.cachedIntUniform2 = 0;
		GlCanvas2D.cachedFloatUniform5 = 0.0F;
		GlCanvas2D.sizeUniformTexture = null;
		GlCanvas2D.currentVertexAttributes = null;
		GlCanvas2D.shaderPrograms = null;
		GlCanvas2D.bufferCount = 0;
		GlCanvas2D.bufferIndex = 0;
		GlCanvas2D.vertexBuffers = null;
		GlCanvas2D.currentVertexBuffer = null;
		GlCanvas2D.indexBuffer = null;
		GlCanvas2D.altIndexBuffer = null;
		GlCanvas2D.bindCount = 0;
		GlCanvas2D.programUseCount = 0;
	}
}
