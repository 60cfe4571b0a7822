/*
 * Abstract base that extends zzb, handing null to its constructor, and implements SignalHandler;
 * APPROVAL_UNKNOWN is fixed at 0.
 */
package unnamed;

import com.google.android.gms.internal.playcore_age_signals.zzb;

public abstract class BaseSignalState extends zzb implements SignalHandler {
  public static final int APPROVAL_UNKNOWN;

  static {
    APPROVAL_UNKNOWN = 0;
  }

  protected BaseSignalState() {
    super(null);
  }
}
