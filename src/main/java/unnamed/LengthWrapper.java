/*
 * Reports its delegate's length unchanged.
 */
package unnamed;

public final class LengthWrapper extends DelegatingTimeFilter {
    @Override
    public long getLength() {
        return this.delegate.getLength();
    }
}
