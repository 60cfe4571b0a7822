package unnamed;

/**
 * A target that a picked nation is handed to (ModeDispatcher2 is one): the play map's sink
 * (CallbackAdapter) passes the nation a player picked on to it, then closes its view.
 */
public interface ActionTarget extends ElementVisitor2 {
}
