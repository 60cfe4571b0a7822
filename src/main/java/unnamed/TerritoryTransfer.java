/*
 * A post-process step that takes a nation out of play: its gold, pieces and regions go to its
 * linked player, every other nation gets a bonus from its stance toward it, all its diplomacy is
 * reset, and it is marked dead and inactive and logged on the scenario timeline with the current
 * turn.
 */
package unnamed;

public final class TerritoryTransfer extends ProcessingStep
{
	public static final RecordCodec2
			TYPE_INFO = new RecordCodec2((byte) 0x11);

	public UnsignedByte target;

	@Override
	public void postProcess(GameWorld world)
	{
		PlayerState nation = world.findNationById(target);
		PlayerState linked = nation.linkedPlayer;

		//move gold to the linked player
		int coins = world.findNationById(target).gold;
		// Negative gold counts as zero, so a debt is neither handed on nor cleared.
		if(coins < 0)
		{
			coins = 0;
		}
		if(coins > 0)
		{
			// With no linked player the gold is lost, yet the nation's gold is still zeroed.
			if(linked != null)
			{
				linked.setGoldRaw(linked.gold + coins);
			}

			nation.setGoldRaw(0);
		}

		for(int n = 0; n < world.getNationCount(); n ++)
		{
			PlayerState n1 = world.getNation(n);
			if(nation.equals(n1))
			{
				continue;
			}

			// This runs before the stances are reset below, because getDiplomacyBonus reads each
			// nation's present stance toward the target.
			n1.applyBonus(world, getDiplomacyBonus(world, n1), null);
		}

		//reset all stances and levels
		for(int n = 0; n < world.getNationCount(); n ++)
		{
			PlayerState n1 = world.getNation(n);
			if(nation.equals(n1))
			{
				continue;
			}

			nation.diplomacy.setRelation(n1, DiplomaticStance.NEUTRAL, false);
			nation.diplomacy.setLevel(0, n1);

			n1.diplomacy.setRelation(nation, DiplomaticStance.NEUTRAL, false);
			n1.diplomacy.setLevel(0, nation);
		}

		nation.alive = false;
		nation.active = false;

		//transfer piece ownership or remove the pieces; a removed piece is not followed by an index step
		int p = 0;
		while(p < world.getPieceCount())
		{
			Effect f = world.getPiece(p);
			if(f.focusable && nation.equals(f.focusState.getOwner()))
			{
				if(f.selectable)
				{
					world.removePieceTree(f);
					continue;
				}

				// Pieces whose focus key is visible keep their owner.
				if(!f.focusKey.visible)
				{
					f.focusState.setOwner(linked);
				}

				if(f.titleEnabled)
				{
					f.focusState.ownerId = 0;
					f.focusState.turnsOwned = 0;
					// turnsOwned was just zeroed, so size becomes 0 as well.
					f.focusState.size = f.focusState.turnsOwned;
					f.titleState.resetCooldowns();
				}
			}
			p ++;
		}

		//transfer regions-ownership and garrisons
		SpriteStatsCache regions = world.regions;
		for(int n=0; n < regions.size(); n ++)
		{
			Province n1 = regions.nodeAt(n);
			if(nation.equals(n1.owner))
			{
				n1.setOwner(linked);

				if(n1.hasGarrison())
				{
					Effect f = n1.garrison;
					f.focusState.ownerId = 0;
					f.focusState.turnsOwned = 0;
					f.focusState.size = f.focusState.turnsOwned;
					f.titleState.resetCooldowns();
				}
			}
		}

		// Cleared only after the pieces and regions, which read linked, are handed over.
		nation.linkedPlayer = null;

		TimelineIndex timePointStorage = world.scenario;
		long offset = world.clock.turn;
		ObjectArrayList playerIdentityEra = timePointStorage.entries;
		int eraId = playerIdentityEra.size;
		TimedValue e = new TimedValue();
		e.timestamp = offset;
		e.value = nation;
		// count is the entry's index, taken from the list size before the add.
		e.count = eraId;
		playerIdentityEra.add(e);
	}

	@Override
	public void preProcess(GameWorld world)
	{

	}

	@Override
	public int getPriority()
	{
		return 909;
	}

	public PlayerState getTarget(GameWorld inst)
	{
		return inst.findNationById(target);
	}

	public int getDiplomacyBonus(GameWorld world, PlayerState from)
	{
		Multipliers computations = world.regions.multipliers;

		PlayerState to = world.findNationById(target);

		// A null from or the target itself gives 0; otherwise alliance, protector and war give a
		// base plus a linked term when the target has a linked player, protectorate gives only its
		// base, and any other stance gives 0.
		if(from != null && !to.equals(from))
		{
			boolean isLinked = to.linkedPlayer != null;
			DiplomaticStance l = from.diplomacy.getRelation(to);

			int value = 0;

			if(l == DiplomaticStance.ALLIANCE)
			{
				value += computations.allianceBase;
				if(isLinked)
				{
					value += computations.allianceLinked;
				}
			}
			else if(l == DiplomaticStance.PROTECTOR)
			{
				value += computations.protectorBase;
				if(isLinked)
				{
					value += computations.protectorLinked;
				}
			}
			else if(l == DiplomaticStance.PROTECTORATE)
			{
				value += computations.protectorateBase;
			}
			else if(l == DiplomaticStance.AT_WAR)
			{
				value += computations.warBase;
				if(isLinked)
				{
					value += computations.warLinked;
				}
			}

			return value;
		}
		else
		{
			return 0;
		}
	}
}
