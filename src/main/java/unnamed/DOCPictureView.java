package unnamed;

/**
 * A picture block of a document: the picture (delegate) that TextBlockView draws at its own size,
 * and an optional caption. Text output forms write the node's text only.
 */
public final class DOCPictureView extends StyledText implements LabelFormatter2 {
    public Drawable delegate;
    public CharSequence caption;
}
