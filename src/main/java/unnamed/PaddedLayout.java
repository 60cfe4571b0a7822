package unnamed;

/**
 * Layout that wraps one child inside the insets of the base layout; a gone or absent child leaves
 * the base size alone.
 */
public abstract class PaddedLayout extends LayoutPanel {
    @Override
    public final int getPreferredHeight(final int n) {
        final Content child = this.getChildLayout();
        if (child != null && child.getVisibility() != Visibility.INVISIBLE_GONE) {
            // The child's height is asked with horizontal padding removed from the width, and top
            // and bottom padding are what get added back.
            return Math.max(this.getBaseLayout().getPreferredHeight(n), child.getPreferredHeight(n - this.getBaseLayout().getLeftPadding() - this.getBaseLayout().getRightPadding()) + this.getBaseLayout().getTopPadding() + this.getBaseLayout().getBottomPadding());
        }
        return this.getBaseLayout().getPreferredHeight(n);
    }
    
    @Override
    public final int getPreferredWidth() {
        final Content child = this.getChildLayout();
        if (child != null && child.getVisibility() != Visibility.INVISIBLE_GONE) {
            // Preferred width adds left and right padding to the child's width.
            return Math.max(this.getBaseLayout().getPreferredWidth(), child.getPreferredWidth() + this.getBaseLayout().getLeftPadding() + this.getBaseLayout().getRightPadding());
        }
        return this.getBaseLayout().getPreferredWidth();
    }
    
    @Override
    public final int getPreferredWidthFor(final int n) {
        final Content child = this.getChildLayout();
        if (child != null && child.getVisibility() != Visibility.INVISIBLE_GONE) {
            // The available height is reduced by the vertical padding before the child is asked.
            return Math.max(this.getBaseLayout().getPreferredWidthFor(n), child.getPreferredWidthFor(n - this.getBaseLayout().getTopPadding() - this.getBaseLayout().getBottomPadding()) + this.getBaseLayout().getLeftPadding() + this.getBaseLayout().getRightPadding());
        }
        return this.getBaseLayout().getPreferredWidthFor(n);
    }
    
    @Override
    public final int getMinimumHeight() {
        final Content child = this.getChildLayout();
        if (child != null && child.getVisibility() != Visibility.INVISIBLE_GONE) {
            return Math.max(this.getBaseLayout().getMinimumHeight(), child.getMinimumHeight() + this.getBaseLayout().getTopPadding() + this.getBaseLayout().getBottomPadding());
        }
        return this.getBaseLayout().getMinimumHeight();
    }
    
    @Override
    public final void setSize(final int newWidth, final int newHeight) {
        // Width is stored into y and height into width, as written here.
        this.y = newWidth;
        this.width = newHeight;
        // The widget's size pair then takes the new width and height, which setBounds hands on to
        // y and z.
        this.width = newWidth;
        this.height = newHeight;
        final Content child = this.getChildLayout();
        if (child != null) {
            // the child is inset by the base layout's padding on every side
            final int left = this.getBaseLayout().getLeftPadding();
            final int right = this.getBaseLayout().getRightPadding();
            final int top = this.getBaseLayout().getTopPadding();
            // Worked example: 100 by 50 with 5 padding on every side gives a child at 5,5 with
            // size 90 by 40.
            child.setBounds(left, top, newWidth - left - right, newHeight - top - this.getBaseLayout().getBottomPadding());
        }
    }
    
    public PaddedLayout(final LayoutBox box, final Content child) {
        super(box);
        // A null child leaves the content unset, and the measuring methods then fall back to the
        // base layout.
        if (child != null) {
            super.setContent(child);
        }
    }
    
    @Override
    public Content getChildLayout() {
        return this.child;
    }
    
    @Override
    public ContentHandler getRootLayout() {
        return this.getBaseLayout();
    }
    
    public InsetContentHandler getBaseLayout() {
        return (InsetContentHandler) (ContentHandler) this.contentHandler;
    }
    
    @Override
    public void applyChildren(final ThemeFactory theme) {
        this.applyStyle(theme, new LayoutBox((ServiceBinding) theme.lookupProvider(LayoutBox.STYLE_KEY)));
    }

    /**
     * The theme's look, under the name that panels which take a box of their own extend (TextWidget
     * takes the theme's default-size box): by default the theme goes on as for any widget, and
     * applyChildren then sets the style's box.
     */
    @Override
    public void applyLayout(final ThemeFactory theme) {
        this.applyStyle(theme);
    }

    public void applyStyle(final ThemeFactory theme) {
        super.applyLayout(theme);
    }
    
    public PaddedLayout(final ComponentSource source) {
        super(source);
    }
}
