package unnamed;

import java.util.Arrays;

// Movement rules of a unit: movement budgets, travel costs, A* path search and reachability.
//   findPath: A* search to a target, cut down to the hops that fit into the movement budget
//   collectReachable: collects the links reachable within the movement budget
//   canReachWithin: recursive expansion from one link with the remaining budget
public final class PathFinder extends DelegatingWrapper {

	/**
	 * The unit's one stored turn flag: set when it moves, attacks, defends or is placed with a
	 * kind whose enabled flag asks for it (GameSettingsState primary/secondary/tertiaryEnabled),
	 * checked before those actions and cleared at the start of each turn (TurnProcessor).
	 */
	public boolean ignoreCost;
	/** The same turn flag (ignoreCost) under the name the map click tests a unit that has already acted by; set with it. */
	public boolean finished;

	public int maxSteps;

	// Delegates to the owner's layout parameters
	public final int getMoveCost(StateKey zone, int focusIndex) {
		Effect card = ((Effect) delegate);
		DimensionSpec layoutParams = card.layoutParams;
		return layoutParams.scaledY(zone, focusIndex);
	}

	// Delegates to the owner's layout parameters
	public final int getStepCost(StateKey zone, int focusIndex) {
		Effect card = ((Effect) delegate);
		DimensionSpec layoutParams = card.layoutParams;
		return layoutParams.scaledX(zone, focusIndex);
	}

	// Cost of the given link: 10 / speed, clamped to [1, 10]
	public final int getTravelCost(GameWorld settings, Province tile) {
		Effect effect = ((Effect) delegate);
		DimensionSpec layoutParams = effect.layoutParams;
		int speed;
		// variantRules picks index 0 of the step tables, otherwise index 1; corner links use
		// zSteps, the rest ySteps.
		if (settings.settings.variantRules.booleanValue()) {
			if (tile.type.corner) speed = layoutParams.zSteps[0];
			else speed = layoutParams.ySteps[0];
		} else {
			if (tile.type.corner) speed = layoutParams.zSteps[1];
			else speed = layoutParams.ySteps[1];
		}
		// Integer division, so a speed of 3 gives 3 and any speed above 10 gives 0, which the
		// clamp raises to 1; a speed of 0 throws ArithmeticException.
		int baseCost = 10 / speed;
		return MathUtils.clamp(baseCost, 1, 10);
	}

	// Movement points for the zone. When clipping is enabled the value is scaled by
	// movesUsed / getMaxMoves(); a result of 0 becomes 1 for zones listed in widthRule.
	public final int getMovePoints(StateKey zone) {
		Effect effect = ((Effect) delegate);
		int focusIndex = 1;
		if (effect.marginEnabled) focusIndex = effect.border.level;
		int baseBudget = effect.layoutParams.scaledWidth(zone, focusIndex);
		if (((Effect) delegate).clipEnabled) {
			Effect effect2 = ((Effect) delegate);
			UnitDefenseState router = effect2.foreground;
			int remainingMoves = router.movesUsed;
			int maxMoves = router.getMaxMoves();
			// The multiplication runs before the division so that small ratios are not truncated
			// to zero first, e.g. 7 * 2 / 3 = 4 rather than 7 * (2 / 3) = 0; maxMoves must not be
			// 0.
			baseBudget = baseBudget * remainingMoves / maxMoves;
			// Only a budget that the scaling brought down to zero is raised to 1, and only for
			// zones that widthRule holds.
			if (baseBudget == 0) {
				Effect effect3 = ((Effect) delegate);
				DimensionSpec layoutParams = effect3.layoutParams;
				KeyedSortedCollection index = layoutParams.widthRule;
				Map2 indexedMap = (Map2) index.store;
				if (indexedMap.containsKey(zone)) {
					return 1;
				}
			}
		}
		return baseBudget;
	}

