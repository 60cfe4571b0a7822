/*
 * An Activatable that is never active and returns the NullObjectValue it was built with as its
 * state.
 */
package unnamed;

public final class SourceHolder implements Activatable {
   public final NullObjectValue source;

   public SourceHolder(NullObjectValue source) {
      this.source = source;
   }

   @Override
   public final boolean isActive() {
      return false;
   }

   @Override
   public final NullObjectValue getState() {
      return this.source;
   }
}
