/*
 * Pairs a library with a setting in a KeyValuePair, wraps that pair as the object's id, and
 * carries a free payload slot.
 */
package unnamed;

public final class ContentHolder2 implements Identifiable {

    public ContentHolder2(final GameLink library, final AiSetting set) {
        final KeyValuePair context0 = new KeyValuePair(library, set);
        this.wrapped = new ComparableWrapper4(context0);
    }

    public final ComparableWrapper4 wrapped;

    public Object payload;

    @Override
    public final ComparableValueBox id() {
        return this.wrapped;
    }
}
