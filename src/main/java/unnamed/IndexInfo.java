package unnamed;

/**
 * The descriptive part of an uploaded document's index (Index.info): the author, the title, the
 * text and the flags that the upload request sends after the owner and the amount.
 */
public final class IndexInfo {
    public UuidHolder authorRef;
    public String title;
    public String text;
    public int flags;

    public final UuidHolder authorRef() {
        return this.authorRef;
    }

    public final String title() {
        return this.title;
    }

    public final String text() {
        return this.text;
    }

    public final int flags() {
        return this.flags;
    }
}
