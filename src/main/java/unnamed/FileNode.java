/*
 * Describes a file or directory node in a storage tree. The abstract methods do the work, and each
 * default method only forwards to one of them or to an inherited method, so an implementation has
 * to supply just the abstract set.
 */
package unnamed;

public interface FileNode extends ReleaseSource, NamedFile, ArchiveFile, FileEntry, Folder, StorageFile {

	void copyTo(FileNode file) throws WrappedIoException;

	boolean exists();

	void deleteOnExit();

	FileNode resolve(String string);

	void create();

	long length();

	FileNode parent();

	void moveTo(FileNode file) throws WrappedIoException;

	FileNode copy();

	ByteOutput openChannel(long position, boolean readOnly);

	ByteOutput openStream();

	FileNode[] listFiles();

	FileNode withPath(String path);

	public StorageRoot getType();

	FileNode getAbsoluteFile2();

	FileNode[] listChildren();

	/**
	 * Deletes the file, or the directory with all that it holds.
	 */
	void delete();

	default FileNode[] list() {
		return listChildren();
	}

	default ByteOutput openOutput() {
		return openStream();
	}

	/**
	 * readAt and openAt both open the same connection with the given buffer size.
	 */
	default ByteReader readAt(int bufferSize) {
		return getConnection(bufferSize);
	}

	default ByteReader openAt(int bufferSize) {
		return getConnection(bufferSize);
	}

	/**
	 * Reverses the direction so only copyTo has to be implemented: a.copyFrom(b) runs b.copyTo(a).
	 */
	default void copyFrom(FileNode source) throws WrappedIoException {
		source.copyTo(this);
	}

	/**
	 * The directory itself, or for a file the directory that holds it.
	 */
	default FileNode directory() {
		return isDirectory2() ? this : parent();
	}

	default FileNode getDirectory() {
		return directory();
	}

	default FileNode[] listFiles2() {
		return listFiles();
	}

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
