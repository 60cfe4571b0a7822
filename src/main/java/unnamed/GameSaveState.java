package unnamed;

/**
 * The last saved game of a session. The save callback stores it from the save thread while the
 * screens read it on the render thread, so both sides go through lock.
 */
public final class GameSaveState {
    public final Object lock = new Object();
    public ContentPanel savedGame;
}
