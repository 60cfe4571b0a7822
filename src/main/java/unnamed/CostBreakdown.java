/*
 * Computes one player's income and expenses over the world's pieces and nations and stores each
 * part in a field. calculate sets every field using the static helpers: computeBase,
 * computeBaseSum and computeBaseTotal give three income bases, and computeProtectorShare and
 * computeGroupShare derive payments from those same bases. getSubtotal adds the income fields,
 * getTotal adds the expense fields, and netIncome subtracts them, so the getters report what the
 * last calculate call set. create builds an instance and runs calculate at once.
 */
package unnamed;

public final class CostBreakdown extends DelegatingWrapper
{

	/**
	 * Five of these fields are income summed by getSubtotal (primary, secondary, tertiary,
	 * protectorValue, groupValue); the other eight are expenses summed by getTotal.
	 */
	public int		limitValue;
	public int		tertiaryValue;
	public int		secondaryValue;
	public int		effectValue;
	public int		primaryValue;
	public int		groupValue;
	public int		reduction;
	public int		levelValue;
	public int		penalty;
	public int		protectorValue;
	public int		typeBonus;
	public int		groupShare;
	public int		protectorShare;

	/**
	 * Returns 20% of the state's three bases added together when the state holds PROTECTOR stance
	 * toward any nation, checked in nation order and stopping at the first match; otherwise 0.
	 * Example: bases 300, 120 and 80 give 500 * 20 / 100 = 100.
	 */
	public static int computeProtectorShare(GameWorld world, PlayerState state)
	{
		for (int i = 0; i < world.getNationCount(); i++)
		{
			if (state.diplomacy.getStance(world.getNation(i)) == DiplomaticStance.PROTECTOR)
			{
				int base = computeBase(world, state);
				int sum = computeBaseSum(world, state);
				int subtotal = base + sum;

				int total = computeBaseTotal(world, state);
				return (subtotal + total) * 20 / 100;
			}

		}

		return 0;
	}

	/**
	 * Only a member whose group entry has a parent other than itself pays: its three bases summed,
	 * times the group event's percent, truncated. Bases totalling 500 with percent 15 give 75; the
	 * parent itself pays 0.
	 */
	public static int computeGroupShare(GameWorld world, PlayerState state)
	{
		KeyedEntry group = state.effectList;

		if (group != null)
		{
			PlayerState leader = group.parent;

			if (leader != null)
			{
				if (!leader.equals(state))
				{
					int base = computeBase(world, state);
					int sum = computeBaseSum(world, state);
					int subtotal = base + sum;

					int total = computeBaseTotal(world, state);
					int combined = subtotal + total;

					return combined * group.eventId.percent / 100;
				}
			}
		}

		return 0;
	}

	public static int computeBaseSum(GameWorld world, PlayerState owner)
	{
		int i = world.getPieceCount() - 1;

		int sum;
		for (sum = 0; i >= 0; --i)
		{
			Effect piece = world.getPiece(i);

			sum += computeItemShare(world, owner, piece);
		}

		return sum;
	}

	/**
	 * A piece counts for owner when it is focusable with owner as focus player, or its owner node
	 * is owned and links to owner. The same test picks pieces in computeBaseTotal and computeBase.
	 * Pieces with title disabled add 0.
	 */
	public static int computeItemShare(GameWorld world, PlayerState owner, Effect entity)
	{
		if (entity.focusable && owner.equals(entity.focusState.getPlayer()) || entity.owner.isOwned() && owner.equals(entity.owner.getOwnerNode().linkedPlayer))
		{
			if (entity.titleEnabled != false)
			{
				int share = entity.titleState.computeYield(world, owner);
				return share;
			}
		}
		return 0;
	}

	/**
	 * For each owned piece, the icon's value is used when the icon is enabled with a root key;
	 * otherwise the title's fulfilled count is used. Pieces with neither add nothing.
	 */
	public static int computeBaseTotal(GameWorld world, PlayerState owner)
	{
		StateKey currentState = world.getCurrentState();

		int i = world.getPieceCount() - 1;
		int total = 0;
		for (; i >= 0; --i)
		{
			Effect piece = world.getPiece(i);
			if (piece.focusable && owner.equals(piece.focusState.getPlayer())
					|| piece.owner.isOwned() && owner.equals(piece.owner.getOwnerNode().linkedPlayer))
			{
				StateKey key;
				int value;
				if (piece.iconEnabled && (key = piece.icon.key) != null && key.isRoot())
				{
					value = piece.iconState.computeValue();
				}
				else if (piece.titleEnabled != false)
				{
					value = piece.titleState.countFulfilled(world, currentState);
				}
				else
				{
					continue;
				}
				total += value;
			}
		}
		return total;
	}

