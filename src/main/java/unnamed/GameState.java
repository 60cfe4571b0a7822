/*
 * Three game states whose toString returns the same text as the constant's name.
 */
package unnamed;

public enum GameState {
   VOID("VOID"),
   PLAY("PLAY"),
   DEAD("DEAD");

   public final String label;

   private GameState(String label) {
      this.label = label;
   }

   @Override
   public final String toString() {
      AppLocale.getCurrent();
      return this.label;
   }
}
