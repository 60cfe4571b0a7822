package unnamed;

/**
 * The thumbnails that RemoveContentPanel shows for its content: one for binary data, one for
 * text and one for no content at all.
 */
public final class ContentIcons {
    public ImageDrawable binary;
    public ImageDrawable text;
    public ImageDrawable empty;
}
