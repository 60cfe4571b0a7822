package unnamed;

/**
 * An image file drawn whole, as the outcome dialog's banner (gfx_dialog_outcome.png, CallbackTask
 * kind 4) is: the file is read and made a texture with the given filtering on its first use
 * (measuring or drawing, which the render thread does), not when the asset loader builds it.
 */
public final class Texture2 implements Drawable {
    public final FileNode file;
    public final FilterMode filter;
    /** The texture at its own size; null until the first use loads it. */
    private ViewSize image;

    public Texture2(FileNode file, FilterMode filter) {
        this.file = file;
        this.filter = filter;
    }

    /** Loads the file once: its bytes become a texture of the platform (without mipmaps). */
    private ViewSize image() {
        if (this.image == null) {
            ByteReader in = this.file.open();
            byte[] bytes;
            try {
                bytes = in.readBytes(in.size());
            } finally {
                in.close();
            }
            Texture texture = GameContext.current().createTextureFromBytes(bytes, this.filter, null, false);
            this.image = new ViewSize(texture.getWidth(), texture.getHeight(), texture);
        }
        return this.image;
    }

    @Override
    public int getWidth() {
        return image().getWidth();
    }

    @Override
    public int getHeight() {
        return image().getHeight();
    }

    @Override
    public void draw(Canvas3 canvas, int x, int y, int width, int height, long time) {
        image().draw(canvas, x, y, width, height, time);
    }

    @Override
    public void refresh() {
        image().refresh();
    }

    /** Lets go of a hold on the texture, if it was loaded; nothing was taken before that. */
    @Override
    public void release() {
        if (this.image != null) {
            this.image.release();
        }
    }
}
