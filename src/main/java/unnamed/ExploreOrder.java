/*
 * Builds a scroll rule for the piece found by the target id, but only when player d controls that
 * piece and can pay for it. beforeApply applies the scroll to that piece in the world.
 */
package unnamed;

public final class ExploreOrder extends TimedEffect2
{
	public static final RecordCodec3 TYPE = new RecordCodec3((byte)26);

	public UnsignedByte target;

	@Override
	public final void afterApply(GameWorld t) {}

	@Override
	public final void beforeApply(GameWorld t) {
		ScrollRule.applyScroll(t, t.findPieceById(target));
	}

	@Override
	public final ProcessingStep buildAction(PlayerState d, GameWorld t, DistanceMap a) {
		// Returns no action if the piece is missing, or is controlled by someone other than d, or
		// has its clip disabled, or cannot move. A focusable piece is matched by its focus player;
		// any other piece is matched by the owner of its tile.
		Effect f = t.findPieceById(target);
		if (f == null ||
			(f.focusable && !d.equals(f.focusState.get())) ||
			(!f.focusable && !d.equals(f.owner.getTile().owner)) ||
			!f.clipEnabled || !f.foreground.canMove()
		) { return null; }
		UnitDefenseState defense = f.foreground;
		GameSettingsState state = ((Effect)defense.delegate).background;
		int moves = defense.getRemainingMoves();
		// at least one move is charged
		if (moves == 0) {
			moves = 1;
		}
		for (int i = 0; i < state.tertiaryLabel.keys.size; ++i) {
			StateKey key = (StateKey)state.tertiaryLabel.keys.get(i);
			// Each key's cost is the stored amount times moves, divided by countR with integer
			// division. For example, 30 with 2 moves and countR 4 gives 15, and d fails if it
			// holds less than 15 of any key.
			if (d.getGold(key) < ((Integer)((ProbingObjectMap)state.tertiaryLabel.store).get(key)).intValue() * moves / state.countR) {
				return null;
			}
		}
		// Under strict costs, a focusable piece with a set focus also needs that player's
		// pendingGold to reach the background's quaternaryValue. Without strict costs, the rule is
		// built with no such check.
		if (!t.settings.strictCosts || !f.focusable || !f.focusState.isSet() || f.focusState.get().pendingGold >= f.background.quaternaryValue) {
			ScrollRule rule = new ScrollRule();
			rule.spec = f.key;
			return rule;
		}
		return null;
	}

	@Override
	public final int getPriority() { return 407; }

	@Override
	public final boolean canExecuteOrder(GameWorld t, SortOrder order) {
		return order == SortOrder.ORDER_STATIC;
	}

	@Override
	public final boolean isInstant() { return false; }

	public ExploreOrder(long l) { super(l); }
}
