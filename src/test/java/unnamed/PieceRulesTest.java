/*
 * These tests check game rules on small hand-built worlds: cheat deals, province renaming,
 * settlement cost, id allocation and combat weights. Each piece is an Effect wired by hand, with
 * its focus and title states pointing back to it, and is inserted into world.pieces so that the
 * rules find it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PieceRulesTest {
	/**
	 * Builds a city piece at morale 50 whose key matches the owner's entityRef, with the owner set
	 * on its focus state.
	 */
	private static Effect city(GameWorld world, int id, PlayerState owner) {
		owner.entityRef = UnsignedByte.of(id);
		Effect city = new Effect();
		city.key = UnsignedByte.of(id);
		city.focusable = city.titleEnabled = true;
		city.focusKey = new ChildB((byte) 0);
		city.focusState = new CommandoPresenter((byte) 0);
		city.titleState = new ProvinceState((byte) 0);
		city.focusState.delegate = city.titleState.delegate = city;
		city.focusState.ownerUnit = owner;
		city.titleState.morale = 50;
		world.pieces.insert(city);
		return city;
	}

	@Test
	public void cheatDealsSetTheNationsGoldOrItsOwnCitiesMorale() {
		GameWorld world = new GameWorld(null);
		world.pieces = new KeyedSortedCollection();
		PlayerState nation = new PlayerState();
		Effect own = city(world, 1, nation);
		Effect other = city(world, 2, new PlayerState());
		// Only the city whose focus state names the nation rises to 100; the other city stays at
		// 50.
		EnumTypeA.MORALE_FULL.apply(world, nation);
		assertEquals(100, own.titleState.morale);
		assertEquals(50, other.titleState.morale);
		nation.setGoldRaw(100);
		// Zeroing the assets moves the 100 gold into goldLost instead of dropping it.
		EnumTypeA.ASSETS_ZERO.apply(world, nation);
		assertEquals(0, nation.gold);
		assertEquals(100, nation.goldLost);
		EnumTypeA.ASSETS_FULL.apply(world, nation);
		assertEquals(10000000, nation.gold);
	}

	@Test
	public void renamingAProvinceRebuildsItsNameFromTheNewOne() {
		AppLocale.CURRENT = AppLocale.EN;
		Province province = new Province();
		province.id = UnsignedByte.of(4);
		province.customName = "Old";
		assertEquals("Old", province.toString());
		Effect piece = new Effect();
		piece.provinceRef = new PiecePlacement((byte) 0);
		piece.provinceRef.tile = province;
		// The rename reaches the province through the piece's provinceRef tile.
		RenameAction.applyRename(new GameWorld(null), piece, "New");
		assertEquals("New", province.toString());
	}

	@Test
	public void settlementCostStepsByEachFullFiftyOfSizeAboveAHundred() {
		GameWorld world = new GameWorld(null);
		world.regions = new SpriteStatsCache();
		Multipliers costs = world.regions.costs = new Multipliers();
		costs.baseCost = 5;
		costs.costStep = 10;
		costs.costLimit = 4;
		// Both results fit base + step × ((size − 100) / 50): 5 + 10 × 3 = 35 for size 250, and 5
		// + 10 × (−2) = −15 for size 0.
		assertEquals(35, CitySizing.computeCost(world, 4, 250));
		assertEquals(-15, CitySizing.computeCost(world, 4, 0));
	}

	@Test
	public void idAllocatorHandsEachSlotItsOwnResidueAndNeverReusesIds() {
		IdAllocator ids = IdAllocator.create();
		ids.counter = 7;
		// Counter 7: the next id above it with residue 1 mod 4 is 9; after that, the next with
		// residue 3 is 11.
		assertEquals(9, ids.allocate(4, 1).value);
		assertEquals(11, ids.allocate(4, 3).value);
		// Releasing 40 moves the next id past it and releasing 5 does not pull it back, so 41
		// comes next instead of 12 or a reuse of 5.
		ids.release(UnsignedByte.of(40));
		ids.release(UnsignedByte.of(5));
		assertEquals(41, ids.allocate(1, 0).value);
	}

	/**
	 * Builds a movable army whose level sits in its border cell, placed on the province and listed
	 * among its neighbors.
	 */
	private static Effect army(GameWorld world, Province province, int id, PlayerState owner, int level) {
		Effect army = new Effect();
		army.key = UnsignedByte.of(id);
		army.marginEnabled = army.focusable = true;
		army.focusKey = new ChildB((byte) 0);
		army.focusState = new CommandoPresenter((byte) 0);
		army.focusState.delegate = army;
		army.focusState.ownerUnit = owner;
		army.border = new RankingValueCell();
		army.border.level = level;
		army.owner = new PiecePlacement((byte) 0);
		army.owner.tile = province;
		province.neighbors.add(army);
		world.pieces.insert(army);
		return army;
	}

	@Test
	public void aWinnerThatRoundsToZeroDiesWhenALaterWinnerKeepsAWeight() {
		GameWorld world = new GameWorld(null);
		world.pieces = new KeyedSortedCollection();
		Province province = new Province();
		province.type = Terrain.EARTH_PLAIN;
		province.neighbors = new ObjectList(4, 0);
		PlayerState player = new PlayerState();
		player.entityRef = player.id = UnsignedByte.of(7);
		player.diplomacy = new DiplomacyTable();
		player.diplomacy.relations = new KeyedSortedCollection(); player.diplomacy.attackFlags = new KeyedSortedCollection(); player.diplomacy.levels = new KeyedSortedCollection();
		// Two unowned armies of levels 1 and 10 beat the player's army of level 2.
		army(world, province, 1, null, 1);
		army(world, province, 2, null, 10);
		army(world, province, 3, player, 2);
		MoveOrder combat = MoveOrder.fromSelection(null, world, province, player);
		// The winners' levels sum to 1 + 10 = 11, and after the loser's 2 the 9 left are shared: 9
		// × 1 / 11 rounds to 0, so that army dies, and 9 × 10 / 11 gives 8.
		assertEquals(0, combat.sideAWeights[0]);
		assertEquals(9 * 10 / 11, combat.sideAWeights[1]);
		// The player's losing army keeps no weight.
		assertEquals(0, combat.sideBWeights[0]);
	}
}
