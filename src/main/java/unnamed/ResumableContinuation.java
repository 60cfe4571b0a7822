/*
 * Continuation base with its arity fixed at 2. When it has no completion, toString renders it as a
 * lambda through LambdaRenderer; otherwise it uses the base toString.
 */
package unnamed;

public abstract class ResumableContinuation extends ContinuationBase implements ArityFunction {
   private final int arity;

   public ResumableContinuation(Continuation completion) {
      super(completion);
      this.arity = 2;
   }

   @Override
   public int getArity() {
      return this.arity;
   }

   @Override
   public String toString() {
      String text;
      if (this.getCompletion() == null) {
         text = LambdaRenderer.render(this);
      } else {
         text = super.toString();
      }

      return text;
   }
}
