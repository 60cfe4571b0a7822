package unnamed;

/**
 * The bracket of a knockout tournament as one row of the details list: a forwarding view over
 * the bracket view.
 */
public final class BracketHolder extends Adapter {
	public BracketHolder(BracketView bracket) {
		super(bracket);
	}
}
