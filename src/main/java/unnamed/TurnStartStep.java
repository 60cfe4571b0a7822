/*
 * At the start of a turn, each player begins the world's current turn and saves its score as
 * previousScore; after that, the world's events are processed once.
 */
package unnamed;

public final class TurnStartStep extends ProcessingStep
{
	@Override
	public final void preProcess(GameWorld world)
	{
		int i0=0;
		while(true)
		{
			if(i0<world.getPlayerCount())
			{
				PlayerState pair=world.getPlayerAt(i0);
				pair.beginTurn(world.getTurn());
				pair.previousScore=pair.score;
				++i0;
			}
			else
			{
				break;
			}
		}
		world.events.process(world);
	}
	
	@Override
	public final void postProcess(GameWorld world)
	{
	}
	
	@Override
	public final int getPriority()
	{
		return 100;
	}
}
