package unnamed;

/**
 * The JPEG file type for the image formats: a JPEG file starts with the start-of-image marker
 * (FF D8) and a further marker (FF), under either of its extensions.
 */
public abstract class JpegEncoder {
	public static final SignaturePattern signature =
			SignaturePattern.fromBytes("image", "jpg", new byte[] { (byte) 0xFF, (byte) 0xD8, (byte) 0xFF });

	public static final SignaturePattern altSignature =
			SignaturePattern.fromBytes("image", "jpeg", new byte[] { (byte) 0xFF, (byte) 0xD8, (byte) 0xFF });
}
