package unnamed;

/**
 * The bundle message that the inspect panel shows and sends: the bundle's key and its approval
 * target, taken from the approval request.
 */
public final class GameMessageBox {
  public final ComparableValueBox key;
  public final PanelWrapper target;

  public GameMessageBox(ComparableValueBox key, PanelWrapper target) {
    this.key = key;
    this.target = target;
  }
}
