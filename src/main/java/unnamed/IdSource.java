package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Hands out request numbers: each call gives the next one, so two requests never share a tag
 * (EventRouter.sendRequest puts it before the tracker's suffix).
 */
public final class IdSource {

   private static final AtomicLong last = new AtomicLong();

   private IdSource() {
   }

   public static long next() {
      return last.incrementAndGet();
   }
}
