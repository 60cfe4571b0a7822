package unnamed;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Packs rectangles into one bin row by row. Strategy 0 places the tallest first, 1 the widest
 * first and 2 the largest area first; the bin is as wide as the square root of the total area,
 * or the widest rectangle when that is wider.
 */
public final class RectPacker {
   private RectPacker() {
   }

   /**
    * Returns the bin size (IntSize) and the placements (Range per rectangle, start and end being
    * the x and y of its top left corner in the bin).
    */
   public static Pair pack(ObjectList rects, int strategy) {
      int count = rects.size;
      SlotRect[] order = new SlotRect[count];
      long area = 0L;
      int widest = 0;
      for (int i = 0; i < count; i++) {
         SlotRect rect = (SlotRect) rects.get(i);
         order[i] = rect;
         area += (long) rect.w * rect.h;
         if (rect.w > widest) {
            widest = rect.w;
         }
      }

      Comparator<SlotRect> comparator;
      switch (strategy) {
         case 0:
            comparator = (a, b) -> Integer.compare(b.h, a.h);
            break;
         case 1:
            comparator = (a, b) -> Integer.compare(b.w, a.w);
            break;
         default:
            comparator = (a, b) -> Long.compare((long) b.w * b.h, (long) a.w * a.h);
            break;
      }
      Arrays.sort(order, comparator);

      int binWidth = (int) Math.ceil(Math.sqrt((double) area));
      if (binWidth < widest) {
         binWidth = widest;
      }

      ObjectList placements = new ObjectList(count, 0);
      int x = 0;
      int y = 0;
      int rowHeight = 0;
      int usedWidth = 0;
      for (int i = 0; i < count; i++) {
         SlotRect rect = order[i];
         if (x > 0 && x + rect.w > binWidth) {
            y += rowHeight;
            x = 0;
            rowHeight = 0;
         }
         Range placement = new Range();
         placement.start = x;
         placement.end = y;
         placement.node = rect;
         placements.add(placement);
         x += rect.w;
         if (x > usedWidth) {
            usedWidth = x;
         }
         if (rect.h > rowHeight) {
            rowHeight = rect.h;
         }
      }
      return new Pair(IntSize.create(usedWidth, y + rowHeight), placements);
   }
}
