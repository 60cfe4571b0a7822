package unnamed;

/**
 * The view model of GameOptionsPanel's captioned picture (its (CaptionedImagePanel, CaptionedImage)
 * constructor): the caption label takes the text, spaced out and tinted as a tab header, the text
 * panel shows only while there is a text, and the image view shows the picture. Nothing makes
 * such a view yet.
 */
public abstract class CaptionedImagePanel extends CoinsScreenBase {
	/** The caption; cleared when there is no text. */
	public Label label;
	/** Visible only while there is a text. */
	public BaseWidget textPanel;
	/** Shows the picture (CaptionedImage.image). */
	public IconView image;

	public CaptionedImagePanel(Object context, byte kind) {
		super(context, kind);
	}
}
