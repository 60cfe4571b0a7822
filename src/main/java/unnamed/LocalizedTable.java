/*
 * Looks up translation strings in per-locale string tables held in a keyed collection.
 * findTranslation tries the exact locale first, then the first locale in the collection's order
 * with the same language and no country, then the first with the same language and any country. A
 * null language or no match returns null. The entries array gives the locale count, the locale at
 * each index and the priority, which is the smallest entry position, capped at 100.
 */
package unnamed;

/**
 * A {@link Localizer} that looks translations up in a set of string tables.
 */
public final class LocalizedTable extends Localizer
{
	/**
	 * String tables for locales.
	 */
	public final ByteCursor[] entries;
	
	/**
	 * Its order list sets the search order for the fallback loops, and its store maps each locale
	 * to its ByteCursor table.
	 */
	public final KeyedSortedCollection context;
	
	@Override
	public final int localeCount()
	{
		return entries.length;
	}
	
	
	@Override
	public final AppLocale localeAt(int localeIndex)
	{
		return entries[localeIndex].getBuffer();
	}
	
	@Override
	public final String findTranslation(AppLocale language, String key)
	{
		final KeyedSortedCollection context;
		final ObjectArrayList       stack;
		final ProbingObjectMap      data;
		
		context = this.context;
		stack   = context.order;
		data    = (ProbingObjectMap) context.store;
		
		if (language != null)
		{
			final Language ofLanguage;
			
			ofLanguage = language.language;
			
			{
				final ByteCursor exactEntry;
				
				exactEntry = (ByteCursor) data.get(language);
				
				if (exactEntry != null)
				{
					return exactEntry.getString(key);
				}
			}
			
			// The plain-language pass runs over the whole order before the country pass, so for
			// fr-CA with no exact table a plain fr entry wins even when fr-FR comes first.
			for (int i = 0; i < stack.size; i += 1)
			{
				final AppLocale lp;
				
				lp = (AppLocale) stack.get(i);
				
				if (lp.language == ofLanguage && lp.country == null)
				{
					return ((ByteCursor) data.get(lp)).getString(key);
				}
			}
			
			for (int i = 0; i < stack.size; i += 1)
			{
				final AppLocale lp;
				
				lp = (AppLocale) stack.get(i);
				
				if (lp.language == ofLanguage && lp.country != null)
				{
					// Both fallback loops expect every locale in the order list to have a table in
					// the store.
					return ((ByteCursor) data.get(lp)).getString(key);
				}
			}
		}
		
		return null;
	}
	
	/**
	 * Constructor.
	 * 
	 * @param entries string tables for the locales
	 * @param context locale order and table lookup
	 */
	public LocalizedTable(ByteCursor[] entries, KeyedSortedCollection context)
	{
		super();
		
		this.entries = entries;
		this.context = context;
	}
	
	@Override
	public final int getPriority()
	{
		final ByteCursor[] entries;
		int priority;
		
		entries  = this.entries;
		// For example, positions 40 and 120 give 40, while an empty array or positions all above
		// 100 give 100.
		priority = 100;
		
		for (final ByteCursor entry : entries)
		{
			final int entryPriority;
			final int[] table;
			
			entryPriority = entry.getPosition();
			table         = MathUtil.TABLE;
			
			if (priority > entryPriority)
			{
				priority = entryPriority;
			}
		}
		
		return priority;
	}
}
