package unnamed;

/**
 * A status label built on the label panel of a context (AnchoredPanel): its text in a frame whose
 * colour tells the mode (not enrolled, enrolled, winner, a password's strength and so on). The
 * frame is drawn as DynamicLabel kind 4 draws it: a faint fill and a full border.
 */
public class ChessPanel extends TextWidget2 {

    public final AnchoredPanel panel;
    public SafetyMode mode;

    public ChessPanel(AnchoredPanel panel, SafetyMode mode, String text) {
        super(text);
        this.panel = panel;
        this.mode = mode;
    }

    /** A panel with no safety mode and no text yet (the settings screen's map warning). */
    public ChessPanel(AnchoredPanel panel) {
        this(panel, SafetyMode.NONE, null);
    }

    /** Opens the chess screen, as the menu's Chess entry does (ChessScreen.show). */
    public static void show() {
        ChessScreen.show();
    }

    /**
     * The frame colour (ARGB) of a mode, from the colours the match states show (MatchState):
     * active green, ended blue, waiting yellow, offline grey, and opaque red; plain NONE keeps
     * the panel's own colour.
     */
    public final int frameColor() {
        switch (this.mode) {
            case MODE:
                return 0xff00aeef;
            case MODE_POSITIVE:
                return 0xff00ff00;
            case MODE_NEGATIVE:
                return 0xffff0000;
            case MODE_NEGATIVE_PART:
                return 0xffffff00;
            case NONE_STRONGER:
                return 0xff808080;
            default:
                return this.panel.color;
        }
    }

    public final void setColorScheme(SafetyMode mode) {
        this.mode = mode;
    }

    /**
     * The same as setColorScheme, under the name that the map settings' version badge sets its
     * warning colour by (MultiplayerSetupScreen mode 13: custom map NONE, outdated map MODE_NEGATIVE).
     */
    public final void setMode(SafetyMode mode) {
        setColorScheme(mode);
    }

    public final void setLabel(String text) {
        this.setText(text);
    }

    public final void setTitle(String text) {
        this.setText(text);
    }

    /**
     * The frame's update for this label; a subclass that shows a changing text sets it here and
     * then calls super.
     */
    public void addListener(Canvas canvas) {
        super.onInput(canvas);
    }

    @Override
    public final void onInput(Canvas event) {
        this.addListener(event);
    }

    @Override
    public void applyOverlay(Canvas canvas) {
        if (canvas instanceof Canvas3) {
            Canvas3 surface = (Canvas3) canvas;
            int color = this.frameColor();
            // The fill keeps the colour at a low alpha, the border uses it in full.
            surface.fillRect(0.0F, 0.0F, (float) this.width, (float) this.height, color & 0x20ffffff);
            surface.drawRect(0.0F, 0.0F, (float) this.width, (float) this.height, color);
        }
        super.applyOverlay(canvas);
    }
}
