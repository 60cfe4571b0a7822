package unnamed;

/**
 * A command started from a view; the location reply (TaskRunner2 kind 8, which reaches the command
 * through PackHandler.command) shows the loaded location in the profile view of its source.
 */
public final class QuickCommand {
    /** Where the command was started: the view that shows its result. */
    public Source source;

    /** The origin of a command: the view (a ProfileView for the location reply) it was started in. */
    public static final class Source {
        public Object view;
    }
}
