/*
 * Joins the conditions in its DispatchChain items: it is active or matching when any item is, it
 * advances every item, and it lasts as long as its longest item.
 */
package unnamed;

public final class CompositeCondition extends DispatchChain
{
	public CompositeCondition()
	{

	}

	@Override
	public boolean isActiveFor(PlayerState d)
	{
		for(int i = 0; i < items.size; i ++)
		{
			if(get(i).isActiveFor(d))
			{
				return true;
			}
		}

		return false;
	}

	@Override
	public boolean matchesOwner(Effect f)
	{
		for(int i = 0; i < items.size; i ++)
		{
			if(get(i).matchesOwner(f))
			{
				return true;
			}
		}

		return false;
	}

	@Override
	public boolean advance(long tm)
	{
		boolean check = false;
		for(int i = 0; i < items.size; i ++)
		{
			// The call comes before ||, so each item advances even once check is already true.
			check = get(i).advance(tm) || check;
		}

		return check;
	}

	@Override
	public long getDuration()
	{
		// With no items the duration stays 0.
		long m = 0;
		for(int i = 0; i < items.size; i ++)
		{
			long r = get(i).getDuration();
			if(r > m)
			{
				m = r;
			}
		}

		return m;
	}
}
