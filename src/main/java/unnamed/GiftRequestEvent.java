/*
 * Answers a pending request kept in a target nation's resource pool. Both hooks find that request
 * in the same way: first the nation by targetKey, then the pool entry by key. buildAction produces
 * an AnswerPacket, but only when the entry exists and the acting player meets its requirement.
 * beforeApply applies the outcome, records whether the answer was accepted or rejected, and closes
 * the request.
 */
package unnamed;

public final class GiftRequestEvent extends TimedEffect2 {
	public static final ActionType SPEC = new ActionType((byte) 6);
	public UnsignedByte key;
	public UnsignedByte targetKey;
	public boolean accepted;

	@Override
	public final void afterApply(GameWorld t) { }

	@Override
	public final void beforeApply(GameWorld t) {
		ObjectiveAction m = (ObjectiveAction) t.findNationById(this.targetKey).resourcePool.get(this.key);

		PlayerState d = t.findNationById(this.targetKey);
		boolean e = this.accepted;
		m.applyOutcome(t, d, e);
		long c = t.clock.turn;
		AnswerKind an = (e) ? AnswerKind.ANSWER_ACCEPTED : AnswerKind.ANSWER_REJECTED;
		m.handler = an;
		m.closed = true;
		// Sets the pool's visibleCount to -1 after the request closes.
		d.resourcePool.visibleCount = -1;
	}

	@Override
	public final ProcessingStep buildAction(PlayerState player, GameWorld t, DistanceMap a) {
		ObjectiveAction m = (ObjectiveAction) t.findNationById(this.targetKey).resourcePool.get(this.key);

		PlayerState key = t.findNationById(this.targetKey);
		boolean e = this.accepted;

		// Returns null, so no packet is sent, when the entry is missing or the player fails the
		// requirement check on the entry's topic and owner.
		if(m != null && ObjectiveAction.checkRequirement(player, m.topic, m.owner)) {
			AnswerPacket zz = new AnswerPacket();
			zz.source = m.key;
			zz.destination = key.entityRef;
			zz.accepted = e;
			return zz;
		}
		return null;
	}

	@Override
	public final int getPriority() { return 503; }

	@Override
	public final boolean canExecuteOrder(GameWorld t, SortOrder bj) {
		// The order can run only for ORDER_STATIC and is refused for every other sort order.
		if(!(bj == SortOrder.ORDER_STATIC)) { return false; }
		return true;
	}

	@Override
	public final boolean isInstant() { return false; }

	public GiftRequestEvent(long betweenMillis) {
		super(betweenMillis);
	}
}
