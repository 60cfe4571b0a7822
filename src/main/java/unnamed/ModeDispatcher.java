package unnamed;

/**
 * A one-shot task whose mode byte chooses what run does with the target's state. As a list's
 * listener it is built around an image preview task instead, which a change of the list reruns.
 */
public final class ModeDispatcher extends RunOnceTask implements CloseListener {
  public final byte mode;
  public final TaskContext owner;

  public ModeDispatcher(final TaskContext owner, final byte mode) {
    super();

    this.mode = mode;
    this.owner = owner;
    this.preview = null;
  }

  /** The preview task that the lists of the optimize options report to, each with its own mode. */
  public final ImageWorkerTask preview;

  public ModeDispatcher(final ImageWorkerTask preview, final byte mode) {
    super();
    this.mode = mode;
    this.owner = null;
    this.preview = preview;
  }

  /** Every mode reruns the preview, as the option toggles' dispatcher does. */
  @Override public final void onClose() {
    this.preview.onExpired();
  }

  @Override public final void run() {
    switch(this.mode) {
      case 0: {
        // Both branches only read state; calling getClass in the default case throws if state is
        // null.
        final Object value = ((ModeTarget) owner.target).state.value;
        return;
      }
      default: {
        ((ModeTarget) owner.target).state.getClass();
        return;
      }
    }
  }
}
