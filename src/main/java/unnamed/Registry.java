package unnamed;

/**
 * The theme configs applied so far, and the global context under the name that dialog code
 * reads it by.
 */
public final class Registry {
    /** Every theme config published so far; read and written under the Registry class lock. */
    public static final ObjectList entries = new ObjectList(4, 0);

    /** The global context (MarkupText.dictionary), which builds screens and dialogs by key. */
    public static final Context4 global = MarkupText.dictionary;
}
