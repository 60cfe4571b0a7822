package unnamed;

/**
 * Connects a screen type to a factory that builds its presenter for a connection.
 */
public interface ScreenProvider {

	/** The standard load level, under the name that the file writer posts its cropped image by (FileWriteTask). */
	SizeLevel STD = SizeLevel.STD;

	GameUtil getType();

	DelegatingWrapper create(Context4 connection);

}
