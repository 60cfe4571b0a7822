package unnamed;

/**
 * An error of the game director, wrapping its cause; fatal tells whether the game can go on.
 */
public final class DirectorError extends RuntimeException {
    public final boolean fatal;

    public DirectorError(Exception cause, boolean fatal) {
        super(cause);
        this.fatal = fatal;
    }
}
