package unnamed;

/**
 * A drawable made of layers, as a toon is (ToonFile: its raster part over its vector part). The
 * image context menu (AppHelpers.showExportMenu) offers to save it as a bitmap once it can be
 * flattened into one, else in its own format, the toon format, which the saver writes (ImageWorkerTask
 * kind 12).
 */
public interface LayeredDrawable extends Drawable {
	/** The format a layered drawable is saved in while it cannot be flattened: the toon format. */
	SignaturePattern FORMAT = ToonFile.HEADER;

	/** Whether the layers can be flattened into one bitmap (BitmapDrawable). */
	boolean isFlattenable();

	/** The layers flattened into one bitmap drawable, which the menu saves in the bitmap format. */
	Drawable flatten();
}
