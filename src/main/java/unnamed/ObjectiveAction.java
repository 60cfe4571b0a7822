/*
 * Timed objective record whose topic decides both the requirement check and the effect of
 * completion. checkRequirement tests the player's gold of the snapshot's target type against its
 * target amount, with extra region rules for topic 0. applyOutcome does nothing unless completed.
 * Otherwise it adds the origin amount, subtracts the target amount and then applies the effect for
 * the topic. Labels and descriptions come from the topic.
 */
package unnamed;

public final class ObjectiveAction extends KeyedRecord {
	public static final RecordCodec KIND = new RecordCodec((byte) 5);
	
	public ObjectiveTopic topic;
	public AnswerKind handler;
	
	@Override
	public final Object getKey() {
		return this.key;
	}
	
	public static boolean checkRequirement(PlayerState player, ObjectiveTopic topic, StateSnapshot snapshot) {
		boolean satisfied;
		final StateKey goldType = snapshot.target;
		final int requiredGold = snapshot.targetIndex;
		// Ordinals 0 to 5 are handled; any other ordinal goes to ThrowHelper.throwWithMessage.
		switch (topic.ordinal()) {
		case 0: {
			final Cap rule = snapshot.rule;
			// Example: with requiredGold 50 and 50 gold held, the check passes unless the rule
			// region is already in regionSet or equals regionRef.
			satisfied = !player.regionSet.contains(rule) && !rule.equals(player.regionRef) && player.getGold(goldType) >= requiredGold;
			break;
		}
		case 1:
		case 2:
		case 3:
		case 4:
		case 5: {
			satisfied = player.getGold(goldType) >= requiredGold;
			break;
		}
		default: {
			ThrowHelper.throwWithMessage(topic, "Topic not implemented: ");
			satisfied = false;
			break;
		}
		}
		return satisfied;
	}
	
	public final void applyOutcome(GameWorld state, PlayerState player, boolean completed) {
		final StateSnapshot owner = this.owner;
		final StateKey originGoldType = owner.origin;
		final int originGold = owner.originIndex;
		final StateKey targetGoldType = owner.target;
		final int targetGold = owner.targetIndex;
		if (completed) {
			// Example: origin amount 30 with 10 held gives 40; target amount 20 with 100 held
			// gives 80.
			final int originGoldUpdated = player.getGold(originGoldType) + originGold;
			player.setGold(originGoldType, originGoldUpdated);
			final int targetGoldUpdated = player.getGold(targetGoldType) - targetGold;
			player.setGold(targetGoldType, targetGoldUpdated);
			
			switch (topic.ordinal()) {
			case 0: {
				final Cap cap = this.owner.rule;
				if (cap != null) {
					player.claimTile(cap);
					// Claiming the region that regionRef points to clears regionRef.
					if (cap.equals(player.regionRef)) {
						player.regionRef = null;
					}
				}
				else {
					// A topic-0 completion without a rule goes to Errors.throwMessage after the
					// gold has already changed.
					Errors.throwMessage("No invent available to complete!");
				}
				break;
			}
			case 1: {
				player.applyBonus(state, this.owner.width, null);
				break;
			}
			case 2: {
				for (int index = 0; index < state.getPieceCount(); index++) {
					final Effect piece = state.getPiece(index);
					// Only focusable, clip-enabled pieces whose focus state belongs to this player
					// gain moves.
					if (piece.focusable && piece.clipEnabled && player.equals(piece.focusState.getOwner())) {
						final UnitDefenseState defense = piece.foreground;
						int totalMobility = defense.bonusMoves + this.owner.height;
						// The sum of the piece's bonus moves and the snapshot's height goes
						// through MathUtils.clamp with 100 and 250.
						defense.bonusMoves = MathUtils.clamp(totalMobility, 100, 250);
					}
				}
				break;
			}
			case 3:
			case 4: {
				// Topics 3 and 4 apply only the gold exchange.
				break;
			}
			case 5: {
				final StateSnapshot snapshot = this.owner;
				final Province target = snapshot.filter;
				state.newPiece(snapshot.palette, snapshot.shape, target);
				break;
			}
			default: {
				ThrowHelper.throwWithPrefix(topic, "Topic not implemented: ");
				break;
			}
			}
		}
	}
	
	@Override
	public final String toDescription(GameWorld state, AppLocale locale) {
		return this.topic.formatDescription(locale, this);
	}
	
	@Override
	public final String toLabel(GameWorld state, AppLocale locale) {
		return this.topic.formatLabel(locale, this);
	}
	
	public ObjectiveAction(UnsignedByte timeOut, long startTimeStamp, StateSnapshot action) {
		super(timeOut, startTimeStamp, action);
	}
}
