package unnamed;

/**
 * File name helpers for the file type listings of the manual.
 */
public final class FileNames {
	/**
	 * The wildcard pattern that matches every file with the given extension: "png" gives "*.png".
	 */
	public static String pattern(String extension) {
		return "*." + extension;
	}
}
