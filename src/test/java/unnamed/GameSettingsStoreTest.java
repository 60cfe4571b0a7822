/*
 * Checks that GameSettings.saveSetup writes keys that read back through ConfigStore. It also
 * checks the typed getters with their defaults, and ProxyEntry parsing from its own URL text.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GameSettingsStoreTest {
	@Test
	public void saveSetupWritesChoicesAndControlsThatReadBack() {
		GameSettings s = new GameSettings();
		s.setupHandicap = s.commandoUnit = s.commandoUnitCapture = s.travelOpenFriend = s.travelOpenFriendRuler
			= s.travelOpenOthers = s.travelOpenOthersRuler = s.travelLossOthers = s.joinUnlimited = TriStateChoice.DEF;
		s.happiness = TriStateChoice.VAL_ON;
		s.randomEvents = TriStateChoice.VAL_OF;
		s.confirmEndturn = true;
		s.controlEventSpeed = 1.5f;
		ConfigStore bag = new ConfigStore();
		s.saveSetup(bag);
		assertEquals(TriStateChoice.VAL_ON, TriStateChoice.parse(bag.getString("setup_happiness", null)));
		assertEquals(TriStateChoice.VAL_OF, TriStateChoice.parse(bag.getString("setup_random_events", null)));
		assertEquals(TriStateChoice.DEF, TriStateChoice.parse(bag.getString("setup_handicap", "true")));
		assertTrue(bag.getBoolean("control_confirm_endturn", false));
		// The test never sets this control, yet it reads false past a true default, so saveSetup
		// writes this key.
		assertFalse(bag.getBoolean("control_direct_movements", true));
		assertEquals(1.5f, bag.getFloat("control_event_speed", 0f), 0f);
	}

	@Test
	public void typedValuesReadBackAndBlankGivesTheDefault() {
		ConfigStore bag = new ConfigStore();
		// putInt and getInt take the value or default first and the key second; the long methods
		// take the key first.
		bag.putInt(175, "scroll_factor");
		bag.putLong("tooltip_delay", 800L);
		bag.store.put("scaling_percent", "  ");
		assertEquals(175, bag.getInt(0, "scroll_factor"));
		assertEquals(800L, bag.getLong("tooltip_delay", 0L));
		// Whitespace-only text counts as absent and gives the default, like the missing key below.
		assertEquals(100, bag.getInt(100, "scaling_percent"));
		assertEquals(95, bag.getInt(95, "language_limit_percentage"));
	}

	@Test
	public void proxySettingReadsBackFromItsUrlAndRejectsAMissingPort() {
		ProxyEntry proxy = new ProxyEntry(ProxyType.HTTP, "proxy.example.org", 8080);
		// asString and parse round-trip to an equal entry.
		assertEquals(proxy, ProxyEntry.parse(proxy.asString()));
		assertEquals(ProxyType.SOCK, ProxyEntry.parse("socks://10.0.0.1:1080").type);
		assertNull(ProxyEntry.parse(null));
		// Text without a port parses to null, as null itself does.
		assertNull(ProxyEntry.parse("socks://10.0.0.1"));
	}
}
