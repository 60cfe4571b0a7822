package unnamed;

/**
 * One rectangle to pack into a shared bitmap: its index among the packed pieces and its source
 * position and size.
 */
public final class SlotRect {
   public final int id;
   public final int x;
   public final int y;
   public final int w;
   public final int h;

   public SlotRect(int id, int x, int y, int w, int h) {
      this.id = id;
      this.x = x;
      this.y = y;
      this.w = w;
      this.h = h;
   }
}
