/*
 * Processing step whose pre and post hooks do nothing, at priority 901.
 */
package unnamed;

public final class NoOpPriorityRule extends ProcessingStep {
  @Override
  public final void preProcess(GameWorld gameWorld) {
  }

  @Override
  public final void postProcess(GameWorld gameWorld) {
  }

  @Override
  public final int getPriority() {
    return 901;
  }
}
