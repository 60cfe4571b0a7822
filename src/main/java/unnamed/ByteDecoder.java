package unnamed;

/**
 * Decoder of the hidden Base64 image literals (ImageAssets.data). Hidden data is not decoded: the
 * literal stays as it is and the plain placeholder image (ResourceData.placeholder) stands in.
 */
public final class ByteDecoder {

	private ByteDecoder() {
	}

	/** The image bytes of a hidden literal: the placeholder; the literal is not read. */
	public static byte[] decode(final String literal) {
		return ResourceData.placeholder();
	}
}
