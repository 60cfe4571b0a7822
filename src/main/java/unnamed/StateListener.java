package unnamed;

/**
 * Listener notified of events and of completion.
 */
public interface StateListener {
  /**
   * Called for each event.
   */
  void onEvent(ActionRecorder reason, KeyCode action, boolean handoutStatus);

  /**
   * Called once the events are complete.
   */
  void onFinish();
}
