/*
 * Describes one army move that may end in a battle, stored as piece and province ids and resolved
 * in two phases against a GameWorld. fromSelection fills the battle fields: it splits the pieces
 * in a province into two id arrays, scores each side and stores, per piece, the level it will
 * keep, which is zero on the weaker side. preProcess calls applyPartialMove to split the moving
 * units off their stack and charge costs; postProcess walks the route with advanceRoutes, then
 * writes the kept levels back, awards bonuses and statistics, passes command, removes emptied
 * pieces and may hand the province to a winner.
 */
package unnamed;

public final class MoveOrder extends ProcessingStep
{
	public static final TaggedSerializer ACTION_TYPE = new TaggedSerializer((byte) 26);

	/**
	 * Id of the stack the move starts from; getPrimaryUnit falls back to it when no piece with
	 * backupRef exists.
	 */
	public UnsignedByte sourceRef;
	/**
	 * Province ids of the route; index 0 is the start, which advanceRoutes never enters and
	 * applyPartialMove reads only for its road-access flag.
	 */
	public UnsignedByte[] routeRefs;
	/**
	 * Id given to the piece split off the source when unitCount is below the source's level;
	 * applyPartialMove releases it from the id generator and then creates the new piece under it.
	 */
	public UnsignedByte backupRef;
	/**
	 * Levels moved; below the source's level the move is a split, otherwise the whole source
	 * moves.
	 */
	public int unitCount;
	/**
	 * When set and the source holds command, command goes with the split piece.
	 */
	public boolean reversed;

	/**
	 * Province where the battle is resolved; null means postProcess only advances along the route.
	 */
	public UnsignedByte destRef;
	/** The attacked province (destRef) under the name the event screen tells an attack from a plain move by; set with destRef. */
	public UnsignedByte target;
	/**
	 * Piece ids of the two sides, index-parallel to sideAWeights and sideBWeights.
	 */
	public UnsignedByte[] sideARefs, sideBRefs;
	/**
	 * Level each piece keeps after the battle; postProcess writes these into the pieces, so a zero
	 * removes the piece.
	 */
	public int[] sideAWeights, sideBWeights;

	public final int getSideACount()
	{
		// Also zero after fromSelection has cleared the battle fields.
		return sideARefs != null ? sideARefs.length : 0;
	}

