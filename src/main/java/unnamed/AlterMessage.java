package unnamed;

/**
 * Base of the alter messages that a networked game exchanges: a join, kick, quit or send (the
 * {@link ResourceHolder3} family), the setup of the nations, the start and the execution of a turn.
 * Settings3 writes each kind under its own tag and OrderProcessor applies it to the world.
 */
public abstract class AlterMessage {
}
