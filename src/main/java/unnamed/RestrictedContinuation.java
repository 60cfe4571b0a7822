/*
 * A continuation base whose context is always the empty context. The constructor rejects a
 * non-null completion that runs in any other context and accepts a null completion.
 */
package unnamed;

public abstract class RestrictedContinuation extends BaseContinuation {
   public RestrictedContinuation(Continuation completion) {
      super(completion);
      if (completion != null) {
         if (completion.getContext() != EmptyContext.INSTANCE) {
            ExceptionHelper.throwIllegalArgument("Coroutines with restricted suspension must have EmptyCoroutineContext");
            throw null;
         }
      }
   }

   @Override
   public CoroutineContextLike getContext() {
      return EmptyContext.INSTANCE;
   }
}
