/*
 * Combines predicates according to kind. Kind 0 joins first and second with and, kind 1 joins them
 * with or, and any other kind (the class constructor uses 2) checks that the object is an instance
 * of the stored class before applying first to the cast object.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class PredicateWrapper implements Predicate {
    public final byte kind;
    public final Predicate first;
    public final Object second;

    public PredicateWrapper(Class clazz, Predicate predicate) {
        this.kind = 2;
        this.second = clazz;
        this.first = predicate;
    }

    @Override  // androidx.core.util.Predicate
    public final boolean test(Object object) {
        Predicate firstPredicate = this.first;
        Object secondValue = this.second;
        switch(this.kind) {
            case 0: {
                // and and or build a new combined predicate on every call to test; for kinds 0 and
                // 1, second must be a Predicate.
                return firstPredicate.and((Predicate)secondValue).test(object);
            }
            case 1: {
                return firstPredicate.or((Predicate)secondValue).test(object);
            }
            default: {
                // With class String and the object 5, isInstance is false, first is never called,
                // and the result is false. A null object is never an instance, so it also gives
                // false.
                return ((Class)secondValue).isInstance(object) && firstPredicate.test(((Class)secondValue).cast(object));
            }
        }
    }

    /**
     * Any kind other than 0 or 1 makes test cast second to Class, and a Predicate stored there
     * throws ClassCastException.
     */
    public PredicateWrapper(Predicate predicate, Predicate predicate1, byte kind) {
        this.kind = kind;
        this.first = predicate;
        this.second = predicate1;
    }
}
