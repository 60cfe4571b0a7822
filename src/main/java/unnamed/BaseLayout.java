package unnamed;

/**
 * The base layout of a padded text panel (TextWidget): a frame that names its padding
 * getPaddingTop/Left/Right/Bottom and sizes itself by its cell metrics. The padded layout reads the
 * padding and the fallback sizes under its own names, which this maps, as BoxModel does for its
 * margins.
 */
public interface BaseLayout extends InsetContentHandler {

    int getPaddingTop();

    int getPaddingLeft();

    int getPaddingRight();

    int getPaddingBottom();

    default int getTopPadding() {
        return getPaddingTop();
    }

    default int getBottomPadding() {
        return getPaddingBottom();
    }

    default int getLeftPadding() {
        return getPaddingLeft();
    }

    default int getRightPadding() {
        return getPaddingRight();
    }

    default int getPreferredHeight(int width) {
        return rowHeight(width);
    }

    default int getPreferredWidth() {
        return columnCount();
    }

    default int getPreferredWidthFor(int height) {
        return columnWidth(height);
    }

    default int getMinimumHeight() {
        return rowCount();
    }
}
