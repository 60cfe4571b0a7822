/*
 * Round-trips a ContextStack through ContextStack.FACTORY's encode and decode, and checks that the
 * owner, the order of the actions and each action's fields and duration survive. The stack helper
 * builds a stack owned by nation 2 from any actions. The second test shows that encoding an action
 * type the codec lacks throws, while a PlaceholderEffect encodes and reads back as a placeholder
 * with its duration.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class ActionStackCodecTest {
	/**
	 * The list is created with 4 and the actions keep the order given; the decode assertions rely
	 * on that order and read them back by index.
	 */
	private static ContextStack stack(TimedEffect2... actions) {
		ContextStack stack = new ContextStack();
		stack.owner = UnsignedByte.of(2);
		stack.stack = new ObjectList(4, 0);
		for (TimedEffect2 action : actions) stack.stack.add(action);
		return stack;
	}

	@Test
	public void aNationsRecordedActionsComeBackInOrderWithTheirBodiesAndTurns() {
		MoveAction move = new MoveAction(5L);
		move.source = UnsignedByte.of(1); move.fallback = UnsignedByte.of(7); move.pieceId = UnsignedByte.of(8);
		move.steps = 3; move.wrap = true;
		move.path = new UnsignedByte[] {UnsignedByte.of(1), UnsignedByte.of(4)};
		move.destination = UnsignedByte.of(2);
		TimedEffect304 ration = new TimedEffect304(6L);
		ration.target = UnsignedByte.of(2); ration.value = ProgressStep.allSteps[3];
		RenameRule rename = new RenameRule(7L); // written at encoder version 2
		rename.key = UnsignedByte.of(9); rename.name = "Avalon";
		FlagAction flag = new FlagAction(8L);
		flag.playerId = UnsignedByte.of(2); flag.value = true;
		// Encoding and decoding happen in one expression; four actions of four different types go
		// in, so each type's writer and reader runs in sequence on one stream.
		ContextStack read = (ContextStack) ContextStack.FACTORY.decode(ContextStack.FACTORY.encode(stack(move, ration, rename, flag)));
		assertEquals(UnsignedByte.of(2), read.owner);
		assertEquals(4, read.stack.size);
		MoveAction m = (MoveAction) read.peekAt(0);
		assertEquals(5L, m.duration);
		assertEquals(UnsignedByte.of(7), m.fallback);
		assertEquals(UnsignedByte.of(8), m.pieceId);
		assertEquals(3, m.steps);
		assertTrue(m.wrap);
		assertArrayEquals(move.path, m.path);
		assertEquals(UnsignedByte.of(2), m.destination);
		TimedEffect304 r = (TimedEffect304) read.peekAt(1);
		assertEquals(6L, r.duration);
		assertEquals(UnsignedByte.of(2), r.target);
		// Identity, not equality: the decoded value must be the same element of
		// ProgressStep.allSteps, not a copy of it.
		assertSame(ProgressStep.allSteps[3], r.value);
		RenameRule n = (RenameRule) read.peekAt(2);
		assertEquals(7L, n.duration);
		assertEquals(UnsignedByte.of(9), n.key);
		assertEquals("Avalon", n.name);
		FlagAction f = (FlagAction) read.peekAt(3);
		assertEquals(8L, f.duration);
		assertTrue(f.value);
		assertEquals(UnsignedByte.of(2), f.playerId);
	}

	@Test
	public void anActionOfNoKnownTypeIsRefusedOrReadAsAPlaceholder() {
		ActionHandle pillage = new ActionHandle(5L); // inherits the base priority 302 (DefenseSlotCommand's type)
		pillage.targetId = UnsignedByte.of(3); pillage.itemId = UnsignedByte.of(4);
		try {
			ContextStack.FACTORY.encode(stack(pillage));
			fail("written although the codec has no type for it");
		} catch (BitmapRuntimeException expected) {
			// Only the message prefix is fixed; the text after it is left unchecked.
			assertTrue(expected.getMessage(), expected.getMessage().startsWith("Class not serializable: "));
		}
		// A newer version's type that this one does not know reads as a placeholder keeping its turn.
		ContextStack read = (ContextStack) ContextStack.FACTORY.decode(ContextStack.FACTORY.encode(stack(new PlaceholderEffect(9L))));
		assertTrue(read.peekAt(0) instanceof PlaceholderEffect);
		assertEquals(9L, read.peekAt(0).duration);
	}
}
