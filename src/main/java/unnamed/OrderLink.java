/*
 * A timed, non-instant effect that connects two pieces looked up by id in the game world. Before
 * it is applied, the piece named by lineRef is added to the links of the piece named by orderRef.
 * During the ORDER_ACTIVE phase, buildAction can turn the pair into a Step409 action that carries
 * both keys.
 */
package unnamed;

public final class OrderLink extends TimedEffect2 {

	public UnsignedByte orderRef;
	public UnsignedByte lineRef;

	public OrderLink(long modifierId){
		super(modifierId);
	}

	@Override
	public final boolean isInstant() {
		return false;
	}

	@Override
	public final void afterApply(GameWorld t) {

	}

	@Override
	public final void beforeApply(GameWorld t) {
		Effect order = t.findPieceById(orderRef);
		Effect line = t.findPieceById(lineRef);
		order.links.add(line);
	}

	@Override
	public final boolean canExecuteOrder(GameWorld t, SortOrder phase) {
		return phase == SortOrder.ORDER_ACTIVE;
	}

	@Override
	public final ProcessingStep buildAction(PlayerState player, GameWorld t, DistanceMap a) {
		Effect order = t.findPieceById(orderRef);
		Effect line = t.findPieceById(lineRef);

		// The method returns null unless every check passes: the order piece exists, is active and
		// is owned by the player, and the line piece is linkable and its rules accept the order.
		if(order != null){
			if(order.active){
				if(player.equals(order.team.owner())){
					if(line.linkable){
						if(line.rules.accepts(order)){
							Step409 action = new Step409();

							action.first = order.key;

							action.second = line.key;

							return action;
						}
					}
				}
			}
		}

		return null;
	}

	public static final RecordCodec3 FACTORY = new RecordCodec3((byte) 22);

	@Override
	public final int getPriority() {
		return 409;
	}
}
