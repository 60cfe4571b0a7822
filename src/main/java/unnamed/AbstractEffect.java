/*
 * Base for effects that change how a drawable is placed and drawn at a given time. Every hook here
 * is either a no-op or returns its input unchanged, so a subclass overrides only what it alters.
 * Copies go through the shared CODEC serializer. toPacket wraps the effect into a sequence
 * timeline. The final applyTransform and restoreTransform methods only forward to applyEffect and
 * applyLayer.
 */
package unnamed;

public abstract class AbstractEffect implements ValueCopyable {
	public final static ValueSerializer CODEC = new ValueSerializer((byte) 29);
	public final static NullEffect2 DEFAULT_EFFECT = new NullEffect2();

	public long getLength() {
		return 0L;
	}

	public byte getKind() {
		return 1;
	}

	@Override
	public Object get() {
		// The copy comes from CODEC and is cast back to AbstractEffect, so it throws a
		// ClassCastException if the codec returns any other type.
		return (AbstractEffect) CODEC.copy(this);
	}

	public final CompositeTimeline toPacket() {
		// The sequence gets two children in this order: a ClampedOffset filter that delegates to
		// this effect, then the effect itself.
		final CompositeTimeline packet = CompositeTimeline.createSequence();
		DelegatingTimeFilter filter;
		(filter = new ClampedOffset()).delegate = this;
		packet.children.add(filter);
		packet.children.add(this);
		return packet;
	}

	public void applyEffect(Canvas3 canvas, final long time, final float x, final float y, final float width, final float height, final float originX, final float originY, float scaleX, float scaleY) {

	}

	public void applyLayer(Canvas3 canvas, long time) {

	}

	/** Sets up the canvas for drawing under this effect at time: applyEffect, as a transition runs it. */
	public final void applyTransform(Canvas3 canvas, final long time, final float x, final float y, final float width, final float height, final float originX, final float originY, float scaleX, float scaleY) {
		applyEffect(canvas, time, x, y, width, height, originX, originY, scaleX, scaleY);
	}

	/** Undoes applyTransform: applyLayer. */
	public final void restoreTransform(Canvas3 canvas, long time) {
		applyLayer(canvas, time);
	}

	/**
	 * By default the drawable passes through untouched, and adjustX and adjustY below return their
	 * coordinate unchanged.
	 */
	public Drawable transform(Drawable drawable, final long time, final float x, final float y, final float width, final float height, final float originX, final float originY) {
		return drawable;
	}

	public float adjustX(final float x, float y, final long time, final float width, final float height, final float originX, final float originY, final float scaleX, final float scaleY) {
		return x;
	}
	public float adjustY(final float x, float y, final long time, final float width, final float height, final float originX, final float originY, final float scaleX, final float scaleY) {
		return y;
	}
}
