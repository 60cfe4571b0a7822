package unnamed;

/**
 * Transforms a driver state and decides which textures pass and how they are labelled.
 */
public interface Filter {

	public static final DateNavigator EMPTY = new DateNavigator((byte) 12);

	public SessionState2 transform(SessionState2 driver);

	public boolean accepts(MapTexture texture);

	public String labelFor(MapTexture texture, String absolute);

}
