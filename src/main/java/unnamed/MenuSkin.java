package unnamed;

/**
 * The main menu's textures, loaded by MenuBackgroundLoader and kept in the DisposableCache: the
 * background, the dial parts, and the menu and dial icons cut from the icon sheets.
 */
public final class MenuSkin implements DisposableResource {
    public static final ModeDispatcher2 TYPE = new ModeDispatcher2((byte) 4);
    public BridgeStub baseTexture;
    public PictureProxy shadowTexture;
    public Texture ringTexture;
    public Texture dialTexture;
    public Texture pointerTexture;
    public Texture centerTexture;
    public Texture tickTexture;
    public Texture highlightTexture;
    public Texture glowTexture;
    public Drawable[] menuIcons;
    public Drawable[] menuDialIcons;

    public final Drawable getDialIcon(int index) {
        return this.menuDialIcons[index];
    }

    @Override
    public final ModeDispatcher2 getType() {
        return TYPE;
    }

    /**
     * Releases every texture once; the fields are nulled, so later calls do nothing.
     */
    @Override
    public final void dispose() {
        if (this.baseTexture != null) {
            this.baseTexture.release();
            this.baseTexture = null;
        }
        if (this.shadowTexture != null) {
            this.shadowTexture.release();
            this.shadowTexture = null;
        }
        Texture[] textures = {this.ringTexture, this.dialTexture, this.pointerTexture, this.centerTexture,
                this.tickTexture, this.highlightTexture, this.glowTexture};
        for (Texture texture : textures) {
            if (texture != null) {
                texture.release();
            }
        }
        this.ringTexture = this.dialTexture = this.pointerTexture = this.centerTexture = null;
        this.tickTexture = this.highlightTexture = this.glowTexture = null;
    }
}
