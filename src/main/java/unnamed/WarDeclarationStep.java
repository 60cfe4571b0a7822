/*
 * After processing, looks up the attacker and defender by id and puts them at war, applying each
 * side's amount.
 */
package unnamed;

public final class WarDeclarationStep extends ProcessingStep
{
	public static final RecordCodec2 Companion=new RecordCodec2((byte)14);
	public UnsignedByte attacker;
	public UnsignedByte defender;
	public int attackerAmount;
	public int defenderAmount;
	
	@Override
	public final void preProcess(GameWorld world)
	{
	}
	
	@Override
	public final void postProcess(GameWorld world)
	{
		PlayerState pair=world.getPlayer(this.attacker);
		PlayerState pair0=world.getPlayer(this.defender);
		WarDeclarationStep.declareWar(world,pair,pair0,this.attackerAmount,this.defenderAmount);
	}
	
	public static void declareWar(GameWorld world,PlayerState pair,PlayerState pair0,int i,int i0)
	{
		// The cost is taken from pending gold only when action points are enabled.
		if(world.rules.actionPointsEnabled)
		{
			pair.pendingGold-=world.regions.multipliers.declareWarCost;
		}
		pair.applyAmount(world,i,null);
		pair0.applyAmount(world,i0,null);
		// Both sides get the war stance and one relations increment toward each other; the last
		// stance argument is false for the attacker and true for the defender.
		pair.relations.setStance(pair0,DiplomaticStance.AT_WAR,false);
		pair.relations.increment(1,pair0);
		pair0.relations.setStance(pair,DiplomaticStance.AT_WAR,true);
		pair0.relations.increment(1,pair);
		pair0.history.enemies.add(pair);
	}
	
	@Override
	public final int getPriority()
	{
		return 507;
	}
	
	public final int getAmount(GameWorld world,PlayerState pair)
	{
		int ret0=0;
		if(pair!=null)
		{
			// The attacker is checked first, so if both ids match, the attacker amount wins; a
			// null or unrelated player gets zero.
			if(this.attacker.equals(pair.id))
			{
				int ret1=this.attackerAmount;
				return ret1;
			}
			else if(this.defender.equals(pair.id))
			{
				int ret2=this.defenderAmount;
				return ret2;
			}
			
		}
		return ret0;
	}
}
