/*
 * Time filter that reports its own total as its length and scales a position from the delegate's
 * length into that total.
 */
package unnamed;

public final class ProgressCounter extends DelegatingTimeFilter {
    public long total;

    @Override
    public final long getLength() {
        return this.total;
    }

    @Override
    public final long adjustTime(long start) {
        long delegateValue = this.delegate.getLength();
        // A delegate length of zero or less returns 0, which avoids dividing by zero; for example,
        // start 50, total 200 and delegate length 100 give 100.
        if (delegateValue > 0L) {
            return start * this.total / delegateValue;
        }
        return 0L;
    }

    @Override
    public final byte getLevel() {
        return 2;
    }
}
