package unnamed;

import com.badlogic.gdx.Gdx;

/**
 * The queue that deferred steps are posted to (AppContext.tasks): a step (a Callback4, such as a
 * DeferredAction) runs on the main (render) thread before the next frame, as MainDispatcher posts
 * its blocks; running a step is its success.
 */
public final class TaskPoster {

    public final void post(final Callback4 step) {
        Gdx.app.postRunnable(step::onSuccess);
    }
}
