/*
 * Holds a required primary surface and an optional overlay surface, plus four inset values. Each
 * lifecycle call acts on the primary first and then on the overlay only when it is present.
 * refresh detaches both owners but drops the overlay entirely unless the session settings keep it.
 */
package unnamed;

public final class DualSurfaceHolder implements Lifecycle2 {
    public static final TypeCodec3 EMPTY_CONFIG = new TypeCodec3((byte) 12);
    public Surface primarySurface;
    public Surface overlaySurface;
    public int topInset, leftInset, bottomInset, rightInset;

    @Override
    public final void release() {
        primarySurface.release();
        Surface overlay = overlaySurface;
        if (overlay != null) overlay.release();
    }

    @Override
    public final void refresh() {
        primarySurface.setOwner(null);
        if (overlaySurface != null) {
            // Once the overlay is dropped here, later release and dispose calls skip it, because
            // they null-check the field.
            if (ClientSession.instance().settings().keepsOverlay())
                overlaySurface.setOwner(null);
            else overlaySurface = null;
        }
    }

    /** The same as refresh; TreeNode refreshes its holders under this name. */
    public final void reload() {
        refresh();
    }

    public final void dispose() {
        primarySurface.refresh();
        Surface overlay = overlaySurface;
        if (overlay != null) overlay.refresh();
    }
}
