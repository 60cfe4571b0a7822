package unnamed;

/**
 * Each time it is placed, shows one of two children depending on a condition.
 */
public final class ConditionalDelegate extends CellLayout
{
	public final Drawable trueTarget;

	public final Drawable falseTarget;

	public final GameUtil condition;

	/**
	 * The child is chosen again on every place, so a changed condition shows on the next layout
	 * pass.
	 */
	public ConditionalDelegate(final GameUtil condition,
								final Drawable trueTarget,
								final Drawable falseTarget)
	{
		// No child at construction; place sets one before delegating.
		super(null);

		this.condition = condition;

		this.trueTarget = trueTarget;

		this.falseTarget = falseTarget;
	}

	@Override
	public void draw(final Canvas3 context,
						final int targetX,
						final int targetY,
						final int width,
						final int height,
						final long delegatedArea)
	{
		// Must run before super.draw so the layout uses the child matching the current condition.
		setChild(this.condition.isEnabled()
					? this.trueTarget
					: this.falseTarget);

		super.draw(context,
					targetX,
					targetY,
					width,
					height,
					delegatedArea);
	}
}
