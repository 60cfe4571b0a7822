package unnamed;

/**
 * The app's own settings, which the launcher hands over in AppConfig when it knows them. With
 * exportCopies set, exporting a document to another format than the one it was loaded from writes
 * a copy beside the original instead of replacing it.
 */
public final class Settings {
    public boolean exportCopies;
}