	/**
	 * Collects the units in a province that are hostile to a player and the units on the player's side,
	 * scores both sides and stores the resulting losses in the given order or in a new one.
	 *
	 * @param previous the order to update, or null to create a new one
	 * @param attackers the province holding the units
	 * @return the updated order, or null if no hostile unit is present and there is no previous order
	 */
	public static MoveOrder fromSelection(MoveOrder previous, GameWorld world, Province attackers, PlayerState playerID)
	{
		{
			ObjectList<UnsignedByte> resultList2 = null;
			Effect p;
			// First pass collects the hostile pieces; with a null playerID every owned piece
			// counts as hostile. Pieces with marginEnabled unset are skipped in both passes.
			for (int i = 0, n = attackers.neighbors.size; i < n; ++i)
			{
				p = attackers.getArmy(i);
				if (!p.marginEnabled) continue;
				CommandoPresenter gg2 = p.focusState;

				// Collect units that are unowned or at war with the player
				if (playerID != null
						? gg2.getOwnerUnit() != null && playerID.diplomacy.stanceTowards(gg2.getOwnerUnit()) != DiplomaticStance.AT_WAR
						: gg2.getOwnerUnit() == null) continue;

				// Allocated lazily so a province with no hostile piece allocates nothing; the
				// capacity is the number of entries not yet visited.
				if (resultList2 == null) resultList2 = new ObjectList<>(attackers.neighbors.size - i, 0);
				resultList2.add(p.key);
			}
			// No hostile piece means no battle: a fresh call yields null, while an existing order
			// keeps its route fields but loses destRef, target and both sides, so postProcess only
			// moves it.
			if (resultList2 == null)
			{
				if (previous == null) return null;
				else
				{
					previous.destRef = null;
					previous.target = previous.destRef;
					previous.sideARefs = previous.sideBRefs = null;
					previous.sideAWeights = previous.sideBWeights = null;
					return previous;
				}
			}

			UnsignedByte split;
			UnsignedByte splitSource;
			final UnsignedByte[] sideA, sideB;
			// For an existing order, side A is the moving piece alone and side B the hostile
			// pieces found above.
			if (previous != null)
			{
				sideA = new UnsignedByte[1];
				Effect source = world.findPieceById(previous.sourceRef);
				// Fewer levels than the source holds makes a split: side A carries backupRef, and
				// splitSource keeps the source id so the loops below read owner, province and
				// command from the source. E.g. source level 10, unitCount 4 gives a split;
				// unitCount 10 moves the whole source.
				if (previous.unitCount < source.border.level)
				{
					split = previous.backupRef;
					sideA[0] = split;
					splitSource = source.key;
				}
				else
				{
					sideA[0] = source.key;
					splitSource = null;
					split = null;
				}
				sideB = resultList2.toArray(UnsignedByte.class);
			}
			else
			{
				// For a new order, side A is the hostile pieces and side B the player's own
				// pieces, or the unowned ones when playerID is null.
				Object[] buf = new Object[attackers.neighbors.size];
				int size = 0;
				for (int i = 0; i < attackers.neighbors.size; ++i)
				{
					p = attackers.getArmy(i);
					if (!p.marginEnabled) continue;
					CommandoPresenter gg2 = p.focusState;

					// Collect the player's own units
					if (playerID != null ? !playerID.equals(gg2.getOwnerUnit()) : gg2.getOwnerUnit() != null) continue;

					// Growth step: at least 8 slots, otherwise 1.75 times the current size (16
					// becomes 28); the copy keeps all size entries.
					if (size == buf.length)
					{
						int newLength = Math.max(8, (int) (size * 1.75F));
						Object[] grown = new Object[newLength];
						System.arraycopy(buf, 0, grown, 0, Math.min(size, newLength));
						buf = grown;
					}
					buf[size++] = p.key;
				}
				sideA = resultList2.toArray(UnsignedByte.class);
				// Trims the buffer to the collected entries as an UnsignedByte array.
				sideB = (UnsignedByte[]) GameUtils.copyRange(buf, 0, size, UnsignedByte.class);
				splitSource = null;
				split = null;
			}

			final int[] weightsA = new int[sideA.length], weightsB = new int[sideB.length];

			{
				// Each flag is set when any piece of that side stands in a province whose type is
				// road accessible; a split id is checked through its source.
				boolean riverA = false, riverB = false;
				for (int i = 0; i < sideA.length; ++i)
				{
					if (sideA[i].equals(split) ?
							world.findPieceById(splitSource).owner.getProvince().type.isRoadAccessible() :
							world.findPieceById(sideA[i]).owner.getProvince().type.isRoadAccessible())
					{
						riverA = true;
					}
				}
				for (int i = 0; i < sideB.length; ++i)
				{
					if (world.findPieceById(sideB[i]).owner.getProvince().type.isRoadAccessible())
					{
						riverB = true;
					}
				}
				// The flag reaches adjustForModifiers only for a side that has it alone; when both
				// sides have it, neither gets it.
				if (riverA && riverB) riverA = riverB = false;

				// Each side's score is the sum of every piece's level after adjustForModifiers,
				// whose first argument is true for side A and false for side B. The split id uses
				// the order's unitCount and reversed flag in place of a piece's level and command
				// flag.
				int sumA = 0;
				for (int i = 0; i < sideA.length; ++i)
				{
					final int scA;
					final boolean reversed, commandCheckA;
					if (sideA[i].equals(split))
					{
						reversed = previous.reversed;
						commandCheckA = world.findPieceById(splitSource).focusState.isOwnerUnit(attackers.owner);
						scA = previous.unitCount;
					}
					else
					{
						reversed = world.findPieceById(sideA[i]).focusState.commandoEnabled;
						commandCheckA = world.findPieceById(sideA[i]).focusState.isOwnerUnit(attackers.owner);
						scA = world.findPieceById(sideA[i]).border.level;
					}
					sumA += RankingValueCell.adjustForModifiers(true, attackers, scA, reversed, commandCheckA, riverA);
				}
				int sumB = 0;
				for (int i = 0; i < sideB.length; ++i)
				{
					boolean reversed = world.findPieceById(sideB[i]).focusState.commandoEnabled;
					boolean commandCheckB = world.findPieceById(sideB[i]).focusState.isOwnerUnit(attackers.owner);

					sumB += RankingValueCell.adjustForModifiers(false, attackers, world.findPieceById(sideB[i]).border.level, reversed, commandCheckB, riverB);
				}

				// Equal scores leave every weight at zero, so both sides lose all levels in
				// postProcess and neither side counts as the winner.
				if (sumA == sumB)
				{
					for (int i = 0; i < weightsA.length; ++i) weightsA[i] = 0;
					for (int i = 0; i < weightsB.length; ++i) weightsB[i] = 0;
				}
				else
				{
					int[] weightsBig, weightsSmall;
					UnsignedByte[] sideBig, sideSmall;
					int maxScore, minScore;
					// The side with the higher score becomes the big side; every weight on the
					// other side is set to zero.
					if (sumA > sumB)
					{
						weightsBig = weightsA;
						weightsSmall = weightsB;
						maxScore = sumA;
						minScore = sumB;
						sideBig = sideA;
						sideSmall = sideB;
					}
					else
					{
						weightsBig = weightsB;
						weightsSmall = weightsA;
						maxScore = sumB;
						minScore = sumA;
						sideBig = sideB;
						sideSmall = sideA;
					}

					// Get loss values
					for (int i = 0; i < sideBig.length; ++i)
					{
						if (sideBig[i].equals(split))
						{
							// Kept level = (difference of the sums) × level / higher sum,
							// truncated; the long product keeps the multiplication from
							// overflowing int. E.g. sums 10 and 4, level 6: 6 × 6 / 10 = 3.
							weightsBig[i] = (int) ((long) (maxScore - minScore) * previous.unitCount / maxScore);
						}
						else
						{
							weightsBig[i] = (int) ((long) (maxScore - minScore) * world.findPieceById(sideBig[i]).border.level / maxScore);
						}
						// A focusable, command-holding piece whose share rounds to zero keeps 1
						// level; the null check covers ids that findPieceById resolves to nothing.
						if (weightsBig[i] <= 0)
						{
							Effect piece = world.findPieceById(sideBig[i]);
							if (piece != null && piece.focusable && piece.focusState.commandoEnabled) weightsBig[i] = 1;
						}
					}

					// Check if the loss values are at least 1
					boolean weightsBigSet = false;
					for (int j = 0; j < weightsBig.length; ++j)
					{
						if (weightsBig[j] == 0) continue;
						else weightsBigSet = true;
					}
					// If every weight on the stronger side is still zero, the first piece keeps 1
					// level, so hasPositive in postProcess can tell which side won.
					if (!weightsBigSet) weightsBig[0] = 1;

					// Loss ratio for all smaller side units is 0
					for (int i = 0; i < sideSmall.length; ++i)
					{
						weightsSmall[i] = 0;
					}
				}
			}

			// A new order starts with no source, no route and no moved units; only the battle
			// fields below are filled.
			if (previous == null)
			{
				previous = new MoveOrder();
				previous.sourceRef = null;
				previous.routeRefs = null;
				previous.unitCount = 0;
				previous.reversed = false;
			}
			// destRef and target both receive the province id.
			previous.destRef = attackers.id;
			previous.target = previous.destRef;
			previous.sideARefs = sideA;
			previous.sideBRefs = sideB;
			previous.sideAWeights = weightsA;
			previous.sideBWeights = weightsB;
			return previous;
		}
	}

