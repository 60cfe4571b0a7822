package unnamed;

/**
 * A one-shot task whose mode byte chooses what run does with the target's state.
 */
public final class ModeDispatcher extends RunOnceTask {
  public final byte mode;
  public final TaskContext owner;

  public ModeDispatcher(final TaskContext owner, final byte mode) {
    super();

    this.mode = mode;
    this.owner = owner;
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
