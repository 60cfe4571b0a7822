/*
 * Holds one balloon's settings and turns them into cached drawing state: a text paint, the
 * translated display text, timing animations and a merged outline shape. refresh and release count
 * uses through useCount. refresh rebuilds the caches whenever the count is positive, and release
 * drops them when the count returns to zero. buildShape draws the body for the chosen style, adds
 * each tail, then merges in every popup of the owner whose parent is this one, so a root balloon's
 * cached shape covers its whole group and children cache none. draw fits the text inside the
 * padded layout, and setText and setBounds keep a size tag inside localisable text in step with
 * the box.
 */
package unnamed;

public final class BalloonPopup implements Lifecycle2, Refreshable3 {
    public static final TypeCodec5 DEFAULT_SETTINGS = new TypeCodec5((byte)9);
    public boolean visible;
    public boolean hasTail;
    /**
     * First index this balloon covers; containsIndex accepts indices from here up to startIndex +
     * count.
     */
    public int startIndex;
    /**
     * Length of the span from startIndex, which rebuildLayout also treats as the total duration;
     * Integer.MAX_VALUE marks it unlimited.
     */
    public int count;
    public String text;
    public AnimationConfig rightLayout;
    public AnimationConfig leftLayout;
    public AnimationConfig bottomLayout;
    /**
     * Insets read by draw and setText as x = left, y = right, width = top, height = bottom.
     */
    public Rect2 padding;
    public Shape style;
    public int textSize;
    public boolean useBubbleFont;
    public boolean dashed;
    public int spacing;
    /**
     * Selects the tail kind in buildShape: ordinal 0 is a pointer, 1 is a trail of circles, and
     * other values raise an error.
     */
    public IndicatorStyle tailStyle;
    /**
     * Percentage scale for tails: a pointer's base half-width is tailSize * 12 / 100 and a circle
     * trail starts at radius tailSize * 7 / 100.
     */
    public int tailSize;
    /** Width of the balloon's outline in pixels; 0 draws none. */
    public int outlineWidth;
    public AngleSpan fillColor;
    public AngleSpan strokeColor;
    public AngleSpan shadowColor;
    public AngleSpan textColor;
    public boolean centredText;
    public boolean shadow;
    /**
     * Box of the balloon; its lastHit is the anchor that shapes and tails grow from, and it is
     * recentred when null.
     */
    public Region layout;
    /**
     * This and the cached fields below are filled by rebuildLayout and dropped together when
     * release brings useCount to zero.
     */
    public CharSequence displayText = null;
    public AbstractLayoutSpec cachedShape = null;
    public TextMeasurer cachedTextLayout = null;
    public TextStyle cachedTextOptions = null;
    public AbstractEffect cachedLeftLayout = null;
    public AbstractEffect cachedRightLayout = null;
    public ClampedOffset cachedBottomLayout = null;
    /**
     * Number of refresh calls not yet matched by release.
     */
    public int useCount = 0;
    /**
     * Set for a child balloon; a child caches no shape of its own because the root's buildShape
     * merges it in.
     */
    public BalloonPopup parent;
    public PointCluster font;
    /**
     * Range3 entries whose first point is a tail tip and whose second point shapes the tail's
     * bend.
     */
    public ObjectArrayList tails;
    /**
     * Scene whose children are searched for child balloons and whose width and height bound the
     * pointer tail's edge test.
     */
    public final SceneGroup owner;
    public final CellRenderer tailCallback;
    
    public BalloonPopup(SceneGroup owner) {
        this.tailCallback = new CellRenderer(this, (byte) 1);
        this.owner = owner;
    }
    
