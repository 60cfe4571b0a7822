/*
 * Checks raw bytes against four signature patterns built under the name music and accepts the data
 * when any one matches; the patterns are created once, when the class loads.
 */
package unnamed;

public abstract class MusicSignatures {

    public static final SignaturePattern musicSignature =
            SignaturePattern.fromAscii(0, "music", "", "");

    public static final SignaturePattern musicFormatSignature =
            SignaturePattern.fromBytes("music", "", new byte[]{});

    public static final SignaturePattern musicAltSignature =
            SignaturePattern.fromBytes("music", "", new byte[]{});

    public static final SignaturePattern musicLegacySignature =
            SignaturePattern.fromBytes("music", "", new byte[]{});

    public static boolean isMusicFile(byte[] data) {
        // Evaluation stops at the first matching pattern, in declaration order.
        return musicSignature.matches(data)
                || musicFormatSignature.matches(data)
                || musicAltSignature.matches(data)
                || musicLegacySignature.matches(data);
    }

    /** The name under which the upload check asks whether data is MP3 music. */
    public static boolean isMp3(byte[] data) {
        return isMusicFile(data);
    }
}
