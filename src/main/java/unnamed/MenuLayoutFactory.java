/*
 * Keeps five ImageDrawables and, on each create, builds a new Theme from them in the order first
 * to fifth, then returns a Player that shows it.
 */
package unnamed;

public final class MenuLayoutFactory extends TypeProvider2 {

	public final ImageDrawable first;
	public final ImageDrawable second;
	public final ImageDrawable third;
	public final ImageDrawable fourth;
	public final ImageDrawable fifth;

	public MenuLayoutFactory(final ImageDrawable first, final ImageDrawable second, final ImageDrawable third, final ImageDrawable fourth,
			final ImageDrawable fifth) {
		// Kind 22 is passed to TypeProvider2; RankingFactory passes the same kind to its own base
		// class.
		super((byte) 22);
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
		this.fifth = fifth;
	}

	@Override
	public final DelegatingWrapper create(final Context4 context) {
		// The context argument is ignored; the Player always uses Contexts.root.
		final Theme wrapper = new Theme(first, second, third, fourth, fifth);
		return new Player(Contexts.root, wrapper);
	}
}
