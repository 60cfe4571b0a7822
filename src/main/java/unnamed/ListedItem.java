package unnamed;

/**
 * One entry of a sortable list: its time, its score and its name, as the list's comparators
 * (MultiTypeHandler kinds 9 to 11) order it.
 */
public class ListedItem {
    public final DateTime time;
    public final long score;
    public final String name;

    public ListedItem(String name, DateTime time, long score) {
        this.name = name;
        this.time = time;
        this.score = score;
    }

    /** The name, translated by the given localizer; null gives the name as stored. */
    public final String getName(Localizer localizer) {
        return localizer != null && this.name != null ? localizer.translate(this.name) : this.name;
    }
}
