package unnamed;

/**
 * Alter that sets up the nations of a world; TypeCodec kind 4 reads and writes its two times.
 */
public final class AlterMakeAction extends AlterMessage {
	public DateTime first;
	public DateTime second;
}
