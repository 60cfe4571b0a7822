package unnamed;

/**
 * Connects a screen type to a factory that builds its presenter for a connection.
 */
public interface ScreenProvider {

	GameUtil getType();

	DelegatingWrapper create(Context4 connection);

}
