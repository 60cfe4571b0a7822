package unnamed;

/**
 * An icon view that shows a whole texture at its own size.
 */
public class TextureBox extends IconView {

    public TextureBox(Texture texture) {
        super(new ImageDrawable(texture));
    }
}
