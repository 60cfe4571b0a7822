package unnamed;

/**
 * List entry identified by its key; equality and hash both use only the key.
 */
public final class ListEntry implements UpdateCallback {
   public UnsignedByte key;

   public KeyedItem nameHolder;

   public ObjectList items;

   /**
    * The name holder (the pact's league) under the names the name label (item) and the setup
    * dialog (leagueKey) read, and the member list under the name the standings read (members);
    * each is set together with nameHolder and items.
    */
   public KeyedItem item;
   public KeyedItem leagueKey;
   /** The same league under the names the map reads a nation's league flag by (label, id); set with nameHolder. */
   public KeyedItem label;
   public KeyedItem id;
   public ObjectList members;

   public final PlayerState getItem(int index) {
      return (PlayerState) this.items.get(index);
   }

   public final PlayerState get(int index) {
      return getItem(index);
   }

   public final PlayerState unitAt(int index) {
      return getItem(index);
   }

   /** A team is active while one of its members is alive, the same as hasFlagged. */
   public final boolean isActive() {
      return hasFlagged();
   }

   /** The same as isActive. */
   public final boolean isAlive() {
      return hasFlagged();
   }

   public final PlayerState getMember(int index) {
      return getItem(index);
   }

   public final int memberCount() {
      return this.items.size;
   }

   /** A team is listed in the standings while it has members, as GameWorld.countNonEmptyPacts counts them. */
   public final boolean isShown() {
      return memberCount() > 0;
   }

   @Override
   public final Object getKey() {
      return this.key;
   }

   public final int countMarked() {
      int count = 0;

      // Counts the items that are alive; an empty list gives 0.
      for(int i = 0; i < this.items.size; ++i) {
         if (((PlayerState) this.items.get(i)).alive) {
            ++count;
         }
      }

      return count;
   }

   @Override
   public final boolean equals(Object other) {
      return other != null && other instanceof ListEntry && this.key.equals(((ListEntry) other).key);
   }

   public final boolean hasFlagged() {
      for(int i = 0; i < this.items.size; ++i) {
         if (((PlayerState) this.items.get(i)).alive) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // The key's value is the hash, matching key-based equality.
      return this.key.value;
   }

   @Override
   public final String toString() {
      AppLocale language = AppLocale.getCurrent();
      return Localizer.logger.localizeFor(language, this.nameHolder.label);
   }
}