    /**
     * Builds the paint that rebuildLayout caches; bordered styles get the scaled paint wrapped in
     * CircleFontWrapper.
     */
    public static TextMeasurer createTextPaint(Shape style, int textSize, String text, boolean bubbleFont) {
        TextMeasurer font = GdxUtils.cacheHolder.font;
        // The bubble font is used only when it exists, can break this text and bubbleFont is set;
        // otherwise the app's default font keeps the given size.
        if (font == null || !font.isBreakable(text) || !bubbleFont) {
            font = AppContext.instance.getDefaultFont();
        } else {
            // The bubble font is scaled by 13.6 / 13, so size 26 becomes 27.2 before rounding.
            textSize = MathUtils.roundToInt((float) textSize * 13.6F / 13.0F);
        }
        
        TextMeasurer paint = ScaledFont.scaledToWidth(font, textSize);
        if (style.bordered) {
            paint = new CircleFontWrapper(paint);
        }
        
        return paint;
    }
    
    /**
     * Halves with integer division and clamps at zero: 7 gives 3, 1 gives 0, -5 gives 0.
     */
    public static int halfSize(int value) {
        return (value /= 2) <= 0 ? 0 : value;
    }
    
    @Override
    public final void release() {
        // Decrements first, so only the call that brings the count to exactly zero clears the
        // caches.
        if (--this.useCount == 0) {
            this.displayText =               null;
            this.cachedShape =               null;
            this.cachedTextLayout =          null;
            this.cachedTextOptions =         null;
            this.cachedLeftLayout =          null;
            this.cachedRightLayout =         null;
            this.cachedBottomLayout =        null;
        }
    }
    
    @Override
    public final void refresh() {
        // Rebuilds on every call that leaves the count positive, not only the first, so each
        // refresh picks up changed settings.
        if (++this.useCount > 0) {
            this.rebuildLayout();
        }
    }
    
    public final void clearCache() {
        // Drops only the text paint, then walks up the parent chain doing the same for every
        // ancestor.
        this.cachedTextLayout = null;
        if (this.parent != null) {
            this.parent.clearCache();
        }
    }
    
    public final Range3 getTail(int index) {
        return (Range3) tails.get(index);
    }
    
    public final boolean hasParent() {
        return this.parent != null;
    }
    
    public final boolean containsIndex(int index) {
        // The isUnlimited test is needed because startIndex + count can overflow when count is
        // Integer.MAX_VALUE: with startIndex 5 the sum wraps negative, and the range test alone
        // would reject every index.
        return index >= this.startIndex && (index < this.startIndex + this.count || this.isUnlimited());
    }
    
    public final boolean isUnlimited() {
        return this.count == Integer.MAX_VALUE;
    }
    
    public final void rebuildLayout() {
        // The text is translated before its markup is converted, while the paint below is chosen
        // from the untranslated text.
        this.displayText = MarkupText.toCharSequence(LogSettings.instance.translate(this.text));
        this.cachedTextLayout = createTextPaint(this.style, this.textSize, this.text, this.useBubbleFont);
        this.cachedTextOptions = TextStyle.create();
        
        // Only a root balloon stores a shape, since buildShape on the root already merges every
        // child's outline.
        if (this.parent == null) {
            this.cachedShape = this.buildShape();
        } else {
            this.cachedShape = null;
        }
        
        this.cachedLeftLayout = leftLayout.buildAnimation(false);
        
        AbstractEffect effect = this.bottomLayout.buildAnimation(false);
        final ClampedOffset offset = new ClampedOffset();
        offset.delegate = effect;
        this.cachedBottomLayout = offset;
        
        // An unlimited balloon gets a right animation of Long.MAX_VALUE; otherwise it gets what is
        // left of count after the left and bottom durations, for example 3000 - 500 - 400 = 2100.
        if (this.count == Integer.MAX_VALUE) {
            this.cachedRightLayout = this.rightLayout.buildForDuration(Long.MAX_VALUE);
        } else {
            long duration = this.count - this.leftLayout.duration - this.bottomLayout.duration;
            this.cachedRightLayout = this.rightLayout.buildForDuration(duration);
        }
    }
    
