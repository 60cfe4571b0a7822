package unnamed;

/**
 * Holds a shared random generator; users lock the owning class while they draw from it.
 */
public final class RandomState {
   public final Object generator;

   public RandomState(Object generator) {
      this.generator = generator;
   }
}
