/*
 * Step that adds delta to the stats value and clamps the result.
 */
package unnamed;

public final class StatAdjustment
extends ProcessingStep {

	public byte delta;

	@Override
	public final void preProcess(GameWorld game) {
		int i = delta + game.regions.stats.kind;
		// The sum is clamped as an int before the byte cast, keeping it within -80 to 70; for
		// example, 65 + 10 = 75 becomes 70.
		game.regions.stats.kind = (byte) MathHelper.clamp(i, -80, 70);
	}

	@Override
	public final void postProcess(GameWorld game) {
		// NOP
	}

	@Override
	public int getPriority() {
		return 906;
	}

}
