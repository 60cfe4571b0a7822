package unnamed;

/**
 * The editor's own document format (CanvasDocument, "work-of-art" files): the format a raw export
 * is named for when no other format is chosen (GameUtil.exportPath, "Export Raw Data"), the
 * detector that tells its files from other data before they are loaded, and the loader that reads
 * a document from such data (as the editor's file loader does, TaskCallback7).
 */
public final class FileFormats {
	/** The document format, whose extension a raw export's file name takes. */
	public static final SignaturePattern DEFAULT = CanvasDocument.CATEGORIES;

	/** Tells the document format's data from other data by its signature. */
	public static final FileFormats detector = new FileFormats(CanvasDocument.CATEGORY_SET);

	/** The signatures that the detector accepts. */
	public final PatternList patterns;

	private FileFormats(PatternList patterns) {
		this.patterns = patterns;
	}

	/** Whether the data starts with one of the format's signatures; null data is not accepted. */
	public final boolean accepts(byte[] data) {
		return this.patterns.matches(data);
	}

	/** Reads the document that the data holds; data of another format fails in the reader. */
	public static CanvasDocument load(byte[] data) {
		return (CanvasDocument) CanvasDocument.EMPTY_KIND.fromBytes(data);
	}
}
