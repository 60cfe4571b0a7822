/*
 * Supplies the owner screen's selected item, reading items at selectedIndex on every call.
 */
package unnamed;

public final class ModelProvider implements ValueHolder6 {
  public final StatsScreen owner;

  public ModelProvider(StatsScreen owner) {
    super();
    this.owner = owner;
  }

  public final Object getValue() {
    return this.owner.items[this.owner.selectedIndex];
  }
}
