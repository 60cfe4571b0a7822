/*
 * Draws its cell layout, and while a watched button is in the ENABLED_HIGHLIGHTED state, applies a
 * fixed alpha in every other time window so the drawing blinks. The first constructor watches a
 * ChatPanel's tournamentButton and switches every 350 time units; the second watches a given
 * Button and switches every 500.
 */
package unnamed;

public final class BlinkingBorderRenderer extends CellLayout {
    public final byte mode;
    public final Object target;

    public BlinkingBorderRenderer(ChatPanel chatPanel, ImageDrawable drawable) {
        super(drawable);
        this.mode = (byte) 0;
        this.target = chatPanel;
    }

    public BlinkingBorderRenderer(AbstractTileLayer layer, Button button) {
        super(layer);
        this.mode = (byte) 1;
        this.target = button;
    }

    @Override
    public final void draw(Canvas3 g, int x, int y, int width, int height, long time) {
        boolean restoreAlpha = false;
        switch (this.mode) {
            case 0:
                ChatPanel panel = (ChatPanel) this.target;
                // Example: time 0 to 349 gives (time / 350) & 1 == 0, so the alpha applies; 350 to
                // 699 gives 1, so it does not.
                if (panel.tournamentButton.enabledState == Enabled.ENABLED_HIGHLIGHTED && ((time / 350) & 1) == 0) {
                    g.setAlpha(-16777216);
                    restoreAlpha = true;
                }
                super.draw(g, x, y, width, height, time);
                // popState runs only when setAlpha ran, so the two calls always come in pairs.
                if (restoreAlpha) {
                    g.popState();
                }
                return;
            default:
                Button button = (Button) this.target;
                if (button.enabledState == Enabled.ENABLED_HIGHLIGHTED && ((time / 500) & 1) == 0) {
                    g.setAlpha(-16777216);
                    restoreAlpha = true;
                }
                super.draw(g, x, y, width, height, time);
                if (restoreAlpha) {
                    g.popState();
                }
                return;
        }
    }
}
