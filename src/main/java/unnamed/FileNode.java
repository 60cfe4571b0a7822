package unnamed;

/**
 * A file or directory in the app's storage. The actual storage location is given by getType.
 */
public interface FileNode extends ReleaseSource, NamedFile {

	void copyTo(FileNode file) throws WrappedIoException;

	boolean exists();

	void deleteOnExit();

	FileNode resolve(String string);

	void create();

	long length();

	FileNode parent();

	void moveTo(FileNode file);

	FileNode copy();

	/**
	 * Opens at a byte offset, with a flag for read-only access.
	 */
	ByteOutput openChannel(long position, boolean readOnly);

	ByteOutput openStream();

	FileNode[] listFiles2();

	public StorageRoot getType();

	FileNode getAbsoluteFile2();

	FileNode[] listChildren();

	default FileNode child(String name) {
		return resolve(name);
	}

	default FileNode getParentFile() {
		return parent();
	}

	default boolean isDirectory() {
		return isDirectory2();
	}

	default String name() {
		return getName();
	}

	default String path() {
		return getPath();
	}

	default String extension() {
		return getExtension();
	}
}
