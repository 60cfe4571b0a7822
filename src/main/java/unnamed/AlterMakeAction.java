package unnamed;

/**
 * Alter that sets up the nations of a world; TypeCodec kind 4 reads and writes its start time and
 * the seed of the world's random numbers (GameUtil.setUpNations).
 */
public final class AlterMakeAction extends AlterMessage {
	public DateTime first;
	public SeededRandom second;
}
