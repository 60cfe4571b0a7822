package unnamed;

import com.badlogic.gdx.Gdx;

/**
 * The dispatcher of the main (render) thread: a block is posted to the application, which runs it
 * on that thread before the next frame. immediate is the form used where a block may as well run
 * in place; posted work is the only way onto the render thread here, so it posts too.
 */
public final class MainDispatcher extends DispatcherBase {
    public final MainDispatcher immediate;

    public MainDispatcher() {
        this.immediate = this;
    }

    @Override
    public final void dispatch(CoroutineContextLike context, Runnable block) {
        Gdx.app.postRunnable(block);
    }

    @Override
    public final String toString() {
        return "Dispatchers.Main";
    }
}
