/*
 * Only on Android API levels 26 and 27, forwards an uncaught throwable to the handler that
 * Thread's getUncaughtExceptionPreHandler returns, found by reflection. On any other level the
 * call does nothing. The lookup runs once, and _preHandler keeps its result, including a failed
 * lookup as null, so later calls skip reflection.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class UncaughtExceptionDispatcher extends KeyedElement implements FailureHandler {

    // Holds "this" until the pre-handler lookup has run, then the resolved method (or null).
    private volatile Object _preHandler = this;

    public UncaughtExceptionDispatcher() {
        super(DateNavigator.HANDLER_KEY);
    }

    public final void dispatchUncaught(Throwable throwable) throws IllegalAccessException, InvocationTargetException {
        int sdk = Build.VERSION.SDK_INT;
        if (26 <= sdk && sdk < 28) {
            Object cached = _preHandler;
            Method method = null;
            if (cached != this) {
                method = (Method) cached;
            } else {
                try {
                    method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                    // The method is used only if it is public and static, since it is invoked with
                    // a null receiver.
                    if (!Modifier.isPublic(method.getModifiers())) {
                        method = null;
                    } else if (!Modifier.isStatic(method.getModifiers())) {
                        method = null;
                    }
                } catch (Throwable ignored) {
                    method = null;
                }
                _preHandler = method;
            }

            Object handlerObj = null;
            if (method != null) {
                // Failures from invoke reach the caller as IllegalAccessException or
                // InvocationTargetException.
                handlerObj = method.invoke(null);
            }

            Thread.UncaughtExceptionHandler handler;
            // A result that is null or not an UncaughtExceptionHandler is skipped, and the
            // throwable is then passed nowhere.
            if (handlerObj instanceof Thread.UncaughtExceptionHandler) {
                handler = (Thread.UncaughtExceptionHandler) handlerObj;
            } else {
                handler = null;
            }

            if (handler != null) {
                handler.uncaughtException(Thread.currentThread(), throwable);
            }
        }
    }
}
