package unnamed;

/**
 * The flags that a not-available action is built with (NotAvailableAction takes them but keeps
 * none, and no caller reads any).
 */
public final class ActionFlags {
}
