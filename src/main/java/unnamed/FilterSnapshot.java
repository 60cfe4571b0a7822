package unnamed;

import java.util.BitSet;

/**
 * Captures a filter source and size with its own clone of a ledger's bits, so later changes to
 * that ledger do not reach the snapshot.
 */
public final class FilterSnapshot {
   public final FilterSource source;

   public final int size;

   public final CashLedger bits;

   public FilterSnapshot(FilterSource source, int size, CashLedger ledger) {
      this.source = source;
      // Negative sizes are rejected.
      if (size < 0) {
         ExceptionHelper.throwIllegalArgument("Invalid value");
      }

      this.size = size;
      CashLedger copy = new CashLedger((byte) 1);
      copy.data = (BitSet) ((BitSet) ledger.data).clone();
      copy.size = ledger.size;
      this.bits = copy;
   }
}
