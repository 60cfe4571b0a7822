/*
 * Game step with priority 914 that does nothing in preProcess and, in postProcess, applies amount
 * to the nation that nationKey finds in the world.
 */
package unnamed;

public final class NationEffectStep extends ProcessingStep {
	
	@Override
	public final int getPriority() {

		return 914;
	}

	@Override
	public final void postProcess(GameWorld world) {
		
		world.findNationById(nationKey).apply(world, amount, null);
	}

	@Override
	public final void preProcess(GameWorld world) {
	}

	public static final RecordCodec2 FACTORY = new RecordCodec2((byte) 21);

	public UnsignedByte nationKey;
	public int amount;
}
