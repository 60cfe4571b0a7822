package unnamed;

/**
 * A modal dialog about one bundle approval (MultiActionCallback kinds 15 and 16, secondary): the
 * session whose app model gives the bundle service, and the approval's coordinates (key and target).
 */
public final class ModalDialog {
    /** The session; its value is the AppModel. */
    public NetworkComponentsProvider model;
    public Coordinates location;
    /** The binding whose target is the panel model that approves the bundle (CommandHandler kind 15). */
    public Binding binding;
}
