/*
 * Models an instant order that makes one nation declare war on another. buildAction runs a chain
 * of checks for the acting player; if every check passes, it returns a WarDeclarationStep that
 * carries both nations' entity refs plus the strength and range values. beforeApply passes the
 * same four fields to WarDeclarationStep.declareWar. computeWarScore adds weighted terms from the
 * world's multipliers, and findWarBonus supplies one of those terms.
 */
package unnamed;

final public class AttackOrder extends TimedEffect2 {

	final static public ActionType TYPE = new ActionType ((byte) 9);
	public static final ActionType CODEC = TYPE;

	public UnsignedByte source, target;
	public int strength, range;

	public AttackOrder (long nationId) {

		super(nationId);

	}

	static public int computeWarScore (GameWorld model, PlayerState a, PlayerState b) {

		final Multipliers configs = model.regions.multipliers;

		int result = configs.baseScore;

		// today becomes 1 when b is at war with anyone. It is reset to 0 if some focusable piece
		// holds b in its focus state while its owner's target matches a.
		int today = 0;

		if (b.diplomacy.hasAnyStance(DiplomaticStance.AT_WAR)) today = 1;

		for (int p=0; p < model.getPieceCount(); p++) {

			final Effect piece = model.getPiece (p);

			if (piece.focusable && piece.focusState.contains(b) && piece.owner.getTarget().matches(a)) {

				today = 0;
				break;

			}

		}

		// Example: with atWarWeight 5, today 1 adds 5 and today 0 adds nothing.
		result += (today * configs.atWarWeight);

		int enemies = 0;

		for (int a2=0; a2 < model.getNationCount(); a2++) {

			final PlayerState b2 = model.getNation (a2);

			if (! a.equals(b2)) {

				if (a.diplomacy.getStance(b2) == DiplomaticStance.AT_WAR) {

					// Only a war whose stance age is 1 or less counts toward enemies.
					if ((a.diplomacy.getStanceAge(b2) <= 1)) {

						enemies++;

					}

				}

			}

		}

		result += (enemies * configs.enemyWeight);

		result += findWarBonus(model, a, b);

		// die stays true unless some province owned by a holds an army of b. In that case
		// noContactWeight is never added.
		boolean die = true;

		final SpriteStatsCache regions = model.regions;

		for (int p = regions.getProvinceCount() - 1; p >= 0; p--) {

			final Province province = regions.getProvince(p);

			if (province.isOwnedBy(a)) {

				if (province.hasArmyOf(b)) {

					die = false;
					break;

				}

			}

		}

		if (die) {

			result += configs.noContactWeight;

		}

		// the score never drops below -99
		if (-99 >= result) {
			return -99;
		}

		return result;

	}

	/**
	 * Returns warActionBonus at the first focusable piece that has a in its focus state and an
	 * owner whose target matches b, else 0. This is the computeWarScore piece check with a and b
	 * swapped.
	 */
	public static int findWarBonus (GameWorld model, PlayerState a, PlayerState b) {

		final Multipliers configs = model.regions.multipliers;

		for (int i=0; i < model.getPieceCount(); i++) {

			final Effect piece = model.getPiece (i);

			if (piece.focusable && piece.focusState.contains(a) && piece.owner.getTarget().matches(b)) {

				return configs.warActionBonus;

			}

		}

		return 0;

	}

	@Override
	public void afterApply (GameWorld _model) {
		return;
	}

	@Override
	public void beforeApply (GameWorld model) {

		WarDeclarationStep.declareWar(
			model,
			model.findNationById (this.source),
			model.findNationById (this.target),
			strength,
			range
		);

	}

	@Override
	public ProcessingStep buildAction (PlayerState player, GameWorld model, DistanceMap moves) {

		final PlayerState source = model.findNationById (this.source);
		final PlayerState target = model.findNationById (this.target);

		// strength becomes the step's attackerAmount and range its defenderAmount.
		final int strength = this.strength;
		final int range = this.range;

		// Every nested check must pass or control falls through to return null. The player must be
		// the source, both nations must exist, be alive and differ, and diplomacy must be enabled
		// and not blocked. A trade route must connect them, they must not already be at war, and
		// the stance must be hostile. The cost must be affordable, and no event for target may be
		// pending this turn.
		if (player.equals(source) && (source != null)) {
			if (source.alive) {
				if ((target != null) && target.alive) {
				if (! source.equals(target)) {
					if (model.settings.diplomacyEnabled) {
						if (! source.diplomacy.isBlocked(model, target)) {
							if (source.tradeRoute.connects(target)) {
								if (source.diplomacy.getStance(target) != DiplomaticStance.AT_WAR) {
									if (source.diplomacy.getStance(target).isHostile) {
										// With action points off the action point check is skipped.
										if ((! model.settings.actionPointsEnabled) || (player.pendingGold >= model.regions.multipliers.declareWarCost)) {
											if (! source.eventQueue.hasPending(target, model.clock.turn)) {

												final WarDeclarationStep result = new WarDeclarationStep();
												result.attacker = source.entityRef;
												result.defender = target.entityRef;

												result.attackerAmount = strength;
												result.defenderAmount = range;

												return result;

											}
										}
									}
								}
							}
						}
						}
					}
				}
			}
		}

		return null;

	}

	@Override
	public int getPriority () {

		return 507;

	}

	@Override
	public boolean canExecuteOrder(GameWorld _model, SortOrder sort) {
		// The order runs only in the ORDER_ACTIVE sort pass.
		return (sort == SortOrder.ORDER_ACTIVE);
	}

	@Override
	public boolean isInstant () {
		return true;
	}

}
