package unnamed;

/**
 * Transforms a driver state and decides which textures pass and how they are labelled.
 */
public interface Filter {

	public static final DateNavigator EMPTY = new DateNavigator((byte) 12);

	public SessionState2 transform(SessionState2 driver);

	public boolean accepts(MapTexture texture);

	/** A texture that this filter takes (accepts) is left out of plain lookups. */
	public default boolean excludes(MapTexture texture) {
		return accepts(texture);
	}

	public String labelFor(MapTexture texture, String absolute);

}
