package unnamed;

/** Whether a display is ready. */
public final class DisplayState {
    public boolean ready;

    public boolean isReady() {
        return this.ready;
    }
}
