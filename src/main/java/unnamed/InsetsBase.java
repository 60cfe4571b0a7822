package unnamed;

/**
 * Insets that are worked out anew on each read, edge by edge, from the current display.
 */
public abstract class InsetsBase implements SafeArea {

    public abstract int getLeftInset();

    public abstract int getRightInset();

    public abstract int getTopInset();

    public abstract int getBottomInset();

    @Override
    public final int getLeft() {
        return getLeftInset();
    }

    @Override
    public final int getRight() {
        return getRightInset();
    }

    @Override
    public final int getTop() {
        return getTopInset();
    }

    @Override
    public final int getBottom() {
        return getBottomInset();
    }
}
