package unnamed;

/**
 * The bundle message that the inspect panel shows and sends: the bundle's key and its approval
 * target, taken from the approval request.
 */
public final class GameMessageBox {
  public final ComparableValueBox key;
  public final ApprovalTarget target;

  public GameMessageBox(ComparableValueBox key, ApprovalTarget target) {
    this.key = key;
    this.target = target;
  }
}
