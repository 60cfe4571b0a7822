package unnamed;

/**
 * The event editor's counterpart of SelectionScreen: an event's row (TaskCallback10 kind 11) is
 * bound with the ware item and the room group that its keys pick, as a quick-join entry's row is
 * bound through SelectionScreen. The event's sorter is its ware key and its holder its room key
 * (the types that IdentifiedItem3.key and Group2.key have).
 */
public final class FriendSelectionScreen {

   public IdentifiedItem3[] items;
   public Group2[] groups;

   /**
    * Linear search on the holder of the event; it returns null when the event or groups is null,
    * or when nothing matches.
    */
   public final Group2 findGroup(final Friend event) {
      Group2[] g;
      if (event != null && (g = this.groups) != null) {
         for (int i = 0; i < g.length; i++) {
            if (event.holder.equals(g[i].key)) return this.groups[i];
         }
      }
      return null;
   }

   /**
    * Linear search on the sorter of the event; it returns null when the event or items is null,
    * or when nothing matches.
    */
   public final IdentifiedItem3 findItem(final Friend event) {
      IdentifiedItem3[] g;
      if (event != null && (g = this.items) != null) {
         for (int i = 0; i < g.length; i++) {
            if (event.sorter.equals(g[i].key)) return this.items[i];
         }
      }
      return null;
   }
}
