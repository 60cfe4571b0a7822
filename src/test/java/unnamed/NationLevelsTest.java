/*
 * Checks two nation rules through GameWorld. Spend and tax orders build actions only for the
 * nation they target, and only while flagY is set. A besieged province's defense drops the owner's
 * morale bonus when morale is below the configured minimum. Each test wires just the world parts
 * its rule reads.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class NationLevelsTest {
	private static PlayerState nation(GameWorld world, int id) {
		PlayerState nation = new PlayerState();
		nation.entityRef = nation.id = UnsignedByte.of(id);
		world.nations.insert(nation);
		return nation;
	}

	@Test
	public void spendAndTaxLevelsReachTheTurnOnlyWithHappinessAndForTheirOwnNation() {
		GameWorld world = new GameWorld(null);
		world.nations = new KeyedSortedCollection(4, 0.5f, (byte) 0);
		world.settings = new TutorialOptions();
		world.settings.flagY = true;
		world.settings.syncAliases();
		PlayerState own = nation(world, 3), other = nation(world, 4);
		ProgressStep level = ProgressStep.allSteps[1];
		TargetedEffect spend = new TargetedEffect(1L);
		spend.targetId = own.entityRef;
		spend.value = level;
		AttributeStyle tax = new AttributeStyle(1L);
		tax.key = own.entityRef;
		tax.value = level;
		// Built for a nation other than the target, neither order yields an action.
		assertNull(spend.buildAction(other, world, null));
		assertNull(tax.buildAction(other, world, null));
		// preProcess applies the level: afterwards the very same step object sits in moraleBonus
		// for the spend order and in defenseBonus for the tax order.
		spend.buildAction(own, world, null).preProcess(world);
		tax.buildAction(own, world, null).preProcess(world);
		assertSame(level, own.moraleBonus);
		assertSame(level, own.defenseBonus);
		world.settings.flagY = false; // happiness off: the levels stay fixed at 100%
		world.settings.syncAliases();
		assertNull(spend.buildAction(own, world, null));
		assertNull(tax.buildAction(own, world, null));
	}

	@Test
	public void aProvinceUnderSiegeWithLowMoraleLosesOnlyItsMoraleBonus() {
		GameWorld world = new GameWorld(null);
		world.regions = new SpriteStatsCache();
		Multipliers config = world.regions.config = new Multipliers();
		config.minMorale = 20;
		config.baseDefense = 1000;
		config.defenseCap = 30;
		world.regions.calendar = new MonthYear();
		world.regions.calendar.labels = new String[12]; // month 0: not the tax season
		PlayerState owner = new PlayerState();
		owner.basePercent = 100;
		owner.moraleBonus = ProgressStep.allSteps[3];
		Effect city = new Effect();
		city.focusKey = new ChildB((byte) 0);
		city.focusState = new CommandoPresenter((byte) 0);
		city.titleState = new ProvinceState((byte) 0);
		city.focusState.delegate = city.titleState.delegate = city;
		city.focusState.ownerUnit = owner;
		owner.underSiege = true;
		city.titleState.morale = 10; // below the minimum: the morale bonus is dropped, it adds nothing
		// Worked case: morale 10 is under minMorale 20, so defense is the base 1000 alone. At
		// morale 50 it is 1000 plus the bonus step's percent.
		assertEquals(1000, city.titleState.getDefense(world, false));
		city.titleState.morale = 50;
		assertEquals(1000 + owner.moraleBonus.percent, city.titleState.getDefense(world, false));
	}
}
