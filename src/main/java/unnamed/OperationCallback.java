package unnamed;

/** A callback interface for the outcome of an operation. */
public interface OperationCallback {

  /**
   * Called with the failure cause when the operation fails.
   */
  void onError3(Exception e);

  void onCancel();

  void onComplete2();

}
