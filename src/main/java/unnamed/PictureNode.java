package unnamed;

/**
 * A picture line of a document, such as a picture sent to the chat: the picture with its caption
 * as the node's text. Text output forms write the caption only.
 */
public final class PictureNode extends StyledText implements LabelFormatter2 {
    public ImageResource picture;

    /** The caption is laid out again, and the picture too, so a change of language shows. */
    @Override
    public final void refresh() {
        super.refresh();
        if (this.picture != null) {
            this.picture.refresh();
        }
    }

    @Override
    public final void release() {
    }
}
