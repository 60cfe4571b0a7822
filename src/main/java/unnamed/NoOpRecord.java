/*
 * A processing step that does nothing in either phase, at priority 900.
 */
package unnamed;

public final class NoOpRecord extends ProcessingStep {

  @Override
  public final void postProcess(GameWorld world) {
  }

  @Override
  public final void preProcess(GameWorld world) {
  }

  @Override
  public final int getPriority() {
    return 900;
  }
}