	/**
	 * Releases {@code backupRef}, splits {@code unitCount} units off {@code source} under that id when needed
	 * and charges the route costs to the owner.
	 */
	public static void applyPartialMove(GameWorld world, Effect source, Province[] routes, UnsignedByte backupRef, int unitCount, boolean reverse)
	{
		{
			// The id is released before any check, so it returns to the generator even when no
			// split happens; newPiece2 is then given that same id.
			world.idGenerator.release(backupRef);
			if (source != null)
			{
				// Split: the new piece in the same province takes the owner, the flagged state and
				// unitCount levels, and the source keeps the rest (level 10, unitCount 4 gives 4
				// and 6). Everything after this block applies to the piece that actually moves.
				if (unitCount < source.border.level)
				{
					Effect pp = world.newPiece2(backupRef, source.config, source.owner.getProvince());
					pp.focusState.setOwnerUnit(source.focusState.getOwnerUnit());
					pp.border.level = unitCount;
					source.border.level -= unitCount;
					pp.border.flagged = source.border.flagged;
					// Command moves to the split piece only when reverse is set and the source
					// held it.
					if (reverse && source.focusState.commandoEnabled)
					{
						pp.focusState.setCommandoEnabled(true);
						source.focusState.setCommandoEnabled(false);
					}
					source = pp;
				}

				// With flagB on, the owner's pendingGold drops by the moving piece's maxSize.
				if (world.settings.flagB)
				{
					if (source.focusable && source.focusState.hasOwnerUnit())
					{
						PlayerState gd = source.focusState.getOwnerUnit();
						gd.pendingGold -= source.layoutParams.maxSize;
					}
				}

				// Both flags become true; findReadyUnit skips pieces with ignoreCost set, so the
				// moved piece no longer counts as ready.
				source.layoutMode.ignoreCost = true;
				source.layoutMode.finished = source.layoutMode.ignoreCost;

				// Requires routes to hold at least one province whenever source is non-null. Route
				// cost is charged at most once, for the first later step that qualifies: each rule
				// key costs value × unitCount / 1000, truncated (250 × 4 / 1000 = 1). A start with
				// roadAccess checks later steps with isRoadAccessible and charges xRule; otherwise
				// later steps are checked by their roadAccess field and yRule is charged.
				if (routes[0].type.roadAccess)
				{
					for (int i = 1; i < routes.length; ++i)
					{
						if (routes[i].type.isRoadAccessible())
						{
							PlayerState gd = source.focusState.getOwnerUnit();
							for (int j = 0; j < source.layoutParams.xRule.keys.size; ++j)
							{
								StateKey pfw = (StateKey) source.layoutParams.xRule.order.get(j);
								gd.setGold(pfw, gd.getGold(pfw) - ((int) ((ProbingObjectMap) source.layoutParams.xRule.store).get(pfw) * unitCount / 1000));
							}
							return;
						}
					}
				}
				else
				{
					for (int i = 1; i < routes.length; ++i)
					{
						if (routes[i].type.roadAccess)
						{
							PlayerState gd = source.focusState.getOwnerUnit();
							for (int j = 0; j < source.layoutParams.yRule.keys.size; ++j)
							{
								StateKey pfw = (StateKey) source.layoutParams.yRule.order.get(j);
								gd.setGold(pfw, gd.getGold(pfw) - ((int) ((ProbingObjectMap) source.layoutParams.yRule.store).get(pfw) * unitCount / 1000));
							}
							return;
						}
					}
				}
			}
		}
	}

