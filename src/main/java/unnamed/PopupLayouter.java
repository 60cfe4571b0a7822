/*
 * Sizes, places and paints the pop-up of a ListModel's select box. layout stores the root widget
 * as container, which arrangeChildren and paint both read, so layout must run first.
 * arrangeChildren sizes the container's first child from the list's preferred size plus padding,
 * keeps the pop-up 5 inside the container's edges, opens it below or above the anchor, sets the
 * scroll position and shifts the parent CrossfadeContainer. paint draws the background around that
 * child, then the overlay over the anchor.
 */
package unnamed;

public class PopupLayouter implements ContentHandler {
    public BaseWidget container;
    public final ListModel context;

    public PopupLayouter(ListModel context) {
        this.context = context;
    }

    public final void arrangeChildren() {
        int offset = this.computeOffset();
        ListModel view = this.context;
        Drawable drawable = view.placeholderBox;
        int spacing = view.spacingX;
        Insets2 padding = view.padding;
        BoxSize size = view.minSize;
        int prefW = size.width;
        // The content's preferred size raises the minimum size but never lowers it: a minimum of
        // 100 and a child of 140 give 140.
        int childW = this.container.getChild(0).getChild(0).getPreferredWidth();
        int[] table = MathUtils.TABLE;
        if (prefW < childW) {
            prefW = childW;
        }
        int prefH = size.height;
        int childH = this.container.getChild(0).getChild(0).getPreferredHeight();
        if (prefH < childH) {
            prefH = childH;
        }
        int popupW = padding.left + prefW + padding.right;
        int popupH = padding.top + prefH + padding.bottom + offset;
        // The pop-up is at least as wide as the anchor minus both spacings and the placeholder's
        // width, for example 200 - 10 - 16 - 4 = 170.
        int available = view.content.width - spacing - drawable.getWidth() - view.spacingY;
        if (available > popupW) {
            popupW = available;
        }
        int popupX;
        int popupY;
        if (view.content.hasScreenPosition()) {
            popupX = view.content.getScreenX();
            popupY = view.content.getScreenY();
        } else {
            popupX = 0;
            popupY = 0;
        }
        BaseWidget bounds = this.container;
        int boundsW = bounds.width;
        int maxW = boundsW - 10;
        if (popupW > maxW) {
            popupW = maxW;
        }
        int boundsH = bounds.height;
        int maxH = boundsH - 10;
        if (popupH > maxH) {
            popupH = maxH;
        }
        int x = spacing + popupX;
        // Example: container 800 wide, pop-up 300, x 600: 900 exceeds 795, so x becomes 495.
        if (x < 5) {
            x = 5;
        } else if (x + popupW > boundsW - 5) {
            x = boundsW - popupW - 5;
        }
        int y = view.boxY + popupY + view.content.height;
        if (y + popupH > boundsH - 5) {
            // Open upwards when the anchor sits in the lower third, otherwise shrink downwards
            if (y >= boundsH * 66 / 100) {
                y = view.boxY + popupY - popupH;
                if (y < 5) {
                    // Example: a container 600 high gives a threshold of 396; opening above to y
                    // -20 yields overflow -25, so the height shrinks by 25 and y becomes 5.
                    int overflow = y - 5;
                    popupH += overflow;
                    y -= overflow;
                }
            } else {
                // Below the threshold the pop-up stays under the anchor and ends 5 above the
                // bottom: y 300 in a container 600 high gives height 295.
                popupH = boundsH - y - 5;
            }
        }
        int left = padding.left;
        int childY = y + padding.top + offset;
        int innerW = popupW - (left + padding.right);
        // The placeholder's width is added back to the inner width, while the height drops the
        // padding and the offset.
        int finalW = drawable.getWidth() + innerW;
        int finalH = popupH - (padding.top + padding.bottom) - offset;
        this.container.getChild(0).setBounds(x + left, childY, finalW, finalH);
        ScrollBar scroll = (ScrollBar) this.container.getChild(0);
        int heightLimit = view.limitFor(scroll);
        if (heightLimit != Integer.MAX_VALUE) {
            scroll.setScrollPosition(heightLimit);
        } else {
            int itemCount = view.content.getItemCount();
            int index = view.content.selectedIndex - 2;
            if (itemCount != 0 && index >= 0) {
                // Scrolls so the selected item sits about two rows from the top, in integer steps:
                // height 400, 20 items and selection 7 give 20 * 5 = 100; selections 0 and 1
                // scroll to 0.
                scroll.setScrollPosition(prefH / itemCount * index);
            } else {
                scroll.setScrollPosition(0);
            }
        }
        CrossfadeContainer contentContainer = (CrossfadeContainer) this.container.parent;
        int contentWidth = contentContainer.width;
        int contentHeight = contentContainer.height;
        // Example: anchor x 100 and parent width 800 give offsetX 100 - 400 = -300.
        int offsetX = popupX - contentWidth / 2;
        int offsetY = popupY - contentHeight / 2;
        contentContainer.offsetX = offsetX;
        contentContainer.offsetY = offsetY;
    }

    public int computeOffset() {
        return 0;
    }

    public void onLayoutDone() {
    }

    @Override
    public final void paint(DrawSurface g) {
        int offset = this.computeOffset();
        Content contentElement = this.container.getChild(0);
        int boxX = contentElement.getX();
        ListModel owner = this.context;
        Insets2 padding = owner.padding;
        int borderX = boxX - padding.left;
        // The border grows the child's bounds by the padding on each side and by the offset on
        // top.
        int borderY = contentElement.getY() - padding.top - offset;
        int borderW = contentElement.getWidth() + padding.left + padding.right;
        int borderH = contentElement.getHeight() + padding.top + padding.bottom + offset;
        long gameTime = g.currentTime();
        owner.background.draw(g, borderX, borderY, borderW, borderH, gameTime);
        onLayoutDone();
        if (owner.content.hasScreenPosition()) {
            int x = owner.content.getScreenX();
            int y = owner.content.getScreenY();
            SelectBox content = owner.content;
            int w = content.width;
            int h = content.height;
            owner.overlay.draw(g, x, y, w, h, gameTime);
        }
    }

    @Override
    public final void layoutCell(DrawSurface rect) {
    }

    @Override
    public final void layout(TextLayout2 root) {
        this.container = (BaseWidget) root;
    }

    @Override
    public final int columnWidth(int i) {
        throw null;
    }

    @Override
    public final int rowCount() {
        throw null;
    }

    @Override
    public final int rowHeight(int i) {
        throw null;
    }

    @Override
    public final int columnCount() {
        throw null;
    }
}
