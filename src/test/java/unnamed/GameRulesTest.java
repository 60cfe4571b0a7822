/*
 * Checks plural categories for several languages and the merging of user groups in GroupMerger. It
 * also sends a DefenseSlotCommand through the timed-effect codec and applies it to a small world's
 * nations.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class GameRulesTest {
	private static String categories(GameUtil rule, long... counts) {
		StringBuilder text = new StringBuilder();
		// Joins the category keys with single spaces.
		for (long n : counts) text.append(text.length() == 0 ? "" : " ").append(rule.fromNumber(n).key);
		return text.toString();
	}

	@Test
	public void pluralRulesGoByTheLastDigitsOfTheCount() {
		// Past 2, Arabic goes by the last two digits: 103 ends in 03, so few; 111 ends in 11, so
		// many; 100 ends in 00, so other.
		assertEquals("zero one two few many other", categories(PluralRule.ARABIC, 0, 1, 2, 103, 111, 100));
		// 21 and 101 end in 1 but not 11, so they are one; 12 is a teen and 25 ends in 5, so both
		// are many.
		assertEquals("one few many many one", categories(PluralRule.UKRAINIAN, 21, 22, 12, 25, 101));
		assertEquals("one few few other", categories(PluralRule.POLISH, 1, 22, 3, 12));
		// 102 ends in 02, so few; 111 ends in 11, so many; 101 and 20 fall to other.
		assertEquals("one other few many other", categories(PluralRule.MALTESE, 1, 101, 102, 111, 20));
		assertEquals("one one other", categories(CountType.ZERO_OR_ONE, 0, 1, 2));
	}

	@Test
	public void groupsOfAKindThatShareAUserAreMerged() {
		MapTexture a = new MapTexture("a"), b = new MapTexture("b"), c = new MapTexture("c"), d = new MapTexture("d");
		GroupMerger analysis = new GroupMerger();
		analysis.groups = new ObjectList(4, 0);
		analysis.mergeGroup(FilterKind.LOCATION_ID, users(b, a));
		analysis.mergeGroup(FilterKind.LOCATION_ID, users(c, d));
		analysis.mergeGroup(FilterKind.LOCATION_IP, users(a, c));
		// This group shares b with the first LOCATION_ID group and c with the second, so all three
		// join into one. The LOCATION_IP group is another kind and stays apart, though it holds a
		// and c.
		analysis.mergeGroup(FilterKind.LOCATION_ID, users(b, c));
		assertEquals(2, analysis.groups.size);
		// Members are kept sorted, so b then a reads as ab.
		assertEquals("LOCATION_ID:abcd", members((SortedItemList) analysis.groups.get(0)));
		assertEquals("LOCATION_IP:ac", members((SortedItemList) analysis.groups.get(1)));
		assertEquals(4, ((SortedItemList) analysis.groups.get(0)).computeMax(analysis));
	}

	private static GrowableList users(MapTexture... users) {
		GrowableList list = new GrowableList(4);
		for (MapTexture user : users) list.add(user);
		return list;
	}

	private static String members(SortedItemList group) {
		String text = group.kind.name() + ":";
		for (int i = 0; i < group.size(); i++) text += group.get(i).value;
		return text;
	}

	@Test
	public void defenseSlotCommandSurvivesTheEffectListAndSetsOnlyItsOwnNation() {
		ProgressStep slot = ProgressStep.allSteps[ProgressStep.allSteps.length - 1];
		DefenseSlotCommand command = new DefenseSlotCommand(7L);
		command.bindingTarget = new UnsignedByte(3);
		command.bindingValue = slot;
		// The decoded slot is the same instance, not a new step object.
		DefenseSlotCommand read = (DefenseSlotCommand) TimedEffect2.codec.decode(TimedEffect2.codec.encode(command));
		assertEquals(new UnsignedByte(3), read.bindingTarget);
		assertSame(slot, read.bindingValue);
		assertEquals(7L, read.duration);
		GameWorld world = new GameWorld(null);
		world.nations = new KeyedSortedCollection(4, 0.5f, (byte) 0);
		PlayerState own = nation(world, 3), other = nation(world, 4);
		// Only nation 3, the command's target, gets the slot.
		read.beforeApply(world);
		assertSame(slot, own.defenseSlot);
		assertNull(other.defenseSlot);
		// Another nation gets no action; for the own nation the action sets the slot again after
		// the test cleared it.
		assertNull(read.buildAction(other, world, null));
		own.defenseSlot = null;
		read.buildAction(own, world, null).preProcess(world);
		assertSame(slot, own.defenseSlot);
	}

	private static PlayerState nation(GameWorld world, int id) {
		PlayerState nation = new PlayerState();
		nation.entityRef = nation.id = new UnsignedByte(id);
		world.nations.insert(nation);
		return nation;
	}
}
