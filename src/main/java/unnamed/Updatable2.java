package unnamed;

/**
 * One no-argument update hook for implementers to call.
 */
public interface Updatable2 {

  void update();
}
