/*
 * Extension that reports a Class through getType.
 */
package unnamed;

public interface TypeProvider3 extends Extension {
	Class getType();
}
