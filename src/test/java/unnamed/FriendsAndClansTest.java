/*
 * Checks the FriendStatus codec and how ClanCallback sets a button's enabled state from the
 * memberships it is given.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class FriendsAndClansTest {
	private static TeamRoster membership(UserType teamType, long n) {
		// Pairs an entry of the given type numbered n with a PEER entry numbered n + 100.
		return new TeamRoster(new SliderAdapter(MapTexture.create(teamType, n), MapTexture.create(UserType.PEER, n + 100)));
	}

	/**
	 * The button starts DISABLED, so an ENABLED result shows that the callback opened it; kind
	 * selects the rule, 0 or 1 in the tests below.
	 */
	private static Enabled answer(byte kind, TeamRoster... memberships) {
		Button button = new Button(new DefaultTheme().getResources());
		button.setState(Enabled.DISABLED);
		IdentifiedObjectList list = new IdentifiedObjectList(4L);
		for (TeamRoster m : memberships) list.add(m);
		new ClanCallback(button, kind).onResult(list);
		return button.getEnabledState();
	}

	@Test
	public void friendStatusCodecRoundTripsEachStatusByItsSymbol() {
		for (FriendStatus status : FriendStatus.VALUES) {
			assertEquals(status, FriendStatus.CODEC.deserialize(FriendStatus.CODEC.serialize(status)));
		}
	}

	@Test
	public void friendStatusCodecReadsAnUnknownSymbolAsNull() {
		byte[] bytes = FriendStatus.CODEC.serialize(FriendStatus.ADDED);
		int at = -1;
		// Finds the last '+' byte, the symbol that ADDED is written with, and swaps in a symbol no
		// status uses.
		for (int i = 0; i < bytes.length; i++) if (bytes[i] == '+') at = i;
		bytes[at] = 'x';
		assertNull(FriendStatus.CODEC.deserialize(bytes));
	}

	@Test
	public void joinButtonOpensOnlyWhenTheUserHoldsNoMembershipOrRequest() {
		assertEquals(Enabled.ENABLED, answer((byte) 0));
		assertEquals(Enabled.DISABLED, answer((byte) 0, membership(UserType.CLAN, 1)));
	}

	@Test
	public void inviteButtonStaysShutWhileThePeerIsInAnyClan() {
		assertEquals(Enabled.ENABLED, answer((byte) 1));
		assertEquals(Enabled.ENABLED, answer((byte) 1, membership(UserType.CREW, 1)));
		// A CREW membership alone leaves the invite open; adding a CLAN membership shuts it.
		assertEquals(Enabled.DISABLED, answer((byte) 1, membership(UserType.CREW, 1), membership(UserType.CLAN, 2)));
	}
}
