/*
 * An order event the game world treats as instant: it holds one target piece id and a list of
 * province ids, reports priority 401, may run only in the active order phase, and its hooks look
 * up the target piece and the provinces in the world.
 */
package unnamed;

public final class OrderActionEvent extends TimedEffect2 {
	public static final RecordCodec3 TYPE = new RecordCodec3((byte) 18);

	public UnsignedByte target;
	public UnsignedByte[] targets;

	public OrderActionEvent(final long timeout) {
		super(timeout);
	}

	@Override
	public final int getPriority() {
		return 401;
	}

	@Override
	public final boolean isInstant() {
		return true;
	}

	@Override
	public final boolean canExecuteOrder(final GameWorld gameContext, final SortOrder whenOrder) {
		// Any other phase, null included, gives false.
		return whenOrder == SortOrder.ORDER_ACTIVE;
	}

	@Override
	public final void beforeApply(final GameWorld whouse) {
		whouse.findPieceById(this.target);
		this.resolveTargets(whouse);

		throw new BitmapRuntimeException("Needs implementation!");
	}

	@Override
	public final void afterApply(final GameWorld gameContext) {
		gameContext.findPieceById(this.target);
		this.resolveTargets(gameContext);

		throw new BitmapRuntimeException("Needs implementation!");
	}

	public final Province[] resolveTargets(final GameWorld gameContext) {
		// The result has one slot per id, in the same order; an empty id array gives an empty
		// province array.
		final Province[] targets = new Province[this.targets.length];

		for (int i = 0; i < this.targets.length; ++i)
			targets[i] = gameContext.regions.getProvince(this.targets[i]);

		return targets;
	}

	@Override
	public final ProcessingStep buildAction(final PlayerState gameCxt, final GameWorld gameContext, final DistanceMap path) {
		gameContext.findPieceById(this.target);
		this.resolveTargets(gameContext);

		throw new BitmapRuntimeException("Needs implementation: --> also impl. create(...) method above ditto movement-*Count event!!!");
	}
}
