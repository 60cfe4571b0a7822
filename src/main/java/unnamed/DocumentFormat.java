package unnamed;

import java.util.HashMap;

/**
 * The format of an edited game's document (EditedDocument.format), as the edit menu's layout asks
 * it (LayoutUpdater mode 2): whether a document of that format may be written, which the redo
 * action needs. Not the speed class of a turn span (ShortEnum).
 */
public final class DocumentFormat {
    /** The known formats by their code. */
    public static final HashMap<Long, DocumentFormat> FORMATS = new HashMap<>();

    public boolean writable;

    /** The format of the code; null for a code no format is registered under. */
    public static DocumentFormat of(long code) {
        return FORMATS.get(code);
    }

    public boolean isWritable() {
        return writable;
    }
}
