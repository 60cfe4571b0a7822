/*
 * Tests TextMarkup escaping, its conversion of brace tags to BB code, HTML and Markdown, the tag
 * table, and the round trip of MarkupNode parse trees, followed by growth and removal in
 * ObjectIntHashMap. registerPlatform reuses TextDocumentTest's stub platform and English locale.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

public class TextMarkupTest {
	@BeforeClass
	public static void registerPlatform() {
		TextDocumentTest.registerPlatform();
	}

	@Test
	public void escapeAndUnescapeAreInverseForTheSpecialCharacters() {
		String raw = "a{b}|^[c";
		String escaped = TextMarkup.escape(raw);
		// { becomes ^[, } becomes ^], | becomes ^: and ^ becomes ^'.
		assertEquals("a^[b^]^:^'[c", escaped);
		assertEquals(raw, TextMarkup.unescape(escaped));
		// Null passes through as null.
		assertNull(TextMarkup.escape(null));
	}

	@Test(timeout = 10000)
	public void convertsBraceTagsToBbCodeHtmlAndMarkdown() {
		String markup = "{BOLD}b{/BOLD}{WRAP}{TINT:ffffa0ff}c{/TINT} {LINK:http://u.com}l{/LINK}";
		// WRAP becomes a newline in BB code and <br> in HTML; the colour ffffa0ff loses its first
		// byte and is written as #FFA0FF.
		assertEquals("[b]b[/b]\n[color=#FFA0FF]c[/color] [url=http://u.com]l[/url]", TextMarkup.toBbCode(markup));
		assertEquals("<b>b</b><br><font color=\"#FFA0FF\">c</font> <a href=\"http://u.com\">l</a>", TextMarkup.toHtml(markup));
		assertEquals("**b** *s* [l](http://u.com)",
				TextMarkup.toMarkdown("{BOLD}b{/BOLD} {SKEW}s{/SKEW} {LINK:http://u.com}l{/LINK}", false));
		// The second call passes true, which leaves CODE text without backticks.
		assertEquals("`m` m", TextMarkup.toMarkdown("{MONO}m{/MONO} ", false) + TextMarkup.toMarkdown("{CODE}m{/CODE}", true));
		// A LINK tag that is never closed stays as literal text.
		assertEquals("[l](u) {LINK:v", TextMarkup.toMarkdown("{LINK:u}l{/LINK} {LINK:v", false));
		// Markdown has no colour, so TINT is dropped and only its text is kept.
		assertEquals("c", TextMarkup.toMarkdown("{TINT:ffffa0ff}c{/TINT}", false));
		// escaped braces survive the conversion as literal characters
		assertEquals("[b]^{x}[/b]", TextMarkup.toBbCode("{BOLD}^'" + TextMarkup.escape("{x}") + "{/BOLD}"));
		// The text inside LINE is upper-cased and the tags removed.
		assertEquals("a BC d", TextMarkup.removeLineTags("a {LINE}bc{/LINE} d"));
	}

	@Test
	public void findTagKnowsTheTableAndItsClosingKinds() {
		assertTrue(TextMarkup.instance.findTag("WRAP").selfClosing);
		assertEquals(false, TextMarkup.instance.findTag("BOLD").selfClosing);
		assertNull(TextMarkup.instance.findTag("NOPE"));
		ListBlock names = (ListBlock) TextMarkup.instance.tagNames().get(0);
		// The tag list has one item for each tag in the table.
		assertEquals(TextMarkup.instance.tags.size, names.items.size);
		// the i18n description is formatted with its arguments: the escaped tag as code, the live tag as effect
		assertEquals("{CODE}^[WRAP^]{/CODE}: line break {WRAP} (in addition to '\\n').", names.getItem(0).text);
		assertTrue(TextMarkup.instance.tagNames().render(FormatType.MARKDOWN_MIN, AppLocale.EN)
				.startsWith("\n- {WRAP}: line break \n (in addition to '\\n').\n- "));
	}

	@Test
	public void parsedMarkupTreeWritesBackTheSameMarkup() {
		String markup = "x{BOLD}y{/BOLD}{LINK:a^:b|c}z{/LINK}{WRAP}^[w";
		StringifiedNode root = MarkupNode.parse(DecoWriter.PLAIN, markup);
		// The five children are the text x, BOLD, LINK, WRAP and the trailing text ^[w.
		assertEquals(5, root.childCount());
		NamedValue link = (NamedValue) root.getChild(2);
		assertEquals("LINK", link.name);
		// Inside the argument ^: decodes to |, while the bare | separates arguments, so c is the
		// second.
		assertEquals("a|b", ((String[]) link.value)[0]);
		assertEquals("z", link.getChild(0).toText());
		// WRAP closes itself and has no children.
		assertEquals(0, root.getChild(3).childCount());
		assertEquals(markup, root.toString());
		// The other tree matches despite its different text and tag order; the tree without LINK
		// does not.
		assertTrue(root.hasSameStructure(MarkupNode.parse(DecoWriter.PLAIN, "q{LINK:s}t{/LINK}{BOLD}r{/BOLD}{WRAP}")));
		assertEquals(false, root.hasSameStructure(MarkupNode.parse(DecoWriter.PLAIN, "{BOLD}r{/BOLD}{WRAP}")));
		// the wrapping writer turns line breaks into WRAP tags; the plain one keeps them as text
		assertEquals("a{WRAP}b{WRAP}c{WRAP}d", MarkupNode.parse(DecoWriter.WRAPPED, "a\r\nb\nc\rd").toString());
		assertEquals("a\nb", MarkupNode.parse(DecoWriter.PLAIN, "a\nb").toString());
	}

	@Test(timeout = 10000)
	public void objectIntMapKeepsEntriesFoundThroughGrowthAndRemoval() {
		// Starting at capacity 4 forces repeated growth; the null key is stored like any other
		// key.
		ObjectIntHashMap map = new ObjectIntHashMap(4, 0.75f);
		map.put(null, 7);
		for (int i = 0; i < 200; i++) map.put("k" + i, i);
		for (int i = 0; i < 200; i += 2) map.remove("k" + i);
		map.put("k1", -1);
		for (int i = 2; i < 200; i++) assertEquals("k" + i, i % 2 == 0 ? -9 : i, map.getOrDefault("k" + i, -9));
		assertEquals(-1, map.getOrDefault("k1", -9));
		assertEquals(7, map.getOrDefault(null, -9));
		// The 100 odd keys plus the null key give 101; putting k1 again replaced its value and
		// added no entry.
		assertEquals(101, map.size);
	}
}
