package unnamed;

/**
 * The textures that a page's button bar is cut from (ButtonBarPage): the panel behind the bar
 * (its nine-patch at x 22..93 and the export button image at x 185), the icon strip of 40 by 40
 * cells, the button frame, and the tab texture with its four states side by side. The sprite
 * button screen reads the default effect here.
 */
public final class Skin {
    /** The theme's default scale effect, which the bar's button styles start from. */
    public static final Font defaultFont = ThemeFactory.DEFAULT_FONT;

    public Texture panelTexture;
    public Texture iconTexture;
    public Texture buttonTexture;
    public Texture tabTexture;
}
