/*
 * Holds one shared EngineBase, starting as EngineBase.DEFAULT_HANDLER and open to reassignment.
 */
package unnamed;

public abstract class Defaults4 {
  public static EngineBase instance = EngineBase.DEFAULT_HANDLER;
}
