package unnamed;

/**
 * A file addressed by a storage root and a path inside it; a path that ends in '/' is a
 * directory. Subclasses reach the storage itself: they open, list, move and create files and make
 * the node for another path of the same kind.
 */
public abstract class BaseFileNode implements FileNode {
	/**
	 * Default buffer size for whole-file reads and writes.
	 */
	public static final int BUFFER_SIZE = 65536;

	/**
	 * When set, a garbage collection runs before file operations to free native handles.
	 */
	public final boolean forceGc;
	public final StorageRoot type;
	public final String path;

	public BaseFileNode(boolean forceGc, StorageRoot type, String path) {
		this.forceGc = forceGc;
		this.type = type;
		this.path = path;
	}

	public abstract ByteReader openReader(int bufferSize);

	public abstract FileNode[] listFiles();

	public abstract FileNode[] listChildren2();

	public abstract BaseFileNode resolveChild(StorageRoot type, String path);

	@Override
	public final StorageRoot getType() {
		return this.type;
	}

	@Override
	public final String getPath() {
		return this.path;
	}

	/**
	 * Last segment of the path, without the '/' of a directory: "gui/skin/" gives "skin".
	 */
	@Override
	public final String getName() {
		String p = this.path.endsWith("/") ? this.path.substring(0, this.path.length() - 1) : this.path;
		return p.substring(p.lastIndexOf('/') + 1);
	}

	/**
	 * Text after the last '.' of the name, or "" when it has none.
	 */
	@Override
	public final String getExtension() {
		String name = getName();
		int dot = name.lastIndexOf('.');
		return dot < 0 ? "" : name.substring(dot + 1);
	}

	@Override
	public final String getDisplayName() {
		return getName();
	}

	@Override
	public final boolean isDirectory2() {
		return this.path.endsWith("/");
	}

	@Override
	public final FileNode resolve(String name) {
		return resolveChild(this.type, this.path + name);
	}

	@Override
	public final FileNode withPath(String name) {
		return resolve(name);
	}

	/**
	 * The directory that holds this file, or null at the top of the storage root.
	 */
	@Override
	public final FileNode parent() {
		String p = this.path.endsWith("/") ? this.path.substring(0, this.path.length() - 1) : this.path;
		if (p.length() == 0) {
			return null;
		}
		return resolveChild(this.type, p.substring(0, p.lastIndexOf('/') + 1));
	}

	/** The directory itself, or for a file the directory that holds it (as UrlFile.copy gives it). */
	@Override
	public final FileNode copy() {
		return directory();
	}

	@Override
	public final FileNode getAbsoluteFile2() {
		return resolveChild(this.type, this.path);
	}

	@Override
	public final FileNode[] listChildren() {
		return listChildren2();
	}

	@Override
	public final ByteReader getConnection(int bufferSize) {
		return openReader(bufferSize);
	}

	@Override
	public final ByteReader open() {
		return openReader(BUFFER_SIZE);
	}

	@Override
	public final ByteOutput openStream() {
		return openChannel(BUFFER_SIZE, false);
	}

	@Override
	public void copyTo(FileNode target) throws WrappedIoException {
		if (this.forceGc) {
			System.gc();
		}
		ByteReader in = null;
		ByteOutput out = null;
		try {
			in = open();
			out = target.openStream();
			for (int size = in.size(); size > 0; size = in.size()) {
				out.write(in.readBytes(Math.min(size, BUFFER_SIZE)));
			}
			out.flush();
		} catch (Exception e) {
			throw new WrappedIoException(e, "Error copying file.", null);
		} finally {
			if (out != null) {
				out.close();
			}
			if (in != null) {
				in.close();
			}
		}
	}

	@Override
	public final int compareTo(Object other) {
		return this.toString().compareTo(String.valueOf(other));
	}

	@Override
	public final boolean equals(Object other) {
		if (!(other instanceof BaseFileNode)) {
			return false;
		}
		BaseFileNode file = (BaseFileNode) other;
		return this.type == file.type && this.path.equals(file.path);
	}

	@Override
	public final int hashCode() {
		return (this.type == null ? 0 : this.type.hashCode()) * 31 + this.path.hashCode();
	}

	/**
	 * Root prefix and path, as in "store-home://rec/".
	 */
	@Override
	public final String toString() {
		return (this.type == null ? "" : this.type.prefix) + this.path;
	}
}
