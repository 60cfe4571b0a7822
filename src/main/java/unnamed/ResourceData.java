package unnamed;

/**
 * The hidden resource containers' bytes (Base64 image containers, e.g. ImageResources.imageData
 * for the payment tab's pict). Their contents are hidden data and are not decoded: a plain white
 * placeholder image stands in, encoded as PNG, of the size PlatformBase.decodeImage gives its
 * placeholder (64 x 64). No value shown: plainest.
 */
public final class ResourceData {

	private ResourceData() {
	}

	/** The plain placeholder (white, 64 x 64, PNG) that stands in for a hidden image. */
	public static byte[] placeholder() {
		final byte[] pixels = new byte[64 * 64 * 4];
		java.util.Arrays.fill(pixels, (byte) -1);
		return PngEncoder.encode(new PixelBuffer(pixels, 64, 64));
	}

	/** The image of a hidden container: the container is not read, the placeholder stands in. */
	public static byte[] decode(final byte[] container) {
		return placeholder();
	}
}
