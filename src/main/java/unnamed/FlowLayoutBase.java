/*
 * Lays children out left to right in rows by their minimum widths, starting a new row when the
 * next child would pass the width. Children that are INVISIBLE_GONE are skipped everywhere. Each
 * row is as tall as its tallest child's minimum height, and every child in the row is stretched to
 * that height. getPreferredHeight repeats the wrapping rule of setSize so that the measured height
 * matches the laid-out rows.
 */
package unnamed;

public class FlowLayoutBase extends GuiGroup {

    public FlowLayoutBase() {
        // The default form takes its FlowStyle from the global theme factory and starts with
        // capacity 32.
        super(createBase(AppContext.themeFactory), 32);
    }

    // Looks up the style provider, then creates a new base.
    private static FlowStyle createBase(ThemeFactory mp) {
        final ConstantKeyProvider provider = (ConstantKeyProvider) mp.lookupProvider(FlowStyle.key);
        // Every call returns a new FlowStyle. applyTheme rebinds the tree to a fresh one.
        return new FlowStyle();
    }

    /**
     * availableHeight is ignored, and the result equals getMinWidth: all visible children placed
     * in one row.
     */
    @Override
    public final int getPreferredWidth(int availableHeight) {
        int sum = 0;

        for (int i = 0, n = this.children.size; i < n; i++) {
            Content child = getChild(i);
            if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
                sum += child.getMinWidth();
            }
        }

        // negative sizes are clamped to zero
        return sum >= 0 ? sum : 0;
    }

    /**
     * This is the height of a single row, the tallest visible child's minimum height. It is 0 when
     * no child is visible.
     */
    @Override
    public final int getMinHeight() {
        int maxHeight = 0;

        for (int i = 0, n = this.children.size; i < n; i++) {
            Content child = getChild(i);
            if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
                final int childHeight = child.getMinHeight();
                if (childHeight > maxHeight) {
                    maxHeight = childHeight;
                }
            }
        }

        return maxHeight >= 0 ? maxHeight : 0;
    }

    /**
     * Simulates the wrapping for the given width. For example, with width 100 and children of size
     * 60x10, 50x20 and 30x5: 60 fits in row 1 (height 10); 110 overflows, so sum becomes 10 and
     * row 2 starts at 50 wide and 20 tall; 80 fits. The last row is then added, for a total of 30.
     */
    @Override
    public final int getPreferredHeight(int availableWidth) {
        int sum = 0;
        int highestChildHeight = 0;
        boolean firstRow = true;
        int currentRowWidth = 0;

        final int n = this.children.size;
        for (int i = 0; i < n; i++) {
            Content child = getChild(i);
            if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
                final int childWidth = child.getMinWidth();
                final int childHeight = child.getMinHeight();
                currentRowWidth += childWidth;

                // The first visible child never wraps, even when it is wider than availableWidth,
                // so an over-wide child starts the layout instead of leaving an empty row.
                if (!firstRow && currentRowWidth > availableWidth) {
                    sum += highestChildHeight;
                    currentRowWidth = childWidth;
                    highestChildHeight = childHeight;
                } else {
                    if (childHeight > highestChildHeight) {
                        highestChildHeight = childHeight;
                    }
                    firstRow = false;
                }
            }
        }

        sum += highestChildHeight;

        return sum >= 0 ? sum : 0;
    }

    @Override
    public final int getMinWidth() {
        int sum = 0;

        for (int i = 0, n = this.children.size; i < n; i++) {
            Content child = getChild(i);
            if (child.getVisibility() != Visibility.INVISIBLE_GONE) {
                sum += child.getMinWidth();
            }
        }

        return sum >= 0 ? sum : 0;
    }

    /**
     * Each pass of the outer loop builds one row from child i onward. The inner scan moves l just
     * past the row's last child, and gone children count toward l. The children from i to l are
     * then placed at currentY, and the next row starts at l.
     */
    @Override
    public final void setSize(int width, int height) {
        this.width = width;
        this.height = height;

        int i = 0;
        int currentY = 0;

        final int n = this.children.size;
        while (i < n) {
            int sum = 0;
            int maxRowHeight = 0;

            int l = i;

            boolean firstRow = true;
            for (int j = i; j < n; ++j) {
                Content child = getChild(j);
                if (child.getVisibility() == Visibility.INVISIBLE_GONE) {
                    l++;
                    continue;
                }

                final int childWidth = child.getMinWidth();
                final int childHeight = child.getMinHeight();
                sum += childWidth;

                // A non-first child that overflows stops the scan without advancing l, so it
                // becomes the first child of the next row.
                if (!firstRow && sum > width) break;

                if (childHeight > maxRowHeight) maxRowHeight = childHeight;
                l++;

                // Reached only by a first child wider than the whole width. It sits alone on its
                // row, and the next child starts a new one.
                if (sum > width) {
                    break;
                } else {
                    firstRow = false;
                }
            }

            int currentX = 0;
            for (int j = i; j < l; ++j) {
                Content child = getChild(j);
                if (child.getVisibility() == Visibility.INVISIBLE_GONE) {
                    continue;
                }
                final int childWidth = child.getMinWidth();
                // Every child in the row is given the row's height, not its own minimum height.
                final int childHeight = maxRowHeight;

                child.setBounds(currentX, currentY, childWidth, childHeight);
                currentX += childWidth;
            }

            int sumHeight = maxRowHeight;
            // This amounts to i = l. l always moves past i, because the first child scanned is
            // either gone or taken as the first of the row, so the loop ends. A row made only of
            // gone children has height 0 and leaves currentY unchanged.
            i += (l - i);
            currentY += sumHeight;
        }
    }

    /**
     * A negative drop index inserts nothing, but true is still returned. Otherwise the window is
     * detached from its source first, so it has one parent at a time, and the chosen index is
     * recorded before the insert and the relayout.
     */
    @Override
    public final boolean attachChild(DragPanel window, BaseWidget src, int x, int y, DragInfo defaultSpacing, ActionRecorder action) {
        final int index = getDropIndex(window, x, y, defaultSpacing);
        if (index >= 0) {
            if (src != null) src.removeChild(window);

            ActionRecorder.setTarget(action, index, null);

            super.insertChild(index, window);

            requestLayout();
        }
        return true;
    }

    @Override
    public final Stoppable getBase() {
        // tree must hold a FlowStyle, as both constructor paths from this class and applyTheme set
        // up.
        return (FlowStyle) tree;
    }

    @Override
    public final void applyTheme(ThemeFactory mp) {
        this.rebindTree(mp, createBase(mp));
    }

    public FlowLayoutBase(Stoppable base, int capacity) {
        super(base, capacity);
    }
}
