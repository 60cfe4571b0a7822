package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MatchOptionsRulesTest {
	/** The options as the setup screen names them, stored and read back by the codec (LOOKUP) as a game's world keeps them. */
	private static TutorialOptions stored(boolean on) {
		TutorialOptions chosen = new TutorialOptions();
		chosen.festivals = chosen.actionPoints = chosen.fogOfWar = chosen.happiness = on;
		chosen.elections = chosen.spareOption = false;
		return (TutorialOptions) TutorialOptions.LOOKUP.decode(TutorialOptions.LOOKUP.encode(chosen));
	}

	private static GameWorld world(TutorialOptions options) {
		GameWorld world = new GameWorld(null);
		world.settings = options;
		world.regions = new SpriteStatsCache();
		world.regions.provinces = new KeyedSortedCollection();
		world.nations = new KeyedSortedCollection(4, 0.5f, (byte) 0);
		PlayerState nation = new PlayerState();
		nation.entityRef = nation.id = UnsignedByte.of(3);
		nation.deadlineTime = -1; // no festival held yet
		nation.tradeRoute = new TradeRoute();
		nation.tradeRoute.visible = new BitVector(4, false);
		world.nations.insert(nation);
		return world;
	}

	private static ProcessingStep festival(GameWorld world) {
		PlayerState nation = world.getNation(0);
		MoveOrder2 order = new MoveOrder2(1L);
		order.fromTile = nation.entityRef;
		order.route = new ObjectList(0, 0);
		return order.buildAction(nation, world, null);
	}

	@Test
	public void storedSetupOptionsReachTheFestivalElectionAndVisionRules() {
		GameWorld world = world(stored(true));
		PlayerState nation = world.getNation(0);
		// Festivals on, action points on: a festival needs 30 pending points.
		assertNull(festival(world));
		nation.pendingGold = 30;
		assertTrue(festival(world) instanceof TransportAction);
		// Elections off: no ranking step looks for the leading nation.
		assertNull(AutoTargetAction.create(world));
		// Fog of war on: the nation sees nothing until vision is recomputed from its pieces.
		nation.tradeRoute.visible.set(true);
		world.refreshFlags();
		assertFalse(nation.tradeRoute.visible.get(0));

		world = world(stored(false));
		nation = world.getNation(0);
		// Festivals off: no festival, whatever the points.
		nation.pendingGold = 30;
		assertNull(festival(world));
		// Fog of war off: every province is visible.
		world.refreshFlags();
		assertTrue(nation.tradeRoute.visible.get(0));
	}
}
