package unnamed;

/**
 * The two images of the outcome dialog (success and failure), registered with ListenerRegistry so
 * that they are released with the other loaded resources; a second dispose does nothing, because
 * each image is cleared once released.
 */
public final class OutcomeResources implements ResourceHandle2 {
    public final byte kind;
    public Drawable success;
    public Drawable failure;

    public OutcomeResources(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void dispose() {
        Drawable image = this.success;
        if (image != null) {
            image.release();
            this.success = null;
        }
        image = this.failure;
        if (image != null) {
            image.release();
            this.failure = null;
        }
    }
}
