/*
 * A file node that forwards every operation to a delegate node while carrying a root and a prefix
 * along. Each operation that returns a node (copy, parent, resolve, withPath, absolute form,
 * listing) wraps the result again with the same root and prefix. As a result, navigation from a
 * wrapper keeps giving wrappers. Move and copy unwrap a PrefixedPath target so the delegate
 * receives its own kind of node. Equality and hashing go by the delegate.
 */
package unnamed;

public final class PrefixedPath
        implements FileNode {

    /**
     * The root and prefix are handed unchanged to every wrapper this node creates.
     */
    public final CallbackAdapter root;
    public final String prefix;
    public FileNode delegate;

    public PrefixedPath(CallbackAdapter root, String prefix, FileNode delegate) {
        this.root = root;
        this.prefix = prefix;
        this.delegate = delegate;
    }

    @Override
    public final FileNode copy() {
        // The delegate is copied, while the root and prefix are shared with the new wrapper.
        FileNode newAbs2 = this.delegate.copy();
        CallbackAdapter runnable = this.root;
        return new PrefixedPath(runnable, prefix, newAbs2);
    }

    @Override
    public final ByteReader getConnection(int mode) {
        return this.delegate.getConnection(mode);
    }

    @Override
    public final String getName() {
        return this.delegate.getName();
    }

    @Override
    public final void moveTo(FileNode target)
            throws WrappedIoException {
        // A PrefixedPath target is unwrapped so the delegate moves to the underlying node; any
        // other target is passed as it is.
        if (target instanceof PrefixedPath) {
            this.delegate.moveTo(((PrefixedPath) target).delegate);
        } else {
            this.delegate.moveTo(target);
        }
    }

    @Override
    public final void copyTo(FileNode target) throws WrappedIoException {
        // Unwraps the target the same way as moveTo.
        if (target instanceof
                PrefixedPath) {
            this.delegate.copyTo(
                    (((PrefixedPath) target).delegate));
        } else {
            this.delegate.copyTo(target);
        }
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }

    @Override
    public final ByteOutput openStream() {
        return this.delegate.openStream();
    }

    @Override
    public final ByteOutput openChannel(long position, boolean append) {
        return this.delegate.openChannel(position, append);
    }

    @Override
    public final FileNode getAbsoluteFile2() {
        // Wraps the delegate's absolute form with the same root and prefix.
        FileNode relativeFile = this.delegate.getAbsoluteFile2();
        CallbackAdapter runnable = this.root;
        return new PrefixedPath(runnable, this.prefix, relativeFile);
    }

    @Override
    public final int compareTo(Object other) {
        // The argument must be a NamedFile, or the cast throws ClassCastException.
        NamedFile file = (NamedFile) other;
        return this.delegate.compareTo(file);
    }

    @Override
    public final boolean equals(Object other) {
        // Null is never equal. A PrefixedPath argument is compared through its delegate, so a
        // wrapper equals its own delegate node whenever the delegate's equals agrees.
        if (other == null) {
            return false;
        }
        return this.delegate.equals((other instanceof PrefixedPath) ?
                ((PrefixedPath) other).delegate :
                other);
    }

    @Override
    public final FileNode getParentFile() {
        FileNode value2 = this.delegate.getParentFile();
        // A delegate with no parent gives null, not a wrapper around null.
        if (value2 != null) {
            CallbackAdapter runnable = this.root;
            return new PrefixedPath(runnable, prefix, value2);
        }
        return null;
    }

    @Override
    public final void delete() {
        this.delegate.delete();
    }

    @Override
    public final FileNode parent() {
        // Returns the same as getParentFile.
        return getParentFile();
    }

    @Override
    public final FileNode resolve(String name) {
        return new PrefixedPath(this.root, this.prefix, this.delegate.resolve(name));
    }

    @Override
    public final String getDisplayName() {
        return this.delegate.getDisplayName();
    }

    @Override
    public final boolean isDirectory2() {
        return this.delegate.isDirectory2();
    }

    @Override
    public final FileNode withPath(String path) {
        FileNode relativeFile = this.delegate.withPath(path);
        CallbackAdapter runnable = this.root;
        return new PrefixedPath(runnable, this.prefix, relativeFile);
    }

    @Override
    public final PrefixedPath[] listFiles() {
        // Children come from the delegate's listChildren and are each wrapped, keeping the same
        // length and order; an empty listing gives an empty array.
        FileNode[] baseFiles2 = this.delegate.listChildren();
        PrefixedPath[] files = new PrefixedPath[baseFiles2.length];
        int i = 0;
        while (i < baseFiles2.length) {
            CallbackAdapter runnable = this.root;
            String string2 = this.prefix;
            FileNode baseFile2 = baseFiles2[i];
            files[i] = new PrefixedPath(runnable, string2, baseFile2);
            ++i;
        }
        return files;
    }

    @Override
    public final FileNode[] listChildren() {
        // Returns the wrapped array from listFiles, typed as FileNode[].
        return listFiles();
    }

    @Override
    public final ByteReader open() {
        return this.delegate.open();
    }

    @Override
    public final String getPath() {
        return this.delegate.getPath();
    }

    @Override
    public final void create() {
        this.delegate.create();
    }

    @Override
    public final String getExtension() {
        return this.delegate.getExtension();
    }

    @Override
    public final StorageRoot getType() {
        return this.delegate.getType();
    }

    @Override
    public final void deleteOnExit() {
        this.delegate.deleteOnExit();
    }

    @Override
    public final int hashCode() {
        // The hash is the delegate's, which keeps it in line with equals comparing delegates.
        return this.delegate.hashCode();
    }

    @Override
    public final long length() {
        return this.delegate.length();
    }

    @Override
    public final boolean exists() {
        return this.delegate.exists();
    }
}
