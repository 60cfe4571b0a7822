package unnamed;

/**
 * Starts a named scan of a set of service addresses, as the server dashboard asks its API server
 * for the "link" (LanguageMenuAction mode 2): the scan opens a boot stream to each address, as
 * the room link dialog and the connection ping do (SessionScanTask.createScanTask); its answer
 * is the boot record that TaskCallback8 kind 7 reads the token from.
 */
public final class ShowCommandHelper {

    private ShowCommandHelper() {
    }

    public static SessionScanTask request(String name, EntryArray addresses) {
        return SessionScanTask.createScanTask(name, addresses);
    }
}
