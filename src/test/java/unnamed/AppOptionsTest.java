/*
 * Checks three helpers: AppHelpers' reading of a numeric system property with a default and a
 * range, the translation level LogSettings takes from the language limit, and RouteGroup's choice
 * of email and phone across its contacts. propertyFault sets the property and returns either the
 * accepted value or the IllegalStateException message. Its finally block always clears the
 * property, so no value leaks into the next check.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class AppOptionsTest {
	private static String propertyFault(String value, long min, long max) {
		System.setProperty("h05.option", value);
		try {
			return "accepted " + AppHelpers.systemPropertyLong("h05.option", 1L, min, max);
		} catch (IllegalStateException e) {
			return e.getMessage();
		} finally {
			System.clearProperty("h05.option");
		}
	}

	@Test
	public void systemPropertyOptionsParseSignedValuesWithinTheirRange() {
		System.clearProperty("h05.option");
		assertEquals(7L, AppHelpers.systemPropertyLong("h05.option", 7L, 1L, 10L));
		// A leading plus sign parses, and the long minimum parses when it is the lower bound.
		System.setProperty("h05.option", "+42");
		assertEquals(42L, AppHelpers.systemPropertyLong("h05.option", 7L, 1L, 100L));
		System.setProperty("h05.option", "-9223372036854775808");
		assertEquals(Long.MIN_VALUE, AppHelpers.systemPropertyLong("h05.option", 7L, Long.MIN_VALUE, 0L));
		System.setProperty("h05.option", "2097150");
		assertEquals(2097150, AppHelpers.systemPropertyInt("h05.option", 5, 0));
		assertEquals("System property 'h05.option' has unrecognized value '12x'", propertyFault("12x", 1L, 100L));
		assertEquals("System property 'h05.option' has unrecognized value '-'", propertyFault("-", 1L, 100L));
		// 2^63 overflows a long, so it is reported as unrecognized, not as out of range.
		assertEquals("System property 'h05.option' has unrecognized value '9223372036854775808'",
				propertyFault("9223372036854775808", Long.MIN_VALUE, Long.MAX_VALUE));
		// A value that parses but falls outside min..max gets the range message instead.
		assertEquals("System property 'h05.option' should be in range 1..100, but is '0'", propertyFault("0", 1L, 100L));
	}

	@Test
	public void languageLimitSetsTheTranslationLevelOnlyWhenEnabled() {
		GameSettings settings = new GameSettings();
		settings.languageLimitPercentage = 80;
		settings.languageLimit = true;
		LogSettings.configure(Localizer.EMPTY_LOCALE, settings);
		assertEquals(80, LogSettings.level);
		settings.languageLimit = false;
		LogSettings.configure(Localizer.EMPTY_LOCALE, settings);
		assertEquals(0, LogSettings.level);
		settings.languageLimit = true;
		LogSettings.configure(Localizer.EMPTY_LOCALE, settings);
		// Null settings reset the level to 0 even though the limit was enabled just before.
		LogSettings.configure(Localizer.EMPTY_LOCALE, null);
		assertEquals(0, LogSettings.level);
	}

	@Test
	public void orderContactPrefersAFlaggedPhoneThenTheFirstOne() {
		ContactInfo first = ContactInfo.create(null, "111", null), second = ContactInfo.create("b@x", "222", null);
		RouteGroup order = RouteGroup.create("Ann", first);
		order.entries.add(second);
		// The email comes from the second contact, the one that has an email. The phone comes from
		// the first contact until the second's phone is flagged primary. A group with no contact
		// has no phone.
		assertEquals("b@x", order.getEmail().text);
		assertEquals("111", order.getPhone().text);
		((PlayerTag) second.phones.get(0)).primary = true;
		assertEquals("222", order.getPhone().text);
		assertNull(RouteGroup.create("Bob", null).getPhone());
	}
}