	// Runs A* from the unit's link toward the target and returns the leading hops of the path
	// that fit into the movement budget, or null when there is no path.
	// scaleCosts: the search bound is multiplied by intSqrt(5 * region count)
	public final Province[] findPath(DistanceMap helper, GameWorld settings, Province target,
	                             boolean scaleCosts) {
		DimensionSpec layoutParams = ((Effect) delegate).layoutParams;
		byte borderField = settings.settings.variantRules ? (byte) 1 : (byte) 0;
		// The XOR reverses the index used elsewhere, so variantRules reads xSteps[0] and otherwise
		// xSteps[1], the same as collectReachable.
		int budget = layoutParams.xSteps[borderField ^ 1];
		Effect effect = ((Effect) delegate);
		Province start = effect.owner.getLink();
		int maxCost = budget;
		int worldSize = 1;
		// For example, 20 regions give intSqrt(100) = 10, so the search bound becomes ten times
		// the budget.
		if (scaleCosts) worldSize = MathUtils.intSqrt(settings.regions.size() * 5);
		maxCost *= worldSize;
		PatternList fallback;
		if (!start.equals(target)) {
			GdxUtils heap = helper.graph;
			int k = heap.resolve(start);
			int i = helper.graph.resolve(target);
			GdxUtils heap2 = helper.graph;
			GameWorld settings2 = heap2.getSettings();
			SlotNode current;
			search: {
				Province zone = settings2.regions.get(i);
				boolean canStart = effect.owner.canEnter(settings2, zone);
				if (!canStart) {
					GdxUtils heap3 = helper.graph;
					Value bc = effect.config;
					if (effect.focusable) {
						effect.focusState.getOwner();
					}
					GameWorld settings3 = heap3.getSettings();
					RegionTable regions = settings3.regions;
					Province zone2 = regions.get(i);
					if (!bc.style.allows(zone2)) {
						current = null;
						break search;
					}
				}
				SlotNode[] nodes = helper.nodes;
				// The target's child is cleared so that a null child after the search means that
				// the target was never reached.
				nodes[i].child = null;
				SlotNode[] nodes2 = helper.nodes;
				SlotNode startNode = nodes2[k];
				startNode.depth = 0;
				// visited marks nodes in the open set and reachable marks closed nodes or nodes
				// cut off by the bound; both flags must be reset before every search.
				Arrays.fill(helper.visited, false);
				Arrays.fill(helper.reachable, false);
				CashLedger openCopy = helper.result;
				openCopy.size = 0;
				openCopy.insertSorted(helper.nodes[k]);
				helper.visited[k] = true;
				while (true) {
					CashLedger openSet = helper.result;
					int openCount = openSet.size;
					if (openCount <= 0) break;
					// The open set is ordered, and the data head's parent is the entry with the
					// lowest cost.
					SlotNode best = ((SlotNode) openSet.data).parent;
					SlotNode targetNode = helper.nodes[i];
					// The search stops as soon as the target is the best open node, and the
					// target's child chain is then the path.
					if (best == targetNode) break;
					openSet.removeNode(best);
					int cur = best.key;
					helper.visited[cur] = false;
					helper.reachable[cur] = true;
					// The start link is always expanded, even when its own position cannot be
					// entered again.
					if (cur != k) {
						GameWorld settings4 = helper.graph.getSettings();
						RegionTable regions3 = settings4.regions;
						Province zoneKey = regions3.get(cur);
						boolean canWalk = effect.owner.canEnter(settings4, zoneKey);
						if (!canWalk) continue;
					}
					int hereNeighbors = helper.graph.getSettings().regions.get(cur).getNeighborCount();
					for (int n = 0; n < hereNeighbors; n++) {
						GdxUtils graph = helper.graph;
						Province neighbor = graph.getSettings().regions.get(cur).getNeighbor(n);
						int t = graph.resolve(neighbor);
						int c = best.depth;
						// The cost of leaving the current link is added to its depth
						GameWorld settings5 = helper.graph.getSettings();
						int moveCost = effect.layoutMode.getTravelCost(settings5, settings5.regions.get(cur));
						c = moveCost + c;
						SlotNode tNode = helper.nodes[t];
						int d = tNode.depth;
						boolean inFlow;
						boolean inSink;
						// A cheaper cost drops any earlier open or closed state so that the
						// neighbour is taken up again with the new depth.
						if (c < d) {
							if (helper.visited[t]) {
								CashLedger cashLedger = helper.result;
								cashLedger.removeNode(tNode);
								helper.visited[t] = false;
							} else {
								boolean sink = helper.reachable[t];
								if (sink) helper.reachable[t] = false;
							}
							inFlow = false;
							inSink = false;
						} else {
							inFlow = helper.visited[t];
							inSink = !inFlow ? helper.reachable[t] : false;
						}
						if (!inFlow && !inSink) {
							tNode.depth = c;
							GameWorld settings6 = helper.graph.getSettings();
							RegionTable regions8 = settings6.regions;
							int regionCount = regions8.size();
							int weight = MathUtils.intSqrt(regionCount) * 10;
							tNode.size = weight;
							tNode.child = best;
							// Nodes at or above maxCost still record their parent but are closed
							// and not expanded further, so the search stays bounded.
							if (c < maxCost) {
								CashLedger openSet3 = helper.result;
								openSet3.insertSorted(tNode);
								helper.visited[t] = true;
							} else {
								helper.reachable[t] = true;
							}
						}
					}
				}
				current = helper.nodes[i];
				if (current.child == null) {
					// Failing to reach the target is expected with a finite bound, and the error
					// is logged only when the bound is unlimited.
					if (maxCost == Integer.MAX_VALUE)
						UiFactory.logErrorFormatted("A* should exit earlier: {0} to {1} ({2})",
								k, i, effect.config);
					current = null;
				}
			}
			if (current != null) {
				PatternList bucket = helper.bucket;
				GdxUtils resolution = helper.graph;
				int startIndex = resolution.resolve(start);
				SlotNode startNode1 = helper.nodes[startIndex];
				ObjectList links = bucket.items;
				links.clear();
				SlotNode step = current;
				// The walk follows the child links from the target back to the start node; the
				// start node is added after the loop, so the list ends with it.
				for (; step != startNode1; step = step.child)
					links.add(step);
				links.add(step);
				fallback = helper.bucket;
			} else {
				fallback = null;
			}
		} else {
			fallback = null;
		}
		if (fallback != null) {
			// The path list runs from the target back to the start; count the hops from the
			// start that the budget allows
			ObjectList links = fallback.items;
			int i = 0;
			int steps = 0;
			for (; i < links.size; ++i) {
				// Each hop is charged only after the budget check, so the hop that drives the
				// budget negative is still counted; the start link is counted too, and its cost is
				// charged.
				if (budget < 0) break;
				SlotNode at = (SlotNode) links.get(links.size - i - 1);
				int key = at.key;
				RegionTable regions2 = settings.regions;
				Province link = regions2.get(key);
				int stepCost = getTravelCost(settings, link);
				budget -= stepCost;
				++steps;
			}
			int count2 = steps;
			Province[] hops = new Province[count2];
			for (i = 0; i < count2; ++i) {
				int at = links.size - i - 1;
				SlotNode at2 = (SlotNode) links.get(at);
				int key = at2.key;
				RegionTable regions3 = settings.regions;
				Province link = regions3.get(key);
				hops[i] = link;
			}
			return hops;
		}
		return null;
	}

