/*
 * Removes everything tied to a PlayKey from up to four lists of a scene, and finds the first
 * secondary record for a key. remove drops the primary entry found by id, secondary records whose
 * payload equals the key, and link entries whose kindCode equals the key. Each removed link entry
 * also takes with it the linked entries whose payload equals that entry's own key. Any list left
 * null is skipped.
 */
package unnamed;

public final class ItemStore {
   public PlayRoomController scene;
   public IdentifiedObjectList primaryList;
   public IdentifiedObjectList secondaryList;
   public IdentifiedObjectList linkList;
   public IdentifiedObjectList linkedList;

   /**
    * Builds a store from lists made elsewhere, any of which may be null; the scene is stored but
    * not read here.
    */
   public static ItemStore create(
      PlayRoomController scene, IdentifiedObjectList primaryList, IdentifiedObjectList secondaryList, IdentifiedObjectList linkList, IdentifiedObjectList linkedList
   ) {
      ItemStore itemStore = new ItemStore();
      itemStore.scene = scene;
      itemStore.primaryList = primaryList;
      itemStore.secondaryList = secondaryList;
      itemStore.linkList = linkList;
      itemStore.linkedList = linkedList;
      return itemStore;
   }

   public void remove(PlayKey key) {
      if (this.primaryList != null) {
         Identifiable obj = this.primaryList.findById(key);
         this.primaryList.items.remove(obj);
      }

      // Lists are walked backwards so removals don't skip entries
      if (this.secondaryList != null) {
         long i = this.secondaryList.items.size;

         while (--i >= 0L) {
            ItemRecord link = (ItemRecord)this.secondaryList.get(i);
            if (link.getPayload().equals(key)) {
               this.secondaryList.removeAt(i);
            }
         }
      }

      if (this.linkList != null) {
         long i = this.linkList.items.size;

         while (--i >= 0L) {
            IdentifiedEntry obj = (IdentifiedEntry)this.linkList.get(i);
            if (obj.kindCode.equals(key)) {
               this.linkList.removeAt(i);
               // The linked list is scanned once for each removed link entry and matched against
               // that entry's key, not the PlayKey.
               if (this.linkedList != null) {
                  long j = this.linkedList.items.size;

                  while (--j >= 0L) {
                     StreamSession link = (StreamSession)this.linkedList.get(j);
                     if (link.getPayload().equals(obj.key)) {
                        this.linkedList.removeAt(j);
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * Scans forward and returns the first matching record, or null when none matches or the list is
    * null.
    */
   public ItemRecord find(PlayKey key) {
      if (this.secondaryList != null) {
         long i = 0L;

         for(long n = this.secondaryList.items.size; i < n; ++i) {
            ItemRecord link = (ItemRecord)this.secondaryList.get(i);
            if (link.getPayload().equals(key)) {
               return link;
            }
         }
      }

      return null;
   }

}
