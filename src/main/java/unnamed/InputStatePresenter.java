/*
 * Exposes a fresh InputState as a TimedValueSource with kind 6. getTimestamp and getValue read its
 * fields directly, and the given surface becomes the delegate.
 */
package unnamed;

public final class InputStatePresenter extends DelegatingWrapper implements TimedValueSource {

   public final InputState state;


   public InputStatePresenter(DelegatingSurface surface) {
      super((byte)6);
      InputState inputState = new InputState();
      this.state = inputState;
      this.delegate = surface;
   }

   @Override
   public final long getTimestamp() {
      return this.state.timestamp;
   }

   @Override
   public final double getValue() {
      return this.state.value;
   }
}
