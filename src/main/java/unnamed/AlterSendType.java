/*
 * A ResourceHolder3 that adds nothing but the fixed name ALTER_SEND from toString.
 */
package unnamed;

public final class AlterSendType extends ResourceHolder3 {

	@Override
	public final String toString() {
		return "ALTER_SEND";
	}
}
