package unnamed;

/**
 * What a bundle approval is about: the bundle's key (absent for a bundle that has none yet) and
 * the approval target. The bundle action panel holds one as its request; approving writes both.
 */
public final class Coordinates {
  public final ComparableValueBox key;
  public final PanelWrapper target;

  public Coordinates(ComparableValueBox key, PanelWrapper target) {
    this.key = key;
    this.target = target;
  }
}
