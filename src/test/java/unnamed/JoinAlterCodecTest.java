package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

/** A join alter as the game server sends it: the joining player's account record (SessionState2.FACTORY) travels inside it. */
public class JoinAlterCodecTest {
	@Test
	public void aJoinReadsBackThroughTheAlterCodecWithItsSendersRecordAndSeatsThePlayer() {
		Settings3 codec = (Settings3) OrderProcessor.INSTANCE.settingsRef.value; // the session's alter codec (WorldLoader.settings)
		SessionState2 bob = SessionState2.create(AlterRulesTest.BOB, "Bob", "BobName", PictureProxy.NULL_PICTURE);
		bob.state = AccountMode.ENABLED_ROOT;
		bob.verification = AccountTier.VERIFIED_TRUSTED;
		bob.settings = new FlagSet2((byte) 5, new DateTime(2000L));
		bob.quaternaryRef = new DateTime(3000L);
		bob.pending = Country.VALUES[1];
		bob.gender = Gender.F;
		AlterJoinMessage join = AlterRulesTest.alter(new AlterJoinMessage(), AlterRulesTest.BOB);
		join.payload = UnsignedByte.of(2);
		join.sender = bob;
		join = (AlterJoinMessage) codec.deserialize(codec.serialize(join));
		SessionState2 read = join.sender;
		assertEquals(AlterRulesTest.BOB, join.resource);
		assertEquals(AlterRulesTest.BOB, read.key);
		assertEquals(AccountMode.ENABLED_ROOT, read.state);
		assertEquals(AccountTier.VERIFIED_TRUSTED, read.verification);
		assertEquals(5, read.settings.flags);
		assertEquals(2000L, read.settings.context.millis);
		assertEquals("Bob", read.name);
		assertEquals("BobName", read.resourceKey);
		assertSame(PictureProxy.NULL_PICTURE, read.listener); // the picture is fetched by key (GameSession.processStatus)
		assertEquals(bob.primaryRef.millis, read.primaryRef.millis);
		assertEquals(bob.primaryRef.millis, ((DateTime) read.secondaryRef).millis);
		assertNull(read.tertiaryRef);
		assertEquals(3000L, read.quaternaryRef.millis);
		assertSame(Country.VALUES[1], read.pending);
		assertSame(Gender.F, read.gender);
		GameWorld world = AlterRulesTest.world(LifecyclePhase2.INIT, false);
		assertNull(AlterRulesTest.refusal(world, join));
		assertSame(world.findNationById(UnsignedByte.of(2)), world.findNationByKey(AlterRulesTest.BOB));

		// a record with nothing but its key, as a player looked up by key starts (DelegatingWrapper), copies as it is
		SessionState2 blank = (SessionState2) SessionState2.FACTORY.copy(new SessionState2(AlterRulesTest.ANN));
		assertEquals(AlterRulesTest.ANN, blank.key);
		assertNull(blank.name);
		assertNull(blank.listener);
		assertNull(blank.settings);
		assertNull(blank.gender);
	}
}
