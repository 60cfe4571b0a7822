/*
 * Button that paints a nine-patch background, an icon, the game's remaining time as text at the
 * right and a bar left of it, then the button itself on top.
 */
package unnamed;

/**
 * GUI element that displays the remaining time.
 */
public final class TimerWidget extends Button {
    public final ChatPanel session;
    public final NinePatchPainter background;
    public final ImageDrawable icon;
    public final ScaledFont font;
    
    public String text = null;
    public long lastValue = -1L;
    
    public TimerWidget(ChatPanel session, Resources resources,
            NinePatchPainter background, ImageDrawable icon, ScaledFont font) {
        super(resources, null, null, null);
        this.session = session;
        this.background = background;
        this.icon = icon;
        this.font = font;
    }
    
    @Override
    public final void paint(DrawSurface g) {
        final int width = this.width;
        final int height = this.height;
        background.draw(g, -2, -1, width + 5, height + 1);
        
        long ticks = ((AppModel) session.client.appContext).game.getTimeRemaining();
        // Text is rebuilt only on change; lastValue starts at -1 so the first paint sets it, and
        // zero shows a minus sign.
        if (ticks != lastValue) {
            lastValue = ticks;
            if (ticks == 0) {
                text = String.valueOf('\u2212');
            } else {
                text = String.valueOf(ticks);
            }
        }
        
        icon.draw(g, 2, 29);
        font.drawText(g, text, -6250336,
                width - 100 - 2, 28, 100, 20,
                Justification.POPULAR_OPPOSITE, Justification.POPULAR);
        // The bar starts at x 17 and shrinks as the text widens: width 200 and text 30 wide give
        // 150 pixels.
        g.fillRect(9 + 8, 34, width - font.textWidth(text) - 20, 6, -15724528);
        
        super.paint(g);
    }
}
