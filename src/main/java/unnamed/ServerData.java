package unnamed;

/**
 * The server data that the debug screen's refresh answers with (DispatchCallback kind 7, asked by
 * ViewBinder kind 11 through the screen's SceneRoot): it is handed back to the scene root in a
 * Host of kind 19, which binds it into the screen's fields. No code reads a member of it yet, so
 * it declares none.
 */
public final class ServerData {
}
