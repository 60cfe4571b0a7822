/*
 * Checks the rules that translation pricing, filtering and listing rest on: which of a pending
 * value's two entries supplies the best policy, word counting and the own-label check,
 * case-folding text search, ordering items by key text, and which values a pending value accepts.
 * The helpers build update marks from a time alone, entries from a policy and a label, and pending
 * values from a primary and a current entry, all keyed on the same source text, so each case
 * differs only in what it sets.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TranslationEntryTest {
	/**
	 * Only the time varies, so two marks differ in time alone.
	 */
	private static UpdateMark mark(long time) {
		return new UpdateMark(TimeUuid.create(time, 0, 0, ByteValue.ZERO, Nuid.ZERO));
	}

	private static ServiceKey entry(UpdateMark policy, String label) {
		ServiceKey key = new ServiceKey(new TextSource(null, null, "Open the gate"));
		key.policy = policy;
		key.label = label;
		return key;
	}

	/**
	 * The current entry may be left null to model a locale that has no entry of its own.
	 */
	private static PendingValue value(ServiceKey primary, ServiceKey current) {
		PendingValue value = new PendingValue(new TextSource(null, null, "Open the gate"));
		value.primary = primary;
		value.current = current;
		return value;
	}

	@Test
	public void bestEntryIsTheNewerPolicyFallingBackToWhicheverIsPresent() {
		UpdateMark old = mark(1000L), newer = mark(2000L); // newer policy wins
		// getBestEntry hands back the policy mark itself, not the entry, and the later mark wins
		// whichever side holds it.
		assertSame(newer, value(entry(newer, null), entry(old, null)).getBestEntry());
		assertSame(newer, value(entry(old, null), entry(newer, null)).getBestEntry());
		// A side with a null policy, or a null current entry, falls back to the other side's mark.
		assertSame(old, value(entry(null, null), entry(old, null)).getBestEntry());
		assertSame(old, value(entry(old, null), entry(null, null)).getBestEntry());
		assertSame(old, value(entry(old, null), null).getBestEntry());
		// With no policy on either side the result is null.
		assertNull(value(entry(null, null), null).getBestEntry());
	}

	@Test
	public void coinPriceRestsOnWordCountUnlessTheEntryHasItsOwnLabel() {
		// StateRefresher: cost * (hasLabel ? 1 : countWords(primary label)).
		assertEquals(3, StringUtils.countWords("Open  the\u200bgate"));
		assertEquals(2, StringUtils.countWords(" \tOpen\u00a0the gate\n"));
		assertEquals(0, StringUtils.countWords(null));
		// Only the current entry's label counts: a primary label, or an empty current label, is
		// not one of its own.
		assertFalse(value(entry(null, "Base"), null).hasLabel());
		assertFalse(value(entry(null, null), entry(null, "")).hasLabel());
		// For example, with a cost of 5, "Open the gate" without an own label costs 5 * 3 = 15,
		// and with one it costs 5.
		assertTrue(value(entry(null, null), entry(null, "Tor öffnen")).hasLabel());
	}

	@Test
	public void keyFilterIgnoresCaseOfTableLettersButNotAccents() {
		// FilterPanel.applyFilter keeps a row whose key or labels contain the query this way.
		assertTrue(StringUtils.containsIgnoringAccents("Tor ÖFFNEN", "öff"));
		assertTrue(StringUtils.containsIgnoringAccents("gate", "GATE"));
		// Accents stay significant, so "Cafe" does not contain "café".
		assertFalse(StringUtils.containsIgnoringAccents("Cafe", "café"));
		assertFalse(StringUtils.containsIgnoringAccents(null, "gate"));
		// A null text never matches, while an empty query matches any non-null text.
		assertTrue(StringUtils.containsIgnoringAccents("gate", ""));
	}

	@Test
	public void translationItemsAreListedInTheTextOrderOfTheirKeys() {
		// As DomainSession's item cache is filled and sorted by the completion task (TaskRunner2 kind 10).
		KeyedSortedCollection items = new KeyedSortedCollection(10000, (byte) 1);
		for (String text : new String[] {"Open", "Close", "Menu"}) {
			TextSource key = new TextSource(null, null, text);
			items.put(key, new PendingValue(key));
		}
		items.values.sort(DomainSession.ORDER);
		// Inserted as Open, Close, Menu, the items come out as Close, Menu, Open, and each prints
		// as its key text.
		assertEquals("Close Menu Open", items.valueAt(0) + " " + items.valueAt(1) + " " + items.valueAt(2));
	}

	@Test
	public void defaultLocaleEntryRefusesAValueButTakesNull() {
		PendingValue value = value(entry(null, null), entry(null, null));
		// With neither entry holding a policy or label, a non-null value is refused with
		// BitmapRuntimeException, while null is stored and read back.
		assertThrows(BitmapRuntimeException.class, () -> value.setValue(new MapTexture("x")));
		value.setValue(null);
		assertNull(value.getValue());
	}
}
