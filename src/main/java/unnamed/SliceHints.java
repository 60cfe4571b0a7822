package unnamed;

import android.app.slice.SliceItem;

/**
 * Hint checks for credential remote-entry slices.
 */
public abstract class SliceHints {
  /**
   * Checks if a SliceItem is marked as auto-select.
   *
   * @param item The SliceItem to check.
   * @return true if the item has the auto-select hint, false otherwise.
   */
  public static boolean isAutoSelect(SliceItem item) {
    return item.hasHint("androidx.credentials.provider.remoteEntry.SLICE_HINT_IS_AUTO_SELECT");
  }

  /**
   * Checks if a SliceItem carries the pending intent hint.
   *
   * @param item The SliceItem to check.
   * @return true if the item has the pending intent hint, false otherwise.
   */
  public static boolean isPendingIntent(SliceItem item) {
    return item.hasHint("androidx.credentials.provider.remoteEntry.SLICE_HINT_PENDING_INTENT");
  }
}
