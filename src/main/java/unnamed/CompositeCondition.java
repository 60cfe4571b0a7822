package unnamed;

/**
 * OR over the child conditions; with no children every match is false and the duration is 0.
 */
public final class CompositeCondition extends ConditionGroup
{
	public CompositeCondition()
	{

	}

	@Override
	public boolean matchesUnit(PlayerState d)
	{
		for(int i = 0; i < conds.size; i ++)
		{
			if(conditionAt(i).matchesUnit(d))
			{
				return true;
			}
		}

		return false;
	}

	@Override
	public boolean matchesEvent(Effect f)
	{
		for(int i = 0; i < conds.size; i ++)
		{
			if(conditionAt(i).matchesEvent(f))
			{
				return true;
			}
		}

		return false;
	}

	@Override
	public boolean matchesTime(long tm)
	{
		boolean check = false;
		for(int i = 0; i < conds.size; i ++)
		{
			// Unlike the other matches this loop does not stop early, so every child's matchesTime
			// runs.
			check = conditionAt(i).matchesTime(tm) || check;
		}

		return check;
	}

	@Override
	public long maxDuration()
	{
		// Starting at 0 means negative child durations are reported as 0.
		long m = 0;
		for(int i = 0; i < conds.size; i ++)
		{
			long r = conditionAt(i).maxDuration();
			if(r > m)
			{
				m = r;
			}
		}

		return m;
	}
}