    /**
     * Returns the union of the body, every tail and every child balloon's shape, merged into a
     * running result in that order; with style 0, no tails and no child shapes the result is null.
     */
    public final AbstractLayoutSpec buildShape() {
        AbstractLayoutSpec prohibited;
        // Seeding from the text's hash makes the random jitter repeat exactly for the same text,
        // so rebuilding does not change the outline.
        final SeededRandom rng = new SeededRandom(GameUtils.hashCharSequence(this.text));
        final Region layout = this.layout;
        Point2i anchor = layout.lastHit;
        final IntSize size = layout.size;
        final Point2i origin = layout.origin;
        // Without a remembered anchor, the box centre is used and stored: origin (10, 20) and size
        // 100 x 50 give (60, 45). setBounds clears it again.
        if (anchor == null) {
            anchor = Point2i.of(origin.x + size.width / 2, origin.y + size.height / 2);
            layout.lastHit = anchor;
        }
        
        final float centerX = (float) anchor.x;
        final float centerY = (float) anchor.y;
        final float x = (float) origin.x;
        final float y = (float) origin.y;
        final float width = (float) size.width;
        final float height = (float) size.height;
        final float halfWidth = width / 2F;
        final float halfHeight = height / 2F;
        
        // A null style takes the body from the font field's polyline instead of the switch.
        if (this.style == null) {
            prohibited = this.font.toPolyline(true);
        } else switch (this.style.ordinal()) {
            case 0:
                // Style 0 has no body, so the tails and children alone form the shape.
                prohibited = null;
                break;
            case 1:
                prohibited = PolygonShape.createRectangle(
                    x,
                    y,
                    width,
                    height
                );
                break;
            case 2:
                prohibited = PolygonShape.createRoundedRectangle(
                    x,
                    y,
                    width,
                    height,
                    5.0F
                );
                break;
            case 3: {
                // Control points sit 70% of the half-width or half-height from the centre along
                // the edges; each cubicTo call names the next edge midpoint (right, bottom, left,
                // then top again) in its first pair.
                float vx = halfWidth * 0.7F;
                float wy = halfHeight * 0.7F;
                PathBuilder path = new PathBuilder(true, 100);
                path.lineTo(halfWidth + x, y);
                path.cubicTo(
                    x + width,
                    halfHeight + y,
                    x + halfWidth + vx,
                    y,
                    x + width,
                    y + halfHeight - wy
                );
                
                path.cubicTo(
                    x + halfWidth,
                    y + height,
                    x + width,
                    y + halfHeight + wy,
                    x + halfWidth + vx,
                    y + height
                );
                
                path.cubicTo(
                    x,
                    y + halfHeight,
                    x + halfWidth - vx,
                    y + height,
                    x,
                    y + halfHeight + wy
                );
                
                path.cubicTo(
                    x + halfWidth,
                    y,
                    x,
                    y + halfHeight - wy,
                    x + halfWidth - vx,
                    y
                );
                
                prohibited = path.build();
                break;
            }
            case 4: {
                // points spread along the ellipse, joined by outward bulges
                PolygonShape polygon = PolygonShape.createRegular(
                    x, y,
                    width, height,
                    90
                );
                
                PathBuilder path = new PathBuilder(true, 100);
                ObjectArrayList points = (ObjectArrayList) path.target;
                // The value from computeInscribedRadius is used as the distance walked along the
                // outline, which is then split into intervals.
                float radius = polygon.computeInscribedRadius();
                int interval = MathUtils.roundUp(
                    radius / 20.0F
                );
                
                // The outline gets one point per 20 units, with at least 8: radius 200 gives 10
                // intervals, while radius 100 gives 5, which is raised to 8.
                if (8 >= interval) {
                    interval = 8;
                }
                
                // The loop runs interval + 1 times; the last pass reuses the first point, so the
                // final bulge joins the outline back to its start.
                for (int i = 0; i <= interval; i++) {
                    float innerX;
                    float innerY;
                    if (i >= interval) {
                        innerX = ((Point) points.get(0)).positionX;
                        innerY = ((Point) points.get(0)).positionY;
                    } else {
                        // Each point lies i intervals along the outline plus up to 3.6 units of
                        // random jitter.
                        float within = radius / interval * i
                            + rng.nextFloat() * 3.6000001F
                        ;
                        
                        innerY = (innerX = Float.MIN_VALUE);
                        // walk the outline (wrapping around) until the target distance is reached
                        int j = 0;
                        // Taking vertices modulo the vertex count lets the walk wrap past the last
                        // vertex; setting j to -1 ends it once a segment longer than the remaining
                        // distance is found and the point has been interpolated on it.
                        while (j >= 0) {
                            int start = polygon.vertices.size;
                            int index = j % start;
                            j++;
                            int k = j % start;
                            float distance = polygon.getVertex(index).distanceTo(polygon.getVertex(k));
                            if (distance > within) {
                                float ax = polygon.getVertex(index).positionX;
                                float ay = polygon.getVertex(index).positionY;
                                float bx = polygon.getVertex(k).positionX;
                                float by = polygon.getVertex(k).positionY;
                                float v = within / distance;
                                innerX = Formatter.interpolate(bx, ax, v, ax);
                                innerY = Formatter.interpolate(by, ay, v, ay);
                                j = -1;
                            } else {
                                within -= distance;
                            }
                        }
                    }
                    
                    // From the second point on, a bulge vertex is added between the previous point
                    // and this one.
                    if (i > 0) {
                        Point point = (Point) points.get(points.size - 1);
                        float cx = point.positionX;
                        float cy = point.positionY;
                        // ascending and descending are the midpoint of the previous point and this
                        // one.
                        float ascending = (innerX - cx) * 0.5F + cx;
                        float descending = (innerY - cy) * 0.5F + cy;
                        float previous = MathUtils.angleOf(
                            descending - centerY,
                            ascending - centerX
                        );
                        
                        // base is the segment's direction turned by a quarter turn; heading lies
                        // halfway between base and the direction from the anchor to the midpoint,
                        // with the difference wrapped into -pi to pi before halving.
                        float base = MathUtils.angleOf(
                            innerY - point.positionY,
                            innerX - point.positionX
                        ) - 1.5707964F;
                        
                        // The bulge moves the midpoint 15 to 25 units along heading.
                        float offset = rng.nextFloat() * 10.0F + 15.0F;
                        float a = previous - base;
                        float difference = a + 3.1415927F + 6.2831855F;
                        double heading = ((difference % 6.2831855F - 3.1415927F) / 2.0F
                            + (base + 6.2831855F)) % 6.2831855F;
                        float dx = (float) Math.cos(heading) * offset;
                        float dy = offset * (float) Math.sin(heading);
                        path.lineTo(dx + ascending, dy + descending);
                    }
                    
                    // The last pass adds only the bulge, since its point is the first point,
                    // already on the path.
                    if (i < interval) {
                        path.lineTo(innerX, innerY);
                    }
                }
                
                prohibited = path.build();
                break;
            }
            case 5: {
                // circles scattered along an inset ellipse
                PolygonShape outline = PolygonShape.createRegular(
                    x + 16.0F, y + 16.0F,
                    width - 32.0F, height - 32.0F,
                    90
                );
                
                float length = outline.computeInscribedRadius();
                prohibited = outline;
                // Steps fall between about 23.86 and 34.08 units, so neighbouring 48-unit circles
                // overlap even after jitter.
                for (float travelled = 0.0F; travelled < length; travelled += (1.0F - rng.nextFloat() * 0.3F) * 34.079998F) {
                    float remaining = travelled;
                    int vertex = 1;
                    float puffX;
                    float puffY;
                    while (true) {
                        // Unlike style 4, this walk does not wrap: a distance past the last vertex
                        // falls back to the anchor point.
                        if (vertex >= outline.vertices.size) {
                            puffX = centerX;
                            puffY = centerY;
                            break;
                        }
                        
                        int previousVertex = vertex - 1;
                        float segment = outline.getVertex(previousVertex).distanceTo(outline.getVertex(vertex));
                        if (!(segment > remaining)) {
                            remaining -= segment;
                            vertex++;
                            continue;
                        }
                        
                        float ax = outline.getVertex(previousVertex).positionX;
                        float ay = outline.getVertex(previousVertex).positionY;
                        float bx = outline.getVertex(vertex).positionX;
                        float by = outline.getVertex(vertex).positionY;
                        float weight = remaining / segment;
                        puffX = Formatter.interpolate(bx, ax, weight, ax);
                        puffY = Formatter.interpolate(by, ay, weight, ay);
                        break;
                    }
                    
                    // Each circle is jittered by up to 4 units horizontally and vertically.
                    float jitteredX = (rng.nextFloat() - 0.5F) * 48.0F / 6.0F + puffX;
                    // A 25-sided circle of diameter 48 is centred on the jittered point.
                    prohibited = prohibited.merge(PolygonShape.createRegular(
                        jitteredX - 24.0F,
                        (rng.nextFloat() - 0.5F) * 48.0F / 6.0F + puffY - 24.0F,
                        48.0F,
                        48.0F,
                        25
                    ));
                }
                
                break;
            }
            default:
                ThrowHelper.throwWithPrefix(this.style, "Balloon blob not implemented: ");
                return null;
        }
        
        int z = 0;
        for (int count = this.tails.size; z < count; z++) {
            Range3 range = (Range3) this.tails.get(z);
            // first is the tail tip; second is the point that shapes the curve.
            Point2i source = range.first;
            float tx = (float) source.x;
            float ty = (float) source.y;
            source = range.second;
            float sx = (float) source.x;
            float sy = (float) source.y;
            switch (this.tailStyle.ordinal()) {
                case 0: {
                    // speech pointer from the centre to the tail point
                    final SceneGroup scene = this.owner;
                    PathBuilder path = new PathBuilder(true, 50);
                    // Subtracting a quarter turn makes (cosine, sine) perpendicular to the
                    // anchor-to-tip direction, the axis along which the tail's width is laid out.
                    double angle = MathUtils.angleOf(
                        ty - centerY,
                        tx - centerX
                    ) - 1.5707964F;
                    
                    float cosine = (float) Math.cos(angle);
                    float sine = (float) Math.sin(angle);
                    
                    boolean onEdge;
                    
                    // The tip is blunted when it lies outside the scene, inside the parent's box,
                    // or inside the box of any child of this balloon.
                    if (tx < 0.0F ||
                        tx >= scene.width ||
                        ty < 0.0F ||
                        ty >= scene.height) {
                        onEdge = true;
                    } else {
                        onEdge = this.hasParent() &&
                            parent.layout.contains(
                                range.first.x,
                                range.first.y);
                        for (int index = 0; index < scene.children.size; index++) {
                            BalloonPopup e = scene.getChild(index);
                            if (e.hasParent() && e.parent == this &&
                                e.layout.contains(
                                    range.first.x,
                                    range.first.y)) {
                                onEdge = true;
                                break;
                            }
                        }
                    }
                    
                    // Width comes from tailSize as a percentage: tailSize 100 gives a base 12
                    // units either side of the anchor and a tip 6 units either side.
                    float spread = this.tailSize * 12.0F / 100.0F;
                    float arc = spread / 2.0F;
                    float ex = spread * cosine;
                    float ey = spread * sine;
                    path.lineTo(
                        centerX + ex,
                        centerY + ey
                    );
                    
                    // A blunted tip curves to one corner of a flat end 2 * arc wide and steps
                    // straight across to the other; otherwise both sides meet at the tip itself.
                    if (onEdge) {
                        float wx = arc * cosine;
                        float wy = arc * sine;
                        path.quadTo(
                            tx + wx,
                            ty + wy,
                            sx + wx,
                            sy + wy
                        );
                        
                        path.lineTo(tx - wx, ty - wy);
                    } else {
                        path.quadTo(
                            tx,
                            ty,
                            arc * cosine + sx,
                            arc * sine + sy
                        );
                    }
                    
                    // The return curve closes the pointer at the other side of the base.
                    path.quadTo(
                        centerX - ex,
                        centerY - ey,
                        sx - arc * cosine,
                        sy - arc * sine
                    );
                    
                    AbstractLayoutSpec triangle = path.build();
                    
                    // With style 0 there may be no body yet, and the tail then becomes the shape
                    // on its own.
                    if (prohibited != null) {
                        triangle = prohibited.merge(triangle);
                    }
                    
                    prohibited = triangle;
                    break;
                }
                case 1: {
                    // growing circles along a curve from the tail point to the centre
                    PathBuilder path = new PathBuilder(true, 25);
                    // The guide curve starts at the tip and is drawn by quadTo with the anchor and
                    // the second point; its vertices are only measured and walked, never kept in
                    // the shape.
                    path.lineTo(tx, ty);
                    path.quadTo(centerX, centerY, sx, sy);
                    PathShape helper = path.build();
                    ObjectList polygon = helper.vertices;
                    int length = polygon.size - 1;
                    float minimum = 0.0F;
                    int p = 0;
                    // Sums the segment lengths to get the guide's total length.
                    while (p < length) {
                        Point point = (Point) polygon.get(p);
                        p++;
                        minimum += point.distanceTo((Point) polygon.get(p));
                    }
                    
                    float radius;
                    float span;
                    // Each step is radius / 2 + 2 * radius, so circles grow toward the anchor:
                    // with tailSize 100 the first has radius 7 at distance 0, and the next has
                    // radius about 8.09 at 17.5.
                    for (float distance = 0.0F; distance < minimum; distance += radius / 2.0F + span) {
                        radius = distance / 16.0F + this.tailSize * 7.0F / 100.0F;
                        float entries = distance;
                        int start = 1;
                        float loopX;
                        float loopY;
                        while (true) {
                            // Past the last vertex the anchor point is used.
                            if (start >= helper.vertices.size) {
                                loopX = centerX;
                                loopY = centerY;
                                break;
                            }
                            
                            float reach = helper.getVertex(start - 1).distanceTo(helper.getVertex(start));
                            if (!(reach > entries)) {
                                entries -= reach;
                                start++;
                                continue;
                            }
                            
                            float ax = helper.getVertex(start - 1).positionX;
                            float ay = helper.getVertex(start - 1).positionY;
                            float innerReach = helper.getVertex(start).positionX;
                            float innerDistance = helper.getVertex(start).positionY;
                            float weight = entries / reach;
                            loopX = Formatter.interpolate(innerReach, ax, weight, ax);
                            loopY = Formatter.interpolate(innerDistance, ay, weight, ay);
                            break;
                        }
                        
                        span = radius + radius;
                        // A 30-sided circle of diameter span is centred on the interpolated point.
                        AbstractLayoutSpec square = PolygonShape.createRegular(
                            loopX - radius,
                            loopY - radius,
                            span,
                            span,
                            30
                        );
                        
                        if (prohibited != null) {
                            square = prohibited.merge(square);
                        }
                        
                        prohibited = square;
                    }
                    
                    break;
                }
                default:
                    ThrowHelper.throwWithPrefix(this.tailStyle, "Balloon tail not implemented: ");
                    return null;
            }
        }
        
        // Each popup of the owner whose parent is this one is built recursively, so grandchildren
        // come in through their own parents; children that return no shape are skipped.
        int i = 0;
        for (int length = (owner).children.size; i < length; i++) {
            final BalloonPopup child = owner.getChild(i);
            if (child != this && child.parent == this) {
                AbstractLayoutSpec circle = child.buildShape();
                if (circle != null) {
                    if (prohibited != null) {
                        circle = prohibited.merge(circle);
                    }
                    
                    prohibited = circle;
                }
            }
        }
        
        return prohibited;
    }
    
