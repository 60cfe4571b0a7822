package unnamed;

/**
 * Draws a single separator bar that fits the panel's orientation, inside style insets. Made with a
 * text style and a text instead, it is a text label and draws no bar.
 */
public class Label extends TextWidget2 implements IntPairPredicate, SeparatorLook {

    public static final ModeDispatcher2 STYLE_KEY = new ModeDispatcher2((byte) 16);

    public final Drawable horizontalBar;
    public final Insets2 horizontalInsets;
    public final Drawable verticalBar;
    public final Insets2 verticalInsets;
    public OrientedPanel panel;
    /** The size that a measure of this label writes its width into (index 0), as the unit caption (ActionHandler 14) reads it. */
    public final int[] measureBuffer = new int[1];

    public Label(Markup style, CharSequence text) {
        super(style, text);
        horizontalBar = null;
        horizontalInsets = null;
        verticalBar = null;
        verticalInsets = null;
    }

    // Empty until setText gives it a text.
    public Label(Markup style) {
        this(style, null);
    }

    // A text label in the theme's default text style.
    public Label(CharSequence text) {
        this(AppContext.INSTANCE.createContext(), text);
    }

    // A text label in the theme's default text style, drawn with the given font.
    public Label(TextMeasurer font, CharSequence text) {
        this(withFont(AppContext.INSTANCE.createSelectionPanel(), font), text);
    }

    /** A text label drawn in the normal font of the given look (the promo code dialog's hint). */
    public Label(Resources look, CharSequence text) {
        this(look.textView, text);
    }

    /** Empty until setText gives it a text, drawn in the given font. */
    public Label(TextMeasurer font) {
        this(font, null);
    }

    private static SelectionPanel withFont(SelectionPanel model, TextMeasurer font) {
        model.painter = font;
        return model;
    }

    public final void setCaption(String text) {
        setText(text);
    }

    /**
     * All drawables and insets come from the theme style under STYLE_KEY.
     */
    public Label(ThemeFactory mp) {
        // As a separator style it shows no text; its own text model is the theme's default one.
        super(mp.createContext(), null);
        this.separator = true;
        PanelStyle style = (PanelStyle) mp.lookup(STYLE_KEY);
        horizontalBar = style.horizontalBar;
        horizontalInsets = style.horizontalInsets;
        verticalBar = style.verticalBar;
        verticalInsets = style.verticalInsets;
    }

    @Override
    public final int getPrefHeight() {
        // A text label's height is its row count, as a row sizes its box to a text widget (getCount).
        if (!separator) {
            return getCount();
        }
        // A horizontal bar adds its minimum height; a vertical bar adds nothing to height.
        return panel.orientation == Orientation.HORIZONTAL
                ? horizontalInsets.top + horizontalBar.getMinHeight() + horizontalInsets.bottom
                : verticalInsets.top + verticalInsets.bottom;
    }

    @Override
    public final int getPrefWidth() {
        // A text label's width is the text widget's preferred width.
        if (!separator) {
            return preferredWidth();
        }
        // A vertical bar adds its minimum width; a horizontal bar stretches, so only insets count.
        return panel.orientation == Orientation.HORIZONTAL
                ? horizontalInsets.left + horizontalInsets.right
                : verticalInsets.left + verticalBar.getMinWidth() + verticalInsets.right;
    }

    @Override
    public final int getWidthForHeight(int constraint) {
        return separator ? getPrefWidth() : super.getWidthForHeight(constraint);
    }

    @Override
    public final int getHeightForWidth(int constraint) {
        return separator ? getPrefHeight() : super.getHeightForWidth(constraint);
    }

    @Override
    public final void draw(Canvas cj) {
        // The bar fills the panel's length minus insets along its orientation.
        if (panel.orientation == Orientation.HORIZONTAL) {
            int a1 = horizontalInsets.left;
            int b1 = horizontalInsets.top;
            int i1 = panel.width - a1 - horizontalInsets.right;
            int e = horizontalBar.getMinHeight();
            horizontalBar.draw(cj, a1, b1, i1, e, cj.currentColor());
        } else {
            int a1 = verticalInsets.left;
            int b1 = verticalInsets.top;
            int i1 = verticalBar.getMinWidth();
            int e = panel.height - verticalInsets.top - verticalInsets.bottom;
            verticalBar.draw(cj, a1, b1, i1, e, cj.currentColor());
        }
    }

    @Override
    public final void drawOverlay(Canvas cj) {
    }

    @Override
    public final boolean handleInput(int state, int id) {
        return false;
    }

    /**
     * panel is set only here, so sizing and drawing need attach to run first.
     */
    @Override
    public final void attach(UiHost w) {
        panel = (OrientedPanel) w;
    }

    /**
     * True for the separator bar (made from a theme); a text label (made with a text style) keeps
     * the text widget's drawing and sizes.
     */
    public boolean separator;

    // As the layout root of its OrientedPanel the bar answers the panel's size, hit and drawing
    // queries under the layout-root names; a text label passes them on to the text widget.

    @Override
    public final boolean test(int x, int y) {
        return separator ? handleInput(x, y) : hitTestSelf(x, y);
    }

    @Override
    public final int columnCount() {
        return separator ? getPrefWidth() : getMinWidth();
    }

    @Override
    public final int columnWidth(int height) {
        return getWidthForHeight(height);
    }

    @Override
    public final int rowCount() {
        return separator ? getPrefHeight() : getMinHeight();
    }

    @Override
    public final int rowHeight(int width) {
        return getHeightForWidth(width);
    }

    @Override
    public final void layout(TextLayout2 host) {
        if (host instanceof OrientedPanel) {
            panel = (OrientedPanel) host;
        }
    }

    @Override
    public void paint(DrawSurface surface) {
        if (separator) {
            draw(surface);
        } else {
            super.paint(surface);
        }
    }

    @Override
    public void layoutCell(DrawSurface surface) {
        if (separator) {
            drawOverlay((Canvas) surface);
        } else {
            super.layoutCell(surface);
        }
    }

    @Override
    public int getPreferredHeight() {
        return super.getPreferredHeight();
    }

    @Override
    public int getPreferredHeightFor(int width) {
        return super.getPreferredHeightFor(width);
    }

    @Override
    public int preferredWidth() {
        return super.preferredWidth();
    }

    @Override
    public int preferredHeight() {
        return super.preferredHeight();
    }
}
