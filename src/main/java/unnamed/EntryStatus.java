package unnamed;

/** The status of a listed entry (GameInfo.status()): the markup text the status row shows (EntityRowBinder.bindStatus). */
public final class EntryStatus {

    public String text;

    public final String text() {
        return this.text;
    }
}
