package unnamed;

/**
 * Change mark of a record: a time-ordered id that is replaced whenever the record changes, so a
 * newer mark means a newer state.
 */
public final class UpdateMark extends ComparableHolder2 {
    public UpdateMark(TimeUuid id) {
        super(id);
    }

    /** True when the other mark was made later than this one. */
    public final boolean isOlderThan(UpdateMark other) {
        return ((TimeUuid) other.value).isNewerThan((TimeUuid) this.value);
    }
}