	/**
	 * Zero when costs are disabled. Each owned, title-enabled, unlocked piece adds troopCount ×
	 * incomeRate / 1,000,000 × percent / 100 × morale / 100, in long arithmetic that truncates at
	 * every division; percent comes from the state's hpSlot. Example: 5000 troops, rate 2,000,000,
	 * percent 100 and morale 50 give 10000, then 10000, then 5000. Pieces below the configured
	 * minimum morale are skipped.
	 */
	public static int computeBase(GameWorld world, PlayerState state)
	{
		if (!PlayerState.isCostEnabled(world, false))
		{
			return 0;
		}

		int i = world.getPieceCount() - 1;
		int total = 0;
		for (; i >= 0; --i)
		{
			Effect piece;
			ProvinceState title;
			if (!((piece = world.getPiece(i)).focusable && state.equals(piece.focusState.getPlayer())
					|| piece.owner.isOwned() && state.equals(piece.owner.getOwnerNode().linkedPlayer))
					|| piece.titleEnabled == false || (title = piece.titleState).isLocked())
			{
				continue;
			}

			short percent;
			if (state != null)
			{
				if (title.morale < world.regions.config.minMorale)
				{
					continue;
				}
				percent = state.hpSlot.value;
			}
			else
			{
				percent = 100;
			}

			long morale = title.morale;
			total += (int) ((long) title.troopCount * world.regions.config.incomeRate / 1000000L * percent / 100L * morale / 100L);
		}

		return total;
	}

	@Override
	public final int getTotal()
	{
		return 0 + this.reduction + this.typeBonus + this.penalty + this.effectValue + this.levelValue
				+ this.limitValue + this.protectorShare + this.groupShare;
	}

	@Override
	public final int getSubtotal()
	{
		return 0 + this.primaryValue + this.secondaryValue + this.tertiaryValue + this.protectorValue + this.groupValue;
	}

	/** The income (taxes, levies, production, tributes and religious share) less the expenses. */
	public final int netIncome()
	{
		return getSubtotal() - getTotal();
	}

