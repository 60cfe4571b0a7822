/*
 * Checks that each offered locale reads back from its saved code, and that language lookup accepts
 * Hebrew's older code.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class LanguageSettingTest {
	@Test
	public void everyOfferedLocaleReadsBackFromTheCodeTheSettingsSave() {
		for (AppLocale locale : AppLocale.ALL_BASE) {
			assertEquals(locale.getCode(), locale, AppLocale.forCode(locale.getCode()));
		}
		assertNull(AppLocale.forCode(null));
	}

	@Test
	public void aLanguageIsFoundByItsOldCodeToo() {
		// "iw" is the former ISO 639 code for Hebrew, now "he".
		assertEquals(Language.HE, Language.fromCode("iw"));
		assertNull(Language.fromCode("xx"));
	}
}