	/**
	 * Moves source step by step along routes from index 1, skipping steps it already stands on or
	 * cannot enter; a null source or route does nothing. With consume set, each entered province
	 * is updated and a land province may change hands.
	 */
	public static void advanceRoutes(GameWorld world, Effect source, Province[] routes, boolean consume)
	{
		if (source != null && routes != null)
		{
			for (int i = 1; i < routes.length; ++i)
			{
				// Move army to location
				Province dest = routes[i];
				if (!source.owner.getProvince().equals(dest) && source.owner.canMoveTo(world, dest))
				{
					source.owner.moveTo(world, dest);

					// Take over the province if no opposing unit is present
					if (consume) if (source.focusable && source.focusState.hasOwnerUnit() && source.layoutParams.flagS && dest.isLand())
					{
						// Check for opposing units
						boolean preserve = false;
						for (int j = 0; j < dest.neighbors.size; ++j)
						{
							Effect pp = dest.getArmy(j);
							if (source.border.isOpposingSide(pp))
							{
								preserve = true;
								break;
							}
						}

						// Check ally status
						PlayerState gd = source.focusState.getOwnerUnit();
						PlayerState gd2 = dest.owner;
						// Takeover needs no opposing piece at dest, and either side without an
						// owner or the two at war; the garrison then gains moraleGain when morale
						// is on, and its owner fields and cooldowns are reset.
						if (!preserve && (gd2 == null || gd == null || gd.diplomacy.stanceTowards(gd2) == DiplomaticStance.AT_WAR))
						{
							dest.setOwner(gd);
							if (dest.hasGarrison())
							{
								Effect pp = dest.garrison;

								// Add morale
								if (world.settings.moraleEnabled)
								{
									ProvinceState cc = pp.titleState;
									cc.setMorale(cc.morale + world.regions.rules.moraleGain);
								}

								pp.focusState.ownerId = 0;
								pp.focusState.turnsOwned = 0;
								pp.focusState.size = pp.focusState.turnsOwned;
								pp.titleState.resetCooldowns();
							}
						}
					}
					// Runs for every step actually entered, whether or not ownership changed.
					if (consume) world.updateRegion(dest);
				}
			}
		}
	}

