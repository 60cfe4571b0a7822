package unnamed;

/**
 * What a CaptionedImagePanel shows (GameOptionsPanel's (CaptionedImagePanel, CaptionedImage)
 * constructor): a caption text, or null for none, and the picture.
 */
public class CaptionedImage {
	public String text;
	public Drawable image;
}
