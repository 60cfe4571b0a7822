/*
 * A single callback that turns six float measurements into an int score.
 */
package unnamed;

public interface ScoreCalculator {
	int computeScore(float offset, float dataAvailable, float capacity, float windowFraction, float itemHeight, float availSupply);
}
