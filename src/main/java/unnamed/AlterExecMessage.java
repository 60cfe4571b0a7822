package unnamed;

/**
 * Message whose toString is the fixed tag ALTER_EXEC; payload has no fixed type here.
 */
public final class AlterExecMessage extends Component {
	public Object payload;

	@Override
	public final String toString() { return "ALTER_EXEC"; }
}
