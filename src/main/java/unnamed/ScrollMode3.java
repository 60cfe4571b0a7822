/*
 * Three scroll modes; ALL_MODES keeps one values() array for reuse.
 */
package unnamed;

public enum ScrollMode3 {

   NORM,
   ROLL,
   PUSH;
   public static final ScrollMode3[] ALL_MODES = values();



   ScrollMode3() {}
}
