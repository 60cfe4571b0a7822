/*
 * A resource holder whose only own behaviour is its fixed string name.
 */
package unnamed;

public final class AlterQuitAction extends ResourceHolder3 {

	@Override
	public String toString() {
		return "ALTER_QUIT";
	}

}
