package unnamed;

import java.util.ArrayList;

/**
 * The application record that ProgressTracker grades its level from: the settings it holds and
 * the application's version number. The first commit read it as AppHelpers.app, a name that the
 * tree now gives the root window (UiApplication), so it is held here as current. Nothing sets it
 * yet, as nothing creates a ProgressTracker.
 */
public final class AppContext4 {
    /** The application record in use; null until one is set. */
    public static AppContext4 current;

    /** The settings held; ProgressTracker's level is their count when there are any. */
    public final ArrayList<Object> settings = new ArrayList<>();
    /** The application's version number. */
    public int appVersion;
}
