/*
 * Covers MarkupEscaper's word masking, the ChatLine.DEFAULT codec round trip for a typed line and
 * for the void line, and ResultCallback2 reading successive replies from one buffer. The @Before
 * stub platform answers every query with false, zero or null and has no side effects.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class ChatFilterAndLinesTest {
	@Before
	public void registerPlatform() { // the error codec names the device
		GameContext.register(new PlatformBase() {
			public boolean supportsType(StorageRoot r) { return false; }
			public void onConfigChange(int w, int h, String renderer, String vendor) {}
			public SystemInfoBase createInput() { return null; }
			public long getFreeSpace(StorageRoot r) { return 0; }
			public long getTotalSpace(StorageRoot r) { return 0; }
			public void dispose() {}
			public boolean isMainThread() { return true; }
		}, false);
	}

	@Test
	public void chatFilterMasksStandaloneWordsInEachCaseForm() {
		// Matching ignores case ("Shit", "FUCK"), and each masked word becomes as many asterisks
		// as it has letters.
		assertEquals("what the **** is this ****", MarkupEscaper.WILDCARD.escape("what the fuck is this Shit"));
		assertEquals("**** *******", MarkupEscaper.WILDCARD.escape("FUCK bastard"));
	}

	@Test
	public void wordsInsideLongerWordsOrMarkupStayAsTheyAre() {
		MarkupEscaper escaper = MarkupEscaper.WILDCARD;
		assertEquals("Dickens cocktail scunthorpe", escaper.escape("Dickens cocktail scunthorpe"));
		assertEquals("{shit} :shit", escaper.escape("{shit} :shit"));
		// "fucker" comes out as six asterisks while the comma after it stays, so punctuation ends
		// a word without being masked.
		assertEquals("a ******, a ****", escaper.escape("a fucker, a shit"));
	}

	@Test
	public void nullReplacementRemovesTheWord() {
		// The word is dropped but both spaces around it remain, which gives the double space in
		// "oh  no"; "Darn" still matches "darn".
		assertEquals("oh  no", new MarkupEscaper(new String[] { "darn" }, null).escape("oh Darn no"));
	}

	@Test
	public void plainChatLineReadsBackWithKindSenderAndText() {
		TypedNode line = TypedNode.create(Quality.HIGH, "I/O error");
		line.label = "server";
		line.ref = MapTexture.create(UserType.PEER, 7);
		TypedNode read = (TypedNode) ChatLine.DEFAULT.deserialize(ChatLine.DEFAULT.serialize(line));
		assertSame(Quality.HIGH, read.kind);
		// The sender label and the text read back joined as "label: text".
		assertEquals("server: I/O error", read.toString());
		assertEquals(line.ref, read.ref);
	}

	@Test
	public void voidLineReadsBackAsTheDefaultLine() {
		assertSame(ChatLineDefaults.DEFAULT, ChatLine.DEFAULT.deserialize(ChatLine.DEFAULT.serialize(VoidValue.INSTANCE)));
	}

	@Test
	public void connectedUsersReplyIsReadAsALongOrAsTheServerError() {
		final Object[] got = new Object[1];
		Callback2 callback = new Callback2() {
			public void onComplete() {}
			public void onCancel() {}
			public void onResult(Object result) { got[0] = result; }
			public void onError(Exception e) { got[0] = e; }
		};
		DiscoveryCashierAdapter row = new DiscoveryCashierAdapter(new ByteRingBuffer(32));
		// One buffer holds two replies back to back: a true flag with the long 42, then a false
		// flag with a ServerFull error. Each onResult3 call consumes one of them, so the second
		// call starts on the false flag.
		TaggedWriter out = new TaggedWriter(row);
		out.writeBoolean(true);
		out.writeLong(42L);
		out.writeBoolean(false);
		FormattedException.ERROR_TYPE_A.writeObject(out, new TranslationException("ServerFull", null));
		out.flush();
		TagAwareReader in = new TagAwareReader(new BinaryReader(row));
		ResultCallback2 reply = new ResultCallback2(callback, (byte) 0);
		reply.onResult3(in);
		assertEquals(42L, got[0]);
		reply.onResult3(in);
		// The error reaches onError as a FormattedException, not as the TranslationException that
		// was written.
		assertTrue(got[0] instanceof FormattedException);
	}
}
