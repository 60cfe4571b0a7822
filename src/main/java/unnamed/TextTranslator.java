/*
 * Base class for text translation services. dispatch parses the markup, walks it with
 * collectSegments to start one translateSegment request per leaf node, each writing into its own
 * ValueHolder4 slot through the loader's callbacks, and then queues a ContinuationTask with the
 * tree and the slot list. translate walks the same tree in the same order and takes slots from the
 * front of the list, so both walks must visit the leaves identically. The base translateSegment
 * only reports that translation is not supported.
 */
package unnamed;

public abstract class TextTranslator extends EventDispatcher2 {
//--------------------------------------------------------------------------------------------------
	public static final ValueSerializer DESCRIPTOR = new ValueSerializer((byte) 18);
//--------------------------------------------------------------------------------------------------
	public void translateSegment(ErrorCallback out, String text, AppLocale from, AppLocale to) {
		out.logError(new RatingException("Not supported for 'dummy'.", null));
	}
//--------------------------------------------------------------------------------------------------
	public SystemInfoBase getType() { return NotAvailableValue.NA; }
//--------------------------------------------------------------------------------------------------
//--------------------------------------------------------------------------------------------------
	@Override
	public final String toString() { return getType().toString(); }
//--------------------------------------------------------------------------------------------------
	@Override
	public final void dispatch(final ErrorCallback callback, String text, final AppLocale from, final AppLocale to) {
		// Any failure while parsing, or while casting the callback to RetryTranslationCallback, is
		// reported to the callback instead of thrown.
		try {
			DecoWriter wr = DecoWriter.WRAPPED;
			final StringifiedNode all = MarkupNode.parse(wr, text);
			ObjectList list = new ObjectList(16, 0);
			AsyncLoader2 task = AsyncLoader2.create();
			collectSegments(task, all, list, from, to);
			task.enqueue(new ContinuationTask(this, (RetryTranslationCallback) callback, wr, all, list, from, to));
			return;
		}
		catch (Exception ex) {
			callback.logError(ex);
			return;
		}
	}
//--------------------------------------------------------------------------------------------------
	public final void collectSegments(AsyncLoader2 task,
	MarkupNode node, ObjectList list, AppLocale from, AppLocale to) {
		for (int loop = 0; loop < node.childCount(); loop++) {
			MarkupNode node1 = node.getChild(loop);
			// Nodes for which isText is true are recursed into. Every other node is a leaf whose
			// text is sent for translation, even an empty one, so that translate can take one slot
			// per leaf.
			if (node1.isText()) {
				collectSegments(task, node1, list, from, to);
				continue;
			}
			String translate = node1.toText();
			// protect placeholders from the translation service
			for (int loop1 = 0; loop1 < 100; loop1++)
			translate = StringUtils.replaceAll(translate, UiUtils.concatWithInt(loop1, "{", "}"), "{0000" + loop1 + "}");
			// Each slot is added before its request starts, which keeps the list order equal to
			// the leaf order.
			list.add(new ValueHolder4());
			translateSegment(task.createCallback(
			(ValueHolder4) list.get(list.size - 1)), translate, from, to);
		}
	}
//--------------------------------------------------------------------------------------------------
	public static String translate(DecoWriter wr,
	MarkupNode node, ObjectList list, AppLocale to) throws LocalizedException2 {
		Language lang1 = to.language;
		CsvWriter out = new CsvWriter(256);
		for (int loop = 0; loop < node.childCount(); loop++) {
			MarkupNode node1 = node.getChild(loop);
			if (!node1.isText()) {
				// Slots are consumed with removeAt(0), matching the order in which collectSegments
				// added them.
				String trans = (String) ((ValueHolder4)
				list.removeAt(0)).value;
				// If the source text or the result is empty, nothing is written for this leaf.
				if (node1.toText().length() > 0 && trans.length() > 0) {
					if (trans.indexOf("\\u00") >= 0 && node1.toText().indexOf("\\u00") < 0)
					throw new LocalizedException2("Translation result seems wrong, i.e. {0} found.", new Object[] {"\\u00"});
					// keep a leading space, except for Japanese and Chinese
					if ((lang1 != LanguageCode.JA && lang1 != LanguageCode.ZH)
					&& node1.toText().charAt(0) == 32 && trans.charAt(0) != 32)
						out.writeChar(' ');
					// Undoes the placeholder guard: for n from 0 to 99, {0000n} becomes {n} again,
					// so {00003} turns back into {3}. After escape, any ^[n^] form is also turned
					// back into {n}.
					for (int loop1 = 0; loop1 < 100; loop1++)
					trans = StringUtils.replaceAll(trans, UiUtils.concatWithInt(loop1, "{0000", "}"), "{" + loop1 + "}");
					trans = MarkupFormatter.escape(trans);
					for (int loop1 = 0; loop1 < 100; loop1++)
					trans = StringUtils.replaceAll(trans, UiUtils.concatWithInt(loop1, "^[", "^]"), "{" + loop1 + "}");
					out.write(trans);
					// keep a trailing space, except for Japanese and Chinese
					if ((node1.toText().length() >= 2) && (lang1 != LanguageCode.JA && lang1 != LanguageCode.ZH)
					&& node1.toText().charAt(node1.toText().length() - 1) == 32
					&& Formatter.charFromEnd(1, trans) != 32) out.writeChar(' ');
				}
				continue;
			}
			// Container nodes keep their tags, with their translated children written between
			// them.
			wr.writeOpenTag(out, node1);
			out.write(translate(wr, node1, list, to));
			wr.writeCloseTag(out, node1);
		}
		return out.toString();
	}
//--------------------------------------------------------------------------------------------------
	public static SystemInfoBase[] types;

	/**
	 * Built on the first call and cached in the static field; later calls return the same array of
	 * four services.
	 */
	public static SystemInfoBase[] getTypes() {
		SystemInfoBase[] cache = TextTranslator.types;
		if (cache == null) {
			cache = new SystemInfoBase[] {GoogleTranslator.GOOGLE_SERVICE, YandexTranslator.SERVICE, MicrosoftTokenProvider.PROVIDER, MyMemoryTranslator.PROVIDER};
			TextTranslator.types = cache;
		}
		return cache;
	}
//--------------------------------------------------------------------------------------------------
}
