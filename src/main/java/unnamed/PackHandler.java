package unnamed;

/**
 * One holder class for several uses, kind choosing what owner is: kind 9 is one platform's system
 * requirements in the software info of the about page (GameCatalog.createAppInfo; owner is the
 * requirement lines, the platform first); the other kinds hold the object they were made for (a
 * reply's callback, a command, a workspace) as owner, also under the name command.
 */
public final class PackHandler {
	public final byte kind;
	public final Object owner;
	/** The owner under the name the location reply (TaskRunner2 kind 8) reads its command by. */
	public final Object command;

	public PackHandler(Object owner, byte kind) {
		this.kind = kind;
		this.owner = owner;
		this.command = owner;
	}
}
