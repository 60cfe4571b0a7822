package unnamed;

/**
 * A button bound to its action: the delete confirmation (ActionAdapter setLevel) reads the list
 * action it deletes from.
 */
public final class ButtonBinding {
    public Object action;
}
