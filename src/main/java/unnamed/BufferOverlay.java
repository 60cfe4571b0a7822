package unnamed;

/**
 * What a buffered window (BufferedWindow) is given in place of its off-screen buffer when it is
 * made with an overlay: buffering is then off (the window never allocates or frees a buffer), and
 * the overlay keeps the window whose content is drawn straight onto the surface.
 */
public final class BufferOverlay {

    /** The window that draws its content without a buffer. */
    public final BufferedWindow window;

    public BufferOverlay(BufferedWindow window) {
        this.window = window;
    }
}