    /**
     * Needs rebuildLayout to have run, since it uses the cached paint, options and display text.
     */
    public final void draw(Canvas3 redrawer) {
        int left = this.padding.x;
        int right = this.padding.y;
        int top = this.padding.width;
        int bottom = this.padding.height;
        int x = this.layout.origin.x + left;
        int y = this.layout.origin.y + top;
        int width = this.layout.size.width - left - right;
        int height = this.layout.size.height - top - bottom;
        int computedHeight = this.cachedTextLayout.measureHeight(width, this.displayText);
        // If the text is too tall, the layout is retried once with halved padding and no second
        // measurement: a 200 x 100 box with 20 on every side gives 160 x 60, and text needing 70
        // then gets 180 x 80.
        if (computedHeight > height) {
            x = this.layout.origin.x + halfSize(left);
            y = this.layout.origin.y + halfSize(top);
            width = this.layout.size.width - halfSize(left) - halfSize(right);
            height = this.layout.size.height - halfSize(top) - halfSize(bottom);
        }
        
        // Options are rewritten on every draw, so changes to shadow or colours show without a
        // rebuild.
        this.cachedTextOptions.bold = this.shadow;
        this.cachedTextOptions.outlineColor = this.shadowColor.getShape();
        // A text colour whose start and end alpha bytes are both zero is treated as absent, and
        // null is passed.
        this.cachedTextOptions.color = (this.textColor.startValue & 0xFF000000) == 0L &&
            (this.textColor.endValue & 0xFF000000) == 0L ? null : this.textColor.getShape();
        
        // The first fit mode follows centredText; the second is always CENTRED.
        this.cachedTextLayout.drawText(
            redrawer,
            this.displayText,
            this.cachedTextOptions,
            x,
            y,
            width,
            height,
            this.centredText ? FitMode.CENTRED : FitMode.NATURAL,
            FitMode.CENTRED
        );
    }
    
