package unnamed;

/**
 * The base layout of a padded panel (PaddedLayout): the padding it keeps around its child and the
 * sizes it asks for when the child is gone.
 */
public interface InsetContentHandler extends ContentHandler {

    int getTopPadding();

    int getBottomPadding();

    int getLeftPadding();

    int getRightPadding();

    int getPreferredHeight(int width);

    int getPreferredWidth();

    int getPreferredWidthFor(int height);

    int getMinimumHeight();
}
