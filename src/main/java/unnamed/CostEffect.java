/*
 * A step of type 23 that, in the pre-process pass, charges a record's costs to the owner of a
 * target piece and then drops the record from that piece's category filter.
 */
package unnamed;

public final class CostEffect extends ProcessingStep
{
	public static final TaggedSerializer TYPE_INFO = new TaggedSerializer((byte) 23);

	public UnsignedByte target;

	public UnsignedByte source;

	@Override
	public void postProcess(GameWorld world)
	{

	}

	@Override
	public void preProcess(GameWorld world)
	{
		//apply the costs of the source to the owner of the target piece
		applyCost(world, world.findPieceById(target), world.findRecord(source));
	}

	public static void applyCost(GameWorld world, Effect target, Invention source)
	{
		PlayerState player = target.focusState.getOwner();
		// The record's tier leaves pending gold only when flagB is set.
		if(world.settings.flagB)
		{
			player.pendingGold -= source.tier;
		}

		for(int c=0; c < source.costs.keys.size; c ++)
		{
			final StateKey lorv = (StateKey) source.costs.keys.get(c);
			final int coinage = player.getGold(lorv);
			// Each stored cost is added to the current gold as it stands, so a stored -3 on 10
			// gold gives 7.
			final int newCoinage = ((Integer) ((ProbingObjectMap) source.costs.store).get(lorv)).intValue() + coinage;
			player.setGold(lorv, newCoinage);
		}

		ProvinceState state = target.titleState;
		if(state.categoryFilter.contains(source))
		{
			state.categoryFilter.remove(source);
		}
	}

	@Override
	public int getPriority()
	{
		return 411;
	}
}
