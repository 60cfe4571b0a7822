/*
 * Checks the markup pass by the strings it returns. Paired markers become {NAME}…{/NAME} spans,
 * and bare web and mail addresses become {LINK:…} spans. expandWords swaps registered whole words
 * for icon tags.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MarkupTextTest {
	@Test
	public void decorateMarkupTurnsStarsIntoBold() {
		assertEquals("a {BOLD}b{/BOLD} c", MarkupText.decorateMarkup("a **b** c"));
	}

	@Test
	public void spanMarkersCloseOrRunToTheEnd() {
		// An opener with no closer still gets its closing tag at the end of the text.
		assertEquals("{BOLD}b{/BOLD}", MarkupText.decorateMarkup("**b"));
		assertEquals("x {CODE}y{/CODE} z", MarkupText.decorateMarkup("x `y` z"));
		assertEquals("{SKEW}s{/SKEW} {LINE}u{/LINE} {KILL}k{/KILL}", MarkupText.decorateMarkup("*|s|* __u__ ~~k~~"));
		// A doc comment opener is not bold markup.
		assertEquals("/** doc", MarkupText.decorateMarkup("/** doc"));
	}

	@Test
	public void linksGetProtocolTextAndAreNotLinkedTwice() {
		assertEquals("see {LINK:http://www.x.org}http://www.x.org{/LINK} now", MarkupText.decorateMarkup("see www.x.org now"));
		assertEquals("{LINK:http://a.b}home page{/LINK} x", MarkupText.decorateMarkup("http://a.b[home page] x"));
		String linked = "{LINK:http://a.b}t{/LINK}";
		assertEquals(linked, MarkupText.decorateMarkup(linked));
	}

	@Test
	public void mailAddressesBecomeMailtoLinksWithoutTrailingPunctuation() {
		// The final dot stays outside the link. An @ with spaces around it, or a host with no dot,
		// gives no link.
		assertEquals("mail {LINK:mailto:bob@x.org}bob@x.org{/LINK}.", MarkupText.decorateMarkup("mail bob@x.org."));
		assertEquals("a @ b.c", MarkupText.decorateMarkup("a @ b.c"));
		assertEquals("at bob@host now", MarkupText.decorateMarkup("at bob@host now"));
	}

	@Test
	public void expandWordsReplacesOnlyWholeRegisteredWords() {
		// The word goes into the class-wide dictionary cache and is not removed afterwards.
		MarkupText.dictionary.cache.put("cat", "img");
		// Only the whole word cat is replaced: cats keeps its text, and a following {B} tag does
		// not stop the match.
		assertEquals("a {ICON:ref:cat}{B} cats", MarkupText.expandWords("a cat{B} cats"));
		assertEquals("{ICON:ref:cat}\n{ICON:ref:cat}", MarkupText.expandWords("cat\ncat"));
	}
}
