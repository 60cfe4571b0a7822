package unnamed;

/**
 * Default entry: no key, extras, items or parent, and the name comes from the descriptor's title.
 */
public abstract class BaseEntry implements Identifiable, MapOwner
{
   public abstract MapObject getDescriptor();
   
   @Override
   public final String getName()
   { 
      return getDescriptor().getTitle(); 
   }

   @Override
   public final ComparableValueBox id()
   {
      return getKey();
   }

   @Override
   public PackProperty getKey()
   {
      return null;
   }

   /** The pack's content id, under which the map stores keep it: its key. */
   public final PackProperty getContentId()
   {
      return getKey();
   }

   @Override
   public DateTime getExtra()
   {
      return null;
   }

   @Override
   public long getDuration()
   {
      return 0;
   }

   public int size()
   {
      return 0;
   }

   public TaggedItem getItem(int index)
   {
      return null;
   }

   public final int countItems()
   {
      int
         i,
         count;
      // Calls getItem for every index, so the result always equals size(); null items are counted
      // too.
      count = 0;
      for(i = 0; i < size(); i++)
      {
         getItem(i);
         count++;
      }
      return count;
   }

   public final TaggedItem findItem(final UnsignedByte key)
   {
      TaggedItem
         result;

      for(int i = 0; i < size(); i++)
      {
         result = getItem(i);
         // A null key matches an item whose key is null; a null item makes this throw.
         if(key == null ? result.key == null : key.equals(result.key))
         {
            return result;
         }
      }
      return null;
   }

   @Override
   public String getCode()
   {
      return null;
   }

   @Override
   public DateTime getOwner()
   {
      return null;
   }

   @Override
   public AlarmKey getSprite()
   {
      return null;
   }

   @Override
   public final String getTitle()
   {
      return getName();
   }

   @Override
   public final PackProperty getKind()
   {
      return getKey();
   }

   @Override
   public final DateTime getStart()
   {
      return getOwner();
   }

   @Override
   public final DateTime getEnd()
   {
      return getExtra();
   }

   @Override
   public final AlarmKey getVersion()
   {
      return getSprite();
   }

   public SmallInt getParent()
   {
      return null;
   }

   /** The version the entry needs, stored beside its key in a planner's (key, version) pairs. */
   public final AlarmKey getLabel()
   {
      return getSprite();
   }

   /** The version an entry needs; a mapping is satisfied by a version at least this one. */
   public final AlarmKey getPeriod()
   {
      return getSprite();
   }

   /** The entry's start date, by which campaigns are ordered. */
   public final DateTime getMoment()
   {
      return getStart();
   }

   /** The key a setup screen for this entry is opened with. */
   public final PackProperty createKey()
   {
      return getKey();
   }
   
   @Override
   public final String toString()
   {
      final AppLocale
         lc = AppLocale.getCurrent();
      final StringBuilder
         builder = new StringBuilder();
      final String
         rawTitle = getName();

      // Output is the translated name followed by the key in parentheses, for example "Maps
      // (null)" when there is no key.
      GameUtils2.appendTranslated(LogSettings.logger, lc, rawTitle, builder, " (");
      return builder
         .append(getKey())
         .append(")").toString();      
   }

}
