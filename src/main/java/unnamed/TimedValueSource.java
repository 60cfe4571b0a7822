package unnamed;

/**
 * A value read together with the time it was taken, as InputStatePresenter gives it.
 */
public interface TimedValueSource {

   long getTimestamp();

   double getValue();
}
