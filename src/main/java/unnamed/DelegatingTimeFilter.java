/*
 * Forwards each effect call (applyEffect, applyLayer, transform, adjustX, adjustY) to delegate,
 * passing the time through adjustTime and every other argument unchanged. Subclasses override
 * adjustTime to remap time; the base version returns it as is, so without an override the filter
 * behaves exactly like its delegate. delegate must be set before any of these calls, or each one
 * throws NullPointerException.
 */
package unnamed;

public abstract class DelegatingTimeFilter extends AbstractEffect
{

	public static final TypeCodec ORIGIN = new TypeCodec((byte) 28);

	public AbstractEffect delegate;

	@Override
	public final byte getKind()
	{
		return (byte)2;
	}

	@Override
	public final void applyEffect(final Canvas3 canvas, final long time, final float first, final float second, final float third, final float fourth, final float fifth, final float sixth, final float seventh, final float eighth)
	{
		this.delegate.applyEffect(canvas, this.adjustTime(time), first, second, third, fourth, fifth, sixth, seventh, eighth);
	}

	@Override
	public final void applyLayer(final Canvas3 canvas, final long time)
	{
		this.delegate.applyLayer(canvas, this.adjustTime(time));
	}

	@Override
	public final Drawable transform(final Drawable drawable, final long time, final float first, final float second, final float third, final float fourth, final float fifth, final float sixth)
	{
		return this.delegate.transform(drawable, this.adjustTime(time), first, second, third, fourth, fifth, sixth);
	}

	@Override
	public final float adjustX(final float first, final float second, final long time, final float third, final float fourth, final float fifth, final float sixth, final float seventh, final float eighth)
	{
		return this.delegate.adjustX(first, second, this.adjustTime(time), third, fourth, fifth, sixth, seventh, eighth);
	}

	@Override
	public final float adjustY(final float first, final float second, final long time, final float third, final float fourth, final float fifth, final float sixth, final float seventh, final float eighth)
	{
		return this.delegate.adjustY(first, second, this.adjustTime(time), third, fourth, fifth, sixth, seventh, eighth);
	}

	/**
	 * This is the single hook through which all five forwarding methods get their time, so
	 * overriding it changes all of them together.
	 */
	public long adjustTime(final long time)
	{
		return time;
	}

	public byte getLevel()
	{
		return 0;
	}

}
