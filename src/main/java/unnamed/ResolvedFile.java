/*
 * Turns a StorageRoot plus a relative path into a libgdx FileHandle and runs file operations
 * through that handle. The constructor asks the platform for a root string that starts with a
 * placeholder: {LOCAL}, {ASSET}, {SHARE}, {STORE}, {CACHE} or {CLASS}. Depending on the platform,
 * it picks a libgdx FileType and a base sub-path for that root. On browsers it then remaps
 * Absolute and External to Internal, and the final handle points at sub-path plus path. Listing
 * builds children through resolveChild with the same share root and storage flag. Deletes, moves
 * and channels call System.gc first when forceGc is set.
 */
package unnamed;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import lombok.SneakyThrows;

import java.io.File;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * Handle to an abstract, real or virtual file.
 */
public final class ResolvedFile extends BaseFileNode {

    /**
     * Passed on to every reader and to child files made by resolveChild.
     */
    public final boolean useLocalStorage;
    public final FileHandle handle;
    /**
     * Base directory used in the SHARE, STORE and CACHE mappings on some platforms; resolveChild
     * passes it on to children.
     */
    public final String shareRoot;

    public ResolvedFile(final StorageRoot type, final String path, final String shareRoot, final boolean localStorage) {
        // The first argument to the superclass is true on every platform except iOS.
        super(currentPlatform() != PlatformType.IOS, type, path);
        this.shareRoot = shareRoot;
        this.useLocalStorage = localStorage;

        String subPath;
        final PlatformType platform = currentPlatform();
        final String appTitle = BuildInfo.sanitizeName(GameContext.get().buildInfo.appName);
        final String buildName = GameContext.get().buildInfo.appName;
        final String packageName = GameContext.get().buildInfo.appPackage;
        final Files.FileType libgdxType;
        {
            // The returned root decides both the FileType and the sub-path below. A root with none
            // of the known prefixes is used unchanged as an Absolute path.
            final String root = platform.resolvePath(type, GameContext.get().buildInfo.market, buildName, packageName);

            //Map the root prefix to a libgdx file type
            if (root.startsWith("{LOCAL}/")){
                // Each branch strips its placeholder prefix and keeps the rest. For example,
                // "{LOCAL}/saves/" gives the Local type with subPath "saves/".
                libgdxType = Files.FileType.Local;
                subPath = root.substring("{LOCAL}/".length());
            } else {
                if (root.startsWith("{ASSET}/")){
                    // Desktop reads assets from the working directory with "data/" appended, while
                    // other platforms use libgdx internal files.
                    if (platform.kind == ClientKind.DESKTOP) {
                        libgdxType = Files.FileType.Local;
                        subPath = root.substring("{ASSET}/".length()) + "data/";
                    } else {
                        libgdxType = Files.FileType.Internal;
                        subPath = root.substring("{ASSET}/".length());
                    }
                } else {
                    if (root.startsWith("{SHARE}/")){
                        if (platform.kind == ClientKind.DESKTOP) {

                            libgdxType = Files.FileType.Absolute;
                            subPath = shareRoot + appTitle + "/" + root.substring("{SHARE}/".length());

                        } else if (platform == PlatformType.ANDROID) {
                            if (shareRoot != null){
                                libgdxType = Files.FileType.Absolute;
                                subPath = shareRoot.concat(root.substring("{SHARE}/".length()));
                            } else {
                                libgdxType = Files.FileType.External;
                                subPath = new StringBuilder(appTitle).append("/").append(root.substring("{SHARE}/".length())).toString();
                            }
                        } else if (platform == PlatformType.IOS) {
                            libgdxType = Files.FileType.External;
                            subPath = root.substring("{SHARE}/".length());
                        } else {
                            // Browser share paths become local paths prefixed with "~/".
                            if (platform.kind == ClientKind.BROWSER) {
                                libgdxType = Files.FileType.Local;
                                subPath = "~/".concat(root.substring("{SHARE}/".length()));
                            } else {
                                libgdxType = Files.FileType.External;
                                subPath = new StringBuilder(appTitle).append("/").append(root.substring("{SHARE}/".length())).toString();
                            }
                        }
                    } else {
                        if (root.startsWith("{STORE}/")){
                            if (platform.kind == ClientKind.DESKTOP) {
                                libgdxType = Files.FileType.Absolute;
                                subPath = (shareRoot + ".config/" + packageName + "/").concat(root.substring("{STORE}/".length()));
                            } else if (platform == PlatformType.IOS) {
                                libgdxType = Files.FileType.Absolute;
                                subPath = System.getenv("HOME") + "/Library/Application Support/";
                            } else {
                                libgdxType = Files.FileType.Local;
                                subPath = root.substring("{STORE}/".length());
                            }
                        } else if (root.startsWith("{CACHE}/")) {
                            if (platform.kind == ClientKind.DESKTOP) {
                                libgdxType = Files.FileType.Absolute;
                                subPath = new StringBuilder(shareRoot + ".config/" + packageName + "/").append("tmp/").append(root.substring("{CACHE}/".length())).toString();
                            } else if (platform == PlatformType.IOS) {
                                libgdxType = Files.FileType.Absolute;
                                subPath = System.getenv("HOME") + "/tmp/";
                            } else {
                                libgdxType = Files.FileType.Local;
                                subPath = "tmp/".concat(root.substring("{CACHE}/".length()));
                            }
                        } else if (root.startsWith("{CLASS}/")){
                            libgdxType = Files.FileType.Classpath;
                            subPath = root.substring("{CLASS}/".length());
                        } else {
                            libgdxType = Files.FileType.Absolute;
                            subPath = root;
                        }
                    }
                }
            }
        }

        final Files.FileType libgdxType2;
        // Browser clients get no Absolute or External files, so those types become Internal. Every
        // other type and platform keeps the type chosen above.
        if (platform.kind == ClientKind.BROWSER) {
            switch (libgdxType) {
                case Absolute:
                case External:
                    libgdxType2 = Files.FileType.Internal;
                    break;
                default:
                    libgdxType2 = libgdxType;
            }
        } else {
            libgdxType2 = libgdxType;
        }

        //Construct handle with libgdx types
        final FileHandle nativeFileHandle = Gdx.files.getFileHandle(new StringBuilder(subPath).append(path).toString(), libgdxType2);
        // If libgdx returns no handle, a plain FileHandle is built from the joined sub-path and
        // path instead.
        handle = nativeFileHandle != null ? nativeFileHandle : new FileHandle(GameUtils2.concat(subPath, path));
    }

