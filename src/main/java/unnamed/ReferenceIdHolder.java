/*
 * Reports the wrapped target key as its identity through id(); flag is free state set by callers.
 */
package unnamed;

public final class ReferenceIdHolder implements Identifiable
{
    public boolean flag;
    public final ComparableKey6 target;
    public ReferenceIdHolder(final ComparableKey6 target) {
        super();
        this.target = target;
    }
    
    @Override
    public final ComparableValueBox id() {
        return this.target;
    }
}
