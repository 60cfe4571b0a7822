/*
 * A ScrollPane variant whose isDirty check answers true on every call.
 */
package unnamed;

public final class AlwaysVisibleBlock extends ScrollPane {
    public AlwaysVisibleBlock(ThemeFactory theme) {
        super(theme);
    }

    @Override
    public boolean isDirty() {
        return true;
    }
}
