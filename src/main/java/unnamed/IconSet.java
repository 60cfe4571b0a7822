package unnamed;

/**
 * Slices all icons from one texture atlas; each one is given as x, y, width, height in pixels.
 */
public final class IconSet {

    public final ImageDrawable mainIcon;

    public final PulseDecorator fadeIcon;

    public final ImageDrawable smallIcon;

    public final PulseDecorator smallFade;

    public final ImageDrawable failIcon;

    /**
     * The mark beside failIcon that the event list shows for a passed attempt (ModeDelegatingPanel);
     * no atlas cell for it is shown by any code, so neither set cuts it and it stays null.
     */
    public ImageDrawable passIcon;

    public final ImageDrawable flagIcon;

    public final ImageDrawable warnIcon;

    public final PulseDecorator gangFade;

    public final ImageDrawable gangIcon;

    public final ImageDrawable flagMark;

    public final ImageDrawable failMark;

    public final ImageDrawable warnMark;

    public final CompositeAction clanMarker;

    public final CompositeAction gangMarker;

    /** The sizes a map view takes: the large icon's normally, the small icon's while disabled. */
    public final ImageDrawable normal;

    public final ImageDrawable disabled;

    /**
     * The multiplayer hub's three ranking icons, for its rankings, victories and player stats rows
     * (MultiplayerHubScreen): the stat sheet that GameScene hands to the hub's factory
     * (TwoSourceFactory, BandLayout kind 1, beside the large user-icon halves that the hub's
     * profile row takes) cut into three equal cells side by side. A set cut from the user atlas has
     * none.
     */
    public final ImageDrawable first, second, third;


    public IconSet(Texture texture) {
        this.mainIcon = new ImageDrawable(  0, 0, 100, 100, texture);
        // The large and small fades pulse over 1000 ms, the gang fade over 1500 ms.
        this.fadeIcon = new PulseDecorator(     new ImageDrawable(100, 0, 100, 100, texture), 1000L);
        this.smallIcon = new ImageDrawable( 200, 0,  50,  50, texture);
        this.smallFade = new PulseDecorator(    new ImageDrawable(250, 0,  50,  50, texture), 1000L);
        this.failIcon = new ImageDrawable(  300, 0,  50,  50, texture);
        this.flagIcon = new ImageDrawable(  350, 50, 32, 32, texture);

        this.warnIcon = new ImageDrawable(  200, 50, 50, 50, texture);
        this.gangFade = new PulseDecorator(     new ImageDrawable(250, 50, 50, 50, texture), 1500L);
        this.gangIcon = new ImageDrawable(  300, 50, 50, 50, texture);
        this.flagMark = new ImageDrawable(  350,  0, 16, 16, texture);
        this.warnMark = new ImageDrawable(  350, 16, 16, 16, texture);
        this.failMark = new ImageDrawable(  350, 32, 16, 16, texture);

        // 同じ画像を影付きの下地と前景の両方に使う
        ImageDrawable clanFrame = new ImageDrawable(366,  0, 16, 16, texture);
        // Integer.MIN_VALUE with a one-pixel margin builds the shadow layer drawn under the same
        // frame.
        this.clanMarker = GameUtils.createSpriteList(new MarginWrapper(new OffsetWrapper(clanFrame, Integer.MIN_VALUE), 1, -1, 1, -1), clanFrame);
        ImageDrawable gangFrame = new ImageDrawable(366, 16, 16, 16, texture);
        this.gangMarker = GameUtils.createSpriteList(new MarginWrapper(new OffsetWrapper(gangFrame, Integer.MIN_VALUE), 1, -1, 1, -1), gangFrame);
        this.normal = this.mainIcon;
        this.disabled = this.smallIcon;
        this.first = this.second = this.third = null;

        // Registers the markup tokens that insert these icons into text.
        MarkupText.createEntry(this.failMark, ":user-fail:");
        MarkupText.createEntry(this.warnMark, ":user-warn:");
        MarkupText.createEntry(this.flagMark, ":user-flag:");
        MarkupText.createEntry(this.clanMarker, ":user-clan:");
        MarkupText.createEntry(this.gangMarker, ":user-gang:");
    }

    /**
     * The stat sheet's set: three equal cells side by side, as a sheet of three tiles is cut
     * elsewhere (integer division, so a width that does not divide by three leaves its last
     * columns unused). It has no user icons and registers no markup tokens.
     */
    public IconSet(BandLayout sheet) {
        Texture texture = sheet.texture;
        int cell = ((RefCountedBitmap) texture).width / 3;
        int height = ((RefCountedBitmap) texture).height;
        this.first = new ImageDrawable(0, 0, cell, height, texture);
        this.second = new ImageDrawable(cell, 0, cell, height, texture);
        this.third = new ImageDrawable(cell << 1, 0, cell, height, texture);
        this.mainIcon = this.smallIcon = this.failIcon = this.flagIcon = this.warnIcon = this.gangIcon = null;
        this.flagMark = this.failMark = this.warnMark = this.normal = this.disabled = null;
        this.fadeIcon = this.smallFade = this.gangFade = null;
        this.clanMarker = this.gangMarker = null;
    }
}
