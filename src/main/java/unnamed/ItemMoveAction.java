/*
 * Processing step whose preProcess moves up to position units out of the piece with id column
 * through moveItem; postProcess is empty, and the priority is 417. moveItem caps the count at the
 * piece's level, transfers that many from the piece's stack to the controlling player, charges
 * upkeep when costs are on, and adds the moved troops to the holder's main title. It then shrinks
 * or removes the piece and rebuilds the world order. findMovableItem returns a province's first
 * focusable army owned by the player, or null.
 */
package unnamed;

public final class ItemMoveAction extends ProcessingStep {
	public static final RecordCodec2 DIRECTION = new RecordCodec2((byte) 1);

	public UnsignedByte column;

	public int position;

	@Override
	public final void postProcess(final GameWorld world) {
	}

	@Override
	public final void preProcess(final GameWorld world) {
		moveItem(world, world.findPieceById(this.column), this.position);
	}

	public final int getPriority() {
		return 417;
	}

	public static void moveItem(final GameWorld world, final Effect effect,
			final int amount) {
		int count = amount;
		// A null piece leaves the world untouched.
		if (effect != null) {
			final PlayerState player = effect.focusable ? effect.focusState.getOwner() : effect.owner.getHolder().controller;
			final boolean reserved = effect.focusState.reserved;
			final Stackable stack = effect.padding;
			int limit;
			// A reserved focus state holds one level back: with level 5 and amount 10, the count
			// is 4 when reserved and 5 otherwise.
			if (reserved) {
				limit = effect.border.level - 1;
				if (count > limit) {
					count = limit;
				}
			} else {
				limit = effect.border.level;
				if (count > limit) {
					count = limit;
				}
			}

			stack.transfer(count, player);
			if (world.settings.costsEnabled && effect.focusable) {
				if (effect.focusState.isActive()) {
					effect.focusState.getOwner().pendingGold -= effect.padding.getUpkeep();
				}
			}

			final Effect leader;
			if ((leader = effect.owner.getHolder().mainEffect) != null) {
				final ProvinceState title = leader.titleState;
				final int troops = title.troopCount;
				final Stackable moved = effect.padding;
				title.setTroops(world, troops + moved.getTroops(count));
			}

			// Only a value flagged italic can be partly moved, so level 5 minus count 4 leaves 1;
			// moving the whole level, or moving any non-italic value, removes the piece tree.
			if (((Value) effect.gravity.value).italic) {
				final RankingValueCell cell = effect.border;
				if (effect.border.level > count) {
					cell.level -= count;
				} else {
					world.removePieceTree(effect);
				}
			} else {
				world.removePieceTree(effect);
			}

			world.rebuildOrder();

		}
	}

	public static Effect findMovableItem(final Province province,
			final PlayerState player) {
		int i = 0;
		while (true) {
			if (i < province.neighbors.size) {
				final Effect effect;
				if ((effect = province.getArmy(i)).focusable && effect.focusState
						.isOwnedBy(player)
						&& effect.marginEnabled
						&& !effect.layoutMode.ignoreCost) {
					return effect;
				}
				++i;
				continue;
			}
			return null;
		}
	}
}
