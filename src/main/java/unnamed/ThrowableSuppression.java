/*
 * At class load, scans Throwable's public methods for an addSuppressed that takes exactly one
 * Throwable. It keeps the first match in a static field and leaves the field null when there is
 * none.
 */
package unnamed;

import java.lang.reflect.Method;

public abstract class ThrowableSuppression {
    // Throwable.addSuppressed(Throwable) looked up reflectively; null when it is not available.
    public static final Method addSuppressedMethod;

    static {
        Method[] methods = Throwable.class.getMethods();
        Method method = null;

        for (Method currentMethod : methods) {
            if (AppContext.equal(currentMethod.getName(), "addSuppressed")) {
                Class<?>[] parameterTypes = currentMethod.getParameterTypes();
                // A method with any other parameter count yields null here, which never equals
                // Throwable.class, so overloads of a different arity are passed over.
                Object firstArg = parameterTypes.length == 1 ? parameterTypes[0] : null;

                if (AppContext.equal(firstArg, Throwable.class)) {
                    method = currentMethod;

                    break;
                }
            }
        }

        addSuppressedMethod = method;

        for (Method currentMethod : methods) {
            if (AppContext.equal(currentMethod.getName(), "getSuppressed")) {
                break;
            }
        }
    }
}
