/*
 * Processing step whose preProcess finds the nation with id dataField and points its progressSlot
 * and five other slots at the one valueSource object; postProcess does nothing, and the priority
 * is 304.
 */
package unnamed;

public final class ColumnBinder extends ProcessingStep {
	public static final TaggedSerializer TYPE_CODE = new TaggedSerializer(
			(byte) 6);

	public UnsignedByte dataField;

	public ProgressStep valueSource;

	@Override
	public final void postProcess(final GameWorld world) {
	}

	@Override
	public final void preProcess(final GameWorld world) {
		PlayerState nation = world.findNationById(this.dataField);
		nation.progressSlot = this.valueSource;
		nation.activeBonus = nation.populationRation = nation.tradeSlot = nation.feeRate = nation.heightSlot = nation.progressSlot;
	}

	public final int getPriority() {
		return 304;
	}
}
