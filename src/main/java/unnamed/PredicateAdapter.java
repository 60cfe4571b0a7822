/*
 * Adapts five kinds of test to the androidx Predicate interface, with kind choosing how the stored
 * target judges the argument.
 */
package unnamed;

import androidx.core.util.Predicate;

public final class PredicateAdapter implements androidx.core.util.Predicate {
    public final byte kind;
    public final Object target;

    public PredicateAdapter(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final boolean test(Object obj) {
        byte kind = this.kind;
        Object target = this.target;
        // 0 passes a ClipData item to a java.util.function Predicate, 1 and 2 test equality, 3
        // negates an androidx Predicate, and any other kind checks a UriMatcher, where -1 (no
        // match) gives false. A wrong argument type throws ClassCastException.
        switch (kind) {
            case 0:
                return ((java.util.function.Predicate) target).test((android.content.ClipData.Item) obj);
            case 1:
                return ((android.content.ComponentName) target).equals((android.content.ComponentName) obj);
            case 2:
                return target.equals(obj);
            case 3:
                return !((Predicate) target).test(obj);
            default:
                return ((android.content.UriMatcher) target).match((android.net.Uri) obj) != -1;
        }
    }
}
