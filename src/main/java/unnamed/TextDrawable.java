package unnamed;

/**
 * A drawable that shows a text: the image context menu (AppHelpers.showExportMenu) offers to save
 * it in the text document format (TextFormat.FORMAT, .txt).
 */
public interface TextDrawable extends Drawable {
	/** The format a text drawable is saved in: the text document format. */
	SignaturePattern FORMAT = TextFormat.FORMAT;
}
