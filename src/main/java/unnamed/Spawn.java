package unnamed;

public final class Spawn extends ProcessingStep {

	public UnsignedByte sourceId;
	public UnsignedByte targetId;
	public UnsignedByte stateId;
	public UnsignedByte weightId;

	/**
	 * Returns a Spawn turn or null. The first roll passes when a value in 0 to 9999 is below the
	 * threshold, so a threshold of 100 is a 1 percent chance.
	 */
	public static Spawn trySpawn(GameWorld state, PlayerState u) {
		Multipliers cfg = state.regions.multipliers;
		Spawn dt = null;
		// random spawn (primary check)
		if (state.random.nextInt(10000) < cfg.threshold) {
			// spawn will occur
			CashLedger values;
			if (state.settings.handicapsDefault) {
				values = CashLedger.create(state.listener);
			} else {
				// not tracked
				values = null;
			}
			// block this spawn for a dead unit or a failed chance roll
			if (!u.alive || values != null && state.random.nextInt(101) >= values.percentIndexOf(u)) {
				u = null;
			}

			// is there a target for the spawn?
			Value baf;
			Province ag;
			if (u != null) {
				int provinceTries = 0;
				int frontTries = 0;
				baf = null;
				// Picks a matching front within 1000 tries, then a province within 100 tries;
				// running out of either leaves ag null and cancels the spawn.
				while (true) {
					search: {
						if (baf == null) {
							if (frontTries < 1000) {
								// get random frontline entity
								baf = state.getFront(state.random.nextInt(state.getFrontTotal()));
								// does the friendly have a frontline with the spawn area?
								if (!baf.bold || !baf.locked || !baf.visible || !u.containsAll(baf.color.underline)) {
									baf = null; // try again...
								}
								frontTries++;
								continue;
							}
						} else {
							int maxVal = u.countUnits(state);
							if (maxVal > 0) {
								// get random province to spawn into
								RefC t = null;
								while (t == null) {
									if (provinceTries >= 100) {
										break search;
									}
									t = AdminLog.getNthProvince(state, u, state.random.nextInt(maxVal));
									// check the front allows it (or skip the spot)
									if (!baf.style.enabled) {
										t = null; // try again
									}
									provinceTries++;
								}
								ag = ((Effect) t).owner.getProvince();
								break;
							}
						}
					}
					// nothing found
					ag = null;
					break;
				}
				// did everything match?
				if (ag == null) {
					u = null;
				}
			} else {
				ag = null;
				baf = null;
			}

			// create "spawn" turn now...
			if (u != null) {
				// create new turn
				dt = new Spawn();
				dt.sourceId = u.entityRef;
				dt.targetId = state.nextFreeId();
				// baf and ag are both set whenever u is still non-null here.
				dt.stateId = baf.source;
				dt.weightId = ag.id;
			}
		}
		return dt;
	}

	@Override
	public void postProcess(GameWorld state) {
		PlayerState f = state.findNationById(sourceId);
		// place new entity into target
		Effect t = state.newPiece(targetId, getSource(state), getTarget(state));
		// Locked pieces take no visitor.
		if (!t.focusKey.locked) {
			t.focusState.set(f);
		}
	}

	@Override
	public void preProcess(GameWorld state) {
		// nothing to do
	}

	@Override
	public int getPriority() {
		// Fixed priority for ordering this step among others.
		return 912;
	}

	public Value getSource(GameWorld state) {
		return state.findFrontById(stateId);
	}

	public Province getTarget(GameWorld state) {
		return state.regions.findRegion(weightId);
	}

	public static final RecordCodec2 DEFAULT_CONFIG = new RecordCodec2((byte)18);

}
