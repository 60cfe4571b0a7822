/*
 * Rolls the region events for a turn and later applies them to the map. generateEvents draws every
 * number from the world's random source: normal spawns with neighbour copies, then bonus spawns,
 * with bonus province ids recorded separately. preProcess adds each stroke to storage and marks
 * its province, and for radius of at least 1 its neighbours, active.
 */
package unnamed;

public final class SpawnEffect extends ProcessingStep {
	public static final TypeCodec4 CODEC;
	public ObjectArrayList spawns;
	public ObjectArrayList ids;

	public static SpawnEffect generateEvents(GameWorld t) {
		SpriteStatsCache regions = t.regions;
		Multipliers config = regions.multipliers;
		ObjectList spawns = new ObjectList(config.normalCount + config.bonusCount, 0);
		ObjectList ids = new ObjectList(config.bonusCount, 0);

		for (int i = 0; i < config.normalCount; i += 1) {
			// Chances are out of 10000, so a normalChance of 250 fires in 2.5% of slots.
			if (t.random.nextInt(10000) < config.normalChance) {
				long start = t.clock.turn;
				long minDuration = config.minDuration;
				// Durations are inclusive: a min of 2 and max of 4 yields 2, 3 or 4.
				long end = minDuration + t.random.nextInt((int) (config.maxDuration - minDuration + 1L));

				// Pick random provinces until one passes its weighted chance.
				boolean found = false;
				Province province = null;
				// Rejection sampling: a province whose weight is 0 is kept one time in 100, a
				// weight of 49 half the time.
				while (!found) {
					province = regions.nodeAt(t.random.nextInt(regions.size()));
					TimedEffectState state = province.region;
					if (t.random.nextInt(100) < state.target.valueAt(state.timer) + 1) {
						found = true;
					}
				}

				int sizeMin = config.sizeMin;
				int size = t.random.nextInt(config.sizeMax - sizeMin + 1) + sizeMin;
				int minStrength = config.minStrength;
				int strength = t.random.nextInt(config.maxStrength - minStrength + 1) + minStrength;
				spawns.add(Stroke.create(false, start, end, province, size, strength));

				// Each extra copies the start, end and strength onto a random neighbour with a
				// fresh size. Neighbours may repeat, and the extras are skipped for a province
				// with no neighbours.
				for (int extra = 0; extra < config.extraCount; extra += 1) {
					if (province.getNeighborCount() > 0) {
						Province neighbor = province.getNeighbor(t.random.nextInt(province.getNeighborCount()));
						int neighborMin = config.sizeMin;
						spawns.add(Stroke.create(false, start, end, neighbor, t.random.nextInt(config.sizeMax - neighborMin + 1) + neighborMin, strength));
					}
				}
			}
		}

		for (int i = 0; i < config.bonusCount; i += 1) {
			if (t.random.nextInt(10000) < config.bonusChance) {
				long start = t.clock.turn;
				long minDuration = config.bonusDurMin;
				long end = minDuration + t.random.nextInt((int) (config.bonusDurMax - minDuration + 1L));

				boolean found = false;
				Province province = null;
				while (!found) {
					province = regions.nodeAt(t.random.nextInt(regions.size()));
					TimedEffectState state = province.region;
					if (t.random.nextInt(100) < state.target.valueAt(state.timer) + 1) {
						found = true;
					}
				}

				int bonusMin = config.bonusMin;
				int size = t.random.nextInt(config.bonusMax - bonusMin + 1) + bonusMin;
				int radiusMin = config.bonusRadMin;
				spawns.add(Stroke.create(true, start, end, province, size, t.random.nextInt(config.bonusRadMax - radiusMin + 1) + radiusMin));
				// Only bonus spawns are listed here, so size and getUnitAt index bonus provinces
				// only.
				ids.add(province.id);
			}
		}

		SpawnEffect effect = new SpawnEffect();
		effect.spawns = spawns;
		effect.ids = ids;
		return effect;
	}

	@Override
	public final void postProcess(GameWorld t) {
	}

	@Override
	public final void preProcess(GameWorld t) {
		StorageEntry lock = t.regions.storage;

		for (int i = 0; i < this.spawns.size; i += 1) {
			Stroke stroke = (Stroke) this.spawns.get(i);
			lock.strokes.add(stroke);
			Province province = t.regions.nodeFor(stroke.color);
			province.region.active = true;
			// Neighbours become active only for strokes with a radius of at least 1.
			if (stroke.radius >= 1) {
				for (int j = 0; j < province.getNeighborCount(); j += 1) {
					province.getNeighbor(j).region.active = true;
				}
			}
		}

	}

	@Override
	public final int getPriority() {
		return 907;
	}

	public final Province getUnitAt(GameWorld t, int i) {
		return t.regions.nodeFor((UnsignedByte) this.ids.get(i));
	}

	public final int size() {
		return this.ids.size;
	}

	static {
		CODEC = new TypeCodec4((byte) 6);
	}
}
