package unnamed;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

/** A networked game's session: its turn phases, the player's recorded actions and the alters that come in. */
public class GameSessionTurnTest {
	private final GameWorld base = AlterRulesTest.world(LifecyclePhase2.INIT, false), turn = AlterRulesTest.world(LifecyclePhase2.INIT, false);
	private final GameSession session = new GameSession(null);

	@Before
	public void session() {
		Clock.instance = new Clock() { public long serverMillis() { return System.currentTimeMillis(); } };
		session.baseState = base;
		session.alterApplier = OrderProcessor.INSTANCE;
		session.dispatcher = new WorldLoader(null, null, null);
		session.activeSession = new ActionResolver(turn, new ContextStack(turn.findNationById(UnsignedByte.of(1))), false, true, null);
		session.setPhase(GamePhase.ENTRY);
	}

	@Test
	public void skipAndCloseMoveBetweenEntryAndItsDelayAndOtherPhasesRefuseThem() {
		session.skip();
		session.skip(); // already skipping
		assertEquals(GamePhase.DELAY_SKIP, session.currentPhase());
		session.skipOrClose();
		session.startGame(); // only from SETUP
		assertEquals(GamePhase.ENTRY, session.currentPhase());
		session.setPhase(GamePhase.SETUP);
		session.skip();
		session.undo();
		session.sendInput();
		assertEquals(GamePhase.SETUP, session.currentPhase());
	}

	@Test
	public void aFlagToggleIsRecordedOnceAndAppliedToTheTurnsWorld() {
		PlayerState own = session.getCurrentPlayer();
		session.getRecorder().recordFlagAction(true); // as the research panel's toggle does (StateUpdateTask)
		session.getRecorder().flush();
		assertTrue(own.flagged);
		session.getRecorder().recordFlagAction(false);
		session.getRecorder().flush();
		assertFalse(own.flagged);
		assertEquals(1, session.getRecorder().getActionList().stack.size);
		assertFalse(base.findNationById(UnsignedByte.of(1)).flagged); // the base world stays as the server sent it
	}

	@Test
	public void incomingAltersReachTheBaseAndTheTurnAndOnlyKnownOnesAreQueued() throws Exception {
		AlterKickMessage kick = new AlterKickMessage(); // before the start: the nation is freed
		kick.target = AlterRulesTest.ANN;
		final WorldLoader loader = session.dispatcher;
		synchronized (loader.lock) { // as the alters come in once the game's world is loaded
			loader.activeTask = new TimeUuid(1L, 1L);
			loader.taskQueue.add(kick);
			loader.taskQueue.add(new ResourceHolder3() {});
		}
		session.setPhase(GamePhase.DELAY_UNDO);
		session.processStatus(); // nothing is taken while an undo is pending
		assertEquals(2, loader.taskQueue.count);
		session.setPhase(GamePhase.SETUP);
		new Thread(() -> { // ends the poll that waits for more
			try { Thread.sleep(500); synchronized (loader.lock) { loader.closed = true; } } catch (InterruptedException e) {}
		}).start();
		session.processStatus();
		assertEquals(0, loader.taskQueue.count);
		assertNull(base.findNationByKey(AlterRulesTest.ANN));
		assertNull(turn.findNationByKey(AlterRulesTest.ANN));
		assertEquals(1, ((ObjectList) session.buffer).size);
		assertSame(kick, ((ObjectList) session.buffer).get(0));
	}

	@Test
	public void aWarDeclarationIsReplayedByTheWarSettingAndACeaseFireByTheOtherDiplomacyOne() {
		NetworkComponentsProvider before = ClientState.session;
		ClientState.session = new NetworkComponentsProvider();
		GameSettings settings = new GameSettings();
		ClientState.session.screenFactory = settings;
		settings.replayPersonalDiploWarnew = true; // own declarations of war shown, own other diplomacy not
		settings.replayPersonalDiploOther = false;
		try {
			WarDeclarationStep war = new WarDeclarationStep();
			war.attacker = UnsignedByte.of(1);
			war.defender = UnsignedByte.of(2);
			CeaseFireEffect ceaseFire = new CeaseFireEffect();
			ceaseFire.sideA = UnsignedByte.of(1);
			ceaseFire.sideB = UnsignedByte.of(2);
			base.pendingEvents = new ProcessingStep[] {war, ceaseFire};
			EmptyEffect first = new EmptyEffect(0L), second = new EmptyEffect(0L);
			second.index = 1;
			PlayerState own = base.findNationById(UnsignedByte.of(1));
			assertTrue(GameUtils.canPerformAction(base, own, first));
			assertFalse(GameUtils.canPerformAction(base, own, second));
		} finally {
			ClientState.session = before;
		}
	}
}
