/*
 * Names four transition styles: NORM, ROLL, PUSH and OPEN.
 */
package unnamed;

public enum TransitionStyle {
   NORM,
   ROLL,
   PUSH,
   OPEN;

   static {
      values();
   }
}
