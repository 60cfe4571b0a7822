package unnamed;

import androidx.activity.ComponentActivity;
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController;
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;
import kotlin.Unit;

/**
 * Runs one of several fixed actions on target, chosen by switchingField, so a single class stands
 * in for many small callbacks.
 */
public final class CredentialLambdaSupplier implements ValueProvider {
    public final byte switchingField;
    public final Object target;

    public CredentialLambdaSupplier(Object target, byte switchingParameter) {
        switchingField = switchingParameter;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Codes 0 to 5 each cast target to one specific type; a target of any other type makes the
        // cast throw ClassCastException. Codes outside 0 to 5 return target unchanged.
        switch (this.switchingField) {
            case 0:
                return ComponentActivity.c((ComponentActivity) target);
            case 1:
                ((CreateDigitalCredentialController) target).getExecutor().execute(new DispatchRunnable(target, (byte) 3)); return Unit.INSTANCE;
            case 2:
                ((CredentialProviderBeginSignInController) target).getExecutor().execute(new DispatchRunnable(target, (byte) 4)); return Unit.INSTANCE;
            case 3:
                return CredentialProviderCreatePasswordController.$r8$lambda$GFlJXL_70gAT0nTUSI_7R5m2R5o((CredentialProviderCreatePasswordController) target);
            case 4:
                return CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$GvK00uElfYLpBvi_bqSrzcaE3Io((CredentialProviderCreatePublicKeyCredentialController) target);
            case 5:
                ((CredentialProviderGetSignInIntentController) target).getExecutor().execute(new DispatchRunnable(target, (byte) 6)); return Unit.INSTANCE;
            default:
                return target;
        }
    }
}
