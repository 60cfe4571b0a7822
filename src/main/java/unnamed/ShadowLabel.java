package unnamed;

/**
 * Label whose behaviour is picked by kind; only kind 0 and kind 1 are special-cased, any other
 * value falls through to the inherited behaviour.
 */
public class ShadowLabel extends TextWidget2 {

    public final byte kind;

    /**
     * The style a label made with a style and a text draws with (a header block for kind 0), kept
     * when a theme swaps in a new one: a list tints one label by setting its colour. Null for
     * the other constructors until a theme is applied.
     */
    public Markup inner;

    public ShadowLabel(IntPairPredicate root) {
        super(root);
        this.kind = 0;
    }

    public ShadowLabel(String text) {
        super(AppContext.INSTANCE.createDefaultLayout(), text);
        this.kind = 0;
    }

    public ShadowLabel() {
        super(AppContext.INSTANCE.createDefaultLayout());
        this.kind = 0;
    }

    @Override
    public final IntPairPredicate getLayoutRoot() {
        // Kind 0 exposes the layout root as a SettingsView; the cast fails at runtime if
        // replaceLayoutRoot installed anything else.
        switch (this.kind) {
            case 0:
                return (SettingsView) (Markup) this.layoutRoot;
            default:
                return super.getLayoutRoot();
        }
    }

    @Override
    public final void applyOverlay(Canvas target) {
        // The window's first drawing pass hands in its drawing surface.
        final DrawSurface canvas = (DrawSurface) target;
        switch (this.kind) {
            case 1:
                // Kind 1 draws a translucent oval and then a solid rounded rectangle, each 5
                // pixels past every edge (width + 10), before the normal overlay, so the text
                // lands on top.
                canvas.drawOval(-5, -5, this.width + 10, this.height + 10, 0x20_ff_60_00);
                canvas.fillRoundRect(-5, -5, this.width + 10, this.height + 10, 0xff_ff_60_00);
                super.applyOverlay(target);
                break;
            default:
                super.applyOverlay(target);
                break;
        }
    }

    @Override
    public final Markup getModel() {
        switch (this.kind) {
            case 0:
                return (SettingsView) (Markup) this.layoutRoot;
            default:
                return super.getModel();
        }
    }

    @Override
    public final void applyParams(ThemeFactory params) {
        switch (this.kind) {
            case 0:
                // Kind 0 swaps in a header block instead of the inherited parameters, which keeps
                // getLayoutRoot's SettingsView cast valid.
                replaceLayoutRoot(params.newHeaderBlock());
                this.inner = (Markup) this.layoutRoot;
                break;
            default:
                super.applyParams(params);
                break;
        }
    }

    public ShadowLabel(Markup baseFont, CharSequence text, byte kind) {
        super(baseFont, text);
        this.kind = kind;
        this.inner = baseFont;
    }
}
