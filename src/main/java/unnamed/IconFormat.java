package unnamed;

/**
 * The Windows icon (ICO) image format, whose files start with the bytes 00 00 01 00. Like PNG,
 * GIF and plain text, a document exports to it directly, without a save dialog (see
 * GameUtil.exportWith).
 */
public final class IconFormat {
    public static final SignaturePattern FORMAT = SignaturePattern.fromBytes("image", "ico", new byte[] {0, 0, 1, 0});

    private IconFormat() {
    }
}