	// Collects the links reachable within the unit's movement budget into links (may be null)
	// and returns whether the unit can move at all. Unless variantRules is set, warp links are
	// removed from the list afterwards.
	public final boolean collectReachable(ObjectList links, GameWorld settings) {
		Effect focusLink = ((Effect) delegate);
		GameWorld settings2 = settings;

		DimensionSpec layoutParams = focusLink.layoutParams;
		int moveBudget = layoutParams.xSteps[settings.settings.variantRules ? 0 : 1];

		Province start = focusLink.owner.getLink();
		// Starting on a warp link costs one step up front
		if (!settings.settings.variantRules) {
			boolean startWarp = focusLink.owner.getLink().type.isWarp();
			if (startWarp) {
				// With zSteps[1] = 2 this takes 5 points off the budget before the expansion
				// begins.
				moveBudget -= 10 / focusLink.layoutParams.zSteps[1];
			}
		}
		int moveBudget2 = moveBudget;
		boolean canEnter = canReachWithin(links, settings2, start, moveBudget2);
		if (links != null && !settings.settings.variantRules) {
			// The index is stepped back after each removal so that the element moved into slot i
			// is checked as well.
			for (int i = 0; i < links.size; ++i) {
				Province link = (Province) links.get(i);
				boolean isWarp = link.type.isWarp();
				if (isWarp) {
					links.removeAt(i);
					--i;
				}
			}
		}
		return canEnter;
	}

