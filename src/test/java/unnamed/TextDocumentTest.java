/*
 * Tests Document rendering in four output formats, ListBlock markers, the bidirectional handling
 * of LineBreaker, and TextLayoutUtils.ellipsize. registerPlatform installs a stub platform and
 * English once for the class; TextMarkupTest reuses it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

public class TextDocumentTest {
	@BeforeClass
	public static void registerPlatform() {
		GameContext.register(new PlatformBase() {
			public boolean supportsType(StorageRoot root) { return false; }
			public void onConfigChange(int w, int h, String renderer, String vendor) {}
			public SystemInfoBase createInput() { return null; }
			public long getFreeSpace(StorageRoot root) { return 0; }
			public long getTotalSpace(StorageRoot root) { return 0; }
			public void dispose() {}
			public boolean isMainThread() { return true; }
		}, false);
		AppLocale.setCurrent(AppLocale.EN);
	}

	@Test
	public void rendersHeadingTextAndListInEachForm() {
		Document doc = Document.create(4, null);
		// Indent 5 renders as a level-three heading: ### in Markdown, <h3> in HTML.
		doc.appendIndented(5, "Title");
		doc.appendText("Hello {BOLD}world{/BOLD}");
		// The null entry is dropped; only a and b are listed in each format.
		doc.appendTable(4, new String[] {"a", null, "b"}, 1);
		assertEquals("### Title\n\nHello **world**\n\n\n1. a\n2. b\n\n", doc.render(FormatType.MARKDOWN, AppLocale.EN));
		assertEquals("Title\n\nHello world\n\n - a\n - b\n\n", doc.render(FormatType.TEXT, AppLocale.EN));
		// In HTML the text block is wrapped in <small>.
		assertEquals("<h3>Title</h3><br>\n<br>\n<small>Hello <b>world</b></small><br>\n<ul>\n<li>a</li>\n<li>b</li>\n</ul>\n<br>\n",
				doc.render(FormatType.HTML, AppLocale.EN));
		Document bb = Document.create(2, "{BOLD}x{/BOLD}");
		bb.appendTable(1, new String[] {"y"}, 0);
		// BB code renders the list with [list] and [*].
		assertEquals("[b]x[/b]\n\n[list]\n[*]y\n[/list]\n\n", bb.render(FormatType.BB_CODE, AppLocale.EN));
	}

	@Test
	public void listMarkersFollowListTypeAndNumberFormat() {
		ListBlock list = ListBlock.create(4);
		for (int i = 0; i < 4; i++) {
			list.items.add(GroupItem.of("i" + i));
		}
		// Each row gives a list type, a number format and the item to check; for example type 7
		// with format 1 marks item 3, the fourth, as "iv.".
		int[][] typeFormatIndex = {{4, 3, 2}, {6, 2, 1}, {7, 1, 3}, {1, 0, 0}};
		String[] expected = {"(3)", "B)", "iv.", "\u2022"};
		for (int k = 0; k < expected.length; k++) {
			list.listType = typeFormatIndex[k][0];
			list.numberFormat = typeFormatIndex[k][1];
			list.applyMarkers();
			assertEquals(expected[k], list.getItem(typeFormatIndex[k][2]).text3.toString());
		}
		list.listType = 0;
		// Type 0 removes the markers, so text3 becomes null.
		list.applyMarkers();
		assertNull(list.getItem(0).text3);
	}

	@Test
	public void lineBreakerKeepsOneDirectionTextWholeAndSplitsMixedText() {
		LineBreaker breaker = LineBreaker.create(16, true);
		// Text in one direction only comes back as a BidiStrippingCharSequence that reports that
		// direction.
		IndexedSource hebrew = breaker.layout((CharSequence) "\u05D0\u05D1 \u05D2", null);
		assertTrue(hebrew instanceof BidiStrippingCharSequence);
		assertEquals(TextDirection.R2L, hebrew.getCursor());
		IndexedSource latin = breaker.layout((CharSequence) "ab\u200Ec", null);
		// The breaker reuses the same object for each single-direction layout, so the earlier
		// reference now shows the new text.
		assertSame(hebrew, latin);
		assertEquals(TextDirection.L2R, latin.getCursor());
		// The direction mark at index 2 reads back as a zero-width space.
		assertEquals('\u200B', latin.charAt(2));
		assertEquals("b\u200Bc", latin.subSequence(1, 4).toString());
		assertEquals("\u200B", latin.subSequence(1, 4).subSequence(1, 2).toString());
		// Text mixing both directions comes back as BidiText, which gives a direction for each
		// character.
		IndexedSource mixed = breaker.layout((CharSequence) "ab \u05D0(\u05D1)", null);
		assertTrue(mixed instanceof BidiText);
		assertEquals(TextDirection.L2R, mixed.getItem(0));
		assertEquals(TextDirection.R2L, mixed.getItem(3));
		assertEquals(')', mixed.charAt(4));
	}

	@Test
	public void ellipsizeCutsTextThatDoesNotFitAndKeepsTextThatDoes() {
		// one pixel per character: findNextBreak gives how many of the first chars fit into the width
		TextMeasurer font = (TextMeasurer) java.lang.reflect.Proxy.newProxyInstance(TextMeasurer.class.getClassLoader(),
				new Class<?>[] {TextMeasurer.class}, (proxy, m, a) -> m.getName().equals("findNextBreak")
						? Math.min((Integer) a[1], (Integer) a[2]) : ((CharSequence) a[0]).length());
		String text = "abcdef";
		// Text that fits exactly comes back as the same instance.
		assertSame(text, TextLayoutUtils.ellipsize(font, text, 6));
		// Width 4 holds three characters plus the ellipsis.
		assertEquals("abc\u2026", TextLayoutUtils.ellipsize(font, text, 4).toString());
		// Width 1 leaves no room for a character next to the ellipsis, so the result is empty.
		assertEquals("", TextLayoutUtils.ellipsize(font, text, 1).toString());
	}
}
