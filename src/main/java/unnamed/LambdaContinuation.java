/*
 * Abstract continuation with a fixed arity of 2. With no completion it renders itself through
 * LambdaRenderer; otherwise toString uses the inherited text.
 */
package unnamed;

public abstract class LambdaContinuation extends RestrictedContinuation implements ArityFunction {
   private final int arity;
   public LambdaContinuation(Continuation completion) {
      super(completion);
      this.arity = 2;
   }
   @Override
   public int getArity() {
      return this.arity;
   }
   @Override
   public String toString() {
      return this.getCompletion() == null?LambdaRenderer.render(this):super.toString();
   }
}