    /**
     * Obtain the current platform, or UNKNOWN if none is set.
     * @return platform
     */
    private static PlatformType currentPlatform() {
        final DeviceInfo holder = GameContext.get().getPlatform();
        return holder != null ? (PlatformType) holder.value : PlatformType.UNKNOWN;
    }

    @Override
    public final ByteReader openReader(final int bufferSize) {
        // Hands the reader the GC flag, the storage flag, this file's string form and extension,
        // and the buffer size, which is passed twice.
        return new FileStreamSource(this, this.forceGc, this.useLocalStorage, bufferSize, this.toString(), this.getExtension(), bufferSize);
    }

    /**
     * The child keeps this file's share root and storage flag but is resolved again from the given
     * root and path.
     */
    public final ResolvedFile resolveChild(final StorageRoot type, final String path){
        return new ResolvedFile(type, path, this.shareRoot, this.useLocalStorage);
    }

    @Override
    public final boolean exists() {
        return this.handle.exists();
    }

    /**
     * Makes the directory, or for a file the directory that holds it.
     */
    @Override
    public final void create() {
        // A directory node creates itself, including missing parents; a file node creates only the
        // folder that holds it.
        if (this.isDirectory2()) {
            this.handle.mkdirs();
        } else {
            this.handle.parent().mkdirs();
        }
    }

    @Override
    public final void delete() {
        if (this.forceGc) {
            System.gc();
        }
        // A directory is deleted with its contents through deleteDirectory; anything else goes
        // through a plain delete.
        if (this.handle.isDirectory()) {
            this.handle.deleteDirectory();
        } else {
            this.handle.delete();
        }
    }

