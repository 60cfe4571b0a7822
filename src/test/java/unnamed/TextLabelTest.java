/*
 * Checks what TextLabel shows with a progress value and with markup switched off; label() installs
 * a DefaultTheme first when none is set.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TextLabelTest {
	private static TextLabel label(String text) {
		if (AppContext.theme == null) AppContext.theme = new DefaultTheme();
		return new TextLabel(text);
	}

	@Test
	public void progressShowsAPercentAfterTheFirstText() {
		TextLabel label = label("loading...");
		label.setProgress(0.25f);
		// The progress is appended as a whole percent after the first text.
		assertEquals("loading... 25%", label.getText().toString());
		label.setProgress(1f);
		assertEquals("loading... 100%", label.getText().toString());
	}

	@Test
	public void plainLabelEscapesMarkupThatAMarkupLabelKeeps() {
		TextLabel label = label("{LINE}a{/LINE}");
		assertEquals("{LINE}a{/LINE}", label.getText().toString());
		label.labelStyle().markup = false;
		// With markup off, braces are shown escaped as ^[ and ^].
		assertEquals("^[LINE^]a^[/LINE^]", label.getText().toString());
	}
}
