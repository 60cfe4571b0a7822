package unnamed;

/** The image load options that AppHelpers.requestAtlasImage and requestImageFile use when none are given. */
public final class ImageOptionPresets {
	public static final ImageOptions STANDARD = new ImageOptions();

	private ImageOptionPresets() {
	}
}
