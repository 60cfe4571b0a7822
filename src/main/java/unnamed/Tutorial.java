package unnamed;

/**
 * One entry of the game's tutorial table (LookupService.TUTORIALS): key is the tutorial's key, under
 * which LookupService.find gives its name.
 */
public final class Tutorial {
	public final ByteWrapper key;

	public Tutorial(ByteWrapper key) {
		this.key = key;
	}
}
