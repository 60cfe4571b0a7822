package unnamed;

/**
 * Panel that paints the candidates title over its content.
 */
public final class CandidatesPanel extends ScrollBar {

    /** Title of the candidates. */
    public final String candidatesTitle = LogSettings.logger.translate("Candidates[i18n]: Candidates");
    /** Text layout of the title. */
    public final CachedTextLayout titleBox;

    /**
     * Creates the panel.
     *
     * @param container Container of this.
     * @param scroll    Content of this.
     */
    public CandidatesPanel(ScrollPane container, WidgetBinder scroll) {
        super((EditorCallback) container, (Content) scroll);
        ExpandTransition textLib = ThemeFactory.linearTransition;
        ScaledFont title = ScaledFont.scaledToWidth(AppContext.current.getDefaultFont(), 32.0f);
        TextStyle style = TextStyle.create();
        style.shadowSmooth = true;
        FixedValue primary = style.baseColor;
        // The fill is opaque dark grey, and the shadow below is semi-transparent black.
        primary.value = 0xFF323232;
        style.color = primary;
        style.setShadowColor(0x6F000000);
        titleBox = CachedTextLayout.wrap(title, style);
    }

    @Override
    public void paint(DrawSurface g) {
        int width = this.width;
        int height = this.height;
        RoundRectPath back = RectRenderer.unitRect;
        // The background is a rounded rectangle with radius 4 covering the whole panel, filled
        // with translucent black.
        back.updateBounds(0.0F, 0.0F, width, height, 4.0F);
        g.fill(back, 0x90000000);
        FitMode alignment = FitMode.CENTRED;
        FitMode naturalAlignment = FitMode.NATURAL;
        // The title sits 100 pixels above the bottom edge in a box 50 high, which is 25 pixels
        // narrower than the panel.
        titleBox.draw(g, candidatesTitle, (int) 0, (int) (height - 50 -
                50), width - 25, 50, alignment);
        // The content is painted after the background and title, so it draws on top of them.
        super.paint(g);
    }
}
