/*
 * Abstract ScoreCalculator that adds no members; subclasses supply all behaviour.
 */
package unnamed;

public abstract class BaseEventSource implements ScoreCalculator {
    public BaseEventSource() {
    }
}
