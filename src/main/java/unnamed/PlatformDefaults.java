/*
 * Holds one shared PatternList with tag 3, created once at class load with a new ObjectList as its
 * items.
 */
package unnamed;

public abstract class PlatformDefaults {
   public static final PatternList defaults;

   static {
      PatternList list = new PatternList((byte)3);
      list.items = new ObjectList(4, 0);
      defaults = list;
   }
}
