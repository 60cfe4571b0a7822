/*
 * Holds a payload, target map and sender, and prints as ALTER_JOIN.
 */
package unnamed;

public final class AlterJoinMessage extends ResourceHolder3 {
  public Object payload;
  public MapTexture target;
  public SessionState2 sender;

  @Override
  public final String toString() {
    return "ALTER_JOIN";
  }
}
