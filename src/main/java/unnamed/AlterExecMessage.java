/*
 * A kind of alter message that carries an untyped payload and always prints itself as ALTER_EXEC.
 */
package unnamed;

public final class AlterExecMessage extends AlterMessage {
	public Object payload;

	@Override
	public final String toString() { return "ALTER_EXEC"; }
}
