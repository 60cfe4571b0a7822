/*
 * Wires a bare world by hand and drives two engine paths. The first is applyEvents running a queue
 * of pending steps, including one that fails and a takeover that changes a province's owner. The
 * second is DistanceMap counting links outward from a source province. Each test adds only the
 * collections its path reads on top of the shared world, which holds one nation with id 1.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class WorldStepsTest {
	/**
	 * The listener's game must point back to this world, and the nation is inserted with id 1 so
	 * that findNationById(1) finds it.
	 */
	private static GameWorld world() {
		GameWorld world = new GameWorld(null);
		world.regions = new SpriteStatsCache();
		world.regions.stats = new StorageEntry();
		world.nations = new KeyedSortedCollection();
		PlayerState nation = new PlayerState();
		nation.entityRef = UnsignedByte.of(1);
		world.nations.insert(nation);
		world.listener = new PercentCalculator();
		world.listener.game = world;
		return world;
	}

	@Test
	public void pendingStepsRunInTurnAlthoughOneFailsAndRenameChargesActionPoints() {
		GameWorld world = world();
		world.regions.stats.kind = 60;
		StatAdjustment stat = new StatAdjustment();
		stat.delta = 20;
		SetPercentEffect missing = new SetPercentEffect();
		// No nation 9 exists, so this step fails, yet the rename after it still runs.
		missing.target = UnsignedByte.of(9);
		world.settings = new TutorialOptions();
		world.settings.flagB = true;
		// The test calls syncAliases after every change to the settings flags.
		world.settings.syncAliases();
		Multipliers costs = world.regions.costs = new Multipliers();
		costs.renameActionPointsOwn = 2;
		costs.renameCostOwn = 30;
		PlayerState nation = world.findNationById(UnsignedByte.of(1));
		nation.pendingGold = 5;
		// Gold is 100, so the rename takes it to 100 - 30 = 70, and action points go from 5 - 2 =
		// 3.
		nation.setGoldRaw(100);
		AdjustValueCommand rename = new AdjustValueCommand();
		rename.sourceRef = rename.targetRef = nation.entityRef;
		rename.key = "Avalon";
		world.pendingEvents = new ProcessingStep[] {stat, missing, rename};
		world.applyEvents();
		// The stat step takes kind from 60 to 70.
		assertEquals(70, world.regions.stats.kind);
		assertEquals(3, nation.pendingGold);
		assertEquals(70, nation.gold);
		assertEquals("Avalon", nation.nameOverride);
		// Once the queue has run, it is cleared to null.
		assertNull(world.pendingEvents);
		// an annexation (mode 0, fog on) of a nation with no piece still hands its province to the annexer
		PlayerState annexer = new PlayerState();
		annexer.entityRef = UnsignedByte.of(2);
		world.nations.insert(annexer);
		// Both sides need a diplomacy table whose three collections exist before the takeover
		// runs.
		for (PlayerState n : new PlayerState[] {nation, annexer}) {
			n.diplomacy = new DiplomacyTable();
			n.diplomacy.relations = new KeyedSortedCollection(); n.diplomacy.attackFlags = new KeyedSortedCollection(); n.diplomacy.levels = new KeyedSortedCollection();
		}
		nation.linkedPlayer = annexer;
		world.settings.flagC = true; world.settings.flagF = world.settings.flagI = false;
		world.settings.syncAliases();
		world.regions.multipliers = new Multipliers();
		world.pieces = new KeyedSortedCollection();
		world.regions.provinces = new KeyedSortedCollection();
		Province province = new Province();
		province.id = province.identity = UnsignedByte.of(1);
		world.regions.provinces.insert(province);
		// The province starts out owned by the annexed nation, so the assertion below shows a real
		// change of owner.
		province.setOwner(nation);
		SettlementTakeover takeover = new SettlementTakeover();
		takeover.targetTile = nation.entityRef;
		world.pendingEvents = new ProcessingStep[] {takeover};
		world.applyEvents();
		assertEquals(annexer.entityRef, province.owner.entityRef);
	}

	@Test
	public void distancesCountLinksFromTheSourceAndMissUnlinkedProvinces() {
		GameWorld world = world();
		world.regions.provinces = new KeyedSortedCollection();
		IntHashMap index = new IntHashMap();
		// The table has 16 slots, with mask 15 (16 - 1) and threshold 12 (three quarters of 16).
		index.keys = new int[16]; index.values = new int[16];
		index.mask = 15; index.threshold = 12; index.shift = Long.numberOfLeadingZeros(15);
		world.regions.lookupTable = index;
		Province[] p = new Province[5];
		for (int i = 0; i < 5; i++) {
			p[i] = new Province();
			p[i].id = p[i].identity = UnsignedByte.of(i + 1);
			p[i].links = new KeyedSortedCollection();
			world.regions.provinces.insert(p[i]);
		}
		int[][] ends = {{0, 1}, {1, 2}, {0, 4}, {1, 4}}; // a chain p[0], p[1], p[2]; p[0], p[1] and p[4] are a triangle
		for (int k = 0; k < ends.length; k++) {
			LinkedPair link = new LinkedPair();
			link.value = UnsignedByte.of(11 + k);
			link.left = p[ends[k][0]]; link.right = p[ends[k][1]];
			// Each link goes into both ends' lists, so it can be followed from either side.
			p[ends[k][0]].links.insert(link);
			p[ends[k][1]].links.insert(link);
		}
		// Reindexing runs after all provinces are inserted and before any distance is computed.
		world.regions.reindex();
		DistanceMap distances = new DistanceMap();
		distances.init(new SourceResolver(world, (byte) 1), 5);
		distances.computeDistances(p[0]);
		// The chain p[0] to p[1] to p[2] is what makes the distance to p[2] equal 2.
		assertEquals(1, distances.getDistance(p[1])); // both neighbours of the source are one step away,
		assertEquals(1, distances.getDistance(p[4])); // though each is the other's neighbour too
		assertEquals(2, distances.getDistance(p[2]));
		// p[3] has no link, so its distance stays at Integer.MAX_VALUE.
		assertEquals(Integer.MAX_VALUE, distances.getDistance(p[3]));
		// A second computation from a new source replaces the earlier distances: p[0] now counts
		// two links back, through p[1].
		distances.computeDistances(p[2]);
		assertEquals(2, distances.getDistance(p[0]));
	}
}
