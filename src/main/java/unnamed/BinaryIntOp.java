/*
 * Declares an operation that combines two ints into one, and holds five DateNavigator constants
 * built with the byte codes 15 through 19.
 */
package unnamed;

public interface BinaryIntOp {

	DateNavigator ADD = new DateNavigator((byte) 15);
	DateNavigator SUBTRACT = new DateNavigator((byte) 16);
	DateNavigator MULTIPLY = new DateNavigator((byte) 17);
	DateNavigator MAX = new DateNavigator((byte) 18);
	DateNavigator MIN = new DateNavigator((byte) 19);

	int apply(int a, int b);

}
