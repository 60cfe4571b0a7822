/*
 * Supplies a new ProfileHeaderScreen on each create call and ignores the passed context.
 */
package unnamed;

public final class PanelFactory2 extends TypeProvider2 {

	@Override
	public final DelegatingWrapper create(Context4 theContext) {
		return new ProfileHeaderScreen(MarkupText.dictionary, null);
	}

	public PanelFactory2(byte b) {
		super(b);
	}

}