    /**
     * Works out the area that draw uses with halved padding and tags localisable text with it
     * before storing the text.
     */
    public final void setText(String text) {
        int width = this.layout.size.width - halfSize(this.padding.x) - halfSize(this.padding.y);
        int height = this.layout.size.height - halfSize(this.padding.width) - halfSize(this.padding.height);
        boolean oval = this.style.bordered;
        int textSize = this.textSize;
        if (text != null) {
            int index = text.indexOf("[i18n]: ");
            // Only text containing the marker is tagged. Any earlier |i18ns- suffix before the
            // marker is cut off and a new one added, so Hi[i18n]: Hello in a 180 x 80 box that is
            // not bordered, at size 20, becomes Hi|i18ns-180x80-rect-20px[i18n]: Hello.
            if (index >= 0) {
                String before = text.substring(0, index);
                String after = text.substring(index);
                index = before.indexOf("|i18ns-");
                before = (index >= 0 ? before.substring(0, index) : before)
                    + new StringBuilder()
                        .append("|i18ns-")
                        .append(width)
                        .append("x")
                        .append(height)
                        .append("-")
                        .append(oval ? "oval" : "rect")
                        .append("-")
                        .append(textSize)
                        .append("px")
                        .toString()
                ;
                
                 text = before + after;
            }
        }
        
        this.text = text;
        // Only the text paint is dropped; displayText and the shape keep their old values until
        // rebuildLayout runs.
        this.clearCache();
    }
    
    /**
     * Unchanged bounds return early. Otherwise the region is changed in place, the anchor is reset
     * so the next buildShape recentres it, and the text is retagged for the new size.
     */
    public final void setBounds(int x, int y, int width, int height) {
        Region region = this.layout;
        Point2i origin = region.origin;
        IntSize size = region.size;
        if (x == origin.x && y == origin.y && width == size.width && height == size.height) return;
        origin.x = x;
        origin.y = y;
        size.width = width;
        size.height = height;
        region.lastHit = null;
        this.setText(this.text);
    }
}
