package unnamed;

// Effect that sets the target nation's progress slot to a fixed value and offers a ColumnBinder
// for it. Only usable with ORDER_STATIC.
public final class TimedEffect304 extends TimedEffect2 {

	public static final TypeCodec3 SERIALIZER = new TypeCodec3((byte) 28);

	// Reference to the target nation
	public UnsignedByte target;

	// Value applied to the target
	public ProgressStep value;

	// Sets the target's progress slot to value
	@Override
	public final void beforeApply(GameWorld world) {
		PlayerState nation = world.findNationById(target);
		nation.progressSlot = value;
		nation.activeBonus = nation.populationRation = nation.tradeSlot = nation.feeRate = nation.heightSlot = nation.progressSlot;
	}

	// Returns a ColumnBinder for the target when it is the given node, otherwise null
	@Override
	public final ProcessingStep buildAction(PlayerState order, GameWorld world, DistanceMap distances) {
		PlayerState owner = world.findNationById(target);
		if (owner != null && owner.equals(order)) {
			ColumnBinder action = new ColumnBinder();
			action.dataField = owner.entityRef;
			action.valueSource = value;
			return action;
		}
		return null;
	}

	@Override
	public final int getPriority() {
		return 304;
	}

	public TimedEffect304(long duration) {
		super(duration);
	}
}
