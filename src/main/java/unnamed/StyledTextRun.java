/*
 * A ButtonBarPage that passes its ids, labels, tags and entity straight to the superclass and adds
 * nothing of its own.
 */
package unnamed;

public final class StyledTextRun extends ButtonBarPage {
   public StyledTextRun(int[] ids, String[] labels, IntTag[] tags, EntityId entity) {
      super(ids, labels, tags, entity);
   }
}
