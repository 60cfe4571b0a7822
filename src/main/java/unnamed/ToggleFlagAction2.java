/*
 * A processing step at priority 309 that, before processing, sets both flagged and underSiege on
 * the target nation to visible; postProcess does nothing.
 */
package unnamed;

public final class ToggleFlagAction2 extends ProcessingStep {

	public static final TaggedSerializer TYPE_INFO = new TaggedSerializer((byte) 14);

	public UnsignedByte target;
	public boolean visible;

	@Override
	public int getPriority() {
		return 309;
	}

	@Override
	public void preProcess(GameWorld t) {
		PlayerState nation = t.findNationById(target);
		nation.flagged = visible;
		nation.underSiege = visible;
	}

	@Override
	public void postProcess(GameWorld t) {
	}

}
