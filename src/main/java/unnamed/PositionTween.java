/*
 * Timed animation that moves drawing by translating the canvas between two offsets as it
 * progresses, and returns the x and y given to adjustX and adjustY unchanged. createReversed
 * chains this tween with a copy whose offsets are negated, so the pair plays forward and then
 * back.
 */
package unnamed;

public final class PositionTween extends AbstractTimedAnimation {

	public static final TaggedValueCodec3 DEFAULT_EASE = new TaggedValueCodec3((byte)22);
	public static final TaggedValueCodec3 SERIALIZER = DEFAULT_EASE;

	public Point2i endOffset;

	public Point2i startOffset;

	@Override
	public final byte getLayer() {
		return 8;
	}

	@Override
	public final void applyLayer(Canvas3 canvas, long time) {
		canvas.pause();
	}

	@Override
	public final void applyEffect(Canvas3 canvas, long time, float x, float y, float width, float height, float scaleX, float scaleY, float rotation, float alpha) {
		// Progress for this time comes from the base class. When endOffset is null or (0,0), only
		// startOffset drives the blend below.
		float progress = this.getProgress(time);
		Point2i end = this.endOffset;
		float dx;
		float dy;
		if(end != null) {
			int endX = end.x;
			if(endX != 0 || end.y != 0) {
				dx = TweenMath.scale(progress, this.startOffset.x, 0.0F, endX);
				dy = TweenMath.scale(progress, this.startOffset.y, 0.0F, this.endOffset.y);
				canvas.translate(dx, dy);
				return;
			}
		}

		Point2i start = this.startOffset;
		float startX = start.x;
		dx = MathUtils.blend(0.0F, startX, progress, startX);
		float startY = start.y;
		dy = MathUtils.blend(0.0F, startY, progress, startY);
		canvas.translate(dx, dy);
	}

	@Override
	public final float adjustX(float x, float y, long time, float width, float height, float scaleX, float scaleY, float rotation, float alpha) {
		return x;
	}

	@Override
	public final float adjustY(float x, float y, long time, float width, float height, float scaleX, float scaleY, float rotation, float alpha) {
		return y;
	}

	/**
	 * Both offsets must be set, since each is negated. For start (10,0) and end (0,5), the second
	 * tween runs from (-10,0) to (0,-5) with the same duration and easing.
	 */
	public final AbstractEffect createReversed() {
		CompositeTimeline chain = CompositeTimeline.createSequence();
		CompositeTimeline current = this.toPacket();
		chain.children.add(current);
		long duration = this.duration;
		Easing interpolator = this.interpolator;
		int startX = -this.startOffset.x;
		int startY = -this.startOffset.y;
		int endX = -this.endOffset.x;
		int endY = -this.endOffset.y;
		Point2i start = Point2i.of(startX, startY);
		Point2i end = Point2i.of(endX, endY);
		PositionTween reversed = new PositionTween();
		reversed.duration = duration;
		reversed.interpolator = interpolator;
		reversed.startOffset = start;
		reversed.endOffset = end;
		CompositeTimeline reversedChain = reversed.toPacket();
		chain.children.add(reversedChain);
		return chain;
	}
}