	@Override
	public final void calculate(GameWorld world, PlayerState owner)
	{

		StateKey currentState = world.getCurrentState();
		if (owner != null)
		{

			this.primaryValue = computeBase(world, owner);

			this.secondaryValue = computeBaseSum(world, owner);

			this.tertiaryValue = computeBaseTotal(world, owner);

			int a = 0;

			int i = 0;
			// protectorValue sums computeProtectorShare for every nation the owner regards as
			// PROTECTORATE.
			for (; i < world.getNationCount(); i += 1)
			{
				if (owner.diplomacy.getStance(world.getNation(i)) == DiplomaticStance.PROTECTORATE)
				{
					a += computeProtectorShare(world, world.getNation(i));
				}

			}

			this.protectorValue = a;

			KeyedEntry effectList = owner.effectList;
			if (effectList != null)
			{
				PlayerState group = effectList.parent;
				// Only the group's parent collects: it adds computeGroupShare of every other
				// nation with an equal effectList. Any other member, or a player with no group,
				// gets 0.
				if (group != null && group.equals(owner))
				{
					a = 0;

					int i1 = 0;
					for (; i1 < world.getNationCount(); i1 += 1)
					{
						PlayerState nation = world.getNation(i1);
						if (!nation.equals(owner) && nation.effectList != null && nation.effectList.equals(effectList))
						{
							a += computeGroupShare(world, nation);
						}

					}
				}
				else
				{
					a = 0;
				}
			}
			else
			{
				a = 0;
			}

			this.groupValue = a;

			// Taken here, after groupValue is set, so limitValue below works from all five income
			// fields.
			int subtotal = this.getSubtotal();

			// Shares are in parts per million, with 1 added to each denominator so an empty total
			// does not divide by zero. controlFactor ramps linearly from 0 at 20000 to 1,000,000
			// at 570000; for example, 295000 gives 275000 × 1,000,000 / 550000 = 500000.
			int controlledShare = (int) (owner.countControlled(world) * 1000000L / (world.regions.getTotal() + 1L));

			int factor = 1000000;
			int controlFactor;
			if (controlledShare > 20000)
			{
				if (controlledShare >= 570000)
				{
					controlFactor = 1000000;
				}
				else
				{
					controlFactor = (int) ((controlledShare - 20000L) * 1000000L / 550000L);
					if (controlFactor <= 0)
					{
						controlFactor = 0;
					}
				}
			}
			else
			{
				controlFactor = 0;
			}

			// factor is 1,000,000 once outputShare reaches 150000. Between 20000 and 150000 it
			// ramps linearly (85000 gives 500000) but is raised to controlFactor when lower. At or
			// below 20000 it falls back to controlFactor.
			int outputShare = (int) (owner.sumOutput(world) * 1000000L / (world.regions.countWeight(world) + 1L));
			if (outputShare > 20000)
			{
				if (outputShare < 150000)
				{
					factor = (int) ((outputShare - 20000L) * 1000000L / 130000L);
					if (factor <= controlFactor)
					{
						factor = controlFactor;
					}
				}
			}
			else
			{
				factor = controlFactor;
			}

			// The reduction works on 69% of the three bases. Capping scaled at baseShare keeps
			// reduction from going negative, and a factor of 0 means no reduction.
			int baseShare = (this.primaryValue + this.secondaryValue + this.tertiaryValue) * 69 / 100;

			if (factor == 0)
			{
				this.reduction = 0;
			}
			else
			{
				int scaled = (int)((long)baseShare * 1000 / MathUtil.scale(factor));

				scaled /= 7;

				if (scaled > baseShare)
				{
					scaled = baseShare;
				}

				this.reduction = baseShare - scaled;
			}


			int gold = owner.gold;
			// Negative gold costs rate percent of the debt, at least 1: gold -250 with rate 10
			// gives 25, and a debt too small to reach 1 still costs 1.
			if (gold >= 0)
			{
				this.penalty = 0;
			}
			else
			{
				a = -(gold * world.regions.config.rate) / 100;

				if (a <= 0)
				{
					a = 1;
				}

				this.penalty = a;
			}

			this.typeBonus = 0;

			this.effectValue = 0;

			this.levelValue = 0;

			// This loop takes only pieces focused by owner, a narrower test than the ownership
			// check in the income helpers.
			i = world.getPieceCount() - 1;
			for (; i >= 0; i--)
			{

				Effect piece = world.getPiece(i);
				if (!(piece.focusable && owner.equals(piece.focusState.getPlayer())))
				{
					continue;
				}

				if (piece.titleEnabled != false)
				{

					a = this.typeBonus;

					ProvinceState title = piece.titleState;
					title.getClass();
					int bonus;
					// The tier bonus, indexed by the title's civ level, applies only to flagged
					// owners.
					if (owner.flagged)
					{
						bonus = world.regions.config.tierBonus[title.civLevel.ordinal()];
					}
					else
					{
						bonus = 0;
					}

					this.typeBonus = bonus + a;

					a = this.effectValue;

					this.effectValue = piece.titleState.totalFor(world, currentState) + a;
				}

				if (piece.selectable == false)
				{
					continue;
				}

				// Defense above 100 counts double beyond 100: 130 becomes 160.
				a = owner.defenseSlot.value;
				if (a > 100)
				{
					a = (a << 1) - 100;
				}

				int cost = piece.layoutMode.computeCost(currentState) * a;

				// Divide by 100, rounding up
				a = cost / 100;
				// Example: a cost of 2350 gives 23, which is raised to 24.
				if (a * 100 < cost)
				{
					a += 1;
				}

				this.levelValue += a;

			}

			// limitValue is bonusPercent of subtotal, clipped so that score plus limitValue does
			// not exceed the region's capacity. When score already exceeds capacity, the clipped
			// value is negative.
			if (owner.regionRef != null)
			{
				this.limitValue = subtotal * owner.bonusPercent / 100;
				if (owner.getScore(null) + this.limitValue > owner.regionRef.capacityFor(currentState))
				{
					a = owner.regionRef.capacityFor(currentState) - owner.getScore(null);

					this.limitValue = a;
				}
			}
			else
			{
				this.limitValue = 0;
			}

			// The owner's own payments are recomputed from its bases through the static helpers,
			// independently of the fields set above.
			this.protectorShare = computeProtectorShare(world, owner);

			this.groupShare = computeGroupShare(world, owner);

		}
		else
		{
			// Without an owner every field is zeroed, so all getters return 0.
			this.primaryValue = 0;
			this.secondaryValue = 0;
			this.tertiaryValue = 0;
			this.protectorValue = 0;
			this.groupValue = 0;
			this.reduction = 0;
			this.typeBonus = 0;
			this.penalty = 0;
			this.effectValue = 0;
			this.levelValue = 0;
			this.limitValue = 0;
			this.protectorShare = 0;
			this.groupShare = 0;
		}

	}

	public static CostBreakdown create(GameWorld world, PlayerState state)
	{

		// Built with a null root; calculate runs before the instance is returned.
		CostBreakdown cost = new CostBreakdown(null, (byte)2);

		cost.calculate(world, state);

		return cost;

	}

	public static String formatAmount(long value)
	{
		// Formats through the shared FractionFormat instance, passing 1 as the second argument.
		return FractionFormat.INSTANCE.formatWithUnit(value, 1L);

	}

	public CostBreakdown(Object root, byte dummy)
	{
		super(root, dummy);
	}
}
