package unnamed;

/**
 * The peer of a wrapping panel (ContainerWrapper): the panel takes the larger of the peer's and its
 * content's size, asking the peer under the panel's own size names.
 */
public interface NodeMarker extends ContentHandler {

    default int getMinWidth() {
        return preferredWidth();
    }

    default int getPreferredWidth(int height) {
        return preferredWidthFor(height);
    }

    default int getPreferredHeightFor(int width) {
        return preferredHeightFor(width);
    }

    default int getPreferredHeight() {
        return preferredHeight();
    }
}
