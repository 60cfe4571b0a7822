/*
 * Supplies a key's label text and widens it to a floor of 10 for a one-character label and 18
 * otherwise; when upper is set, the key first goes through AppHelpers.remapKey.
 */
package unnamed;

/**
 * Shows a key label with a minimal width
 */
public final class MinSizeLabel extends TextLabel3 {
    public final boolean upper;
    public final KeyCode source;

    public MinSizeLabel(CachedTextLayout font, boolean upper, KeyCode wrappedSource2) {
        super(font, null, -16777216);
        this.upper = upper;
        source = wrappedSource2;
    }

    @Override
    public final CharSequence getText() {
        if (upper) {
            return AppHelpers.keyLabel(AppHelpers.remapKey(source));
        } else {
            return AppHelpers.keyLabel(source);
        }
    }

    @Override
    public final int widthFor(int size) {
        return getWidth();
    }

    /**
     * Example: "A" measuring 6 reports 10, while a label measuring 22 keeps 22. widthFor ignores
     * its size argument and returns this value.
     */
    @Override
    public final int getWidth() {
        int width = super.getWidth();
        int minWidth;
        if (((String) getText()).length() == 1) {
            minWidth = 10;
        } else {
            minWidth = 18;
        }
        if (width < minWidth) {
            width = minWidth;
        }
        return width;
    }
}
