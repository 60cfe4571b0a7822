package unnamed;

/**
 * A picture block of a document, such as a picture sent to the chat: the picture (delegate) that
 * TextBlockView draws at its own size, and an optional caption; the node's text is the caption
 * that the text output forms write.
 */
public final class DOCPictureView extends StyledText implements LabelFormatter2 {
    public Drawable delegate;
    public CharSequence caption;

    /** The text is laid out again, and the picture refreshed too, so a change of language shows. */
    @Override
    public final void refresh() {
        super.refresh();
        if (this.delegate != null) {
            this.delegate.refresh();
        }
    }
}
