package unnamed;

/**
 * The target that a DispatchAction hands, resolved through the theme, to the Dispatcher. No code
 * reads a member of it or creates one, so it holds none.
 */
public final class Task {
}
