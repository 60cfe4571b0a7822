package unnamed;

import com.badlogic.gdx.Gdx;

/**
 * Finds the main dispatcher: there is one while a libGDX application runs, none otherwise.
 */
public final class MainDispatcherLoader {
    public static final MainDispatcher dispatcher = Gdx.app != null ? new MainDispatcher() : null;

    private MainDispatcherLoader() {
    }
}
