package unnamed;

/**
 * The last input value and the time it was taken; InputStatePresenter reads both.
 */
public class InputState {

   public long timestamp;
   public double value;
}
