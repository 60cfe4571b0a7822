/*
 * Close action for a repair or upgrade panel. Mode 0 closes it and passes its selection to
 * onRemove. Any other mode closes it and cancels through the listener.
 */
package unnamed;

public final class ResourceCloser extends BaseAction {
  public final byte mode;
  public final RepairUpgradePanel resource;
  public final RemovalListener listener;

  public ResourceCloser(RepairUpgradePanel resource, RemovalListener listener, byte mode) {
    super();
    this.mode = mode;
    this.resource = resource;
    this.listener = listener;
  }

  @Override
  public final void perform() {
    switch (mode) {
      case 0 -> {
        resource.close();
        listener.onRemove(resource.selected);
      }
      default -> {
        resource.close();
        listener.onCancel();
      }
    }
  }
}
