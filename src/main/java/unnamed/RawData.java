package unnamed;

/**
 * Bytes that ImageWorkerTask kind 10 writes to a file as they are, with no encoding of their own.
 */
public final class RawData {
	public byte[] bytes;
}
