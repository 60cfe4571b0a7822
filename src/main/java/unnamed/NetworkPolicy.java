/*
 * Enumerates network policies with an UNRECOGNIZED fallback. The static block maps ints 0 to 4 to
 * the first five constants in order, and -1 to UNRECOGNIZED.
 */
package unnamed;

import android.util.SparseArray;

public enum NetworkPolicy {

  DEFAULT,

  UNMETERED_ONLY,

  UNMETERED_OR_DAILY,

  FAST_IF_RADIO_AWAKE,

  NEVER,

  UNRECOGNIZED;

  static {
    SparseArray<NetworkPolicy> valueMap = new SparseArray<NetworkPolicy>();
    valueMap.put(0, DEFAULT);
    valueMap.put(1, UNMETERED_ONLY);
    valueMap.put(2, UNMETERED_OR_DAILY);
    valueMap.put(3, FAST_IF_RADIO_AWAKE);
    valueMap.put(4, NEVER);
    valueMap.put(-1, UNRECOGNIZED);
  }
}
