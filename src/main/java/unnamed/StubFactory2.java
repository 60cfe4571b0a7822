/*
 * Creates a MatchmakingPoolScreen: variant 0 uses the given context, and any other variant uses
 * MarkupText.dictionary.
 */
package unnamed;

public final class StubFactory2 extends TypeProvider2 {

	public final byte variant;

	@Override
	public final DelegatingWrapper create(Context4 context) {
		switch (variant) {
			case 0:
				return new MatchmakingPoolScreen(context);
			default:
				return new MatchmakingPoolScreen(MarkupText.dictionary);
		}
	}

	public StubFactory2(byte variant) {
		super((byte) 17);
		this.variant = variant;
	}
}
