/*
 * Reports as its title a device id derived from the context field, read at call time.
 */
package unnamed;

import android.content.Context;

public final class ContextSummary extends SystemInfoBase {
  public Context context;

  public ContextSummary(PlatformType kind) {
    super(kind);
  }

  @Override
  public final String getTitle() {
    Context ctx = this.context;
    return LayoutBase.getDeviceId(ctx);
  }
}
