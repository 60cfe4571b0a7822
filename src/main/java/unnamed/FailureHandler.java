package unnamed;

import java.lang.reflect.InvocationTargetException;

/**
 * A coroutine context element that takes the throwables a coroutine did not catch
 * (GameUtils.handleCoroutineException looks it up under DateNavigator.HANDLER_KEY).
 * The save callbacks that were also written under this name are TaskCallback10 (kind 21).
 */
public interface FailureHandler {

    /** Hands an uncaught throwable on to whatever handles it on this platform. */
    void dispatchUncaught(Throwable throwable) throws IllegalAccessException, InvocationTargetException;
}
