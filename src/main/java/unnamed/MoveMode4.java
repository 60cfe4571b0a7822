/*
 * Four movement modes; the static block calls values() once at class initialization.
 */
package unnamed;

public enum MoveMode4 {
	NORM, ROLL, PUSH, OPEN;
	
	MoveMode4(){}

	static {
		values();
	}
}
