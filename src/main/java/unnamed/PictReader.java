package unnamed;

/**
 * Reads a pict (PictImage) from image bytes, as the payment tab shows its pict: PictImage takes
 * the bytes as they are and picks its delegate by their kind (pict container, movie or PNG).
 */
public final class PictReader {

	private PictReader() {
	}

	public static PictImage read(final byte[] bytes) {
		return new PictImage(bytes);
	}
}
