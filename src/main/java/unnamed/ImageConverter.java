package unnamed;

/**
 * Turns a decoded picture into the image that an editor applies (DialogController's file-data
 * role casts the result to a Region).
 */
public interface ImageConverter {
	Object convert(PictImage image);
}
