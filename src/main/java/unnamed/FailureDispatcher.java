/*
 * Routes a Play Services task failure to one of four credential-library lambdas, chosen by kind.
 * The stored target, request, callback, executor and cancellation signal are passed on together
 * with the exception. The first constructor is fixed to kind 2, clearing credential state; the
 * general constructor accepts any kind.
 */
package unnamed;

import android.os.CancellationSignal;

import androidx.credentials.ClearCredentialStateRequest;
import androidx.credentials.CreatePasswordRequest;
import androidx.credentials.CreatePublicKeyCredentialRequest;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.getcredential.GetCredentialController;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.concurrent.Executor;

/** Provides a callback to handle when the Task fails. */
public final class FailureDispatcher implements OnFailureListener {

  public final Object target;
  public final CredentialManagerCallback callback;
  public final Executor executor;
  public final CancellationSignal cancellationSignal;

  /**
   * Held as Object because each kind stores a different type here and casts it in onFailure.
   */
  public final Object request;
  public final byte kind;

  public FailureDispatcher(
      CredentialProviderPlayServicesImpl impl,
      ClearCredentialStateRequest request,
      CancellationSignal cancellationSignal,
      Executor executor,
      CredentialManagerCallback credentialManagerCallback) {
    // Kind 2 is the clear-credential branch, which casts target to the provider impl and request
    // to ClearCredentialStateRequest.
    kind = (byte) 2;
    target = impl;
    this.request = request;
    this.cancellationSignal = cancellationSignal;
    this.executor = executor;
    callback = credentialManagerCallback;
  }

  @Override
  public final void onFailure(Exception e) {
    byte b = kind;
    Executor executor = this.executor;
    Object request = this.request;
    Object target = this.target;
    // The argument order differs by branch: kind 2 passes signal, executor, then callback, while
    // the others pass callback, executor, then signal. In kind 1 and the default branch, target is
    // cast to the request type and request to the controller, so those callers must store the two
    // in that order.
    switch (b) {
      case 0:
        CredentialLambdaSupplier.runLibraryLambda(CreatePasswordCredentialController.class, "invokePlayServices$lambda$2",
            (CreatePasswordCredentialController) target,
            (CreatePasswordRequest) request,
            callback,
            executor,
            cancellationSignal,
            e);
        return;
      case 1:
        CredentialLambdaSupplier.runLibraryLambda(CreatePublicKeyCredentialController.class, "invokePlayServices$lambda$2",
            (CreatePublicKeyCredentialRequest) target,
            (CreatePublicKeyCredentialController) request,
            callback,
            executor,
            cancellationSignal,
            e);
        return;
      case 2:
        CredentialLambdaSupplier.runLibraryLambda(CredentialProviderPlayServicesImpl.class, "onClearCredential$lambda$6",
            (CredentialProviderPlayServicesImpl) target,
            (ClearCredentialStateRequest) request,
            cancellationSignal,
            executor,
            callback,
            e);
        return;
      // Any kind outside 0-2, for example 3, takes the get-credential branch.
      default:
        CredentialLambdaSupplier.runLibraryLambda(GetCredentialController.class, "invokePlayServices$lambda$2",
            (GetCredentialRequest) target,
            (GetCredentialController) request,
            callback,
            executor,
            cancellationSignal,
            e);
    }
  }

  /**
   * The objects passed must match the casts that onFailure applies for this kind, or the failure
   * handler throws ClassCastException.
   */
  public FailureDispatcher(
      Object target,
      Object request,
      CredentialManagerCallback callback,
      Executor executor,
      CancellationSignal cancellationSignal,
      byte kind) {
    this.kind = kind;
    this.target = target;
    this.request = request;
    this.callback = callback;
    this.executor = executor;
    this.cancellationSignal = cancellationSignal;
  }
}
