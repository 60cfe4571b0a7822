package unnamed;

/**
 * Writes the settings that the background daemon reads at its start.
 */
public final class CoreUtil {
	private CoreUtil() {
	}

	/**
	 * Stores the user whose games the notification daemon polls (the logged-in user's key, in its
	 * codec form) in the daemon's file, replacing what it held; the progress callback, when given,
	 * hears full progress once the file is written.
	 */
	public static void applyConfig(MapTexture user, FileNode file, ErrorCallback progress) throws WrappedIoException {
		LayoutBase.write(MapTexture.CODEC.encode(user), file, progress);
	}
}
