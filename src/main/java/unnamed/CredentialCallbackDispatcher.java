/*
 * Backs several Kotlin two-argument lambdas with one class, and kind picks the body: joining or
 * folding coroutine contexts, boxing a flag, guarded callbacks, and accumulators that keep their
 * first argument. Each kind casts its arguments to fixed types without checks, so a wrong pair
 * throws ClassCastException.
 */
package unnamed;

import android.os.CancellationSignal;

import androidx.credentials.playservices.controllers.ResponseUtils;
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController;
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;
import kotlin.Unit;
import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument function whose behaviour is picked by kind. Kinds 5 to 12 forward to
 * a credential-controller callback, which runs unless the cancellation signal is cancelled.
 */
public final class CredentialCallbackDispatcher implements Function2, BinaryInvoker {

  public final byte kind;

  public CredentialCallbackDispatcher(byte kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    switch(this.kind) {
      case 0: {
        // Joins element texts with commas: starting from an empty string, A then B gives A's text,
        // then that text followed by ", " and B's text.
        String text = (String) p1;
        CoroutineContext.Element element = (CoroutineContext.Element) p2;
        return text.length() == 0 ? element.toString() : new StringBuilder(text).append(", ").append(element).toString();
      }
      case 1: {
        CoroutineContext acc = (CoroutineContext) p1;
        CoroutineContext.Element element = (CoroutineContext.Element) p2;
        CoroutineContext result = element;
        CoroutineContext left = acc.minusKey(element.getKey());
        EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
        // An empty remainder means the element alone is the result.
        if(left != empty) {
          ContinuationInterceptor.Key interceptorKey = ContinuationInterceptor.Key;
          ContinuationInterceptor interceptor = left.get(interceptorKey);
          if(interceptor == null) {
            result = new CombinedContext(left, element);
          } else {
            CoroutineContext rest = left.minusKey(interceptorKey);
            // When the interceptor was the only other entry, it is placed after the element.
            if(rest == empty)
              result = new CombinedContext(result, interceptor);
            else {
              result = new CombinedContext(new CombinedContext(rest, element), interceptor);
            }
          }
        }
        return result;
      }
      case 2: {
        boolean flag = (Boolean) p1;
        return Boolean.valueOf(flag);
      }
      case 3:
        return ((CoroutineContext) p1).plus((CoroutineContext.Element) p2);
      case 4:
        return ((CoroutineContext) p1).plus((CoroutineContext.Element) p2);
      case 5:
        // A null signal counts as not cancelled, so the callback runs; cases 5 to 12 share this
        // body.
        if (p1 == null || !((CancellationSignal) p1).isCanceled()) ((Function0) p2).invoke();
        return Unit.INSTANCE;
      case 6:
        if (p1 == null || !((CancellationSignal) p1).isCanceled()) ((Function0) p2).invoke();
        return Unit.INSTANCE;
      case 7:
        if (p1 == null || !((CancellationSignal) p1).isCanceled()) ((Function0) p2).invoke();
        return Unit.INSTANCE;
      case 8:
        if (p1 == null || !((CancellationSignal) p1).isCanceled()) ((Function0) p2).invoke();
        return Unit.INSTANCE;
      case 9:
        if (p1 == null || !((CancellationSignal) p1).isCanceled()) ((Function0) p2).invoke();
        return Unit.INSTANCE;
      case 10:
        if (p1 == null || !((CancellationSignal) p1).isCanceled()) ((Function0) p2).invoke();
        return Unit.INSTANCE;
      case 11:
        if (p1 == null || !((CancellationSignal) p1).isCanceled()) ((Function0) p2).invoke();
        return Unit.INSTANCE;
      case 12:
        if (p1 == null || !((CancellationSignal) p1).isCanceled()) ((Function0) p2).invoke();
        return Unit.INSTANCE;
      case 13: {
        // Ignores the element and returns the accumulator unchanged.
        CoroutineContext.Element acc = (CoroutineContext.Element) p2;
        return p1;
      }
      case 14: {
        // Accepts only a null first argument and returns null, so a fold using it stays null.
        if(p1 != null)
          throw new ClassCastException();
        CoroutineContext.Element it = (CoroutineContext.Element) p2;
        return null;
      }
      default: {
        // Any other kind also returns its first argument unchanged.
        Object state = p1;
        CoroutineContext.Element element = (CoroutineContext.Element) p2;
        return state;
      }
    }
  }
}
