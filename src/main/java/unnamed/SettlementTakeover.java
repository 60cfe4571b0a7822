/*
 * Annexation step whose work all happens in postProcess. It looks up the annexed nation from
 * targetTile and moves 75 percent of its positive gold to its linked player. It then gives each
 * other nation a bonus chosen by that nation's relation to the annexed one, and rewires diplomacy
 * with the old protector and the linked player. Finally mode picks the territorial outcome: 0
 * keeps one strongest piece and hands over all provinces, while a positive mode keeps that many
 * sorted garrisoned provinces and hands over the rest. fallbackTile is used only in the second
 * path, where it is passed to newPiece2.
 */
package unnamed;

// Annexes a nation: hands its gold, provinces and pieces over to the linked player and updates diplomacy
public final class SettlementTakeover extends ProcessingStep {
	public UnsignedByte targetTile;
	public int mode;
	public UnsignedByte fallbackTile;

	public static final RecordCodec2 FIRST_KIND = new RecordCodec2((byte) 22);
	public static final Comparators SECOND_KIND = new Comparators((byte) 2);

	@Override
	public final void preProcess(GameWorld world) {
	}

	@Override
	public final void postProcess(GameWorld world) {
		PlayerState playerD = getBaseTile(world);

		// Hand over part of the gold to the linked player
		PlayerState playerC = playerD.linkedPlayer;
		int annexationGold = computeBonus(world);
		if (annexationGold > 0) {
			if (playerC != null) {
				playerC.setGoldRaw(playerC.gold + annexationGold);
			}
			// The gold leaves the annexed nation even when no linked player receives it. Example:
			// gold 200 moves 150 and leaves 50.
			playerD.setGoldRaw(playerD.gold - annexationGold);
		}

		// This loop runs while linkedPlayer is still set, because computeAllianceBonus reads it to
		// add linkedWarBonus.
		for (int n = 0; n < world.getNationCount(); n += 1) {
			PlayerState playerA = world.getNation(n);
			if (!playerD.equals(playerA)) {
				int cost = computeAllianceBonus(world, playerA);
				playerA.applyBonus(world, cost, null);
			}
		}
		playerD.pendingGold = 0;

		// Diplomacy
		if (playerC != null) {
			// Any existing protector relation of the annexed nation is reset to neutral, level 0,
			// on both sides before the new relation is set.
			PlayerState playerB = playerD.diplomacy.getProtector();
			if (playerB != null) {
				playerD.diplomacy.setRelation(playerB, DiplomaticStance.NEUTRAL, false);
				playerD.diplomacy.setLevel(0, playerB);
				playerB.diplomacy.setRelation(playerD, DiplomaticStance.NEUTRAL, false);
				playerB.diplomacy.setLevel(0, playerD);
			}
			boolean becomesProtector = world.settings.annexCreatesProtector;
			playerD.diplomacy.setRelation(playerC, becomesProtector ? DiplomaticStance.PROTECTOR : DiplomaticStance.NEUTRAL, true);
			playerD.diplomacy.setLevel(0, playerC);
			playerC.diplomacy.setRelation(playerD, becomesProtector ? DiplomaticStance.PROTECTORATE : DiplomaticStance.NEUTRAL, false);
			playerC.diplomacy.setLevel(0, playerD);

			if (world.settings.flagI) {
				for (int n = 0; n < world.getNationCount(); n += 1) {
					PlayerState playerA = world.getNation(n);
					// With flagI, wars between the annexed nation and nations whose protector is
					// the linked player end in neutral relations on both sides.
					if (!playerD.equals(playerA) && playerD.diplomacy.getRelation(playerA) == DiplomaticStance.AT_WAR && playerC.equals(playerA.diplomacy.getProtector())) {
						playerD.diplomacy.setRelation(playerA, DiplomaticStance.NEUTRAL, false);
						playerD.diplomacy.setLevel(0, playerA);
						playerA.diplomacy.setRelation(playerD, DiplomaticStance.NEUTRAL, false);
						playerA.diplomacy.setLevel(0, playerD);
					}
				}
			}
		}

		if (mode == 0) {
			// Keep the highest-level piece; it also gets a quarter of the other pieces' levels
			int maxLevel = Integer.MIN_VALUE;
			Effect piece = null;
			int pillageBonus = 0;
			for (int n = 0; n < world.getPieceCount(); n += 1) {
				Effect current = world.getPiece(n);
				if (current.marginEnabled && current.focusable && playerD.equals(current.ownership.getOwner())) {
					pillageBonus += current.border.level;
					// By operator precedence this reads as revealAll() or (flagC and a settlement
					// origin). pillageBonus counts every owned margin piece, but only pieces
					// passing this test can be kept.
					if (world.settings.revealAll() || world.settings.flagC && current.owner.getOrigin().kind.isSettlement()) {
						int currentLevel = current.border.level;
						if (currentLevel > maxLevel) {
							maxLevel = currentLevel;
							piece = current;
						}
					}
				}
			}

			if (piece != null) {
				// Example: levels 10, 6 and 4, with 10 kept, give pillageBonus 20, so the added
				// part is (20 - 10) * 25 / 100 = 2. The result is then raised to at least 1.
				int pieceExp = GameUtils2.scaleInt(maxLevel, 50, 100, 1) + (pillageBonus - maxLevel) * 25 / 100;
				if (pieceExp < 1) {
					pieceExp = 1;
				}
				// Only updated when an eligible piece was found.
				piece.focusState.setCommandoEnabled(true);
				piece.border.level = pieceExp;
			}
			// Remove or hand over the nation's other pieces
			for (int n = 0; n < world.getPieceCount(); ) {
				Effect current = world.getPiece(n);
				if (current == piece || !current.focusable || !playerD.equals(current.ownership.getOwner())) {
					n += 1;
				} else if (current.selectable) {
					world.removePieceTree(current);
				} else {
					if (!current.profile.fixedOwner) {
						current.ownership.setOwner(playerC);
					}
					if (current.titleEnabled) {
						current.focusState.ownerId = 0;
						current.ownership.turnsOwned = 0;
						current.focusState.size = current.focusState.turnsOwned;
						current.titleState.resetCooldowns();
					}
					n += 1;
				}
			}
			// Switch ownership
			SpriteStatsCache map = world.regions;
			for (int n = 0; n < map.size(); n += 1) {
				Province current = map.nodeAt(n);
				if (playerD.equals(current.owner)) {
					current.setOwner(playerC);
					if (current.hasGarrison()) {
						current.garrison.focusState.ownerId = 0;
						current.garrison.ownership.turnsOwned = 0;
						current.garrison.focusState.size = current.garrison.focusState.turnsOwned;
						current.garrison.titleState.resetCooldowns();
					}
				}
			}
		} else {
			// Keep the first "mode" garrisoned provinces and hand over the rest
			SpriteStatsCache map = world.regions;
			// countControlled only sets the initial capacity; the list receives only garrisoned
			// provinces that the nation owns.
			ObjectList spare = new ObjectList(playerD.countControlled(world), 0);
			for (int n = 0; n < map.size(); n += 1) {
				Province p = map.nodeAt(n);
				if (p.hasGarrison() && playerD.equals(p.owner)) {
					spare.add(p);
				}
			}
			// Sort the garrisoned provinces
			spare.sort(SECOND_KIND);
			for (int n = 0; n < spare.size; n += 1) {
				Province p = (Province) spare.get(n);
				// Positions from mode onward are handed over. With mode 2 and five provinces,
				// indices 2, 3 and 4 change owner.
				if (n >= mode) {
					p.setOwner(playerC);
					if (p.hasGarrison()) {
						p.garrison.focusState.ownerId = 0;
						p.garrison.ownership.turnsOwned = 0;
						p.garrison.focusState.size = p.garrison.focusState.turnsOwned;
						p.garrison.titleState.resetCooldowns();
					}
				}
			}
			// Remove or hand over the pieces that are not held by the nation, weaken the others
			for (int n = 0; n < world.getPieceCount(); ) {
				Effect current = world.getPiece(n);
				if (!current.focusable || !playerD.equals(current.ownership.getOwner())) {
					n += 1;
				} else if (!current.owner.getOrigin().isHeldBy(playerD)) {
					if (current.selectable) {
						world.removePieceTree(current);
					} else {
						if (!current.profile.fixedOwner) {
							current.ownership.setOwner(playerC);
						}
						if (current.titleEnabled) {
							current.focusState.ownerId = 0;
							current.ownership.turnsOwned = 0;
							current.focusState.size = current.focusState.turnsOwned;
							current.titleState.resetCooldowns();
						}
						n += 1;
					}
				} else {
					if (current.selectable && current.marginEnabled) {
						// Kept pieces on held origins are cut to 30/70 of their level, with a
						// minimum of 1. Level 14 becomes 6; level 2 becomes 0 and is then raised
						// to 1.
						int updatedAmount = current.border.level * 30 / 70;
						current.border.level = updatedAmount < 1 ? 1 : updatedAmount;
					}
					n += 1;
				}
			}
			// Place a new piece at the first kept province
			if (spare.size > 0) {
				// Index 0 is the first province after sorting, which stays with the nation
				// whenever mode is at least 1.
				Province p = (Province) spare.get(0);
				Value v = GameUtils.findLeaderUnit(world, playerD);
				Effect current = world.newPiece2(fallbackTile, v, p);
				current.border.level = 1;
				current.focusState.setCommandoEnabled(true);
			}
		}

		// Cleared last, because the bonus loop above reads it through computeAllianceBonus.
		playerD.linkedPlayer = null;
	}

