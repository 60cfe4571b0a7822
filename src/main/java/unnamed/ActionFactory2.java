/*
 * Factory whose create ignores its resolver and returns a new WareEditorPanel built on
 * MarkupText.dictionary and null.
 */
package unnamed;

public final class ActionFactory2 extends TypeProvider2 {
	@Override
	public final DelegatingWrapper create(Context4 resolver) {
		return new WareEditorPanel(MarkupText.dictionary, null);
	}

	public ActionFactory2(byte mode) {
		super(mode);
	}
}
