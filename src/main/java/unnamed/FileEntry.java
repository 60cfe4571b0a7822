/*
 * Declares the operations on a file node: checking, creating and deleting it, reaching its parent,
 * children and directory, listing entries, copying or moving it, and opening byte readers and
 * outputs. Only copyTo, moveTo and copyFrom declare WrappedIoException.
 */
package unnamed;

/** The name some callers use for FileNode, which extends it; it declares that type's public methods. */
public interface FileEntry extends ReleaseSource, NamedFile {
    void copyTo(FileNode file) throws WrappedIoException;
    boolean exists();
    void deleteOnExit();
    FileNode resolve(String string);
    void create();
    long length();
    FileNode parent();
    void moveTo(FileNode file) throws WrappedIoException;
    FileNode copy();
    /**
     * The only opener that takes a start position and a read-only flag; the others take nothing or
     * a buffer size.
     */
    ByteOutput openChannel(long position, boolean readOnly);
    ByteOutput openStream();
    FileNode[] listFiles();
    FileNode withPath(String path);
    StorageRoot getType();
    FileNode getAbsoluteFile2();
    FileNode[] listChildren();
    void delete();
    FileNode[] list();
    ByteOutput openOutput();
    ByteReader readAt(int bufferSize);
    ByteReader openAt(int bufferSize);
    void copyFrom(FileNode source) throws WrappedIoException;
    FileNode directory();
    FileNode getDirectory();
    FileNode[] listFiles2();
    FileNode child(String name);
    FileNode getParentFile();
    boolean isDirectory();
    String name();
    String path();
    String extension();
}
