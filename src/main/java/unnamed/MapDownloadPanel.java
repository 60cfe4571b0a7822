package unnamed;

/**
 * A map row with a download button (Listener2 kind 20): the button hands the row's item to the
 * panel, which starts its download.
 */
public abstract class MapDownloadPanel {
    /** The map entry this row shows. */
    public Object item;

    /** Starts the download of the given entry. */
    public abstract void onDownloadClick(Object item);
}
