package unnamed;

/**
 * The one-line label view that a text holder in mode 1 shows (TextFieldHolder and its labels:
 * TextLabel6, ZoneField, the setup screen's feed, the preference, slider, ranking and match info
 * fields): one text in one font and colour. Split from CoinsScreen, the coins screen of controller
 * type 9 (a flex grid of coins), whose name the holder's casts used for this view too; the first
 * commit builds it under the keys TextFieldStyle.TYPE, FieldStyle.DEFAULT, TextInput and
 * FieldSource.KEY. Built as the page header view (BoardPanelView, mode 0) is: a text widget over the
 * theme's text style, which draws the field's text in the field's font and colour.
 */
public final class LabelFieldView extends CoinsScreenBase {
    /** The key that builds a label view in a context (Context4.getCachedFont). */
    public static final GameUtil TYPE = new Factory();

    /** The style that draws the text: the theme's text style, with the field's font and colour. */
    public final LabelSurface surface;
    /** The widget that shows the text (the view's content). */
    public final TextWidget2 label;
    /** The text and style that the holder reads and sets (TextFieldHolder mode 1). */
    public final TextField textField;
    /** The same text field, under the name the paged layout reads its row height by (AppHelpers.createPagedLayout). */
    public final TextField field;
    /** The holder that shows this view (TextFieldHolder mode 1 sets itself here): its alignment is the text's horizontal fit. */
    public TextFieldHolder holder;

    public LabelFieldView(Context4 context) {
        // Kind 9, as the coins screen and the page header view (BoardPanelView) are built.
        super(context, (byte) 9);
        this.surface = new LabelSurface();
        this.label = new TextWidget2(this.surface);
        this.textField = new TextField(this);
        this.field = this.textField;
        // Until a holder sets them, the field draws in the theme's font and colour.
        this.textField.style.font = this.surface.painter;
        this.textField.style.limit = this.surface.color;
    }

    @Override
    public final Content getContent() {
        return this.label;
    }

    /**
     * The text and style of a label: style.font is the font the text is measured and drawn in,
     * style.limit the colour (ARGB) that the labels set there (TextLabel6, ZoneField.setColor).
     */
    public static final class TextField {
        public final FontStyle style = new FontStyle();
        public final LabelFieldView view;
        public CharSequence text;

        public TextField(LabelFieldView view) {
            this.view = view;
        }

        /** Stores the text and shows it in the view's widget (which lays itself out again). */
        public void setText(CharSequence text) {
            this.text = text;
            this.view.label.setText(text);
        }

        /** The height of one row in the field's font, as TextWidget2.getCount gives its font's. */
        public int getCount() {
            return style.font.rowCount();
        }
    }

    /**
     * The theme's text style (as ThemeFactory.createSelectionPanel builds it) that takes the field's
     * font and colour when it paints: a new font drops the cached lines so they are laid out again.
     */
    public final class LabelSurface extends SelectionPanel {
        LabelSurface() {
            super((TextStyleLoader) AppContext.theme.lookupProvider(SelectionPanel.DEFAULT_ICON));
        }

        @Override
        public void paint(final DrawSurface c) {
            FontStyle style = LabelFieldView.this.textField.style;
            if (style.font != null && style.font != this.painter) {
                this.painter = style.font;
                this.lastText = null;
            }
            // SelectionPanel paints in its baseline colour when one is set (0 keeps the style's).
            this.baseline = style.limit;
            TextFieldHolder owner = LabelFieldView.this.holder;
            if (owner != null && owner.alignment != null && owner.alignment != this.fillColor) {
                // The horizontal fit of the text (TextBlock keeps it as fillColor, the style's justifyX).
                this.fillColor = owner.alignment;
                this.lastText = null;
            }
            super.paint(c);
        }
    }

    /** The key of the label view, and the provider that builds it for a context. */
    static final class Factory extends GameUtil implements ScreenProvider {
        Factory() {
            // The code the view keys built in a context use (BracketView, TopicRowView...).
            super((byte) 24);
        }

        @Override
        public final ScreenProvider getSettings() {
            return this;
        }

        @Override
        public final GameUtil getType() {
            return LabelFieldView.TYPE;
        }

        @Override
        public final DelegatingWrapper create(Context4 context) {
            return new LabelFieldView(context);
        }
    }
}
