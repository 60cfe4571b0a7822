/*
 * Close action for a combat stance panel. Mode 0 plays the dismiss effect, closes the panel and
 * reports its selected unit to the listener. Any other mode closes it and cancels.
 */
package unnamed;

public final class CloseTask extends BaseAction {
  public final byte mode;
  public final CombatStancePanel resource;
  public final SelectionListener2 listener;

  public CloseTask(CombatStancePanel resource, SelectionListener2 listener, byte mode) {
    this.mode = mode;
    this.resource = resource;
    this.listener = listener;
  }

  @Override
  public final void perform() {
    switch (mode) {
      case 0 -> {
        final var useFlags = Tags.DISMISS;
        AppContext.playEffect(useFlags, null);
        resource.close();
        listener.onSelect(resource.selectedUnit);
      }
      default -> {
        resource.close();
        listener.onCancel();
      }
    }
  }
}
