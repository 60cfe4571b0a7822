/*
 * Builds a transport action that moves player d's unit along the stored route, when the stored
 * nation is d and the world and player allow it. beforeApply charges the embark cost for that
 * route. routeCost gives the carrier load with no route.
 */
package unnamed;

public final class MoveOrder2 extends TimedEffect2
{
	public static final RecordCodec3 PRIORITY = new RecordCodec3((byte)2);

	public UnsignedByte fromTile;
	public ObjectList route;

	public static int routeCost(GameWorld t, PlayerState d) {
		return TransportAction.computeCarrierLoad(t, d, null);
	}

	@Override
	public final void afterApply(GameWorld t) {}

	@Override
	public final void beforeApply(GameWorld t) {
		TransportAction.applyEmbarkCost(t, t.findNationById(fromTile), route);
	}

	@Override
	public final ProcessingStep buildAction(PlayerState d, GameWorld t, DistanceMap a) {
		ObjectList routeList = route;
		PlayerState nation = t.findNationById(fromTile);
		// Returns no action if the nation is missing or is not d, flagN is off, or d is not ready.
		// It also returns none if d's gold is below the route's carrier load, or if strict costs
		// apply and pendingGold is under 30.
		if (nation == null || !nation.equals(d) ||
			!t.settings.flagN ||
			!d.isReady(t) ||
			d.gold < TransportAction.computeCarrierLoad(t, d, routeList) ||
			(t.settings.strictCosts && d.pendingGold < 30)
		) { return null; }
		TransportAction action = new TransportAction();
		action.unitRef = d.entityRef;
		action.unitList = routeList;
		return action;
	}

	@Override
	public final int getPriority() { return 310; }

	@Override
	public final boolean canExecuteOrder(GameWorld t, SortOrder order) {
		return order == SortOrder.ORDER_STATIC;
	}

	@Override
	public final boolean isInstant() { return false; }

	public MoveOrder2(long l) { super(l); }
}
