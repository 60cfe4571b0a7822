package unnamed;

/**
 * The kind of list service that an app model's services are asked for; the profile reply
 * (TaskRunner2 kind 21) asks for the default one.
 */
public enum ListKind {
    DEFAULT
}
