package unnamed;

/**
 * The chat panel's channel-area layer (ChatPanel.minimap, also its inputRow): one of the four
 * layers the panel draws over each other, toggled against the overlay column by the expand
 * button. It holds the chat area (the one channel view or the channel tabs) filling the box, and
 * draws the panel's whole-panel frame (ChatPanel.layout) under it. A column like the overlay
 * (UiFactory.stack) it is toggled against.
 */
public final class ChatAreaBox extends BoxLayoutPanel {

    public final ChatPanel owner;
    public final ChatArea area;

    public ChatAreaBox(ChatPanel owner, ChatArea area) {
        super(new PanelFrame(owner.layout), Orientation.VERTICAL);
        this.owner = owner;
        this.area = area;
        // The area takes all of the box's height.
        this.add(area, true);
    }

    /**
     * Draws the panel frame over the box's full bounds under its children; the box takes its
     * sizes from its children only.
     */
    static final class PanelFrame implements Marker2 {
        final Drawable frame;
        BoxLayoutPanel box;

        PanelFrame(Drawable frame) {
            this.frame = frame;
        }

        @Override
        public void layout(TextLayout2 host) {
            this.box = (BoxLayoutPanel) host;
        }

        @Override
        public void paint(DrawSurface surface) {
            if (box != null && this.frame != null) {
                this.frame.draw(surface, 0, 0, box.width, box.height, surface.currentTime());
            }
        }

        @Override
        public void layoutCell(DrawSurface surface) {
        }

        @Override
        public int columnCount() {
            return 0;
        }

        @Override
        public int rowCount() {
            return 0;
        }

        @Override
        public int columnWidth(int height) {
            return 0;
        }

        @Override
        public int rowHeight(int width) {
            return 0;
        }
    }
}
