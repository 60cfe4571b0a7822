package unnamed;

/**
 * One relation of a user to another (the relations tab lists them): the other user's id and how
 * strong the relation is, in percent; 42 and more is shown as partly negative, 69 and more as
 * negative.
 */
public final class RelationEntry {

   public final ComparableValueBox targetId;
   public final int percent;

   public RelationEntry(ComparableValueBox targetId, int percent) {
      this.targetId = targetId;
      this.percent = percent;
   }

   public int getPercent() {
      return percent;
   }
}
