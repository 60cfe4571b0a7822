/*
 * Gives DateUnit subclasses a natural order by forwarding compareTo to compareWith.
 */
package unnamed;

public abstract class ComparableItem extends DateUnit {
    @Override
    public final int compareTo(Object o) {
        // An argument that is not a DateUnit throws ClassCastException.
        return this.compareWith((DateUnit) o);
    }
}
