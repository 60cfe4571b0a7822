package unnamed;

// Effect that sets the target nation's move slot to a fixed value and offers an OwnerAction
// for it. Only usable with ORDER_STATIC.
public final class StaticOrderEffect extends TimedEffect2 {

	public static final TypeCodec3 FACTORY = new TypeCodec3((byte) 27);

	// Reference to the target nation
	public UnsignedByte target;

	// Value applied to the target
	public ProgressStep value;

	@Override
	public final void afterApply(GameWorld settings) {
	}

	// Sets the target's move slot to value
	@Override
	public final void beforeApply(GameWorld settings) {
		// The lookup's result is not checked for null here, unlike buildAction.
		PlayerState piece = settings.findNationById(target);
		piece.moveSlot = value;
		piece.militaryRation = value;
	}

	// Returns an OwnerAction for the target when it is the given node, otherwise null
	@Override
	public final ProcessingStep buildAction(PlayerState order, GameWorld settings, DistanceMap terrainData) {
		PlayerState owner = settings.findNationById(target);
		ProgressStep owner2 = value;
		// An action is offered only to the node that is the target nation.
		boolean isStaticWrap = owner != null && owner.equals(order);
		if (isStaticWrap) {
			OwnerAction action = new OwnerAction();
			action.tile = owner.entityRef;
			action.owner = owner2;
			return action;
		}
		return null;
	}

	@Override
	public final int getPriority() {
		// Fixed priority 303; the same scheme gives ResourceGateEffect 406.
		return 303;
	}

	@Override
	public final boolean canExecuteOrder(GameWorld settings, SortOrder order) {
		boolean staticOrder = order == SortOrder.ORDER_STATIC;
		return staticOrder;
	}

	@Override
	public final boolean isInstant() {
		return false;
	}

	public StaticOrderEffect(long duration) {
		super(duration);
	}
}
