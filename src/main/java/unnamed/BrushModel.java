package unnamed;

/**
 * The brush of a room list (SceneRenderer2.brush), which the moderator action sets to a PageCallback (kind 4, ActionRunnable2). No member of it is read; PageCallback implements it.
 */
public interface BrushModel {
}
