/*
 * Drives OrderProcessor.applyAlteration on small two-nation worlds, checks which alterations it
 * accepts or refuses and what each one changes, then round-trips alters through the session codec.
 * world builds a world at a given phase with nations 1 and 2, keys nation 1 to ANN, and sets the
 * flag for AI filling freed slots. refusal applies an alteration and returns null on success or
 * the exception's message. alter sets the sender, and exec builds an execution with an empty event
 * list.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

/** A networked game's alters (join, kick, quit, sent turn, execution) as OrderProcessor applies them, and their wire format. */
public class AlterRulesTest {
	/**
	 * Two peer keys one minute apart; ANN owns nation 1 in every world built below, and BOB starts
	 * with none.
	 */
	static final MapTexture ANN = MapTexture.create(UserType.PEER, 1500000000000L), BOB = MapTexture.create(UserType.PEER, 1500000060000L);

	static GameWorld world(LifecyclePhase2 phase, Boolean aiFillsSlots) {
		GameWorld world = new GameWorld(null);
		world.nations = new KeyedSortedCollection(4, 0.5f, (byte) 0);
		world.clock = new TurnMarker(phase, new DateTime(1000L), 1);
		world.settings = new TutorialOptions();
		world.settings.extraF = aiFillsSlots;
		world.settings.aiDifficulty = AiDifficulty.NORMAL;
		world.settings.syncAliases();
		world.randomizer = new Randomizer(1L);
		(world.listener = new PercentCalculator()).game = world;
		for (int i = 1; i <= 2; i++) {
			PlayerState nation = new PlayerState();
			nation.entityRef = nation.id = UnsignedByte.of(i);
			nation.playable = true;
			world.nations.insert(nation);
		}
		world.findNationById(UnsignedByte.of(1)).setKey(ANN, world);
		return world;
	}

	static String refusal(GameWorld world, AlterMessage alter) {
		// Any exception counts as a refusal, and String.valueOf turns a null message into "null",
		// so the callers' contains checks never see null.
		try { OrderProcessor.applyAlteration(world, alter); return null; } catch (Exception e) { return String.valueOf(e.getMessage()); }
	}
	static <T extends ResourceHolder3> T alter(T alter, MapTexture from) { alter.resource = from; return alter; }
	static AlterExecMessage exec() { AlterExecMessage exec = new AlterExecMessage(); exec.payload = new ProcessingStep[0]; return exec; }

	@Test
	public void playersJoinFreeNationsAndLeaveThemFreeBeforeTheStartOrToTheAiAfterIt() {
		GameWorld world = world(LifecyclePhase2.INIT, false);
		AlterJoinMessage join = alter(new AlterJoinMessage(), BOB);
		join.payload = UnsignedByte.of(2);
		assertNull(refusal(world, join));
		assertSame(world.findNationById(UnsignedByte.of(2)), world.findNationByKey(BOB));
		join.payload = UnsignedByte.of(1);
		assertTrue(refusal(world, alter(join, MapTexture.create(UserType.PEER, 1500000120000L))).contains("already taken")); // nation 1 is ANN's
		AlterKickMessage kick = alter(new AlterKickMessage(), BOB);
		kick.target = ANN;
		assertNull(refusal(world, kick));
		assertNull(world.findNationByKey(ANN));
		// Nation 2 is handed to the casual AI's key and the same kick message is retargeted at it,
		// so it now names an AI player.
		world.findNationById(UnsignedByte.of(2)).setKey(kick.target = AiDifficulty.CASUAL.aiProfile.key, world);
		assertTrue(refusal(world, kick).contains("Cannot kick AI player"));
		// From here on the phase is LIVE. With AI fill off, the kick and the quit are refused and
		// ANN keeps nation 1. With it on, the kick succeeds and nation 1 passes to the key of
		// settings.aiDifficulty, NORMAL.
		world = world(LifecyclePhase2.LIVE, false);
		kick.target = ANN;
		assertTrue(refusal(world, kick).contains("game already started"));
		assertTrue(refusal(world, alter(new AlterQuitAction(), ANN)).contains("Cannot quit"));
		assertNotNull(world.findNationByKey(ANN));
		world = world(LifecyclePhase2.LIVE, true);
		assertNull(refusal(world, kick));
		assertEquals(AiDifficulty.NORMAL.aiProfile.key, world.findNationById(UnsignedByte.of(1)).civKey);
	}

	@Test
	public void aTurnSentTwiceCountsOnceAndTheExecutionRunsTheEventsAndResetsTheSends() {
		GameWorld world = world(LifecyclePhase2.LIVE, false);
		assertNull(refusal(world, alter(new AlterSendType(), ANN)));
		assertNull(refusal(world, alter(new AlterSendType(), ANN)));
		// Two sends from ANN leave one entry in the randomizer's entries, so a repeated send
		// counts once.
		assertEquals(1, world.randomizer.entries.size);
		(world.regions = new SpriteStatsCache()).stats = new StorageEntry();
		StatAdjustment event = new StatAdjustment(); // the last turn's event, still to apply
		event.delta = 20;
		world.pendingEvents = new ProcessingStep[] {event};
		AlterExecMessage exec = exec();
		assertNull(refusal(world, exec));
		assertEquals(20, world.regions.stats.kind);
		// The execution's own payload becomes the next pending events, and the recorded sends drop
		// back to zero.
		assertSame(exec.payload, world.pendingEvents);
		assertEquals(0, world.randomizer.entries.size);
	}

	@Test
	public void altersReadBackFromTheirWireFormat() {
		Settings3 codec = (Settings3) OrderProcessor.INSTANCE.settingsRef.value; // the session's alter codec (WorldLoader.settings)
		AlterKickMessage kick = alter(new AlterKickMessage(), BOB);
		kick.target = ANN;
		kick = (AlterKickMessage) codec.deserialize(codec.serialize(kick));
		assertEquals(BOB, kick.resource);
		assertEquals(ANN, kick.target);
		assertNull(((AlterSendType) codec.deserialize(codec.serialize(new AlterSendType()))).resource);
		assertEquals(0, ((ProcessingStep[]) ((AlterExecMessage) codec.deserialize(codec.serialize(exec()))).payload).length);
		// An anonymous subclass is of no registered kind, so serialize must throw.
		try { codec.serialize(new ResourceHolder3() {}); fail("an alter of no known kind"); } catch (BitmapRuntimeException expected) {}
	}
}
