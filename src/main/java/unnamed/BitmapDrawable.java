package unnamed;

/**
 * A drawable that is one bitmap: the image context menu (AppHelpers.showExportMenu) offers to save
 * it, or a flattened layered drawable, in the image format (pict), which the saver writes as a
 * PictImage (ImageWorkerTask kind 12).
 */
public interface BitmapDrawable extends Drawable {
	/** The format a bitmap drawable is saved in: the image (pict) format. */
	SignaturePattern FORMAT = ImageResource.IMAGE_MIME_TYPE;
}
