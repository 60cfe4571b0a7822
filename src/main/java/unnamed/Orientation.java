/*
 * Two orientation constants; the static block calls values() once and keeps nothing from it.
 */
package unnamed;

public enum Orientation {
   HORIZONTAL,
   VERTICAL;

   static {
      values();
   }

   private Orientation() {
   }
}
