/*
 * Holds one GameScreen3 reference, fixed at construction.
 */
package unnamed;

public final class StateHolder3 {
   public final GameScreen3 state;

   public StateHolder3(GameScreen3 state) {
      this.state = state;
   }
}
