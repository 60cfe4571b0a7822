/*
 * Renders a CacheKey's backend name, priority and extras as TransportContext(...). The extras are
 * Base64 on one line (flag 2 is NO_WRAP) or empty when null, and the instance must be a CacheKey
 * for the cast to succeed.
 */
package unnamed;

import android.util.Base64;

public abstract class TransportContextBase {
   @Override
   public final String toString() {
      CacheKey key = (CacheKey)this;
      byte[] data = key.extras;
      return UiFactory.appendAndBuild(data == null ? "" : Base64.encodeToString(data, 2), ")",
            new StringBuilder("TransportContext(").append(key.backendName).append(", ").append(key.priority).append(", "));
   }
}
