package unnamed;

/**
 * Ends one boot login request: a success or a failure both complete the boot loader's request, so
 * a login that cannot be made never stops the boot. Kind 0 is the auto-login with the stored
 * settings; kind 1 the login with stored credentials or the platform's Apple sign-in.
 */
public final class RunnableCallback extends Callback4 {
   public final ScaledCallback target;
   public final byte kind;

   public RunnableCallback(ScaledCallback target, byte kind) {
      this.target = target;
      this.kind = kind;
   }

   @Override
   public final void onSuccess() {
      this.target.onSuccess();
   }

   @Override
   public final void onError(Exception error) {
      AppHelpers.logFailure(this.kind == 0 ? "Auto-login failed." : "Login at start failed.", error);
      this.target.onSuccess();
   }
}
