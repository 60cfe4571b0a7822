/*
 * Accepts items whose height is at least the threshold, which is narrowed to short.
 */
package unnamed;

public final class MinYCondition implements ItemFilter {

    public final short _y;

    public MinYCondition(int y) {
        _y = (short) y;
    }

    @Override
    public boolean test(FlexContainer item) {
        return item.height >= _y;
    }
}
