package unnamed;

/**
 * Presents a composite's children as one flat sequence of nodes. Note the axes are swapped: X and
 * width read the height values, Y and height the width values.
 */
public final class DelegatingSequence extends Polygon2 {
   public final CompositeNode source;

   public DelegatingSequence(CompositeNode source) {
      this.source = source;
   }

   @Override
   public final float getX() {
      return this.source.getOuterHeight();
   }

   @Override
   public final float getY() {
      return this.source.getOuterWidth();
   }

   @Override
   public final float getWidth() {
      return this.source.getInsetHeight();
   }

   @Override
   public final float getHeight() {
      return this.source.getInsetWidth();
   }

   @Override
   public final Point2D getNodeAt(int index) {
      // With child counts 3 and 2, index 4 becomes 1 in the second child; an index at or past the
      // total returns null.
      ObjectList children = this.source.children;
      int size = children.size;

      // Walks the children, subtracting each child's count until the index falls inside one.
      for(int i = 0; i < size; ++i) {
         SequenceChild child = (SequenceChild)children.get(i);
         int count = child.getStartAlignment().getCount();
         if (count > index) {
            return child.getStartAlignment().getNodeAt(index);
         }

         index -= count;
      }

      return null;
   }

   @Override
   public final int getCount() {
      ObjectList children = this.source.children;
      int size = children.size;
      int total = 0;

      for(int i = 0; i < size; ++i) {
         total += ((Polygon3)children.get(i)).getStartAlignment().getCount();
      }

      return total;
   }
}
