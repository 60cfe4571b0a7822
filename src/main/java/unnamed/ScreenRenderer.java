package unnamed;

/**
 * A panel shown on a host layer (a RenderState or another BaseLayer2 that gives its style): its
 * content sits in the panel's frame. A keyboard screen, a sound preview and a long press on a
 * drag-capable widget open one; null content leaves the frame empty until setContent fills it.
 */
public class ScreenRenderer extends AbstractRenderPanel {
    /** The host layer the panel was made with. */
    public final ScreenContext model;

    public ScreenRenderer(ScreenContext host, Content content) {
        super(host);
        this.model = host;
        if (content != null) {
            setContent(content);
        }
    }

    /** Puts the content into the panel's frame, in place of the one before. */
    @Override
    public void setContent(Content content) {
        this.renderer.setContent(content);
    }

    /** A picture view as the panel's content, as the product row's QR window shows its code. */
    public void setImage(Content image) {
        setContent(image);
    }

    /** Closes the panel; its content fades out with the host's hide effect. */
    public void dismiss() {
        close();
    }

    /** The same close, under the name that a text editor hides its keyboard panel by. */
    public void hide() {
        close();
    }
}
