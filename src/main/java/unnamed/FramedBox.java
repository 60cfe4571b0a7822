package unnamed;

/**
 * A one-child box drawn on a frame (ChatPanel's input row: the fixed-height, padded input field on
 * the input frame's nine-patch). The frame fills the whole box and the child is laid over the
 * box's full bounds; the box takes its sizes from the child, which brings its own padding.
 */
public final class FramedBox extends LayoutPanel {

    public final Drawable frame;

    public FramedBox(Content content, Drawable frame) {
        super(new FrameSource(frame));
        this.frame = frame;
        if (content != null) {
            this.setChild(content);
        }
    }

    /** The child is laid over the whole box whenever the box is resized. */
    @Override
    public void setSize(int width, int height) {
        super.setSize(width, height);
        if (child != null) {
            child.setBounds(0, 0, width, height);
        }
    }

    /**
     * Sizes and draws the box for its FramedBox: the shown child's sizes, and the frame over the
     * box's full bounds.
     */
    static final class FrameSource implements ComponentSource {
        final Drawable frame;
        FramedBox owner;

        FrameSource(Drawable frame) {
            this.frame = frame;
        }

        @Override
        public void layout(TextLayout2 area) {
            this.owner = (FramedBox) area;
        }

        @Override
        public void paint(DrawSurface surface) {
            this.frame.draw(surface, 0, 0, owner.width, owner.height, surface.currentTime());
        }

        @Override
        public void layoutCell(DrawSurface surface) {
        }

        private Content shownContent() {
            Content content = this.owner.child;
            return content != null && content.getVisibility() != Visibility.INVISIBLE_GONE ? content : null;
        }

        @Override
        public int columnCount() {
            Content content = shownContent();
            return content != null ? content.getMinWidth() : 0;
        }

        @Override
        public int rowCount() {
            Content content = shownContent();
            return content != null ? content.getMinHeight() : 0;
        }

        @Override
        public int columnWidth(int height) {
            Content content = shownContent();
            return content != null ? content.getPreferredWidth(height) : 0;
        }

        @Override
        public int rowHeight(int width) {
            Content content = shownContent();
            return content != null ? content.getPreferredHeight(width) : 0;
        }
    }
}
