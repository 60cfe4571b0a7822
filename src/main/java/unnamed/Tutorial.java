package unnamed;

/**
 * One entry of the game's tutorial table (LookupService.TUTORIALS): a is the tutorial's key, under
 * which LookupService.find gives its name.
 */
public final class Tutorial {
	public final ByteWrapper a;

	public Tutorial(ByteWrapper key) {
		this.a = key;
	}
}