    @Override
    public final void deleteOnExit() {
        if (this.forceGc) {
            System.gc();
        }
        // Uses the java.io.File behind the handle, so the file is removed when the JVM exits
        // rather than now.
        this.handle.file().deleteOnExit();
    }

    @Override
    public final long length(){
        return this.handle.length();
    }

    @Override
    public final FileNode[] listFiles() {
        return listChildren2();
    }

    @Override
    public final FileNode[] listChildren2() {
        try {
            // On Windows, the root node, with no type and an empty path, lists drive roots,
            // turning backslashes into slashes, so "C:\" becomes "C:/".
            if (currentPlatform() == PlatformType.DESKTOP_WINDOWS && this.type == null && this.path.equals("")){
                final File[] files = File.listRoots();

                //Construct file list
                final FileNode[] result = new FileNode[files.length];
                for (int i = 0; i < files.length; i++) {
                    result[i] = this.resolveChild(this.type, StringUtils.replaceChar(files[i].getAbsolutePath(), '\\', '/'));
                }
                Arrays.sort(result);
                return result;
            } else if (currentPlatform().kind != ClientKind.BROWSER && this.type == StorageRoot.LOCAL && "".equals(this.handle.file().getPath())) {
                final File[] files = handle.file().getAbsoluteFile().listFiles();

                //Construct file list
                final FileNode[] result = new FileNode[files.length];
                for (int i = 0; i < files.length; i++) {
                    // Child paths append a '/' for directories, which keeps them usable as parents
                    // for further listing.
                    result[i] = this.resolveChild(this.type, new StringBuilder().append(this.path).append(files[i].getName()).append(files[i].isDirectory() ? '/' : "").toString());
                }
                Arrays.sort(result);
                return result;
            } else {
                final FileHandle[] files = this.handle.list();

                //Construct file list
                final FileNode[] result = new FileNode[files.length];
                for (int i = 0; i < files.length; i++) {
                    result[i] = this.resolveChild(this.type, new StringBuilder().append(this.path).append(files[i].name()).append(files[i].isDirectory() ? '/' : "").toString());
                }
                Arrays.sort(result);
                return result;
            }
        } catch (Exception e){
            // Any failure, such as a null array from listFiles, is logged and turned into an empty
            // array, so callers never get null.
            UiFactory.logFailure("Error listing path content (returning empty list).", e);
            return new FileNode[0];
        }
    }

    @Override
    public final void moveTo(final FileNode destination) throws WrappedIoException {
        if (destination instanceof ResolvedFile) {
            if (this.getAbsoluteFile2().equals(((BaseFileNode)destination).getAbsoluteFile2())) {
                copyTo((ResolvedFile) destination);
            } else {
                if (this.forceGc) {
                    System.gc();
                }

                // Both ends are ResolvedFile at different absolute paths, so libgdx moves the file
                // directly.
                this.handle.moveTo(((ResolvedFile) destination).handle);
            }
        } else {
            if (destination instanceof ResolvedFile) {
                if (this.forceGc) {
                    System.gc();
                }

                this.handle.copyTo(((ResolvedFile) destination).handle);
            } else {
                if (this.forceGc) {
                    System.gc();
                }

                try {
                    // For other node types the bytes are streamed across, and any failure is
                    // wrapped in WrappedIoException.
                    GameUtil.copyStream(this, destination);
                } catch (Exception e) {
                    throw new WrappedIoException(e, "Error copying file.", null);
                }
            }

            // After copying to a non-ResolvedFile destination, the source is only marked for
            // removal when the JVM exits.
            this.deleteOnExit();
        }
    }

    @Override
    @SneakyThrows
    public final ByteOutput openChannel(final long bufferSize, final boolean append){
        try {
            // The buffer size is cut to int. Failures are wrapped with the extension, and
            // SneakyThrows lets the checked exception leave without a throws clause.
            final OutputStream handle = this.handle.write(append, (int) bufferSize);
            return new TrackedOutputStream(this.forceGc, handle, this.toString(), this.getExtension());
        } catch (Exception e) {
            throw new WrappedIoException(e, "Error opening output stream for file: " + this.getExtension(), null);
        }
    }

}
