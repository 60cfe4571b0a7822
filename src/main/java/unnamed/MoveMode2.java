/*
 * Three movement modes; all keeps one values() array instead of fresh copies.
 */
package unnamed;

public enum MoveMode2 {
   STATIC,
   MOTION,
   BATTLE,
   ;
   
   private MoveMode2() { }
   
   public static final MoveMode2[] all = values();
}