	// Recursive expansion from link with the remaining budget. Adds every entered link to
	// links when it is not null. Returns false if the link cannot be entered, an opposing
	// army stands on it or the budget runs out.
	public final boolean canReachWithin(ObjectList links, GameWorld settings, Province link, int steps) {
		Effect effect = ((Effect) delegate);
		boolean canWalk = effect.owner.canEnter(settings, link);
		if (!canWalk) return false;

		// A link is added once, on its first entry, even if a later call arrives with a larger
		// budget; without a list, no links are recorded.
		if (links != null && !links.contains(link)) links.add(link);

		Effect effect2 = ((Effect) delegate);
		for (int i = 0; i < link.neighbors.size; ++i) {
			Effect record = link.getArmy(i);
			RankingValueCell border = effect2.border;
			// Any opposing army on one of the link's neighbour slots stops the expansion from
			// here.
			if (border.isOpposingSide(record)) return false;
		}
		int nextSteps = steps;
		int stepCost = getTravelCost(settings, link);
		nextSteps -= stepCost;
		// The link is already in the list at this point, even when no budget remains to leave it.
		if (nextSteps < 0) return false;  // budget exhausted

		boolean foundPath;
		if (links != null) {
			foundPath = false;
			int r = 0;
			while (r < link.getNeighborCount()) {
				Province neighbor = link.getNeighbor(r);
				if (canReachWithin(links, settings, neighbor, nextSteps)) {
					foundPath = true;
				}
				++r;
			}
		} else {
			foundPath = false;
		}

		if (!foundPath) {
			boolean hasNonWarpNeighbor;
			if (!settings.settings.variantRules) {
				int gw = 0;
				while (true) {
					if (gw >= link.getNeighborCount()) {
						hasNonWarpNeighbor = false;
						break;
					}
					Province neighbor = link.getNeighbor(gw);
					if (!neighbor.type.isWarp()) {
						hasNonWarpNeighbor = true;
						break;
					}
					++gw;
				}
				if (!hasNonWarpNeighbor) {
					// Only warp neighbors: without a list, try to continue through one of them
					if (links == null) {
						int r = 0;
						while (r < link.getNeighborCount()) {
							Province neighbor = link.getNeighbor(r);
							boolean canEscape = canReachWithin(links, settings, neighbor, nextSteps);
							if (canEscape) return true;
							++r;
						}
					}
					return false;
				}
			} else if (link.getNeighborCount() < 1) {
				return false;
			}
		}
		return true;
	}

	/** The route the play screen offers for a chosen target, as findPath. */
	public final Province[] computeSelection(DistanceMap helper, GameWorld settings, Province target, boolean scaleCosts) {
		return findPath(helper, settings, target, scaleCosts);
	}

	public PathFinder(byte count) {
		super(count);
	}

	/** The piece's cost of the resource, as getMovePoints (level-scaled, cut by lost strength, at least 1 when listed): the cost breakdown sums it per piece. */
	public final int computeCost(StateKey key) {
		return getMovePoints(key);
	}

	/** The same as computeCost, under the name the rake breakdown charges a piece's share by. */
	public final int getCost(StateKey key) {
		return getMovePoints(key);
	}
}
