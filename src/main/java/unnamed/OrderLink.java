package unnamed;

public final class OrderLink extends TimedEffect2 {

	public EntityRef orderRef;
	public EntityRef lineRef;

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
		// Both references must resolve here; a null order or line throws.
		Effect order = t.resolve(orderRef);
		Effect line = t.resolve(lineRef);
		order.links.add(line);
	}

	@Override
	public final boolean isActive(GameWorld t, EffectPhase phase) {
		return phase == EffectPhase.ORDER_ACTIVE;
	}

	@Override
	public final ProcessingStep buildAction(Player player, GameWorld t, ActionMap a) {
		Effect order = t.resolve(orderRef);
		Effect line = t.resolve(lineRef);

		// An action is only built for an active order owned by the player, with a linkable line
		// whose rules accept that order.
		if(order != null){
			if(order.active){
				if(player.equals(order.team.owner())){
					// The line is not null-checked; it must resolve whenever the order does.
					if(line.linkable){
						if(line.rules.accepts(order)){
							OrderAction action = new OrderAction();

							action.orderId = order.id;

							action.lineId = line.id;

							return action;
						}
					}
				}
			}
		}

		return null;
	}

	public static final ComparisonOrder FACTORY = new ComparisonOrder((byte) 22);

	@Override
	public final int getPriority() {
		return 409;
	}
}
