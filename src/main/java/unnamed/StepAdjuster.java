/*
 * A processing step with priority 908 that changes the storage count before processing. A nonzero
 * amount sets the count directly, and an amount of 0 lowers the count by one, with the result kept
 * at 0 or above. postProcess does nothing.
 */
package unnamed;

	public final class StepAdjuster extends ProcessingStep {

		public int amount;

		
		@Override
		public void postProcess(final GameWorld game) {
			
		}


		@Override
		public void preProcess(final GameWorld game) {
 			final StorageEntry resources = game.regions.storage;
			
			// An amount of -5 clamps to 0; with amount 0, a count of 0 stays 0 instead of going to
			// -1.
			if (amount != 0) {
				resources.count = MathUtil.clamp(amount, 0, Integer.MAX_VALUE);
			} else {
				resources.count = MathUtil.clamp(resources.count - 1, 0, Integer.MAX_VALUE);
			}
			
		}


		@Override
		public int getPriority() {
			return 908;
		}

		
	}
