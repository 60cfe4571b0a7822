package unnamed;

/**
 * Presents a composite's children as one flat sequence of nodes. Its bounds are the composite's
 * layout sizes, which hold the bounds as Polygon3 sets them (max x is the outer height).
 */
public final class DelegatingSequence extends Polygon2 {
   public final CompositeNode source;

   public DelegatingSequence(CompositeNode source) {
      this.source = source;
   }

   @Override
   public final float getMaxX() {
      return this.source.getOuterHeight();
   }

   @Override
   public final float getMaxY() {
      return this.source.getOuterWidth();
   }

   @Override
   public final float getMinX() {
      return this.source.getInsetHeight();
   }

   @Override
   public final float getMinY() {
      return this.source.getInsetWidth();
   }

   @Override
   public final DataHolder getItem(int index) {
      // With child counts 3 and 2, index 4 becomes 1 in the second child; an index at or past the
      // total returns null.
      ObjectList children = this.source.children;
      int size = children.size;

      // Walks the children, subtracting each child's count until the index falls inside one.
      for(int i = 0; i < size; ++i) {
         Polygon3 child = (Polygon3)children.get(i);
         int count = child.getStartAlignment().getCount();
         if (count > index) {
            return child.getStartAlignment().getNodeAt(index);
         }

         index -= count;
      }

      return null;
   }

   @Override
   public final int getItemCount() {
      ObjectList children = this.source.children;
      int size = children.size;
      int total = 0;

      for(int i = 0; i < size; ++i) {
         total += ((Polygon3)children.get(i)).getStartAlignment().getCount();
      }

      return total;
   }
}
