/*
 * Checks pure text and number helpers on literal inputs: Roman numerals, bracket escaping, grouped
 * and padded numbers, truncation, Latin case mapping and file base names.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class TextAndNumberFormatsTest {
	@Test
	public void listItemsAreNumberedInRomanNumeralsOfEitherCase() {
		assertEquals("mcmxciv", NumberFormat.LOWER_ROMAN.format(1994, 1L));
		assertEquals("MMXXVI", NumberFormat.UPPER_ROMAN.format(2026, 1L));
		// Zero has no Roman form, so it comes out as the digit.
		assertEquals("0", NumberFormat.UPPER_ROMAN.format(0, 1L));
	}

	@Test
	public void localizedMarkerEscapesBracketsAndSlashesSoTheyReadBack() {
		// Brackets and slashes are escaped with a slash, and a null argument is written as <null>.
		assertEquals("[i18np]: A/[b/] [p]: x//y [p]: <null>", LocalizedMessage.format("A[b]", "x/y", null));
		String[] texts = {"/[", "//]x", "[p]: a", "a/b[c]/", ""};
		for (String text : texts) {
			String escaped = StringUtils.escapeBrackets(text);
			// Escaped text can never contain the " [p]: " separator, so the arguments read back
			// unambiguously.
			assertFalse(escaped, escaped.contains(" [p]: "));
			assertEquals(text, StringUtils.unescapeBrackets(escaped));
		}
		assertNull(StringUtils.escapeBrackets(null));
	}

	@Test
	public void numbersArePaddedAndGroupedForDisplay() {
		// Digits are grouped in threes with an apostrophe; 999 needs no separator.
		assertEquals("1'234'567", ProvinceState.formatThousands(1234567));
		assertEquals("1'005", ProvinceState.formatThousands(1005));
		assertEquals("999", ProvinceState.formatThousands(999));
		// The width of 2 counts digits only, so -7 becomes -07; 123 is longer than the width and
		// is not cut.
		assertEquals("-07", StringUtils.formatPadded(2, -7));
		assertEquals("123", StringUtils.formatPadded(2, 123));
	}

	@Test
	public void dropDownEntriesAreCutToTheirLimitEllipsisIncluded() {
		// The limit counts the ellipsis: 4 characters plus the ellipsis make 5.
		assertEquals("abcd\u2026", StringUtils.truncate(5, "abcdefg"));
		assertEquals("abcde", StringUtils.truncate(5, "abcde"));
		// A limit of 0 still yields the ellipsis alone.
		assertEquals("\u2026", StringUtils.truncate(0, "abc"));
		assertNull(StringUtils.truncate(3, null));
	}

	@Test
	public void latinCaseMappingCoversAccentsAndKeepsUnmappedText() {
		assertEquals("EN", StringUtils.displayName("en"));
		// ß has no single uppercase letter and stays as it is.
		assertEquals("ÄÖÜ-ß", StringUtils.toUpperLatin("äöü-ß"));
		assertEquals("straße é", StringUtils.toLowerLatin("STRAßE É"));
		String unchanged = "ABC 12";
		// Text that needs no change comes back as the same instance.
		assertSame(unchanged, StringUtils.toUpperLatin(unchanged));
		assertEquals("Élan", StringUtils.capitalize("élan"));
	}

	@Test
	public void fileNamesLoseOnlyTheirLastExtension() {
		assertEquals("map.v2", StringUtils.baseName("map.v2.sav"));
		// A leading dot does not start an extension.
		assertEquals(".hidden", StringUtils.baseName(".hidden"));
		assertEquals("plain", StringUtils.baseName("plain"));
	}
}
