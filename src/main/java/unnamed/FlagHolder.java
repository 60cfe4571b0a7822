/*
 * Holds one boolean as a FlagSource; the value is fixed at construction.
 */
package unnamed;

public final class FlagHolder implements FlagSource {

   public final boolean flag;


   public FlagHolder(boolean flag) {
      this.flag = flag;
   }
}
