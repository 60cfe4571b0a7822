/*
 * Screen whose content is a list panel and which looks up groups and items by a player record's
 * key. Each finder scans its array in order and returns the first entry whose key equals the
 * record's field, cursor for groups and snapshot for items. It returns null when the record or the
 * array is null, or when nothing matches.
 */
package unnamed;

public final class SelectionScreen extends BaseAction {

   public NetworkComponentsProvider controller;
   public static final ByteEnumType DEFAULT_ITEM_STYLE = new ByteEnumType((byte) 4);
   public final BoxLayoutPanel contentView = UiFactory.createList(32);
   public IdentifiedItem3[] items;
   public Group2[] groups;

   public SelectionScreen(Context4 sessionId) {
      super(sessionId, (byte) 9);
   }

   @Override
   public final Content getContent() {
      return contentView;
   }

   public final Group2 findGroup(final PlayerRecord cvs) {
      Group2[] g;
      if (cvs != null && (g = this.groups) != null) {
         for (int i = 0; i < g.length; i++) {
            if (cvs.cursor.equals(g[i].key)) return this.groups[i];
         }
      }
      return null;
   }

   public final IdentifiedItem3 findItem(final PlayerRecord snap) {
      IdentifiedItem3[] g;
      if (snap != null && (g = this.items) != null) {
         for (int i = 0; i < g.length; i++) {
            if (snap.snapshot.equals(g[i].key)) return this.items[i];
         }
      }
      return null;
   }
}
