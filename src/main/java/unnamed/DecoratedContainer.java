package unnamed;

/**
 * A styled frame box: one content widget drawn on a box style (such as the theme's section box,
 * ThemeFactory.getPanelStyle). The style's drawable fills the whole box, its insets pad the
 * content, and its size is the least size of the box.
 */
public class DecoratedContainer extends LayoutPanel {

    public final byte kind;
    public final PaintableBox frame;

    public DecoratedContainer(PaintableBox frame, Content content, byte kind) {
        super(new FrameSource(frame));
        this.kind = kind;
        this.frame = frame;
        if (content != null) {
            this.setChild(content);
        }
    }

    /**
     * A box without a frame style: the given source sizes and draws it, as for any panel made on
     * a source (LayoutUpdater's mode 3).
     */
    public DecoratedContainer(ComponentSource source, byte kind) {
        super(source);
        this.kind = kind;
        this.frame = null;
    }

    /** A frame with no content yet; setChild puts it in later. */
    public DecoratedContainer(PaintableBox frame, byte kind) {
        this(frame, null, kind);
    }

    /**
     * The content is laid inside the frame's insets whenever the box is resized; a box made on a
     * plain source leaves that to its source.
     */
    @Override
    public void setSize(int width, int height) {
        super.setSize(width, height);
        if (child != null && this.frame != null) {
            Insets2 pad = this.frame.padding;
            child.setBounds(pad.left, pad.top, Math.max(0, width - pad.left - pad.right), Math.max(0, height - pad.top - pad.bottom));
        }
    }

    /**
     * Sizes and draws the frame for its DecoratedContainer: the content's sizes plus the insets,
     * at least the style's size; the style's drawable over the box's full bounds.
     */
    static final class FrameSource implements ComponentSource {
        final PaintableBox frame;
        DecoratedContainer owner;

        FrameSource(PaintableBox frame) {
            this.frame = frame;
        }

        @Override
        public void layout(TextLayout2 area) {
            this.owner = (DecoratedContainer) area;
        }

        @Override
        public void paint(DrawSurface surface) {
            this.frame.box.draw(surface, 0, 0, owner.width, owner.height, surface.currentTime());
        }

        @Override
        public void layoutCell(DrawSurface surface) {
        }

        private int padX() {
            return this.frame.padding.left + this.frame.padding.right;
        }

        private int padY() {
            return this.frame.padding.top + this.frame.padding.bottom;
        }

        private Content shownContent() {
            Content content = this.owner.child;
            return content != null && content.getVisibility() != Visibility.INVISIBLE_GONE ? content : null;
        }

        @Override
        public int columnCount() {
            Content content = shownContent();
            int inner = content != null ? content.getMinWidth() : 0;
            return Math.max(this.frame.size.width, inner + padX());
        }

        @Override
        public int rowCount() {
            Content content = shownContent();
            int inner = content != null ? content.getMinHeight() : 0;
            return Math.max(this.frame.size.height, inner + padY());
        }

        @Override
        public int columnWidth(int height) {
            Content content = shownContent();
            int inner = content != null ? content.getPreferredWidth(Math.max(0, height - padY())) : 0;
            return Math.max(this.frame.size.width, inner + padX());
        }

        @Override
        public int rowHeight(int width) {
            Content content = shownContent();
            int inner = content != null ? content.getPreferredHeight(Math.max(0, width - padX())) : 0;
            return Math.max(this.frame.size.height, inner + padY());
        }
    }
}
