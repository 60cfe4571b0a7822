/*
 * Runnable that delivers a stored result later. Kind 0 calls onResultReceived on the target and
 * kind 1 calls onDiagnosticReceived, both with the stored code and data. Any other kind runs
 * DeviceProfileWriter's lambda$result$0 through LibraryLambdas.
 */
package unnamed;

import androidx.profileinstaller.DeviceProfileWriter;
import androidx.profileinstaller.ProfileInstaller;

public final class ProfileTask implements Runnable {
  public final byte kind;
  public final Object target;
  public final int code;
  public final Object data;

  public ProfileTask(Object target, int code, Object data, byte kind) {
    this.kind = kind;
    this.target = target;
    this.code = code;
    this.data = data;
  }

  @Override
  public final void run() {
    byte kind = this.kind;
    Object data = this.data;
    int code = this.code;
    Object target = this.target;
    switch (kind) {
      case 0:
        ((ProfileInstaller.DiagnosticsCallback)target).onResultReceived(code, data);
        break;
      case 1:
        ((ProfileInstaller.DiagnosticsCallback)target).onDiagnosticReceived(code, data);
        break;
      default:
        // The target must be a DeviceProfileWriter for this branch, just as it must be a
        // DiagnosticsCallback for kinds 0 and 1; otherwise run() throws ClassCastException.
        LibraryLambdas.runOn(DeviceProfileWriter.class, "lambda$result$0", (DeviceProfileWriter)target, code, data);
    }

  }
}
