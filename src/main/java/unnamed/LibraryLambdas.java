package unnamed;

import java.lang.reflect.Method;

/**
 * Runs a private instance lambda of a served library on its receiver, by the lambda's name: the
 * instance counterpart of CredentialLambdaSupplier.runLibraryLambda, for the app's copies of
 * library lambda classes whose lambda reads the receiver's private fields.
 */
public final class LibraryLambdas {
    private LibraryLambdas() {
    }

    /** Runs the lambda called name, declared in owner, on receiver with args; returns its result. */
    public static Object runOn(Class owner, String name, Object receiver, Object... args) {
        try {
            for (Method lambda : owner.getDeclaredMethods()) {
                if (lambda.getName().equals(name)) {
                    lambda.setAccessible(true);
                    return lambda.invoke(receiver, args);
                }
            }
            throw new NoSuchMethodException(name);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(name, e);
        }
    }
}