	/**
	 * Returns the first marginEnabled piece in the province owned by playerGD whose ignoreCost is
	 * unset (applyPartialMove sets it), or null when there is none.
	 */
	public static Effect findReadyUnit(Province source, PlayerState playerGD)
	{
		for (int j = 0; j < source.neighbors.size; ++j)
		{
			Effect p = source.getArmy(j);
			// Skip free or unassignable pieces
			if (!p.focusable || !p.focusState.isOwnerUnit(playerGD) || !p.marginEnabled)
			{
				continue;
			}

			if (!p.layoutMode.ignoreCost)
			{
				return p;
			}
		}
		return null;
	}

	/**
	 * False for an empty array; postProcess uses it to tell which side kept levels.
	 */
	public static boolean hasPositive(int[] arr)
	{
		for (int i = 0; i < arr.length; ++i)
		{
			if (arr[i] > 0) return true;
		}
		return false;
	}

	@Override
	public final void postProcess(GameWorld game)
	{
		// Route movement runs first, even when the battle below is abandoned.
		if (getRoutes(game) != null) advanceRoutes(game, getPrimaryUnit(game), getRoutes(game), true);

		if (destRef != null)
		{
			// Get references from pool
			Effect[] sideA = new Effect[sideARefs.length];
			for (int i = 0; i < sideARefs.length; ++i)
			{
				sideA[i] = game.findPieceById(sideARefs[i]);
			}
			Effect[] sideB = new Effect[sideBRefs.length];
			for (int i = 0; i < sideBRefs.length; ++i)
			{
				sideB[i] = game.findPieceById(sideBRefs[i]);
			}
			Province region = game.regions.findProvince(destRef);

			int[] weightsA = sideAWeights, weightsB = sideBWeights;
			// All ids are resolved before any change; a single missing piece abandons the whole
			// battle, with the route already walked.
			for (int i = 0; i < sideA.length; i++) if (sideA[i] == null) return;
			for (int i = 0; i < sideB.length; i++) if (sideB[i] == null) return;

			// Subtract army moved from morale
			boolean hasMorale = region.hasGarrison();
			// The garrison of the battle province pays moraleCost whatever the outcome.
			if (hasMorale && game.settings.moraleEnabled)
			{
				ProvinceState cc = region.garrison.titleState;
				cc.setMorale(cc.morale - game.regions.rules.moraleCost);
			}

			// Side B keeps units while side A loses all of them
			boolean attackersWin = hasPositive(weightsA) ? false : hasPositive(weightsB);
			// Runs when only side B kept levels. Each owned side-A piece's owner gets battleWon at
			// most once, when some side-B piece is unfocusable, unowned or allied with that owner,
			// and turnCounter rises once per piece; each owned side-B piece's owner gets
			// battleLostAggressor and actionCounter rises. The next block mirrors this with the
			// sides swapped; at most one of the two runs, and neither runs on an all-zero result.
			if (attackersWin)
			{
				for (int i = 0; i < sideA.length; ++i)
				{
					Effect p = sideA[i];
					if (!p.focusable || !p.focusState.hasOwnerUnit()) continue;

					PlayerState attacker = p.focusState.getOwnerUnit();
					for (int k = 0; k < sideB.length; ++k)
					{
						Effect q = sideB[k];
						if (!q.focusable || !q.focusState.hasOwnerUnit() || q.focusState.getOwnerUnit().diplomacy.isAllied(attacker))
						{
							attacker.applyBonus(game, game.regions.rules.battleWon, null);
							break;
						}
					}
					attacker.turnCounter += 1;
				}

				for (int i = 0; i < sideB.length; ++i)
				{
					Effect p = sideB[i];
					if (!p.focusable || !p.focusState.hasOwnerUnit()) continue;

					PlayerState defender = p.focusState.getOwnerUnit();
					defender.applyBonus(game, game.regions.rules.battleLostAggressor, null);
					defender.actionCounter += 1;
				}
			}

			// Side A keeps units while side B loses all of them
			boolean defendersWin = hasPositive(weightsA) && !hasPositive(weightsB);
			if (defendersWin)
			{
				for (int i = 0; i < sideB.length; ++i)
				{
					Effect p = sideB[i];
					if (!p.focusable || !p.focusState.hasOwnerUnit()) continue;

					PlayerState defender = p.focusState.getOwnerUnit();
					for (int k = 0; k < sideA.length; ++k)
					{
						Effect q = sideA[k];
						if (!q.focusable || !q.focusState.hasOwnerUnit() || q.focusState.getOwnerUnit().diplomacy.isAllied(defender))
						{
							defender.applyBonus(game, game.regions.rules.battleWon, null);
							break;
						}
					}
					defender.turnCounter += 1;
				}

				for (int i = 0; i < sideA.length; ++i)
				{
					Effect p = sideA[i];
					if (!p.focusable || !p.focusState.hasOwnerUnit()) continue;

					PlayerState attacker = p.focusState.getOwnerUnit();
					attacker.applyBonus(game, game.regions.rules.battleLostAggressor, null);
					attacker.actionCounter += 1;
				}
			}

			// A side's losses are its summed old levels minus kept levels; each piece's level then
			// becomes its weight.
			int deltaScoreA = 0, deltaScoreB = 0;

			// Apply losses
			for (int i = 0; i < sideA.length; ++i)
			{
				deltaScoreA += sideA[i].border.level - weightsA[i];
				sideA[i].border.level = weightsA[i];
			}
			for (int i = 0; i < sideB.length; ++i)
			{
				deltaScoreB += sideB[i].border.level - weightsB[i];
				sideB[i].border.level = weightsB[i];
			}

			// Record losses once per player
			for (int i = 0; i < sideA.length; ++i)
			{
				Effect p = sideA[i];
				if (!p.focusable || !p.focusState.hasOwnerUnit()) continue;

				PlayerState player = p.focusState.getOwnerUnit();
				boolean contains = false;
				// Counts each player once per side: the scan over earlier entries skips a player
				// already met. That player gains the other side's losses as income and its own
				// side's as expenses, e.g. A loses 5 and B loses 2: each A player gets +2 income
				// and +5 expenses.
				for (int k = 0; k < i; ++k)
				{
					Effect q = sideA[k];
					if (q.focusable && q.focusState.isOwnerUnit(player))
					{
						contains = true;
						break;
					}
				}
				if (!contains)
				{
					player.lifetimeIncome += deltaScoreB;
					player.lifetimeExpenses += deltaScoreA;
				}
			}
			for (int i = 0; i < sideB.length; ++i)
			{
				Effect p = sideB[i];
				if (!p.focusable || !p.focusState.hasOwnerUnit()) continue;

				PlayerState player = p.focusState.getOwnerUnit();
				boolean contains = false;
				for (int k = 0; k < i; ++k)
				{
					Effect q = sideB[k];
					if (q.focusable && q.focusState.isOwnerUnit(player))
					{
						contains = true;
						break;
					}
				}
				if (!contains)
				{
					player.lifetimeIncome += deltaScoreA;
					player.lifetimeExpenses += deltaScoreB;
				}
			}

			// Pass command to a surviving stack of the same player
			for (int i = 0; i < sideA.length; ++i)
			{
				Effect p = sideA[i];
				// An emptied piece holding command hands it to the first piece on the same side
				// with the same owner and levels left; without such a piece it keeps command.
				boolean canGive = p.border.level == 0 && p.focusState.hasOwnerUnit() && p.focusState.commandoEnabled;
				if (!canGive) continue;

				// Give command if one present
				PlayerState previous = p.focusState.getOwnerUnit();
				for (int j = 0; j < sideA.length; ++j)
				{
					Effect q = sideA[j];
					if (q.border.level > 0 && q.focusState.isOwnerUnit(previous))
					{
						q.focusState.setCommandoEnabled(true);
						p.focusState.setCommandoEnabled(false);
						break;
					}
				}
			}
			for (int i = 0; i < sideB.length; ++i)
			{
				Effect p = sideB[i];
				boolean canGive = p.border.level == 0 && p.focusState.hasOwnerUnit() && p.focusState.commandoEnabled;
				if (!canGive) continue;

				// Give command if one present
				PlayerState previous = p.focusState.getOwnerUnit();
				for (int j = 0; j < sideB.length; ++j)
				{
					Effect q = sideB[j];
					if (q.border.level > 0 && q.focusState.isOwnerUnit(previous))
					{
						q.focusState.setCommandoEnabled(true);
						p.focusState.setCommandoEnabled(false);
						break;
					}
				}
			}

			// Remove eliminated units, link a beaten commander's player to the owner of the strongest opposing stack
			int max = Integer.MIN_VALUE;
			for (int i = 0; i < sideA.length; ++i)
			{
				Effect p = sideA[i];
				if (p.border.level == 0)
				{
					// Before removal, an emptied piece that still holds command on the losing side
					// links its owner to the owner of the highest-level piece on the other side,
					// the first one on ties. That side kept levels, so strongest is non-null here.
					if (p.focusState.hasOwnerUnit() && p.focusState.commandoEnabled && attackersWin)
					{
						max = Integer.MIN_VALUE;
						Effect strongest = null;
						for (int j = 0; j < sideB.length; ++j)
						{
							Effect q = sideB[j];
							int score = q.border.level;
							if (score > max)
							{
								strongest = q;
								max = score;
							}
						}
						p.focusState.getOwnerUnit().linkedPlayer = strongest.focusState.getOwnerUnit();
					}

					// Remove empty piece
					game.removePieceTree(p);
				}
			}
			for (int i = 0; i < sideB.length; ++i)
			{
				Effect p = sideB[i];
				if (p.border.level == 0)
				{
					if (p.focusState.hasOwnerUnit() && p.focusState.commandoEnabled && defendersWin)
					{
						max = Integer.MIN_VALUE;
						Effect strongest = null;
						for (int j = 0; j < sideA.length; ++j)
						{
							Effect q = sideA[j];
							int score = q.border.level;
							if (score > max)
							{
								strongest = q;
								max = score;
							}
						}
						p.focusState.getOwnerUnit().linkedPlayer = strongest.focusState.getOwnerUnit();
					}

					// Remove empty piece
					game.removePieceTree(p);
				}
			}

			// Check to see if any army occupies the newly open center
			PlayerState strongestPlayer = null;
			max = Integer.MIN_VALUE;
			boolean southernPresent = false;
			// Occupation is checked only for a land province where side A kept levels.
			if (region.isLand() && hasPositive(weightsA))
			{
				// Skips pieces without flagS and those whose owner and the province owner are both
				// known but not at war; among the rest, the piece with the highest level picks the
				// player, the first one on ties.
				for (int j = 0; j < sideA.length; ++j)
				{
					Effect inv = sideA[j];
					if (inv == null || !inv.layoutParams.flagS)
					{
						continue;
					}

					// Check ally status
					PlayerState above = inv.focusState.getOwnerUnit();
					PlayerState below = region.owner;
					if (above != null && below != null && below.diplomacy.stanceTowards(above) != DiplomaticStance.AT_WAR)
					{
						continue;
					}
					int score = sideA[j].border.level;
					if (score > max)
					{
						strongestPlayer = above;
						max = score;
						southernPresent = true;
					}
				}
			}

			// Hand the province to the strongest hostile stack
			if (strongestPlayer != region.owner && southernPresent)
			{
				// Replace owner
				region.setOwner(strongestPlayer);
				// The garrison is reset as in advanceRoutes and additionally gets supplyLevel and
				// state 2 and stops defending.
				if (region.hasGarrison())
				{
					Effect pp = region.garrison;

					// If morale used then add
					if (game.settings.moraleEnabled)
					{
						ProvinceState cc = pp.titleState;
						cc.setMorale(cc.morale + game.regions.rules.moraleGain);
					}

					// Replace ownership of garrison
					pp.focusState.ownerId = 0;
					pp.focusState.turnsOwned = 0;
					pp.focusState.size = pp.focusState.turnsOwned;
					pp.titleState.resetCooldowns();

					ProvinceState cc = pp.titleState;
					cc.supplyLevel = 2;
					cc.state = cc.supplyLevel;
					cc.setDefending(false);
				}
			}
			// The province is updated whether or not it changed hands.
			game.updateRegion(region);
		}
	}

	@Override public final int getPriority()
	{
		return 418;
	}

	/**
	 * Prefers the piece applyPartialMove created under backupRef, so after a split the moved part
	 * is used; otherwise the source.
	 */
	public final Effect getPrimaryUnit(GameWorld game)
	{
		Effect source = game.findPieceById(backupRef);
		if (source != null) return source;
		source = game.findPieceById(sourceRef);
		return source;
	}

	@Override public final void preProcess(GameWorld game)
	{
		// applyPartialMove creates the backupRef piece that getPrimaryUnit prefers when
		// postProcess walks the route.
		applyPartialMove(game, game.findPieceById(sourceRef), getRoutes(game), backupRef, unitCount, reversed);
	}

	/**
	 * Resolves each route id to a province; null without routeRefs, which makes postProcess skip
	 * movement.
	 */
	public final Province[] getRoutes(GameWorld game)
	{
		if (routeRefs != null)
		{
			Province[] routes = new Province[routeRefs.length];
			for (int i = 0; i < routes.length; ++i) routes[i] = game.regions.findProvince(routeRefs[i]);
			return routes;
		}
		return null;
	}
}
