/*
 * Forwards computeScore to delegate, passing the first two arguments and the four stored ints in
 * place of the rest; delegate must be set first.
 */
package unnamed;

public final class ShiftedMapper implements ScoreCalculator {

    public ScoreCalculator delegate = null;
    public int firstArg;
    public int secondArg;
    public int thirdArg;
    public int fourthArg;

    @Override
    public final int computeScore(float th, float w, float h, float i, float j, float k) {
        return delegate.computeScore(th, w, firstArg, secondArg, thirdArg, fourthArg);
    }
}
