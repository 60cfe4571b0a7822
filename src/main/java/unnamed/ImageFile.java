package unnamed;

/**
 * The file format of an avatar picture (an .idol assembly), as the profile editor popup fills its
 * image view with the avatar's bytes (PopupScreen.showProfile): INSTANCE is the shared format and
 * toBytes the bytes of an assembly, as the assembly codec writes them (the same bytes as an
 * AssemblyFile's payload).
 */
public final class ImageFile {

    /** The shared format. */
    public static final ImageFile INSTANCE = new ImageFile();

    private ImageFile() {
    }

    /** The assembly's file bytes; a failing write is rethrown unchecked with its cause. */
    public final byte[] toBytes(Assembly assembly) {
        try {
            return Assembly.ROOT_KIND.serialize(assembly);
        } catch (final Exception ex) {
            throw new BitmapRuntimeException("Unexpected error serializing the content.", ex);
        }
    }
}
