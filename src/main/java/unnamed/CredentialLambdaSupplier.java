/*
 * Maps a one-byte code to one action on target and returns a value for Kotlin callers. Code 0
 * reports an activity fully drawn. Codes 1, 2 and 5 post a DispatchRunnable (codes 3, 4 and 6) to
 * the matching controller's executor. Codes 3 and 4 run a private library lambda by name through
 * runLibraryLambda. Any other code returns target unchanged.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController;
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;
import java.lang.reflect.Method;
import kotlin.Unit;

public final class CredentialLambdaSupplier implements ValueProvider {
    public final byte switchingField;
    public final Object target;

    /**
     * target must be of the type the code casts it to in invoke; a mismatch fails with
     * ClassCastException only when invoke runs.
     */
    public CredentialLambdaSupplier(Object target, byte switchingParameter) {
        switchingField = switchingParameter;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.switchingField) {
            case 0:
                ((ComponentActivity) target).reportFullyDrawn(); return Unit.INSTANCE;
            case 1:
                ((CreateDigitalCredentialController) target).getExecutor().execute(new DispatchRunnable(target, (byte) 3)); return Unit.INSTANCE;
            case 2:
                ((CredentialProviderBeginSignInController) target).getExecutor().execute(new DispatchRunnable(target, (byte) 4)); return Unit.INSTANCE;
            case 3:
                // Returns whatever the library lambda returns, not Unit.INSTANCE.
                return runLibraryLambda(CredentialProviderCreatePasswordController.class, "invokePlayServices$lambda$0$0", (CredentialProviderCreatePasswordController) target);
            case 4:
                return runLibraryLambda(CredentialProviderCreatePublicKeyCredentialController.class, "invokePlayServices$lambda$2$0", (CredentialProviderCreatePublicKeyCredentialController) target);
            case 5:
                ((CredentialProviderGetSignInIntentController) target).getExecutor().execute(new DispatchRunnable(target, (byte) 6)); return Unit.INSTANCE;
            default:
                // Unknown codes do nothing and hand back target itself.
                return target;
        }
    }

    /**
     * Runs a callback lambda of the served credentials library by its name in owner: the library
     * keeps its lambdas private, and with them the executor and callback of most controllers.
     */
    static Object runLibraryLambda(Class owner, String name, Object... args) {
        try {
            // The first declared method with a matching name is used; with overloads of one name,
            // the pick depends on getDeclaredMethods, whose order is not fixed.
            for (Method lambda : owner.getDeclaredMethods()) {
                if (lambda.getName().equals(name)) {
                    lambda.setAccessible(true);
                    // A null receiver means the lambda must be static; the args are passed to it
                    // in the order given.
                    return lambda.invoke(null, args);
                }
            }
            throw new NoSuchMethodException(name);
        } catch (ReflectiveOperationException e) {
            // A missing name, an access failure, and any exception thrown inside the lambda (as
            // InvocationTargetException) all become an IllegalStateException whose message is the
            // lambda name.
            throw new IllegalStateException(name, e);
        }
    }
}
