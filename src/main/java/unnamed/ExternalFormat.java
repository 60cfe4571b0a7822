package unnamed;

/**
 * The movie format that the editor hands to an outside encoder: MP4, whose files carry "ftyp" four
 * bytes in. The editor's export menu offers it beside the formats it writes itself.
 */
public final class ExternalFormat {
	public static final SignaturePattern FILE_TYPE = SignaturePattern.fromAscii(4, "movie", "mp4", "ftyp");

	private ExternalFormat() {
	}
}