	@Override
	public final int getPriority() {
		return 919;
	}

	public final PlayerState getBaseTile(GameWorld world) {
		return world.findNationById(targetTile);
	}

	public final int computeBonus(GameWorld world) {
		PlayerState baseTile = world.findNationById(targetTile);

		// 75% of the gold is handed over
		int gold = baseTile.gold;
		if (gold > 0) {
			// Integer division truncates: gold 7 hands over 5. Zero or negative gold hands over
			// nothing.
			return gold * 75 / 100;
		} else {
			return 0;
		}
	}

	public final int computeAllianceBonus(GameWorld world, PlayerState playerA) {
		if (playerA == null) {
			return 0;
		}

		Multipliers gameSettings = world.regions.multipliers;
		PlayerState playerD = getBaseTile(world);

		if (playerD.equals(playerA)) {
			return 0;
		}

		// Only playerA's view of the relation counts; the reverse relation is not read.
		DiplomaticStance relationA = playerA.diplomacy.getRelation(playerD);
		if (relationA == DiplomaticStance.ALLIANCE) {
			return gameSettings.allianceBonus;
		} else if (relationA == DiplomaticStance.PROTECTOR) {
			return gameSettings.protectorBonus;
		} else if (relationA == DiplomaticStance.PROTECTORATE) {
			return gameSettings.protectorateBonus;
		} else if (relationA == DiplomaticStance.AT_WAR) {
			// A nation at war with the annexed one gets warBonus, plus linkedWarBonus when it is
			// the annexed nation's linked player.
			return gameSettings.warBonus + (playerA.equals(playerD.linkedPlayer) ? gameSettings.linkedWarBonus : 0);
		}
		return 0;
	}
}
