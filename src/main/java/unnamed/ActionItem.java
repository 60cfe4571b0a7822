package unnamed;

public final class ActionItem implements ViewProvider
{
	public static final ComparableHolder Companion=new ComparableHolder((byte)3);
	
	public Enabled state;
	public TagKey key;
	public boolean marked;
	public ButtonModel model;
	
	@Override
	public final TagKey getKey()
	{
		return this.key;
	}
	
	/**
	 * Exposes the state as its ordinal, so reordering Enabled constants changes stored or
	 * compared values.
	 */
	@Override
	public final Object getValue()
	{
		return ShortPair.of(this.state.ordinal());
	}
	
	public final boolean isRegular()
	{
		boolean ret=!Utils.isSpecial(this.key);
		return ret;
	}
}
