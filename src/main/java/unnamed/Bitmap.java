package unnamed;

/**
 * Raw bitmap bytes as TypedRecordCodec type 7 stores them: the bytes are written and read whole,
 * uncompressed, and their length is the size the codec estimates.
 */
public final class Bitmap {
	public final byte[] data;

	public Bitmap(byte[] data) {
		this.data = data;
	}
}
