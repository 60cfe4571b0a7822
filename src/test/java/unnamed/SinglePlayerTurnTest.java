/*
 * Tests SinglePlayerGame's phase machine on a two-nation world built in memory, with no UI.
 * platform() registers a stub platform and English before each test. accounts(phase) builds the
 * smallest world the game accepts, tables() fills its empty tables, and accounts(world) pairs the
 * world with the single human account. Each test calls the game's actions in order and checks
 * getStatus after each step. A refused action leaves the status as it was.
 */
package unnamed;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SinglePlayerTurnTest {
	/**
	 * The human's key marks a nation as human-held; the second accounts method adds this same
	 * session to each account set.
	 */
	private final SessionState2 human = new SessionState2(MapTexture.create(UserType.PEER, 1));

	@Before
	public void platform() {
		// The stub reports no storage and says every call is on the main thread.
		GameContext.register(new PlatformBase() {
			public boolean supportsType(StorageRoot r) { return false; }
			public void onConfigChange(int w, int h, String renderer, String vendor) {}
			public SystemInfoBase createInput() { return null; }
			public long getFreeSpace(StorageRoot r) { return 0; }
			public long getTotalSpace(StorageRoot r) { return 0; }
			public void dispose() {}
			public boolean isMainThread() { return true; }
		}, false);
		AppLocale.setCurrent(AppLocale.EN);
	}

	/** As a map file gives them: every table of the object present, empty. */
	private static <T> T tables(T o) throws Exception {
		for (Field f : o.getClass().getFields()) {
			// Only null public fields are filled, so tables set before the call are kept.
			if (f.getType() == KeyedSortedCollection.class && f.get(o) == null) f.set(o, new KeyedSortedCollection(4, (byte) 1));
			if (f.getType() == ObjectHashSet.class && f.get(o) == null) f.set(o, new ObjectHashSet(4));
		}
		return o;
	}

	/** Two AI-held nations; once the game has begun the human holds the first. */
	private AccountSet accounts(LifecyclePhase2 phase) throws Exception {
		// Fixed arguments, so each run builds the same world link.
		GameWorld world = new GameWorld(new GameLink(TimeUuid.create(1422725900000L, 0, 1, ByteValue.CACHE[0], TimeUuid.fixedVariant)));
		world.regions = new SpriteStatsCache();
		world.nations = new KeyedSortedCollection(4, 0.5f, (byte) 0);
		// tables() fills the world's null tables, which includes roads, used in the nation loop
		// below.
		tables(world).regions.provinces = new KeyedSortedCollection();
		world.modes = new MapOwnerRecord();
		world.settings = new TutorialOptions();
		world.settings.timing = new TimingLimit();
		// The largest span possible, so the timing limit does not cut a turn during the test.
		world.settings.timing.span = Long.MAX_VALUE;
		// The phase passed in decides whether the game starts in SETUP (INIT) or in play (LIVE).
		world.clock = new TurnMarker(phase, null, 1L);
		// A fixed seed, so random choices repeat from run to run.
		world.randomizer = new Randomizer(7L);
		for (int i = 0; i < 2; i++) {
			PlayerState nation = tables(new PlayerState());
			nation.entityRef = new UnsignedByte(i);
			nation.playable = nation.alive = nation.active = true;
			// In a LIVE world nation 0 belongs to the human; every other nation, and every nation
			// in an INIT world, gets the NORMAL AI profile's key.
			nation.civKey = i == 0 && phase == LifecyclePhase2.LIVE ? human.key : AiDifficulty.NORMAL.aiProfile.key;
			nation.deadlineTime = -1;
			nation.diplomacy = tables(new DiplomacyTable());
			nation.template = new TranslationEntry();
			nation.template.key = nation.entityRef;
			nation.template.items = new Cap[0];
			// Each nation's template is registered under its own entity ref.
			world.roads.putValue(nation.entityRef, nation.template);
			world.nations.insert(nation);
		}
		return accounts(world);
	}

	private AccountSet accounts(GameWorld world) {
		IdentifiedObjectList list = new IdentifiedObjectList(1L);
		list.add(human);
		return AccountSet.createWithAccounts(world, list);
	}

	@Test
	public void aNewGameWaitsInSetupUntilTheHumanTakesANation() throws Exception {
		AccountSet set = accounts(LifecyclePhase2.INIT);
		SinglePlayerGame game = new SinglePlayerGame(null, set, null);
		assertSame(GamePhase.SETUP, game.getStatus());
		// In SETUP the input is ignored and the status stays SETUP.
		game.sendInput(); // refused before the game has begun
		PlayerState nation = set.getState().getNation(1);
		// Joining with false leaves the game in SETUP; only the call with true moves it on and
		// hands the nation to the human.
		game.joinGame(nation, false, null);
		assertSame(GamePhase.SETUP, game.getStatus());
		game.joinGame(nation, true, null);
		assertSame(GamePhase.DELAY_JOIN, game.getStatus());
		assertSame(human.key, nation.civKey);
		game.startGame(); // refused outside setup
		assertSame(GamePhase.DELAY_JOIN, game.getStatus());
	}

	@Test
	public void theHumanSendsItsTurnAndTheWorldCopyKeepsIt() throws Exception {
		AccountSet set = accounts(LifecyclePhase2.LIVE);
		SinglePlayerGame game = new SinglePlayerGame(null, set, null); // its session replays a copy of the world
		assertSame(GamePhase.ENTRY, game.getStatus());
		// Nation 0, the human's, is the first to move.
		assertEquals(set.getState().getNation(0).entityRef, game.getCurrentPlayer().entityRef);
		game.skip();
		// After skip the game is in DELAY_SKIP, so undo is ignored.
		game.undo(); // refused outside ENTRY
		assertSame(GamePhase.DELAY_SKIP, game.getStatus());
		game.skipOrClose();
		assertSame(GamePhase.ENTRY, game.getStatus());
		long sent = Clock.currentMillis();
		game.sendInput();
		assertSame(GamePhase.DELAY_SEND, game.getStatus());
		// The next send is planned 500 ms after sending, bounded by the clock read before and
		// after the call.
		assertTrue(game.nextSendTime >= sent + 500L && game.nextSendTime <= Clock.currentMillis() + 500L);
		// Firing the director task with no human left to act executes the turn.
		new DirectorTask(game, (byte) 1).onExpired(); // no human left to act: the turn is executed
		assertSame(GamePhase.DELAY_EXEC, game.getStatus());
		// the turn advance and the save work on a copy of the world: resumed on it, the game does not ask for the turn again
		AccountSet resumed = accounts((GameWorld) GameWorld.loader.copy(set.getState()));
		assertSame(GamePhase.DELAY_SEND, new SinglePlayerGame(null, resumed, null).getStatus());
	}
}
