/*
 * Creates its coroutine continuation when constructed; start resumes it through its interceptor
 * with the unit value.
 */
package unnamed;

public final class CoroutineTask extends ErrorHandlerTask {
  public final Continuation continuation;

  public CoroutineTask(
      CoroutineContextLike parentContext,
      BinaryInvoker startBlock) {
    super(parentContext, false);
    this.continuation = GameUtils.createCoroutine(this, this, startBlock);
  }

  @Override
  public final void start() {
    final var continuationToResume = this.continuation;
    try {
      final var intercepted = GameUtils.intercept(continuationToResume);
      DrawableFactory.resumeCancellable(UnitValue.INSTANCE, intercepted);
    } catch (Throwable exception) {
      this.resumeWith(new Failure(exception));
      throw exception;
    }
  }
}
