package unnamed;

// Effect that offers an OffenseStep for the target unit when the given node owns the unit
// and can pay every required resource. Only usable with ORDER_STATIC.
public final class ResourceGateEffect extends TimedEffect2 {
	public static final TypeCodec3 FACTORY = new TypeCodec3((byte) 36);

	// Reference to the target unit
	public UnsignedByte target;

	@Override
	public final void afterApply(GameWorld settings) {
	}

	@Override
	public final void beforeApply(GameWorld settings) {
		Effect unit = settings.findPieceById(target);
		// The offense is applied without the ownership and resource checks that buildAction makes.
		OffenseStep.applyOffense(settings, unit);
	}

	@Override
	public final ProcessingStep buildAction(PlayerState ownerNode, GameWorld settings, DistanceMap terrainData) {
		Effect unit = settings.findPieceById(target);
		if (unit != null) {
			// The node must own the unit
			if (unit.focusable && !ownerNode.equals(unit.focusState.getOwner())) return null;
			if (!unit.focusable && !ownerNode.equals(unit.owner.getLink().owner)) return null;

			if (!unit.clipEnabled) return null;
			UnitDefenseState pack = unit.foreground;
			if (!pack.canAttack()) return null;

			// The resource requirements come from the owner of the defense state, not from the
			// unit itself.
			GameSettingsState foreground = unit.foreground.owner.background;

			// Every required resource must be available in the required amount
			int i = 0;
			while (i < foreground.secondaryLabel.order.size) {
				StateKey resource = (StateKey) foreground.secondaryLabel.order.get(i);
				int available = ownerNode.getGold(resource);
				int required = ((Integer) ((Map2) foreground.secondaryLabel.store).get(resource)).intValue();
				// i advances only when the resource is covered, so any shortfall ends the check
				// with no action.
				if (available >= required) ++i;
				else return null;
			}

			// The score check applies only with scoreCheck set, to focusable units that have an
			// owner.
			if (settings.settings.scoreCheck && unit.focusable) {
				if (unit.focusState.hasOwner()) {
					int focusScore = unit.focusState.getOwner().points;
					int requiredScore = unit.background.requiredPoints;
					if (focusScore < requiredScore) return null;
				}
			}

			OffenseStep action = new OffenseStep();
			action.offense = unit.key;
			return action;
		}
		return null;
	}

	@Override
	public final int getPriority() {
		return 406;
	}

	@Override
	public final boolean canExecuteOrder(GameWorld settings, SortOrder playOrder) {
		return playOrder == SortOrder.ORDER_STATIC;
	}

	@Override
	public final boolean isInstant() {
		return false;
	}

	public ResourceGateEffect(long length) {
		super(length);
	}

}
